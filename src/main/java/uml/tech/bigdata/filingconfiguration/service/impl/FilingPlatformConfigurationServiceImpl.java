/*
 * Manages filing platform configurations stored through IDBService. Adding a platform writes two
 * linked rows from one request: a filing row on port "80" and a retransmission row on port 53001
 * or 54001, chosen by account type. Edit and delete find the partner row with findCombineData and
 * apply the same change to it. Credentials are checked through IValidateAccountService, and the
 * result is turned into an AccountStatus that also depends on the status already stored. Listing
 * methods fill display names from three dictionary lists, fetched once per call.
 */
package uml.tech.bigdata.filingconfiguration.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

import uml.tech.bigdata.filingconfiguration.config.BizException;
import uml.tech.bigdata.filingconfiguration.config.BizExceptionEnum;
import uml.tech.bigdata.filingconfiguration.config.OperationLogAnnotation;
import uml.tech.bigdata.filingconfiguration.pojo.PlatformType;
import uml.tech.bigdata.filingconfiguration.pojo.constants.AccountStatus;
import uml.tech.bigdata.filingconfiguration.pojo.constants.FilingPlatformAccountType;
import uml.tech.bigdata.filingconfiguration.pojo.constants.FilingPlatformBizType;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformAddReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditAccountValidStatusReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformGetByTypeReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformListReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformValidateAccountReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformsGetByTypeInsideReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.DictionaryResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;
import uml.tech.bigdata.filingconfiguration.service.IDBService;
import uml.tech.bigdata.filingconfiguration.service.IDeleteOperationLogService;
import uml.tech.bigdata.filingconfiguration.service.IDictionaryService;
import uml.tech.bigdata.filingconfiguration.service.IFilingPlatformConfigurationService;
import uml.tech.bigdata.filingconfiguration.service.IValidateAccountService;
import uml.tech.bigdata.filingconfiguration.util.ResultUtil;

/*
国家移动机械平台
 */
@Service
public class FilingPlatformConfigurationServiceImpl implements IFilingPlatformConfigurationService {
    /**
     * Injected from configuration; add overwrites the request's URL with this value, so every new
     * platform points at the same endpoint whatever the caller sent.
     */
    @Value("${filing.platform.url}")
    private String filingPlatformUrl;

    private IDBService dbService;

    private IDictionaryService dictionaryService;

    private IDeleteOperationLogService deleteOperationLogService;

    private IValidateAccountService validateAccountService;

    public FilingPlatformConfigurationServiceImpl(IDBService dbService, IDictionaryService dictionaryService, IDeleteOperationLogService deleteOperationLogService, IValidateAccountService validateAccountService) {
        this.dbService = dbService;
        this.dictionaryService = dictionaryService;
        this.deleteOperationLogService = deleteOperationLogService;
        this.validateAccountService = validateAccountService;
    }

    /**
     * The same request object is inserted twice. Fields set before the first insert (URL, default
     * name, login status, account, password) carry over to the retransmission row; only business
     * type and port change between the two inserts. A validation result of 1 gives SUCCESS and any
     * other value gives INVALID. The method returns 0 in every path that does not throw.
     */
    @Override
    @OperationLogAnnotation(functionName = "18", type = "21", message = "新增平台%s成功", fields = "platformName")
    public int add(FilingPlatformAddReq filingPlatformAddReq) {
        filingPlatformAddReq.setPlatformUrl(filingPlatformUrl);
        filingPlatformAddReq.setBusinessType(FilingPlatformBizType.FILING.businessType);
        filingPlatformAddReq.setPlatformPort("80");

        if (!StringUtils.hasText(filingPlatformAddReq.getPlatformName())) {
            filingPlatformAddReq.setPlatformName("非道路移动机械远程监控国家平台");
        }

        int result = validateAccountService.validateAccount(filingPlatformAddReq.getPlatformType(), filingPlatformAddReq.getPlatformUrl(), filingPlatformAddReq.getPlatformAccount(), filingPlatformAddReq.getPlatformPassword());
        if (result == 1) {
            filingPlatformAddReq.setLoginValidateStatus(AccountStatus.SUCCESS.status);
        } else {
            filingPlatformAddReq.setLoginValidateStatus(AccountStatus.INVALID.status);
        }

        dbService.addFilingPlatform(filingPlatformAddReq);

        filingPlatformAddReq.setBusinessType(FilingPlatformBizType.RETRANSMISSION.businessType);
        if (filingPlatformAddReq.getPlatformAccountType() == FilingPlatformAccountType.ENGINEERING.accountType) {
            //工程端
            filingPlatformAddReq.setPlatformPort("53001");
        } else {
            //非工程端
            filingPlatformAddReq.setPlatformPort("54001");
        }
        dbService.addFilingPlatform(filingPlatformAddReq);

        return 0;
    }

    /**
     * Name and URL are taken from the stored row, so only the other fields can change. When
     * validation fails, the new status depends on the old one. If the stored status is SUCCESS or
     * PASSWORD_CHANGED and the account is unchanged, it becomes PASSWORD_CHANGED. If the stored
     * status is SUCCESS and the account differs, a BizException is thrown. In every other case it
     * becomes INVALID.
     */
    @Override
    @OperationLogAnnotation(functionName = "18", type = "14", message = "编辑平台%s成功", fields = "platformName")
    public int edit(FilingPlatformEditReq filingPlatformEditReq) {
        FilingPlatformResult filingPlatformResult = get(filingPlatformEditReq.getId());
        if (filingPlatformResult == null) {
            throw new BizException(BizExceptionEnum.ID_INVALID);
        }

        //平台名称不接受用户修改
        filingPlatformEditReq.setPlatformName(filingPlatformResult.getPlatformName());

        //平台地址不接受用户修改
        filingPlatformEditReq.setPlatformUrl(filingPlatformResult.getPlatformUrl());

        int result = validateAccountService.validateAccount(filingPlatformEditReq.getPlatformType(), filingPlatformEditReq.getPlatformUrl(), filingPlatformEditReq.getPlatformAccount(), filingPlatformEditReq.getPlatformPassword());
        if (result == 1) {
            //成功
            filingPlatformEditReq.setLoginValidateStatus(AccountStatus.SUCCESS.status);
        } else {
            //失败
            if (filingPlatformResult.getLoginValidateStatus() == AccountStatus.SUCCESS.status ||
                    filingPlatformResult.getLoginValidateStatus() == AccountStatus.PASSWORD_CHANGED.status) {
                //之前原账号验证成功过

                if (!filingPlatformResult.getPlatformAccount().equals(filingPlatformEditReq.getPlatformAccount())) {
                    //账号想修改

                    throw new BizException(BizExceptionEnum.ACCOUNT_CANNOT_MODIFICATION);
                }

                filingPlatformEditReq.setLoginValidateStatus(AccountStatus.PASSWORD_CHANGED.status);
            } else {
                filingPlatformEditReq.setLoginValidateStatus(AccountStatus.INVALID.status);
            }
        }
        dbService.updateFilingPlatform(filingPlatformEditReq);

        // The lookup uses the snapshot taken before the update because the partner row still holds
        // the old account and password, and findCombineData matches on exactly those values.
        FilingPlatformResult combineData = findCombineData(filingPlatformResult);
        if (combineData != null) {
            //存在组合数据, 需要一起修改

            filingPlatformEditReq.setId(combineData.getId());
            filingPlatformEditReq.setBusinessType(combineData.getBusinessType());
            if (filingPlatformEditReq.getPlatformAccountType() == FilingPlatformAccountType.ENGINEERING.accountType) {
                //工程端
                filingPlatformEditReq.setPlatformPort("53001");
            } else {
                //非工程端
                filingPlatformEditReq.setPlatformPort("54001");
            }
            dbService.updateFilingPlatform(filingPlatformEditReq);
        }

        return 0;
    }

    /**
     * Lists every row for the same org and platform type, with no business-type filter, and
     * returns the first whose account and password equal the given row's and whose port is not
     * "80". Example: a filing row on port 80 with account A, and a row on port 54001 with account
     * A and the same password. For that filing row, the method returns the 54001 row. It returns
     * null when the list is empty or no row matches.
     */
    private FilingPlatformResult findCombineData(FilingPlatformResult filingPlatformResult) {
        FilingPlatformListReq filingPlatformListReq = new FilingPlatformListReq();
        // The stored org id is a string and is parsed here, so a non-numeric value raises
        // NumberFormatException.
        filingPlatformListReq.setOrgId(Long.parseLong(filingPlatformResult.getOrgId()));
        filingPlatformListReq.setPlatformType(filingPlatformResult.getPlatformType());
        PageResult<FilingPlatformResult> listData = list(filingPlatformListReq);
        if (!ResultUtil.hasData(listData)) {
            return null;
        }

        for (FilingPlatformResult combineData : listData.getRows()) {
            if (!combineData.getPlatformAccount().equals(filingPlatformResult.getPlatformAccount())
                    || !combineData.getPlatformPassword().equals(filingPlatformResult.getPlatformPassword())
                    || combineData.getPlatformPort().equals("80")) {
                continue;
            }

            return combineData;
        }
        return null;
    }

    /**
     * The row is deleted before the partner lookup, so findCombineData works from the snapshot
     * fetched first. The same snapshot is passed to the operation-log cleanup after both
     * deletions.
     */
    @Override
    public int delete(Long id, Long userId) {
        FilingPlatformResult filingPlatformResult = get(id);
        if (filingPlatformResult == null) {
            throw new BizException(BizExceptionEnum.ID_INVALID);
        }

        dbService.delFilingPlatform(id, userId);

        FilingPlatformResult combineData = findCombineData(filingPlatformResult);
        if (combineData != null) {
            //存在组合数据

            dbService.delFilingPlatform(combineData.getId(), userId);
        }

        //清理日志中删除已删除的信息
        deleteOperationLogService.deleteOperationLog(filingPlatformResult);

        return 0;
    }

    @Override
    public FilingPlatformResult get(Long id) {
        return dbService.getFilingPlatform(id);
    }

    /**
     * The filter is fixed to the supervision platform type and the filing business type, so
     * retransmission rows never appear here. When nothing matches, the result is null rather than
     * an empty page.
     */
    @Override
    public PageResult<FilingPlatformResult> list(Long orgId, Integer machineType) {
        FilingPlatformListReq filingPlatformListReq = new FilingPlatformListReq();
        filingPlatformListReq.setOrgId(orgId);
        filingPlatformListReq.setPlatformType(PlatformType.SUPERVISION.type);
        filingPlatformListReq.setBusinessType(FilingPlatformBizType.FILING.businessType);
        return list(filingPlatformListReq);
    }

    /**
     * Returns null when ResultUtil.hasData rejects the page. Otherwise it fills the labels on the
     * page's rows in place and returns the same page.
     */
    @Nullable
    private PageResult<FilingPlatformResult> list(FilingPlatformListReq filingPlatformListReq) {
        PageResult<FilingPlatformResult> pageResult = dbService.listFilingPlatform(filingPlatformListReq);
        if (!ResultUtil.hasData(pageResult)) {
            return null;
        }

        fillFilingPlatformLabels(pageResult.getRows());

        return pageResult;
    }

    /**
     * The three dictionaries are fetched once and shared across all rows, rather than fetched once
     * per row.
     */
    private void fillFilingPlatformLabels(List<FilingPlatformResult> dataList) {
        List<DictionaryResult> platformList = dictionaryService.listFilingPlatform();
        List<DictionaryResult> machineTypeList = dictionaryService.listMachineType();
        List<DictionaryResult> encryptionList = dictionaryService.listFilingPlatformEncryptionMode();

        for (FilingPlatformResult filingPlatformResult : dataList) {
            fillFilingPlatformLabels(filingPlatformResult, platformList, machineTypeList, encryptionList);
        }
    }

    /**
     * Each label is found by comparing the numeric field, converted to a string, with the
     * dictionary code. The first match wins; with no match, or a null dictionary list, the label
     * is left unset. For account type, only the ENGINEERING code takes the dictionary's name; any
     * other matching code is labelled "非工程机械".
     */
    private void fillFilingPlatformLabels(FilingPlatformResult filingPlatformResult,
                                          List<DictionaryResult> platformList,
                                          List<DictionaryResult> machineTypeList,
                                          List<DictionaryResult> encryptionList) {
        if (platformList != null) {
            for (DictionaryResult dictionaryResult : platformList) {
                if (String.valueOf(filingPlatformResult.getPlatformType()).equals(dictionaryResult.getCode())) {
                    filingPlatformResult.setPlatformTypeName(dictionaryResult.getName());
                    break;
                }
            }
        }
        if (machineTypeList != null) {
            for (DictionaryResult dictionaryResult : machineTypeList) {
                if (String.valueOf(filingPlatformResult.getPlatformAccountType()).equals(dictionaryResult.getCode())) {
                    if (String.valueOf(FilingPlatformAccountType.ENGINEERING.accountType).equals(dictionaryResult.getCode())) {
                        filingPlatformResult.setPlatformAccountTypeName(dictionaryResult.getName());
                    } else {
                        filingPlatformResult.setPlatformAccountTypeName("非工程机械");
                    }
                    break;
                }
            }
        }
        if (encryptionList != null) {
            for (DictionaryResult dictionaryResult : encryptionList) {
                if (String.valueOf(filingPlatformResult.getPlatformEncryptionMode()).equals(dictionaryResult.getCode())) {
                    filingPlatformResult.setPlatformEncryptionModeName(dictionaryResult.getName());
                    break;
                }
            }
        }
    }

    /**
     * There is no business-type filter, so the result is whichever row dbService lists first for
     * the org and platform type. Null is returned when there are none. Labels are filled only on
     * that one row.
     */
    @Override
    public FilingPlatformResult getByPlatformType(FilingPlatformGetByTypeReq filingPlatformGetByTypeReq) {
        FilingPlatformListReq filingPlatformListReq = new FilingPlatformListReq();
        filingPlatformListReq.setOrgId(filingPlatformGetByTypeReq.getOrgId());
        filingPlatformListReq.setPlatformType(filingPlatformGetByTypeReq.getPlatformType());
        PageResult<FilingPlatformResult> pageResult = dbService.listFilingPlatform(filingPlatformListReq);
        if (!ResultUtil.hasData(pageResult)) {
            return null;
        }

        List<DictionaryResult> platformList = dictionaryService.listFilingPlatform();
        List<DictionaryResult> machineTypeList = dictionaryService.listMachineType();
        List<DictionaryResult> encryptionList = dictionaryService.listFilingPlatformEncryptionMode();

        FilingPlatformResult filingPlatformResult = pageResult.getRows().get(0);

        fillFilingPlatformLabels(filingPlatformResult, platformList, machineTypeList, encryptionList);

        return filingPlatformResult;
    }

    /**
     * Uses the listFilingPlatform overload that returns a plain List, and fills labels on every
     * element in place.
     */
    @Override
    public List<FilingPlatformResult> listByPlatformType(FilingPlatformsGetByTypeInsideReq filingPlatformsGetByTypeInsideReq) {
        List<FilingPlatformResult> dataList = dbService.listFilingPlatform(filingPlatformsGetByTypeInsideReq);

        fillFilingPlatformLabels(dataList);

        return dataList;
    }

    /**
     * A SUCCESS status is stored as sent. Any other requested status is rewritten:
     * PASSWORD_CHANGED when the stored row is currently SUCCESS, otherwise INVALID, which also
     * applies when the id matches no row. Example: request INVALID with stored SUCCESS gives
     * PASSWORD_CHANGED.
     */
    @Override
    public int updateAccountValidStatus(FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq) {
        if (filingPlatformEditAccountValidStatusReq.getLoginValidateStatus() != AccountStatus.SUCCESS.status) {
            //非验证成功

            FilingPlatformResult filingPlatformResult = get(filingPlatformEditAccountValidStatusReq.getFilingConfigId());
            if (filingPlatformResult != null && filingPlatformResult.getLoginValidateStatus() == AccountStatus.SUCCESS.status) {
                filingPlatformEditAccountValidStatusReq.setLoginValidateStatus(AccountStatus.PASSWORD_CHANGED.status);
            } else {
                filingPlatformEditAccountValidStatusReq.setLoginValidateStatus(AccountStatus.INVALID.status);
            }
        }

        dbService.updateAccountValidStatus(filingPlatformEditAccountValidStatusReq);

        return 0;
    }

    /**
     * Re-checks the stored credentials and records the outcome. The rule is stricter than in edit:
     * PASSWORD_CHANGED needs a result of exactly 0 and a stored status of SUCCESS. A stored
     * PASSWORD_CHANGED row that fails again becomes INVALID, and any result other than 0 or 1 also
     * gives INVALID.
     */
    @Override
    public FilingPlatformResult validateAccount(FilingPlatformValidateAccountReq filingPlatformValidateAccountReq, Long userId) {
        FilingPlatformResult filingPlatformResult = get(filingPlatformValidateAccountReq.getId());
        if (filingPlatformResult == null) {
            throw new BizException(BizExceptionEnum.ID_INVALID);
        }

        int result = validateAccountService.validateAccount(filingPlatformResult.getPlatformType(), filingPlatformResult.getPlatformUrl(), filingPlatformResult.getPlatformAccount(), filingPlatformResult.getPlatformPassword());

        FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq = new FilingPlatformEditAccountValidStatusReq();
        filingPlatformEditAccountValidStatusReq.setFilingConfigId(filingPlatformResult.getId());
        filingPlatformEditAccountValidStatusReq.setUserId(userId);
        if (result == 1) {
            //验证成功
            filingPlatformEditAccountValidStatusReq.setLoginValidateStatus(AccountStatus.SUCCESS.status);
        } else {
            if (filingPlatformResult.getLoginValidateStatus() == AccountStatus.SUCCESS.status
                    && result == 0) {
                //之前验证通过
                filingPlatformEditAccountValidStatusReq.setLoginValidateStatus(AccountStatus.PASSWORD_CHANGED.status);
            } else {
                filingPlatformEditAccountValidStatusReq.setLoginValidateStatus(AccountStatus.INVALID.status);
            }
        }

        // Copies the new status onto the returned object so the caller sees it without reading the
        // row again. The returned row's labels are not filled.
        filingPlatformResult.setLoginValidateStatus(filingPlatformEditAccountValidStatusReq.getLoginValidateStatus());

        dbService.updateAccountValidStatus(filingPlatformEditAccountValidStatusReq);

        return filingPlatformResult;
    }

    /**
     * Builds an unsaved template row with the supervision platform type. Encryption mode is 2 for
     * ENGINEERING and 1 otherwise. It is wrapped in a one-row PageResult only so that the
     * list-based label filler can set its display names in place.
     */
    @Override
    public FilingPlatformResult getDefaultInfo(Long rootOrgId, Integer machineType) {
        FilingPlatformResult filingPlatformResult = new FilingPlatformResult();
        filingPlatformResult.setPlatformType(PlatformType.SUPERVISION.type);
        filingPlatformResult.setPlatformAccountType(machineType);
        if (filingPlatformResult.getPlatformAccountType() == FilingPlatformAccountType.ENGINEERING.accountType) {
            filingPlatformResult.setPlatformEncryptionMode(2);
        } else {
            filingPlatformResult.setPlatformEncryptionMode(1);
        }

        PageResult<FilingPlatformResult> pageResult = new PageResult<>();
        pageResult.setRows(new ArrayList<>());
        pageResult.getRows().add(filingPlatformResult);
        pageResult.setTotal(1L);
        fillFilingPlatformLabels(pageResult.getRows());
        return filingPlatformResult;
    }
}
