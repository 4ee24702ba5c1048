/*
 * Maps a user-agent string to a Browser constant and extracts its major version. Detection is a
 * chain of case-insensitive substring checks in which each later match overwrites an earlier one.
 * getBrowserVersion repeats that chain before parsing the number that follows the matched token.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

public enum Browser {

    MSIE,

    OPERA,

    FF,

    CHROME,
    
    NETEXPRESS2,

    /**
     * The version-specific constants from here on are never returned by getBrowser.
     */
    @Deprecated
    MSIE8,

    @Deprecated
    MSIE7,

    @Deprecated
    MSIE6,

    @Deprecated
    MSIE5,

    @Deprecated
    FF2,

    @Deprecated
    FF3,

    @Deprecated
    OPERA8,

    @Deprecated
    OPERA9,

    @Deprecated
    OPERA10,

    @Deprecated
    CHROME2,

    @Deprecated
    CHROME3;

    /**
     * Returns null when no token matches, and a null userAgent throws NullPointerException. The
     * checks run in this order without else, so a string holding both "MSIE" and "Opera" yields
     * OPERA, and any string holding "NETEXPRESS2" yields NETEXPRESS2.
     */
    public static Browser getBrowser(String userAgent) {

        Browser result = null;

        if (userAgent.toUpperCase().contains("MSIE")) {
            result = Browser.MSIE;
        }

        if (userAgent.toUpperCase().contains("FIREFOX")) {
            result = Browser.FF;
        }

        if (userAgent.toUpperCase().contains("CHROME")) {
            result = Browser.CHROME;
        }

        if (userAgent.toUpperCase().contains("OPERA")) {
            result = Browser.OPERA;
        }
        
        if (userAgent.toUpperCase().contains("NETEXPRESS2")) {
            result = Browser.NETEXPRESS2;
        }
        
        return result;

    }

    public static String getBrowserVersion(String userAgent) {

        Browser browser = null;

        if (userAgent.toUpperCase().contains("MSIE")) {
            browser = Browser.MSIE;
        }

        if (userAgent.toUpperCase().contains("FIREFOX")) {
            browser = Browser.FF;
        }

        if (userAgent.toUpperCase().contains("CHROME")) {
            browser = Browser.CHROME;
        }

        if (userAgent.toUpperCase().contains("OPERA")) {
            browser = Browser.OPERA;
        }
        
        if (userAgent.toUpperCase().contains("NETEXPRESS2")) {
            browser = Browser.NETEXPRESS2;
        }
        
        String version = null;

        // The offset adds one to the token length to skip the separator, so "MSIE 8.0;" becomes
        // "8.0;" and then "8", the text before the first dot. Integer.parseInt only validates the
        // digits, and a non-numeric result falls through to the final null.
        if (browser == Browser.MSIE) {
            version = userAgent.substring(userAgent.toUpperCase().indexOf("MSIE") + 5);
            version = version.substring(0, version.indexOf("."));
            try {
                Integer.valueOf(Integer.parseInt(version));
                return version;
            } catch (NumberFormatException nfe) {
            }
        }

        if (browser == Browser.FF) {
            version = userAgent.substring(userAgent.toUpperCase().indexOf("FIREFOX") + 8);
            version = version.substring(0, version.indexOf("."));
            try {
                Integer.valueOf(Integer.parseInt(version));
                return version;
            } catch (NumberFormatException nfe) {
            }
        }

        if (browser == Browser.OPERA) {
            version = userAgent.substring(userAgent.toUpperCase().indexOf("OPERA") + 6);
            version = version.substring(0, version.indexOf("."));
            try {
                Integer.valueOf(Integer.parseInt(version));
                return version;
            } catch (NumberFormatException nfe) {
            }
        }

        // For example, "Chrome/45.0.2454" is cut after "Chrome/" to "45.0.2454", giving "45".
        // NETEXPRESS2 has no branch, so its version is always null.
        if (browser == Browser.CHROME) {
            version = userAgent.substring(userAgent.toUpperCase().indexOf("CHROME") + 7);
            version = version.substring(0, version.indexOf("."));
            try {
                Integer.valueOf(Integer.parseInt(version));
                return version;
            } catch (NumberFormatException nfe) {
                return null;
            }
        }

        return null;

    }
    
}
