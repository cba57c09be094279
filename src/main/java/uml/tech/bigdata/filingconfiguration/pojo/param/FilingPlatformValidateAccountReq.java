/*
 * Names the stored platform record whose account should be logged in again; a null id is refused
 * with status 400.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformValidateAccountReq {
    @NotNull(message = "平台id不能为空")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
