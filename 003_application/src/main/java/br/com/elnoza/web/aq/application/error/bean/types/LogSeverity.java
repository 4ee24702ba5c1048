/*
 * A fixed set of three log severities, each pairing an int code with a lower-case name. Instances
 * exist only as the three constants: valueOf looks them up by name, and deserialization maps back
 * onto them.
 */
package br.com.elnoza.web.aq.application.error.bean.types;

public class LogSeverity implements java.io.Serializable {

    public static final int WARN_TYPE = 0;
    public static final LogSeverity WARN = new LogSeverity(WARN_TYPE, "warn");

    public static final int ERROR_TYPE = 1;
    public static final LogSeverity ERROR = new LogSeverity(ERROR_TYPE, "error");

    public static final int FATAL_TYPE = 2;
    public static final LogSeverity FATAL = new LogSeverity(FATAL_TYPE, "fatal");

    /**
     * Must stay declared after the three constants: static fields initialise in order, so init
     * would otherwise store nulls.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;
    
    private LogSeverity(int type, java.lang.String value) {
        super();
        this.type= type;
        this.stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        
        members.put("warn", WARN);
        members.put("error", ERROR);
        members.put("fatal", FATAL);
        return members;
        
    }

    /**
     * Returns the matching constant for a deserialized copy, so == comparisons against WARN, ERROR
     * and FATAL stay valid.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Exact, case-sensitive lookup: "error" gives ERROR, while "ERROR" or null throws
     * IllegalArgumentException.
     */
    public static LogSeverity valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        
        if (string != null) {
            obj = _memberTable.get(string);
        }
    
        if (obj == null) {
            String err = "'" + string + "' is not a valid LogSeverity";
            throw new IllegalArgumentException(err);
        }
    
        return (LogSeverity) obj;
    }
}
