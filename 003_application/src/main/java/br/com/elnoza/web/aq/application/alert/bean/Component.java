package br.com.elnoza.web.aq.application.alert.bean;

/**
 * Castor-mapped component of the alert catalog: its name (matched against the notification's
 * component name) and its alerts.
 */
public class Component implements java.io.Serializable {
    private java.lang.String _name;
    /**
     * Null until Castor sets it, so a component whose XML has no alert list keeps null here, not
     * an empty list.
     */
    private AlertList _alertList;

    public Component() {
        super();
    }

    public AlertList getAlertList() {
        return this._alertList;
    }

    public java.lang.String getName() {
        return this._name;
    }

    public void setAlertList(AlertList alertList) {
        this._alertList = alertList;
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }
}
