/*
 * Pads a string to a fixed width with a pad character, a space by default, and picks the side from
 * the sign of the width.
 */
package br.com.elnoza.web.aq.application.log.util;

import org.apache.commons.lang.StringUtils;

public class LogFormatUtils {

    public static final char DEFAULT_PAD_CHAR = ' ';


    protected LogFormatUtils() {
    }

    public static String fieldPad(String source, int maxLength) {
        return fieldPad(source, maxLength, DEFAULT_PAD_CHAR);
    }

    // A negative length pads on the right, a positive one on the left
    public static String fieldPad(String source, int maxLength, char padChar) {
        String result = null;
        if (maxLength < 0) {
            // fieldPad("ab", -4) gives "ab  " and fieldPad("ab", 4) gives "  ab"; a string already
            // at least that long comes back unpadded.
            result = StringUtils.rightPad(source, -maxLength, padChar);
        } else {
            result = StringUtils.leftPad(source, maxLength, padChar);
        }
        return result;
    }

}
