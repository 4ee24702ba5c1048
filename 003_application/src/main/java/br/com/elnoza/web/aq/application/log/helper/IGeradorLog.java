/*
 * Turns a ContextLog into a log record string and reports its level.
 */
package br.com.elnoza.web.aq.application.log.helper;

public interface IGeradorLog {

    public String buildRegistroLog(ContextLog contextLog);
    
    public int getLogLevel();

}
