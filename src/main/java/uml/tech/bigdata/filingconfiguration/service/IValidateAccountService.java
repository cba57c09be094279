/*
 * Checks an account and password against a given validation URL.
 */
package uml.tech.bigdata.filingconfiguration.service;

public interface IValidateAccountService {


    int validateAccount(int filingPlatformId, String account, String password, String validateUrl);
}
