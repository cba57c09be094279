/*
 * Business-type codes matching FilingPlatform.businessType: 1 filing declaration, 2 forwarding.
 */
package uml.tech.bigdata.filingconfiguration.pojo.constants;

/**
 * @desc 备案平台配置类型
 */
public enum FilingPlatformBizType {
    /** 备案申报 */
    FILING(1),
    /** 转发 */
    RETRANSMISSION(2);


    public int businessType;

    private FilingPlatformBizType(int businessType) {
        this.businessType = businessType;
    }

}
