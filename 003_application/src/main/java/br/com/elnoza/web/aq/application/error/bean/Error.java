/*
 * Holds one error entry of the catalog XML: the exception type name, its handler name, and log,
 * alert, logoff and choice behaviour objects, each null when not set. Castor's Marshaller,
 * Unmarshaller and Validator do the XML work, reached through marshal, unmarshal and validate, and
 * isValid reports validate as a boolean. ExceptionCatalogImpl copies these values into an
 * IExceptionConfig.
 */
package br.com.elnoza.web.aq.application.error.bean;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class Error implements java.io.Serializable {
    /**
     * Fully qualified exception class name; ExceptionCatalogImpl uses it as the lookup key of its
     * config map.
     */
    private String _type;
    /**
     * Handler name, copied as it is into the config's exception handler.
     */
    private java.lang.String _handler;
    private LogBehaviour _logBehaviour;
    private AlertBehaviour _alertBehaviour;
    private ErrorChoice _errorChoice;
    private LogoffBehaviour _logoffBehaviour;
    
    public Error() {
        super();
    }
 
    public AlertBehaviour getAlertBehaviour() {
        return this._alertBehaviour;
    }

    public ErrorChoice getErrorChoice() {
        return this._errorChoice;
    }

    public java.lang.String getHandler() {
        return this._handler;
    }

    public LogBehaviour getLogBehaviour() {
        return this._logBehaviour;
    }

    public LogoffBehaviour getLogoffBehaviour() {
        return this._logoffBehaviour;
    }

    public String getType() {
        return this._type;
    }

    /**
     * Maps Castor's ValidationException to false; any other runtime exception from validate still
     * escapes.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setAlertBehaviour(AlertBehaviour alertBehaviour) {
        this._alertBehaviour = alertBehaviour;
    }

    public void setErrorChoice(ErrorChoice errorChoice) {
        this._errorChoice = errorChoice;
    }

    public void setHandler(java.lang.String handler) {
        this._handler = handler;
    }

    public void setLogBehaviour(LogBehaviour logBehaviour) {
        this._logBehaviour = logBehaviour;
    }

    public void setLogoffBehaviour(LogoffBehaviour logoffBehaviour) {
        this._logoffBehaviour = logoffBehaviour;
    }

    public void setType(java.lang.String type) {
        this._type = type;
    }

    /**
     * The result is cast to Error but returned as Object, so callers must cast again.
     */
    public static java.lang.Object unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Error) Unmarshaller.unmarshal(Error.class, reader);
    }

    /**
     * Builds a new Validator on each call, which throws ValidationException when the object breaks
     * the constraints Castor holds for this class.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
