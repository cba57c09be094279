/*
 * One stored platform configuration, as returned by the internal data service and by the
 * management endpoints. Each numeric code field has a matching Name field, which the tests expect
 * to be filled from a dictionary lookup.
 */
package uml.tech.bigdata.filingconfiguration.pojo.result;

public class FilingPlatformResult {
    private Long id;
    /**
     * Kept as a String, unlike the Long orgId of the request classes; stored records in the tests
     * carry "7".
     */
    private String orgId;
    /** 平台类型 */
    private Integer platformType;
    /**
     * Filled from dictionary type filing_platform; code "1" gives the name for platformType 1.
     */
    private String platformTypeName;
    private String platformName;
    private String platformUrl;
    /**
     * Port kept as text. In the tests, filing records use "80"; retransmission records use "53001"
     * for engineering accounts and "54001" for the other account type.
     */
    private String platformPort;
    private String platformAccount;
    private String platformPassword;
    /** 账号类型 1农业 2工程 */
    private Integer platformAccountType;
    /**
     * Filled from dictionary type category_type.
     */
    private String platformAccountTypeName;
    /** 加密方式 */
    private Integer platformEncryptionMode;
    /**
     * Filled from dictionary type filing_platform_encryption_mode; in the tests mode 2 is named
     * SM4 and mode 1 SM2.
     */
    private String platformEncryptionModeName;
    /** 业务类型 1备案申报 2转发 */
    private Integer businessType;
    /** 登录验证状态 */
    private Integer loginValidateStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getPlatformTypeName() {
        return platformTypeName;
    }

    public void setPlatformTypeName(String platformTypeName) {
        this.platformTypeName = platformTypeName;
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

    public Integer getPlatformAccountType() {
        return platformAccountType;
    }

    public void setPlatformAccountType(Integer platformAccountType) {
        this.platformAccountType = platformAccountType;
    }

    public String getPlatformAccountTypeName() {
        return platformAccountTypeName;
    }

    public void setPlatformAccountTypeName(String platformAccountTypeName) {
        this.platformAccountTypeName = platformAccountTypeName;
    }

    public Integer getPlatformEncryptionMode() {
        return platformEncryptionMode;
    }

    public void setPlatformEncryptionMode(Integer platformEncryptionMode) {
        this.platformEncryptionMode = platformEncryptionMode;
    }

    public String getPlatformEncryptionModeName() {
        return platformEncryptionModeName;
    }

    public void setPlatformEncryptionModeName(String platformEncryptionModeName) {
        this.platformEncryptionModeName = platformEncryptionModeName;
    }

    /**
     * The tests pair 1 with the port 80 filing record and 2 with the retransmission record.
     */
    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * The tests expect 1 after a successful login, 3 after a failed login on a record whose
     * previous status was 1, and 2 after any other failed login.
     */
    public Integer getLoginValidateStatus() {
        return loginValidateStatus;
    }

    public void setLoginValidateStatus(Integer loginValidateStatus) {
        this.loginValidateStatus = loginValidateStatus;
    }
}
