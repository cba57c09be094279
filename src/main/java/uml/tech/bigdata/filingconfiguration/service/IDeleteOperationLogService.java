/*
 * Declares a hook that records a log entry for a deleted filing platform, given its data.
 */
package uml.tech.bigdata.filingconfiguration.service;

import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;

public interface IDeleteOperationLogService {
    /**
     * 删除备案平台日志记录
     *
     * @param filingPlatformResult 备案平台数据
     */
    void deleteOperationLog(FilingPlatformResult filingPlatformResult);
}
