/*
 * Fetches dictionary entries from a remote dictionary app through IInvokeClient. All three lookups
 * call the same remote method with a DictionaryReq whose typeCode picks the dictionary, so they
 * differ only in that code string. Each returns a list deserialized through a TypeReference, which
 * keeps the DictionaryResult element type at runtime.
 */
package uml.tech.bigdata.filingconfiguration.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.filingconfiguration.config.IInvokeClient;
import uml.tech.bigdata.filingconfiguration.pojo.param.DictionaryReq;
import uml.tech.bigdata.filingconfiguration.pojo.result.DictionaryResult;
import uml.tech.bigdata.filingconfiguration.service.IDictionaryService;

/**
 * 功能字典服务
 *
 */
@Service
public class DictionaryServiceImpl implements IDictionaryService {
    /**
     * Assigned once in the constructor and shared by all three lookups.
     */
    IInvokeClient invokeClient;

    @Value("${service.app.dictionary.id}")
    private String appId;

    /**
     * Despite its property key, this one method name serves every dictionary type; the type code
     * in the request tells the entries apart.
     */
    @Value("${service.app.dictionary.method.filingPlatformList}")
    private String methodList;

    public DictionaryServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    /**
     * 调用服务，查询字典数据
     *
     * @return List<DictionaryResult>
     */
    @Override
    public List<DictionaryResult> listFilingPlatform() {
        // The type code is the only thing that decides which dictionary the shared remote method
        // returns.
        DictionaryReq dictionaryReq = new DictionaryReq();
        dictionaryReq.setTypeCode("filing_platform");
        return invokeClient.syncInvokeList(appId,
                methodList, dictionaryReq, new TypeReference<List<DictionaryResult>>() {
                });
    }

    @Override
    public List<DictionaryResult> listMachineType() {
        // Same call as listFilingPlatform, but with the terminal-type code.
        DictionaryReq dictionaryReq = new DictionaryReq();
        dictionaryReq.setTypeCode("category_type");
        return invokeClient.syncInvokeList(appId,
                methodList, dictionaryReq, new TypeReference<List<DictionaryResult>>() {
                });
    }

    @Override
    public List<DictionaryResult> listFilingPlatformEncryptionMode() {
        // Same call again, this time with the encryption-mode code.
        DictionaryReq dictionaryReq = new DictionaryReq();
        dictionaryReq.setTypeCode("filing_platform_encryption_mode");
        return invokeClient.syncInvokeList(appId,
                methodList, dictionaryReq, new TypeReference<List<DictionaryResult>>() {
                });
    }

}
