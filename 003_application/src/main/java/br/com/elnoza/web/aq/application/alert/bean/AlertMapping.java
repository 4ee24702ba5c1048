/*
 * Holds the parsed alert catalog. unmarshal builds it from a reader through Castor, and validate
 * checks it with Castor's Validator. Each field stays null until its element or attribute is read,
 * so callers must allow for a missing list or default.
 */
package br.com.elnoza.web.aq.application.alert.bean;

import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Castor-mapped root of the alert catalog XML (element <code>alert-mapping</code>): the
 * components with their alerts, the global alerts that component alerts may reference, and the
 * defaults for channel emitter and wrapper class.
 */
public class AlertMapping implements java.io.Serializable {
    private java.lang.String _defaultChannelEmitter;
    private java.lang.String _defaultWrapperClass;
    private GlobalAlertList _globalAlertList;
    private ComponentList _componentList;

    public AlertMapping() {
        super();
    }

    public ComponentList getComponentList() {
        return this._componentList;
    }

    public java.lang.String getDefaultChannelEmitter() {
        return this._defaultChannelEmitter;
    }

    public java.lang.String getDefaultWrapperClass() {
        return this._defaultWrapperClass;
    }

    public GlobalAlertList getGlobalAlertList() {
        return this._globalAlertList;
    }

    public void setComponentList(ComponentList componentList) {
        this._componentList = componentList;
    }

    public void setDefaultChannelEmitter(java.lang.String defaultChannelEmitter) {
        this._defaultChannelEmitter = defaultChannelEmitter;
    }

    public void setDefaultWrapperClass(java.lang.String defaultWrapperClass) {
        this._defaultWrapperClass = defaultWrapperClass;
    }

    public void setGlobalAlertList(GlobalAlertList globalAlertList) {
        this._globalAlertList = globalAlertList;
    }

    /**
     * Declared to return Object, though the cast makes the value an AlertMapping, so callers cast
     * it again. Malformed XML raises MarshalException.
     */
    public static java.lang.Object unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (AlertMapping) Unmarshaller.unmarshal(AlertMapping.class, reader);
    }

    /**
     * Castor's Validator checks this object tree against its class descriptors and throws
     * ValidationException when a rule fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
