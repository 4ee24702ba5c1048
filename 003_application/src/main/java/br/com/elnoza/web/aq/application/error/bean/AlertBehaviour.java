package br.com.elnoza.web.aq.application.error.bean;

/**
 * Castor-mapped alert behaviour of an error entry: its presence turns alerting on, with the alert id sent to the alert manager.
 */
public class AlertBehaviour implements java.io.Serializable {
    /**
     * Text only; nothing here checks that the id exists in the alert catalog.
     */
    private java.lang.String _alertId;

    public AlertBehaviour() {
        super();
    }

    public java.lang.String getAlertId() {
        return this._alertId;
    }

    public void setAlertId(java.lang.String alertId) {
        this._alertId = alertId;
    }
}
