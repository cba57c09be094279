/*
 * Body posted to a filing platform's login endpoint; the tests match its username against the
 * stored account and answer with a success flag.
 */
package uml.tech.bigdata.filingconfiguration.pojo.request;

/**
 * 备案平台登录请求
 */
public class AccountLoginReq {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
