package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.Level;

public class BradescoBusinessLevel extends BradescoAbstractLevel {

    
    /**
     * Priority of the BUSINESS level; it sits above the standard log4j levels, so it passes any
     * threshold up to FATAL.
     */
    public static final int BUSINESS_INT = 50001;

    /**
     * Compared with the upper-cased input in toLevel, so it must stay upper case.
     */
    private static String BUSINESS_STR = "BUSINESS";

    
    //Objetos statics
    public static final BradescoBusinessLevel BUSINESS =
        new BradescoBusinessLevel(BUSINESS_INT, BUSINESS_STR, 1);

    /**
     * <p>Constructor of custom <code>BradescoBusinessLevel</code>.
     *
     * @param   intLevel       priority level, such as BUSINESS_INT.
     * @param   strLevel    descriptive name of <code>intLevel</code>.
     * @param   syslogEquiv equivalent level in syslog.
     */
    protected BradescoBusinessLevel(final int intLevel,final String strLevel,final int syslogEquiv) {
        super(intLevel, strLevel, syslogEquiv);
    }

    
    /**
     *
     * <p>Convert the string passed as argument to a level. If the
     * conversion fails, then this method returns <code>BUSINESS</code>.
     *
     * @param   sArg        String to convert to level.
     * @return  custom <code>BradescoBusinessLevel</code> represented by
     *          <code>sArg</code> if passed, otherwise <code>BUSINESS</code>.
     */
    public static Level toLevel(final String sArg) {
        // Unknown or null names fall back to BUSINESS, not to log4j's usual DEBUG.
        return toLevel(sArg, BUSINESS);
    }

    
    /**
     *
     * <p>Convert the string passed as argument to a level. If the
     * conversion fails, then this method returns the specified default.
     *
     * @param   sArg            String to convert to level.
     * @param   defaultValue    default to return if string cannot be converted.
     * @return  custom <code>BradescoBusinessLevel</code> represented by
     *          <code>sArg</code> if passed, otherwise <code>defaultValue</code>.
     */
    public static Level toLevel(
        final String sArg, final Level defaultValue) {

        if (sArg == null) {
            return defaultValue;
        }

        // Matching ignores case: "business" and "Business" both give BUSINESS.
        String stringVal = sArg.toUpperCase();

        if (stringVal.equals(BUSINESS_STR)) {
            return BUSINESS;
        }

        // Any other name, such as "WARN", is passed on to log4j with the same default.
        return Level.toLevel(sArg, defaultValue);
    }

    
    /**
     *
     * <p>Convert an integer passed as argument to a level.
     *
     * <p>Should be called as is called <code>Level.toLevel(int)</code>.
     *
     * @param   intLevel   int to be parsed.
     * @return  custom <code>BradescoBusinessLevel</code> represented by
     *          <code>intLevel</code> if passed, otherwise the log4j level.
     * @throws  IllegalArgumentException
     *              if <code>intLevel</code> does not represent an existing level.
     */
    public static Level toLevel(final int intLevel)
        throws IllegalArgumentException {
        // Checked before log4j, since log4j's own int lookup does not know 50001.
        if (intLevel == BUSINESS_INT) {
            return BUSINESS;
        }
        return Level.toLevel(intLevel);
    }


}
