/*
 * Builds a fresh HeaderInfo from the current request's headers on each call; the injected
 * HttpServletRequest is Spring's proxy for the request on the calling thread.
 */
package uml.tech.bigdata.filingconfiguration.config;

import cn.hutool.core.convert.Convert;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

import uml.tech.bigdata.filingconfiguration.pojo.param.HeaderInfo;

/**
 * 读取当前请求头中的用户信息
 */
@Component
public class RequestContext {
    private HttpServletRequest request;

    public RequestContext(HttpServletRequest request) {
        this.request = request;
    }

    public HeaderInfo get() {
        HeaderInfo headerInfo = new HeaderInfo();
        // Header "9" converts to 9; an absent or non-numeric header gives null.
        headerInfo.setUserId(Convert.toLong(request.getHeader("userId")));
        headerInfo.setRootOrgId(Convert.toLong(request.getHeader("rootOrgId")));
        headerInfo.setMachineType(Convert.toInt(request.getHeader("machineType")));
        return headerInfo;
    }
}
