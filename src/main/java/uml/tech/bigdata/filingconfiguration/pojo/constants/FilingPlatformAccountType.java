/*
 * Account-type codes matching FilingPlatform.platformAccountType: 1 agriculture, 2 engineering.
 */
package uml.tech.bigdata.filingconfiguration.pojo.constants;

/**
 * @desc 备案平台账号类型
 */
public enum  FilingPlatformAccountType {

    /** 农业账户 */
    AGRICULTURE(1),
    /** 工程账户 */
    ENGINEERING(2);


    public int accountType;

    private FilingPlatformAccountType(int accountType) {
        this.accountType = accountType;
    }
}
