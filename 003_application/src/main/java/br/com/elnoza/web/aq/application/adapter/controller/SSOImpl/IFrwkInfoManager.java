package br.com.elnoza.web.aq.application.adapter.controller.SSOImpl;

/**
 * Writes and reads the framework data shared for the SSO (bean "frwkInfoManager").
 */
public interface IFrwkInfoManager {

    /**
     * Stores the data under the share key.
     */
    void writeFrwkInfo(Object key, FrwkInfo info);

    /**
     * @return the data stored under the share key, or null if nothing is stored.
     */
    FrwkInfo readFrwkInfo(Object key);
}
