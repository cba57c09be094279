package uml.tech.bigdata.filingconfiguration.service;

import java.util.List;

import uml.tech.bigdata.filingconfiguration.pojo.result.DictionaryResult;

/**
 * 字典内容获取接口
 *
 */
public interface IDictionaryService {
    /**
     * 查询备案平台字典列表
     *
     * @return List<DictionaryResult>
     */
    List<DictionaryResult> listFilingPlatform();

    /**
     * 查询终端类型字典列表
     *
     * @return List<DictionaryResult>
     */
    List<DictionaryResult> listMachineType();


    /**
     * 查询备案平台加密字典列表
     *
     * @return List<DictionaryResult>
     */
    List<DictionaryResult> listFilingPlatformEncryptionMode();

}
