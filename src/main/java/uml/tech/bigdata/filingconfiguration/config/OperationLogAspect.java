/*
 * Runs after an annotated method returns normally, not after it throws. It reads the listed
 * properties from the method's first argument and fills the annotation's message template with
 * them in order. It then logs one line with the function name, the type and the current request's
 * userId.
 */
package uml.tech.bigdata.filingconfiguration.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Component;

/**
 * 处理 OperationLogAnnotation: 方法返回后, 用第一个参数中 fields 的值依次填充 message, 记录一条操作日志
 */
@Aspect
@Component
public class OperationLogAspect {
    private Log log = LogFactory.get();

    private RequestContext requestContext;

    public OperationLogAspect(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    @AfterReturning("@annotation(operationLogAnnotation)")
    public void writeLog(JoinPoint joinPoint, OperationLogAnnotation operationLogAnnotation) {
        // Properties are read through BeanWrapper, so each entry in fields is a bean property
        // path; fields {"platformName"} with template "delete %s" and platformName X logs "delete
        // X".
        BeanWrapperImpl argument = new BeanWrapperImpl(joinPoint.getArgs()[0]);
        String[] fields = operationLogAnnotation.fields();
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = argument.getPropertyValue(fields[i]);
        }

        log.info("操作日志 functionName={} type={} userId={} message={}", operationLogAnnotation.functionName(),
                operationLogAnnotation.type(), requestContext.get().getUserId(), String.format(operationLogAnnotation.message(), values));
    }
}
