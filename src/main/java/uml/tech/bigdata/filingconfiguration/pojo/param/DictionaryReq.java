/*
 * Request for one dictionary type, such as filing_platform or category_type in the tests.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

public class DictionaryReq {
    /** 字典类型编码 */
    private String typeCode;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
