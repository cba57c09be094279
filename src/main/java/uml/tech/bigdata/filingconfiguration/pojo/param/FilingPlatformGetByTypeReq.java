/*
 * Key for looking up a platform by type within an organisation; only platformType is validated,
 * because FilingConfigurationController fills orgId from the caller's root org id.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformGetByTypeReq {

    /** 平台类型 */
    @NotNull(message = "平台类型不能为空")
    private Integer platformType;
    /** 机构id */
    private Long orgId;

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
