/*
 * Edit request that carries the inherited platform fields unchanged.
 */
package uml.tech.bigdata.filingconfiguration.pojo.param;

public class FilingPlatformEditReq extends FilingPlatform {
}
