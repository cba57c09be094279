/*
 * Implements IDBService by forwarding every call through IInvokeClient to a single remote app,
 * whose id comes from the service.app.mysql.id property. Each operation takes its remote method
 * name from its own property and sends the request object as the payload. Reads pick the
 * syncInvoke variant that matches the shape they expect: a TypeReference for paged or list
 * results, so the generic element type survives deserialization, or a Class for a single record.
 * Writes use syncInvokeNoResult and then return 0 regardless, so the return value says nothing
 * about the outcome.
 */
package uml.tech.bigdata.filingconfiguration.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.filingconfiguration.config.IInvokeClient;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformAddReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformDeleteReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditAccountValidStatusReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformEditReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformGetReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformListReq;
import uml.tech.bigdata.filingconfiguration.pojo.param.FilingPlatformsGetByTypeInsideReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.FilingPlatformResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;
import uml.tech.bigdata.filingconfiguration.service.IDBService;

@Service
public class DBServiceImpl implements IDBService {
    @Value("${service.app.mysql.id}")
    private String mysqlAppId;
    @Value("${service.app.mysql.method.filingConfigurationAdd}")
    private String methodAdd;
    @Value("${service.app.mysql.method.filingConfigurationEdit}")
    private String methodEdit;
    @Value("${service.app.mysql.method.filingConfigurationDel}")
    private String methodDel;
    @Value("${service.app.mysql.method.filingConfigurationGet}")
    private String methodGet;
    @Value("${service.app.mysql.method.filingConfigurationList}")
    private String methodList;
    @Value("${service.app.mysql.method.filingConfigurationListByType}")
    private String methodListByType;
    @Value("${service.app.mysql.method.updateAccountValidStatus}")
    private String methodUpdateAccountValidStatus;

    /**
     * Set once by constructor injection and shared by every method.
     */
    private IInvokeClient invokeClient;

    public DBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public PageResult<FilingPlatformResult> listFilingPlatform(FilingPlatformListReq filingPlatformListReq) {
        // The anonymous TypeReference subclass keeps PageResult<FilingPlatformResult> available at
        // runtime, which a plain Class literal cannot express.
        return invokeClient.syncInvokePage(mysqlAppId, methodList, filingPlatformListReq, new TypeReference<PageResult<FilingPlatformResult>>() {
        });
    }

    @Override
    public List<FilingPlatformResult> listFilingPlatform(FilingPlatformsGetByTypeInsideReq filingPlatformsGetByTypeInsideReq) {
        // Java selects this overload over the paged one purely from the
        // FilingPlatformsGetByTypeInsideReq argument type.
        return invokeClient.syncInvokeList(mysqlAppId, methodListByType, filingPlatformsGetByTypeInsideReq, new TypeReference<List<FilingPlatformResult>>() {
        });
    }

    @Override
    public FilingPlatformResult getFilingPlatform(Long id) {
        // Wraps the bare id in a FilingPlatformGetReq because the remote method takes a request
        // object, not a raw value.
        FilingPlatformGetReq filingPlatformGetReq = new FilingPlatformGetReq();
        filingPlatformGetReq.setId(id);
        return invokeClient.syncInvoke(mysqlAppId, methodGet, filingPlatformGetReq, FilingPlatformResult.class);
    }

    @Override
    public int delFilingPlatform(Long id, Long userId) {
        // The delete request carries the deleting user's id alongside the record id.
        FilingPlatformDeleteReq filingPlatformDeleteReq = new FilingPlatformDeleteReq();
        filingPlatformDeleteReq.setId(id);
        filingPlatformDeleteReq.setUserId(userId);
        invokeClient.syncInvokeNoResult(mysqlAppId, methodDel, filingPlatformDeleteReq);
        // Always 0; the remote call returns nothing that could be checked.
        return 0;
    }

    @Override
    public int addFilingPlatform(FilingPlatformAddReq filingPlatformAddReq) {
        invokeClient.syncInvokeNoResult(mysqlAppId, methodAdd, filingPlatformAddReq);
        return 0;
    }

    @Override
    public int updateFilingPlatform(FilingPlatformEditReq filingPlatformEditReq) {
        invokeClient.syncInvokeNoResult(mysqlAppId, methodEdit, filingPlatformEditReq);
        return 0;
    }

    @Override
    public int updateAccountValidStatus(FilingPlatformEditAccountValidStatusReq filingPlatformEditAccountValidStatusReq) {
        invokeClient.syncInvokeNoResult(mysqlAppId, methodUpdateAccountValidStatus, filingPlatformEditAccountValidStatusReq);
        return 0;
    }


}
