package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.Logger;

/**
 * Thin wrapper over a log4j Logger that adds a business call for the BUSINESS level.
 */
public class BradescoLogger {


    /**
     * Passed to log4j as the class name at which caller lookup stops, so location info skips
     * frames up to that class.
     */
    static String FQCN = BradescoBusinessLevel.class.getName();

    private Logger logger = null;

    /**
     * Cria nova instancia da classe BradescoLogger.
     *
     * @param name
     *            the name.
     */
    public BradescoLogger(final String name) {
        logger = Logger.getLogger(name);
    }

    /**
     * Cria nova instancia da classe BradescoLogger.
     *
     * @param clazz
     *            the clazz.
     */
    public BradescoLogger(Class clazz) {
        this(clazz.getName());
    }

    
    /**
     * Logs the message at the BUSINESS level.
     *
     * @param message
     *            the message
     */
    public void business(Object message) {
        // Logs with no level check of its own; log4j decides whether the BUSINESS event passes.
        logger.log(FQCN, BradescoAbstractLevel.business(), message, null);
    }

    /**
     * Get the logger.
     *
     * @param clazz
     *            the clazz
     * @return the logger
     */
    public static BradescoLogger getLogger(Class clazz) {
        // Makes a new wrapper on every call; the log4j Logger inside is shared per class name.
        BradescoLogger customLogger = new BradescoLogger(clazz);
        return customLogger;
    }
    
}
