/*
 * Posts each request to an internal service and unwraps the InnerResult envelope. Every public
 * method goes through invoke, so transport errors and non-success envelopes surface as
 * BizException. Only the data part is then converted to the caller's type with the shared
 * ObjectMapper.
 */
package uml.tech.bigdata.filingconfiguration.config;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import uml.tech.bigdata.filingconfiguration.pojo.result.InnerResult;
import uml.tech.bigdata.filingconfiguration.pojo.result.PageResult;

/**
 * 通过 HTTP 调用内部服务: POST {service.invoke.url}/{appId}/{method}
 */
@Component
public class InvokeClient implements IInvokeClient {
    @Value("${service.invoke.url}")
    private String invokeUrl;

    private RestTemplate restTemplate;

    private ObjectMapper objectMapper;

    public InvokeClient(RestTemplate restTemplate, ObjectMapper objectMapper) {
        this.restTemplate = restTemplate;
        this.objectMapper = objectMapper;
    }

    private Object invoke(String appId, String method, Object req) {
        InnerResult<?> result;
        try {
            result = restTemplate.postForObject(invokeUrl + "/" + appId + "/" + method, req, InnerResult.class);
        } catch (RestClientException e) {
            // Connection and HTTP errors become status 500, with the client's message appended.
            throw new BizException(500, "调用内部服务失败: " + e.getMessage());
        }
        if (!result.isSucceed()) {
            // A failed envelope keeps the remote status and message, so GlobalExceptionHandler
            // returns them to the caller unchanged.
            throw new BizException(result.getStatus(), result.getMessage());
        }
        return result.getData();
    }

    @Override
    public <T> T syncInvoke(String appId, String method, Object req, Class<T> clazz) {
        return objectMapper.convertValue(invoke(appId, method, req), clazz);
    }

    @Override
    public <T> List<T> syncInvokeList(String appId, String method, Object req, TypeReference<List<T>> typeReference) {
        return objectMapper.convertValue(invoke(appId, method, req), typeReference);
    }

    @Override
    public <T> PageResult<T> syncInvokePage(String appId, String method, Object req, TypeReference<PageResult<T>> typeReference) {
        return objectMapper.convertValue(invoke(appId, method, req), typeReference);
    }

    @Override
    public void syncInvokeNoResult(String appId, String method, Object req) {
        invoke(appId, method, req);
    }
}
