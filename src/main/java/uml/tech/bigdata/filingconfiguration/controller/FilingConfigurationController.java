/*
 * Serves the management API for filing-platform configurations as POST endpoints under
 * /management. Each handler except get reads caller identity from the HeaderInfo that
 * RequestContext returns, passes it with the validated request to
 * IFilingPlatformConfigurationService, and wraps the outcome in Result. Identity reaches the
 * service in one of two ways: written onto the request object (add, edit, getByPlatformType) or
 * passed as separate arguments (delete, getDefaultInfo, list, validateAccount). Write endpoints
 * return an empty Result, and read endpoints set the service's result as data.
 */
package uml.tech.bigdata.filingconfiguration.controller;

import java.util.Collections;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.filingconfiguration.config.RequestContext;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformAddReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformDeleteReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformGetByTypeReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformGetReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformValidateAccountReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.HeaderInfo;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.Result;
import uml.tech.bigdata.filingconfiguration.service.IFilingPlatformConfigurationService;

@RestController
@RequestMapping("/management")
public class FilingConfigurationController {

    private IFilingPlatformConfigurationService filingPlatformConfigurationService;

    private RequestContext requestContext;

    /**
     * Spring injects both collaborators through this single constructor.
     */
    public FilingConfigurationController(IFilingPlatformConfigurationService filingPlatformConfigurationService, RequestContext requestContext) {
        this.filingPlatformConfigurationService = filingPlatformConfigurationService;
        this.requestContext = requestContext;
    }


    @PostMapping("/add")
    public Result<Object> add(@Validated @RequestBody FilingPlatformAddReq filingPlatformAddReq) {
        HeaderInfo headerInfo = requestContext.get();
        // Replaces any orgId or userId sent in the body with the caller's root org id and user id,
        // so a new configuration is bound to the requester.
        filingPlatformAddReq.setOrgId(headerInfo.getRootOrgId());
        filingPlatformAddReq.setUserId(headerInfo.getUserId());

        filingPlatformConfigurationService.add(filingPlatformAddReq);

        return new Result<>();
    }

    @PostMapping("/edit")
    public Result<Object> edit(@Validated @RequestBody FilingPlatformEditReq filingPlatformEditReq) {
        HeaderInfo headerInfo = requestContext.get();
        // Only the user id is stamped on edits; no org id is set here.
        filingPlatformEditReq.setUserId(headerInfo.getUserId());

        filingPlatformConfigurationService.edit(filingPlatformEditReq);

        return new Result<>();
    }

    @PostMapping("/del")
    public Result<Object> delete(@Validated @RequestBody FilingPlatformDeleteReq filingPlatformDeleteReq) {
        HeaderInfo headerInfo = requestContext.get();

        // Only the id is taken from the body; the acting user id is passed separately, from the
        // header.
        filingPlatformConfigurationService.delete(filingPlatformDeleteReq.getId(), headerInfo.getUserId());

        return new Result<>();
    }

    @PostMapping("/get")
    public Result<FilingPlatformResult> get(@Validated @RequestBody FilingPlatformGetReq filingPlatformGetReq) {
        // Looks up by id alone; this is the one handler that reads no header values.
        FilingPlatformResult filingPlatformResult = filingPlatformConfigurationService.get(filingPlatformGetReq.getId());

        return new Result<FilingPlatformResult>().setData(filingPlatformResult);
    }
    @PostMapping("/getDefaultInfo")
    public Result<FilingPlatformResult> getDefaultInfo() {
        HeaderInfo headerInfo = requestContext.get();
        // There is no request body: the lookup key is the header's root org id and machine type.
        FilingPlatformResult filingPlatformResult = filingPlatformConfigurationService
                .getDefaultInfo(headerInfo.getRootOrgId(),headerInfo.getMachineType());

        return new Result<FilingPlatformResult>().setData(filingPlatformResult);
    }

    @PostMapping("/getByPlatformType")
    public Result<FilingPlatformResult> getByPlatformType(@Validated @RequestBody FilingPlatformGetByTypeReq filingPlatformGetByTypeReq) {
        HeaderInfo headerInfo = requestContext.get();
        // This runs after validation, so orgId need not be in the body, and any value sent is
        // replaced by the caller's root org id.
        filingPlatformGetByTypeReq.setOrgId(headerInfo.getRootOrgId());
        FilingPlatformResult filingPlatformResult = filingPlatformConfigurationService.getByPlatformType(filingPlatformGetByTypeReq);

        return new Result<FilingPlatformResult>().setData(filingPlatformResult);
    }

    @PostMapping("/list")
    public Result<PageResult<FilingPlatformResult>> list() {
        HeaderInfo headerInfo = requestContext.get();
        // Scoped by the header's root org id and machine type; the client sends no filter or
        // paging parameters.
        PageResult<FilingPlatformResult> list = filingPlatformConfigurationService.list(headerInfo.getRootOrgId(),
                headerInfo.getMachineType());

        // A null from the service is turned into an empty page with rows [] and total 0, so the
        // client gets a page object instead of null data.
        if (list == null) {
            list = new PageResult<>();
            list.setRows(Collections.emptyList());
            list.setTotal(0L);

        }

        return new Result<PageResult<FilingPlatformResult>>().setData(list);
    }

    @PostMapping("/validateAccount")
    public Result<FilingPlatformResult> validateAccount(@Validated @RequestBody FilingPlatformValidateAccountReq filingPlatformValidateAccountReq) {
        HeaderInfo headerInfo = requestContext.get();
        // The body goes with the caller's user id, and whatever FilingPlatformResult the service
        // returns is sent back as data.
        FilingPlatformResult platformResult = filingPlatformConfigurationService
                .validateAccount(filingPlatformValidateAccountReq, headerInfo.getUserId());
        return new Result<FilingPlatformResult>().setData(platformResult);
    }

}
