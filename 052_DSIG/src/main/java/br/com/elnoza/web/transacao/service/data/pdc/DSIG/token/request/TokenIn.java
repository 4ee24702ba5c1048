/*
 * Carries a one-time password and a device serial number as a Castor-mapped request. Each
 * primitive field has a presence flag, because neither an int nor a long can be null; the setters
 * raise the flags and the delete methods lower them. XML writing, reading and validation are all
 * handed to Castor's static Marshaller and Unmarshaller and to a new Validator on each call. In
 * the tests this object is filled through both setters before it is passed to the adapter.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Castor-mapped request of the token validation: the one-time password typed by the user and the
 * serial number of the device that generated it.
 */
@SuppressWarnings("serial")
public class TokenIn implements Serializable {
    private int _INNUMOTP;
    /**
     * Set by setINNUMOTP and cleared by deleteINNUMOTP; getINNUMOTP still returns the stored
     * number whatever this flag holds.
     */
    private boolean _has_INNUMOTP;
    private long _INSERIEDISPOSITIVO;
    /**
     * Same role for the serial, which is a long so that ten-digit serials such as 9876543210 fit,
     * since they exceed the int range.
     */
    private boolean _has_INSERIEDISPOSITIVO;

    public TokenIn() {
        super();
    }

    public void deleteINNUMOTP() {
        this._has_INNUMOTP = false;
    }

    public void deleteINSERIEDISPOSITIVO() {
        this._has_INSERIEDISPOSITIVO = false;
    }

    public int getINNUMOTP() {
        return this._INNUMOTP;
    }

    public long getINSERIEDISPOSITIVO() {
        return this._INSERIEDISPOSITIVO;
    }

    public boolean hasINNUMOTP() {
        return this._has_INNUMOTP;
    }

    public boolean hasINSERIEDISPOSITIVO() {
        return this._has_INSERIEDISPOSITIVO;
    }

    public boolean isValid() {
        try {
            // Any ValidationException ends in false; a valid object falls through to true.
            validate();
        } catch (ValidationException vex) {
            return false;
        }

        return true;
    }

    public void marshal(Writer out)
        throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler)
        throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setINNUMOTP(int INNUMOTP) {
        // Stores the value and then marks it present, so a password of 0 still counts as set.
        this._INNUMOTP = INNUMOTP;
        this._has_INNUMOTP = true;
    }

    public void setINSERIEDISPOSITIVO(long INSERIEDISPOSITIVO) {
        this._INSERIEDISPOSITIVO = INSERIEDISPOSITIVO;
        this._has_INSERIEDISPOSITIVO = true;
    }

    public static TokenIn unmarshal(Reader reader)
        throws MarshalException, ValidationException {
        // Castor creates the instance from the XML read from reader; the cast assumes the document
        // maps to TokenIn.
        return (TokenIn) Unmarshaller.unmarshal(TokenIn.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
