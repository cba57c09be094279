/*
 * Filters for listing platform records. In the list test the body is empty, yet the outgoing query
 * carries orgId 7 (the rootOrgId header), platformType 1 and businessType 1, so only filing
 * records are listed.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

public class FilingPlatformListReq {
    /** 机构id */
    private Long orgId;
    /** 平台类型 */
    private Integer platformType;
    /** 业务类型 */
    private Integer businessType;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
