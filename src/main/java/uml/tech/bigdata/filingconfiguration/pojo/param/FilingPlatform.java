/*
 * Holds one filing-platform configuration as a mutable bean: address and port, credentials,
 * account type, encryption mode, business type, login validation status and the operating user's
 * id. When an instance is validated, Bean Validation rejects a null platformType, platformAccount,
 * platformPassword or platformAccountType, and leaves every other field unconstrained. The integer
 * codes in platformAccountType and businessType are the values carried by
 * FilingPlatformAccountType and FilingPlatformBizType, so those enums are the reference for valid
 * numbers.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatform {

    private Long id;
    @NotNull(message = "平台类型不能为空")
    private Integer platformType;
    private String platformName;
    private String platformUrl;
    /**
     * Kept as text, so nothing here checks that the port is numeric or in the 0 to 65535 range.
     */
    private String platformPort;
    /**
     * An empty or blank account string still passes, because only null is rejected.
     */
    @NotNull(message = "平台账号不能为空")
    private String platformAccount;
    /**
     * The same null-only rule applies, so an empty password passes validation.
     */
    @NotNull(message = "平台密码不能为空")
    private String platformPassword;
    private String remark;
    /** 账号类型 1农业 2工程 */
    @NotNull(message = "账号类型不能为空")
    private Integer platformAccountType;
    /** 加密方式 */
    private Integer platformEncryptionMode;
    /** 业务类型 1备案申报 2转发 */
    private Integer businessType;
    /** 登录验证状态 */
    private Integer loginValidateStatus;
    /** 操作人id */
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getPlatformPort() {
        return platformPort;
    }

    public void setPlatformPort(String platformPort) {
        this.platformPort = platformPort;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public String getPlatformPassword() {
        return platformPassword;
    }

    public void setPlatformPassword(String platformPassword) {
        this.platformPassword = platformPassword;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPlatformAccountType() {
        return platformAccountType;
    }

    public void setPlatformAccountType(Integer platformAccountType) {
        this.platformAccountType = platformAccountType;
    }

    public Integer getPlatformEncryptionMode() {
        return platformEncryptionMode;
    }

    public void setPlatformEncryptionMode(Integer platformEncryptionMode) {
        this.platformEncryptionMode = platformEncryptionMode;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getLoginValidateStatus() {
        return loginValidateStatus;
    }

    public void setLoginValidateStatus(Integer loginValidateStatus) {
        this.loginValidateStatus = loginValidateStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
