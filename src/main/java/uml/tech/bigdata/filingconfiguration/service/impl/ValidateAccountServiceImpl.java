/*
 * Checks a platform account by POSTing the username and password to the platform's login endpoint.
 * Any response or error is reduced to 1 for a confirmed success or 0 for everything else.
 */
package uml.tech.bigdata.filingconfiguration.service.impl;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

import uml.tech.bigdata.filingconfiguration.pojo.request.AccountLoginReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.ValidationAccountResult;
import uml.tech.bigdata.filingconfiguration.service.IValidateAccountService;
import uml.tech.bigdata.filingconfiguration.util.JsonUtil;

@Service
public class ValidateAccountServiceImpl implements IValidateAccountService {

    private RestTemplate restTemplate;

    private JsonUtil jsonUtil;

    private Log log = LogFactory.get();

    public ValidateAccountServiceImpl(RestTemplate restTemplate, JsonUtil jsonUtil) {
        this.restTemplate = restTemplate;
        this.jsonUtil = jsonUtil;
    }

    @Override
    public int validateAccount(int platformType, String url, String username, String password) {
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        String method = "/nrmm-api/record/login";
        if (url.endsWith("/")) {
            method = method.substring(1);
        }
        url = url + method;

        // The password is replaced by a fixed mask in the log line.
        log.info("验证账号密码 {} {} {}{}", username, "******", url, method);

        try {
            AccountLoginReq accountLoginReq = new AccountLoginReq();
            accountLoginReq.setUsername(username);
            accountLoginReq.setPassword(password);

            ValidationAccountResult result = restTemplate.postForObject(url, accountLoginReq, ValidationAccountResult.class);

            log.info("登录结果 {}", jsonUtil.toJson(result));

            // A null body, a null success flag, or false all count as failure. Exceptions, such as
            // connection errors or the errors RestTemplate raises for 4xx and 5xx responses, also
            // return 0, so callers cannot tell a wrong password from an unreachable platform.
            if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                return 0;
            }

            return 1;
        } catch (Exception e) {
            log.error("验证账号密码出现异常", e);
            return 0;
        }
    }
}
