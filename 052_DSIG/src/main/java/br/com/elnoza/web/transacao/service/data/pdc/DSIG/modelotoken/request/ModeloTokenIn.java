/*
 * Carries one device serial number as a Castor-mapped request object. A presence flag sits next to
 * the primitive field, so a serial that was never set can be told apart from a serial of zero.
 * Writing to XML, reading from it and checking the object are all handed to Castor: the static
 * Marshaller and Unmarshaller, and a new Validator on each call.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request;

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
 * Castor-mapped request of the token-model query: the serial number of the device whose model
 * (ModeloTokenOut.OUMODTOKEN) is asked for.
 */
@SuppressWarnings("serial")
public class ModeloTokenIn implements Serializable {
    private long _INSERIEDISPOSITIVO;
    /**
     * A long can never be null, so this flag is the only record of whether setINSERIEDISPOSITIVO
     * was called; deleteINSERIEDISPOSITIVO clears the flag but leaves the old number in the field.
     */
    private boolean _has_INSERIEDISPOSITIVO;

    public ModeloTokenIn() {
        super();
    }

    public void deleteINSERIEDISPOSITIVO() {
        this._has_INSERIEDISPOSITIVO = false;
    }

    public long getINSERIEDISPOSITIVO() {
        return this._INSERIEDISPOSITIVO;
    }

    public boolean hasINSERIEDISPOSITIVO() {
        return this._has_INSERIEDISPOSITIVO;
    }

    /**
     * Turns the ValidationException thrown by validate into false, so a caller can check the
     * object without handling the exception; any other exception still propagates.
     */
    public boolean isValid() {
        try {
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

    public void setINSERIEDISPOSITIVO(long INSERIEDISPOSITIVO) {
        // The value is stored first and then marked present, so hasINSERIEDISPOSITIVO reports true
        // for any serial, zero included.
        this._INSERIEDISPOSITIVO = INSERIEDISPOSITIVO;
        this._has_INSERIEDISPOSITIVO = true;
    }

    public static ModeloTokenIn unmarshal(Reader reader)
        throws MarshalException, ValidationException {
        // Castor builds the instance from the reader; the cast holds only if the XML maps to this
        // class, and a document that does not fit raises MarshalException or ValidationException.
        return (ModeloTokenIn) Unmarshaller.unmarshal(ModeloTokenIn.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
