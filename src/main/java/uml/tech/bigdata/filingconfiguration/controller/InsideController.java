/*
 * Exposes POST endpoints under /inside for looking up configurations by platform type and for
 * recording a login-check outcome. listByPlatformType forwards the validated body to the service
 * unchanged and returns the matching configurations as a list. updateAccountValidStatus stamps the
 * acting user id from RequestContext onto the request before delegating, and returns an empty
 * Result.
 */
package uml.tech.bigdata.filingconfiguration.controller;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.filingconfiguration.config.RequestContext;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditAccountValidStatusReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformsGetByTypeInsideReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.HeaderInfo;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.Result;
import uml.tech.bigdata.filingconfiguration.service.IFilingPlatformConfigurationService;

/**
 * @description: 提供给内部服务的接口
 **/
@RestController
@RequestMapping("/inside")
public class InsideController {
    private IFilingPlatformConfigurationService filingPlatformConfigurationService;

    private RequestContext requestContext;

    public InsideController(IFilingPlatformConfigurationService filingPlatformConfigurationService, RequestContext requestContext) {
        this.filingPlatformConfigurationService = filingPlatformConfigurationService;
        this.requestContext = requestContext;
    }

    @PostMapping("/listByPlatformType")
    public Result<List<FilingPlatformResult>> listByPlatformType(@Validated @RequestBody FilingPlatformsGetByTypeInsideReq filingPlatformsGetByTypeInsideReq) {
        // No org or user scope is added here; the service sees only what the request body carries.
        List<FilingPlatformResult> dataList = filingPlatformConfigurationService.listByPlatformType(filingPlatformsGetByTypeInsideReq);

        return new Result<List<FilingPlatformResult>>().setData(dataList);
    }

    @PostMapping("/updateAccountValidStatus")
    public Result<Object> updateAccountValidStatus(@Validated @RequestBody  FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq) {
        HeaderInfo headerInfo = requestContext.get();
        // Set after validation, so userId is not required in the body and any value sent is
        // replaced by the header's user id.
        filingPlatformEditAccountValidStatusReq.setUserId(headerInfo.getUserId());

        filingPlatformConfigurationService.updateAccountValidStatus(filingPlatformEditAccountValidStatusReq);

        return new Result<>();
    }
}
