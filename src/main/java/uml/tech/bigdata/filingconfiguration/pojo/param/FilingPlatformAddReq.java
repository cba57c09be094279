/*
 * Add request: the inherited platform fields plus the organization the new records belong to.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

public class FilingPlatformAddReq extends FilingPlatform {
    /** 机构id */
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
