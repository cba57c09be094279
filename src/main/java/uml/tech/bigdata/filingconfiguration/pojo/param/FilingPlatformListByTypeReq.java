package uml.tech.bigdata.filingconfiguration.pojo.param;

public class FilingPlatformListByTypeReq {
    private Integer platformType;

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }
}
