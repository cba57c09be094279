#!/usr/bin/env python3
# Stand-in for the outside services of filing-configuration, for local runs only: the data app (records
# held in memory), the dictionary app (entries read from dictionary.json) and the filing platform's login
# (accounts read from accounts.json). Standard library only.
# Usage: python3 stubs/inner_services.py [port]    (default 18081, listens on 127.0.0.1)
import itertools
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


DICTIONARY = load("dictionary.json")
ACCOUNTS = load("accounts.json")
records = {}
ids = itertools.count(1)


def matching(req, keys):
    return [r for _, r in sorted(records.items()) if all(req.get(k) is None or r.get(k) == req[k] for k in keys)]


def add(req):
    record_id = next(ids)
    records[record_id] = dict(req, id=record_id)


def update(req, key):
    record = records.get(req.get(key))
    if record is not None:
        record.update({k: v for k, v in req.items() if v is not None and k != key})


def page(req):
    rows = matching(req, ("orgId", "platformType", "businessType"))
    return {"rows": rows, "total": len(rows)}


METHODS = {
    "filingConfigurationAdd": add,
    "filingConfigurationEdit": lambda req: update(req, "id"),
    "filingConfigurationDel": lambda req: records.pop(req.get("id"), None) and None,
    "filingConfigurationGet": lambda req: records.get(req.get("id")),
    "filingConfigurationList": page,
    "filingConfigurationListByType": lambda req: matching(req, ("platformType",)),
    "updateAccountValidStatus": lambda req: update(req, "filingConfigId"),
    "dictionaryList": lambda req: DICTIONARY.get(req.get("typeCode"), []),
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        req = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or "{}")
        if self.path == "/nrmm-api/record/login":
            username = req.get("username")
            reply = {"success": username in ACCOUNTS and ACCOUNTS[username] == req.get("password")}
        else:
            method = METHODS.get(self.path.rstrip("/").split("/")[-1])
            if method is None:
                reply = {"status": 404, "message": "unknown method " + self.path}
            else:
                reply = {"status": 0, "data": method(req)}
        body = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
    print("inner services stand-in on 127.0.0.1:%d" % port, flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
