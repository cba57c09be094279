/*
 * Declares the data-access operations on filing platform configuration records: paged and unpaged
 * listing, lookup by id, add, edit, delete, and a change to an account's valid status. The two
 * listFilingPlatform overloads differ only in their request type: a FilingPlatformListReq yields a
 * PageResult, while a FilingPlatformsGetByTypeInsideReq yields a plain List. The write methods
 * return an int, but DBServiceImpl always returns 0 from them, so callers cannot read a row count
 * or outcome from that value.
 */
package uml.tech.bigdata.filingconfiguration.service;

import java.util.List;

import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformAddReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditAccountValidStatusReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformListReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformsGetByTypeInsideReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;

/**
 * Implemented by DBServiceImpl, which forwards each call through IInvokeClient to one remote app;
 * delete also takes the deleting user's id.
 */
public interface IDBService {
    /**
     * 获取备案平台配置列表
     *
     * @param filingPlatformListReq 查询条件
     * @return PageResult<FilingPlatformResult> 备案信息配置列表
     */
    PageResult<FilingPlatformResult> listFilingPlatform(FilingPlatformListReq filingPlatformListReq);

    /**
     * 获取备案平台在平台内厂商下所有备案平台信息
     *
     * @param filingPlatformsGetByTypeInsideReq 查询条件
     * @return List<FilingPlatformResult> 备案信息配置列表
     */
    List<FilingPlatformResult> listFilingPlatform(FilingPlatformsGetByTypeInsideReq filingPlatformsGetByTypeInsideReq);

    /**
     * 根据备案平台ID获取备案平台
     *
     * @param id 备案平台ID
     * @return FilingPlatformResult 备案信息
     */
    FilingPlatformResult getFilingPlatform(Long id);

    /**
     * 删除备案平台配置
     *
     * @param id     备案平台ID
     * @param userId 删除人用户ID
     * @return int
     */
    int delFilingPlatform(Long id, Long userId);


    /**
     * 添加备案操作
     *
     * @param filingPlatformAddReq
     * @return int
     */
    int addFilingPlatform(FilingPlatformAddReq filingPlatformAddReq);

    /**
     * 修改备案平台配置
     *
     * @param filingPlatformEditReq
     * @return int
     */
    int updateFilingPlatform(FilingPlatformEditReq filingPlatformEditReq);

    /**
     * 修改备案平台账号状态
     *
     * @param filingPlatformEditAccountValidStatusReq
     * @return int
     */
    int updateAccountValidStatus(FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq);
}
