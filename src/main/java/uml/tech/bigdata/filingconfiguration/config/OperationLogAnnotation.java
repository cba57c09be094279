package uml.tech.bigdata.filingconfiguration.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志: 方法返回后, 用第一个参数中 fields 的值填充 message 并记录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OperationLogAnnotation {
    /** 功能模块 */
    String functionName();

    /** 操作类型 */
    String type();

    /** 日志内容模板 */
    String message();

    /** 填充模板的字段名 */
    String[] fields() default {};
}
