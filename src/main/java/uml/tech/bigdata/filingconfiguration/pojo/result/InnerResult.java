/*
 * Adds to Result a success check: status zero counts as success.
 */
package uml.tech.bigdata.filingconfiguration.pojo.result;

public class InnerResult<T> extends Result<T> {
    /**
     * 判断请求是否成功
     *
     * @return boolean 请求结果
     */
    public boolean isSucceed() {
        return this.getStatus() == 0;
    }
}
