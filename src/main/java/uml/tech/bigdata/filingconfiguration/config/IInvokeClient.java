/*
 * Calls an internal service by appId and method with a request object; the variants differ only in
 * how the returned data is typed, with a TypeReference for generic List and PageResult targets.
 */
package uml.tech.bigdata.filingconfiguration.config;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;

/**
 * 内部服务调用接口
 */
public interface IInvokeClient {
    <T> T syncInvoke(String appId, String method, Object req, Class<T> clazz);

    <T> List<T> syncInvokeList(String appId, String method, Object req, TypeReference<List<T>> typeReference);

    <T> PageResult<T> syncInvokePage(String appId, String method, Object req, TypeReference<PageResult<T>> typeReference);

    void syncInvokeNoResult(String appId, String method, Object req);
}
