package br.com.elnoza.web.aq.application.alert.bean;

/**
 * Castor-mapped name/value parameter of an alert (e.g. the e-mail "to" or "subject").
 */
public class Parameter implements java.io.Serializable {
    private java.lang.String _name;
    /**
     * Both fields stay null when the XML omits them; nothing here checks that a name has a value.
     */
    private java.lang.String _value;

    public Parameter() {
        super();
    }

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getValue() {
        return this._value;
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }

    public void setValue(java.lang.String value) {
        this._value = value;
    }
}
