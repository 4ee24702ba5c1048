package br.com.elnoza.web.aq.application.alert.bean.types;

/**
 * Type-safe enumeration of the alert types (severities) of the alert catalog. Instances are
 * unique, so they can be compared with ==. The text form is the key the channel emitters use to
 * pick their message or trap.
 */
public class Type implements java.io.Serializable {

    public static final int WARN_TYPE = 0;
    public static final Type WARN = new Type(WARN_TYPE, "warn");

    public static final int ERROR_TYPE = 1;
    public static final Type ERROR = new Type(ERROR_TYPE, "error");

    public static final int FATAL_TYPE = 2;
    public static final Type FATAL = new Type(FATAL_TYPE, "fatal");

    /**
     * Must stay after the three constants. Static initialisers run in text order, so if it came
     * earlier, init() would put null values, which Hashtable rejects with NullPointerException
     * during class loading.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private Type(int type, java.lang.String value) {
        super();
        this.type = type;
        this.stringValue = value;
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
     * Without this, deserialisation would make a second instance. Mapping back through the text
     * keeps == comparisons true.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * Case-sensitive lookup; null or unknown text throws IllegalArgumentException.
     */
    public static Type valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid Type";
            throw new IllegalArgumentException(err);
        }
        return (Type) obj;
    }
}
