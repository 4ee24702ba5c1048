package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.Level;

/**
 * Base for custom log4j levels; the constructor is package-private so only classes in this package
 * can create levels.
 */
public abstract class BradescoAbstractLevel extends Level {

    /**
     * <p>Package constructor of custom <code>Level</code>.
     *
     * @param   level       priority level, such as BUSINESS.
     * @param   levelStr    descriptive name of <code>level</code>.
     * @param   syslogEquivalent    equivalent level in syslog.
     */
    BradescoAbstractLevel(
        final int level, final String levelStr, final int syslogEquivalent) {
        super(level, levelStr, syslogEquivalent);
    }

    /**
     * Representa o Nivel Bradesco (explicita a singleton)
     *
     * @return BradescoBusinessLevel.BUSINESS
     */
    public static BradescoBusinessLevel business() {
        // Always returns the single shared BUSINESS instance, so callers compare levels by
        // identity.
        return BradescoBusinessLevel.BUSINESS;
    }

}
