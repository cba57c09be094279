/*
 * Provides a deletion-log hook whose method body does nothing; any effect it has comes from how
 * the OperationLogAnnotation on that method is processed.
 */
package uml.tech.bigdata.filingconfiguration.service.impl;

import org.springframework.stereotype.Service;

import uml.tech.bigdata.filingconfiguration.config.OperationLogAnnotation;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.service.IDeleteOperationLogService;

@Service
public class DeleteOperationLogServiceImpl implements IDeleteOperationLogService {
    @Override
    @OperationLogAnnotation(functionName = "18", type = "15",
            message = "删除平台%s成功", fields = "platformName")
    public void deleteOperationLog(FilingPlatformResult filingPlatformResult) {

    }
}
