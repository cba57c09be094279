/*
 * Reply of a filing platform login, read from a body such as {"success":true}; success stays null
 * if the field is absent.
 */
package uml.tech.bigdata.filingconfiguration.pojo.result;

/**
 * 备案平台登录结果
 */
public class ValidationAccountResult {
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
