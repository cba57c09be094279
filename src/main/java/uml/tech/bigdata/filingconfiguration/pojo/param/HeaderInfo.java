/*
 * Holds the caller identity that RequestContext reads from request headers; each field is null
 * when its header is absent or not numeric.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

/**
 * 请求头中的用户信息
 */
public class HeaderInfo {
    private Long userId;
    private Long rootOrgId;
    /**
     * The tests use 2 to get engineering-account defaults and 1 for the other account type.
     */
    private Integer machineType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRootOrgId() {
        return rootOrgId;
    }

    public void setRootOrgId(Long rootOrgId) {
        this.rootOrgId = rootOrgId;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }
}
