/*
 * Response envelope for the endpoints: status 0 means success, a nonzero status comes with a
 * message, and data holds the payload.
 */
package uml.tech.bigdata.filingconfiguration.pojo.result;

public class Result<T> {
    /** 状态 0为成功 */
    private int status = 0;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns this, so a result can be built and returned in one expression.
     */
    public Result<T> setData(T data) {
        this.data = data;
        return this;
    }
}
