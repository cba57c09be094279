package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformGetByTypeReq {

    /** 平台类型 */
    @NotNull(message = "平台类型不能为空")
    private Integer platformType;
    /** 机构id */
    @NotNull(message = "机构不能为空")
    private Integer orgId;

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }
}
