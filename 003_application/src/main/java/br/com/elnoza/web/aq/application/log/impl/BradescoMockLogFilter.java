/*
 * A log4j filter that passes every event. The account and agency numbers are plain bean properties
 * with getters and setters, and decide never reads them.
 */
package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.spi.LoggingEvent;

public class BradescoMockLogFilter extends BradescoAbstractLogFilter {

    /**
     * Numero da conta do usuario do sistema
     */
    private String userAccountNumber;
    /**
     * Numero da agencia do usuario do sistema
     */
    private String userAgencyNumber;

    public String getUserAccountNumber() {
        return userAccountNumber;
    }

    public void setUserAccountNumber(String pUserAccountNumber) {
        this.userAccountNumber = pUserAccountNumber;
    }

    public String getUserAgencyNumber() {
        return userAgencyNumber;
    }

    public void setUserAgencyNumber(String pUserAgencyNumber) {
        this.userAgencyNumber = pUserAgencyNumber;
    }

    /**
     * ACCEPT stops the filter chain, so any filter placed after this one is never consulted.
     */
    @Override
    public int decide(LoggingEvent event) {
        return ACCEPT;
    }


}
