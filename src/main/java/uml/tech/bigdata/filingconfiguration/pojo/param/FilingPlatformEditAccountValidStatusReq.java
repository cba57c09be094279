/*
 * Carries the result of a login check for one configuration; filingConfigId and
 * loginValidateStatus must be non-null. Status 1 and 2 match AccountStatus SUCCESS and INVALID.
 * InsideController overwrites userId with the header's user id before the service call.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformEditAccountValidStatusReq {
    @NotNull(message = "平台id不能为空")
    private Long filingConfigId;
    /** 登录状态1为成功，2为失败 */
    @NotNull(message = "验证结果状态不能为空")
    private Integer loginValidateStatus;
    /** 用户id */
    private Long userId;

    public Long getFilingConfigId() {
        return filingConfigId;
    }

    public void setFilingConfigId(Long filingConfigId) {
        this.filingConfigId = filingConfigId;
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
