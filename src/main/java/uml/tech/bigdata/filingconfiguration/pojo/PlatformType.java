/*
 * Platform types with numeric codes and display labels; only SUPERVISION, code 1, is defined.
 */
package uml.tech.bigdata.filingconfiguration.pojo;

public enum  PlatformType {

    SUPERVISION(1,"监管平台");

    public int type;
    public String label;

    private PlatformType(int type,String label) {
        this.type = type;
        this.label = label;
    }

}
