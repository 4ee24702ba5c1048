/*
 * Stores a settable int level that getLogLevel returns; subclasses still implement
 * buildRegistroLog.
 */
package br.com.elnoza.web.aq.application.log.helper;

public abstract class AbstractGeradorLog implements IGeradorLog {

    private int logLevel;
    
    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
