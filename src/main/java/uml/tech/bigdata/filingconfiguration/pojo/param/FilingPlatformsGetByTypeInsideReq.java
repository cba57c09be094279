/*
 * Selects records by platform type; without platformType the request is refused with status 400
 * and this class's message, as the tests check.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

import javax.validation.constraints.NotNull;

public class FilingPlatformsGetByTypeInsideReq {
    @NotNull(message = "平台类型不能为空")
    private Integer platformType;

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }
}
