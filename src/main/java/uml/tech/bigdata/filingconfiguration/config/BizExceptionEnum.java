/*
 * Fixed business error codes with their messages, passed whole to the BizException constructor,
 * which copies the status and the message.
 */
package uml.tech.bigdata.filingconfiguration.config;

public enum BizExceptionEnum {
    /** 备案平台id无效 */
    ID_INVALID(1001, "备案平台id无效"),

    /** 验证成功过的账号不能修改 */
    ACCOUNT_CANNOT_MODIFICATION(1002, "账号已验证通过, 不能修改");

    public int status;
    public String message;

    private BizExceptionEnum(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
