/*
 * Delete request that names the platform record by id, together with the acting user.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformDeleteReq {
    /**
     * A missing id is refused with status 400 and this message before the handler runs.
     */
    @NotNull(message = "平台id不能为空")
    private Long id;
    /** 用户id */
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
