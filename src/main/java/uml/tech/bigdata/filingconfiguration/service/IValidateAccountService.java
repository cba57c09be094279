/*
 * Checks an account and password against a given validation URL.
 */
package uml.tech.bigdata.filingconfiguration.service;

public interface IValidateAccountService {


    int validateAccount(int platformType, String url, String username, String password);
}
