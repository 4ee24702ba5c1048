package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped action behaviour of an error entry: the JSF action and action listener to run and the message key to show.
 */
public class ActionBehaviour implements java.io.Serializable {
    /**
     * Stored as plain text and never resolved or checked here. Each field stays null when its XML
     * value is absent.
     */
    private java.lang.String _action;
    private java.lang.String _actionListener;
    private java.lang.String _messageKey;

    public ActionBehaviour() {
        super();
    }

    public java.lang.String getAction() {
        return this._action;
    }

    public void setAction(java.lang.String action) {
        this._action = action;
    }

    public java.lang.String getActionListener() {
        return this._actionListener;
    }

    public void setActionListener(java.lang.String actionListener) {
        this._actionListener = actionListener;
    }

    public java.lang.String getMessageKey() {
        return this._messageKey;
    }

    public void setMessageKey(java.lang.String messageKey) {
        this._messageKey = messageKey;
    }
}
