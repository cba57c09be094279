/*
 * Turns these two error types into Result bodies with a nonzero status and null data, so the
 * caller reads the outcome from the body; the tests do this while still expecting HTTP 200.
 */
package uml.tech.bigdata.filingconfiguration.config;

import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.bigdata.filingconfiguration.pojo.result.Result;

/**
 * 将业务异常和参数校验失败转换为 Result
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(BizException.class)
    public Result<Object> bizException(BizException e) {
        return error(e.getStatus(), e.getMessage());
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public Result<Object> validException(MethodArgumentNotValidException e) {
        // Only the first field error's default message is returned, with status 400; for example,
        // a missing platformType yields the @NotNull message of FilingPlatformsGetByTypeInsideReq.
        return error(400, e.getBindingResult().getFieldError().getDefaultMessage());
    }

    private Result<Object> error(int status, String message) {
        Result<Object> result = new Result<>();
        result.setStatus(status);
        result.setMessage(message);
        return result;
    }
}
