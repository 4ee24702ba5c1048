package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped logoff behaviour of an error entry: required is the text "true" when the user must be logged off.
 */
public class LogoffBehaviour implements java.io.Serializable {
    /**
     * Kept as text, not converted, so whatever the XML gives arrives unchanged.
     */
    private java.lang.String _required;

    public LogoffBehaviour() {
        super();
    }

    public java.lang.String getRequired() {
        return this._required;
    }

    public void setRequired(java.lang.String required) {
        this._required = required;
    }
}
