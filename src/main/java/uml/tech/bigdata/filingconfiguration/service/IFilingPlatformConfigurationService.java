/*
 * Declares the filing platform configuration operations offered to callers: create, edit, delete,
 * fetch, listing for an organisation, lookups by platform type, account status changes, account
 * validation on behalf of an operator, and default info for an organisation and machine type.
 * Lookup by type comes in two forms: getByPlatformType returns a single result,
 * while listByPlatformType returns every match as a List.
 */
package uml.tech.bigdata.filingconfiguration.service;

import java.util.List;

import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformAddReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditAccountValidStatusReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformGetByTypeReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformValidateAccountReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformsGetByTypeInsideReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;

public interface IFilingPlatformConfigurationService {
    /**
     * The int result is whatever the implementation reports; the data-access layer
     * always returns 0 for writes.
     */
    int add(FilingPlatformAddReq req);

    /**
     * Takes the full edit request; the record to change is identified inside it, not by a separate
     * id argument.
     */
    int edit(FilingPlatformEditReq req);

    /**
     * Needs the operator's userId along with the id, matching the parameters of
     * IDBService.delFilingPlatform.
     */
    int delete(Long id, Long userId);

    /**
     * Returns one configuration by its id.
     */
    FilingPlatformResult get(Long id);

    /**
     * 分页查询
     *
     * @param orgId       机构id
     * @param machineType 机械类型
     * @return PageResult<FilingPlatformResult>
     */
    PageResult<FilingPlatformResult> list(Long orgId, Integer machineType);

    /**
     * 根据备案平台类型查询备案平台信息
     *
     * @param filingPlatformGetByTypeReq
     * @return FilingPlatformResult
     */
    FilingPlatformResult getByPlatformType(FilingPlatformGetByTypeReq filingPlatformGetByTypeReq);

    /**
     * 根据备案平台类型查询备案平台信息
     *
     * @param filingPlatformsGetByTypeInsideReq
     * @return List<FilingPlatformResult>
     */
    List<FilingPlatformResult> listByPlatformType(FilingPlatformsGetByTypeInsideReq filingPlatformsGetByTypeInsideReq);

    /**
     * 修改备案平台账号状态
     *
     * @param filingPlatformEditAccountValidStatusReq
     * @return int
     */
    int updateAccountValidStatus(FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq);

    /**
     * 验证备案账号合理性
     *
     * @param filingPlatformValidateAccountReq 账户信息
     * @param userId                           操作人ID
     * @return FilingPlatformResult
     */
    FilingPlatformResult validateAccount(FilingPlatformValidateAccountReq filingPlatformValidateAccountReq, Long userId);

    /**
     * 获取备案默认信息
     *
     * @param rootOrgId
     * @param machineType
     */
    FilingPlatformResult getDefaultInfo(Long rootOrgId, Integer machineType);
}
