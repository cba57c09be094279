/*
 * Account validation states, each with a numeric code: 0 initial, 1 success, 2 invalid, 3 password
 * changed.
 */
package uml.tech.bigdata.filingconfiguration.pojo.constants;

public enum  AccountStatus {
    /** 初始化 */
    INIT(0),

    /** 远程平台登录校验成功 */
    SUCCESS(1),

    /** 云平台账号失效 */
    INVALID(2),

    /** 远程平台修改密码后失效 */
    PASSWORD_CHANGED(3);

    public int status;

    private AccountStatus(int status) {
        this.status = status;
    }
}
