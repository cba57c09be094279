/*
 * Unchecked business error that carries a numeric status next to its message;
 * GlobalExceptionHandler copies both into the Result body.
 */
package uml.tech.bigdata.filingconfiguration.config;

public class BizException extends RuntimeException {
    private int status;

    public BizException(int status, String message) {
        super(message);
        this.status = status;
    }

    public BizException(BizExceptionEnum bizExceptionEnum) {
        this(bizExceptionEnum.status, bizExceptionEnum.message);
    }

    public int getStatus() {
        return status;
    }
}
