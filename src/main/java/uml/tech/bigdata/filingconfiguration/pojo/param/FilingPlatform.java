package uml.tech.bigdata.filingconfiguration.pojo.param;

public class FilingPlatform {

    private Long id;
    private Integer platformType;
    private String platformName;
    private String platformUrl;
    private String platformPort;
    private String platformAccount;
    private String platformPassword;
    private String remark;
}
