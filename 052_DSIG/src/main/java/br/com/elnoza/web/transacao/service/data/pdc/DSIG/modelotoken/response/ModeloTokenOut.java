/*
 * Carries the reply fields of the token-model PDC call and converts itself to and from XML through
 * Castor's Marshaller and Unmarshaller. Each int field has a companion flag that its setter sets
 * and its delete method clears, so a caller can tell a received zero from an absent value. The
 * String field has no flag. validate and isValid run Castor's Validator over the object.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.response;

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

@SuppressWarnings("serial")
public class ModeloTokenOut implements Serializable {
    private int _OUMODTOKEN;
    /**
     * getOUMODTOKEN ignores this flag and returns the stored value, which is 0 if never set, so
     * check hasOUMODTOKEN first.
     */
    private boolean _has_OUMODTOKEN;
    private String _OUCODRETORNO;
    private int _OUCODMENSAGEM;
    private boolean _has_OUCODMENSAGEM;
    private int _OUCODSQLCODE;
    private boolean _has_OUCODSQLCODE;

    public ModeloTokenOut() {
        super();
    }

    /**
     * Clears only the presence flag; the stored number remains and is still returned by
     * getOUCODMENSAGEM.
     */
    public void deleteOUCODMENSAGEM() {
        this._has_OUCODMENSAGEM = false;
    }

    public void deleteOUCODSQLCODE() {
        this._has_OUCODSQLCODE = false;
    }

    public void deleteOUMODTOKEN() {
        this._has_OUMODTOKEN = false;
    }

    public int getOUCODMENSAGEM() {
        return this._OUCODMENSAGEM;
    }

    public String getOUCODRETORNO() {
        return this._OUCODRETORNO;
    }

    public int getOUCODSQLCODE() {
        return this._OUCODSQLCODE;
    }

    public int getOUMODTOKEN() {
        return this._OUMODTOKEN;
    }

    public boolean hasOUCODMENSAGEM() {
        return this._has_OUCODMENSAGEM;
    }

    public boolean hasOUCODSQLCODE() {
        return this._has_OUCODSQLCODE;
    }

    public boolean hasOUMODTOKEN() {
        return this._has_OUMODTOKEN;
    }

    /**
     * Turns a ValidationException from validate into false instead of letting it propagate.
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

    public void setOUCODMENSAGEM(int OUCODMENSAGEM) {
        this._OUCODMENSAGEM = OUCODMENSAGEM;
        this._has_OUCODMENSAGEM = true;
    }

    /**
     * Unlike the int setters, this one keeps no presence flag; the value stays null until it is
     * set.
     */
    public void setOUCODRETORNO(String OUCODRETORNO) {
        this._OUCODRETORNO = OUCODRETORNO;
    }

    public void setOUCODSQLCODE(int OUCODSQLCODE) {
        this._OUCODSQLCODE = OUCODSQLCODE;
        this._has_OUCODSQLCODE = true;
    }

    public void setOUMODTOKEN(int OUMODTOKEN) {
        this._OUMODTOKEN = OUMODTOKEN;
        this._has_OUMODTOKEN = true;
    }

    /**
     * Casts Castor's result to this class; parse and validation failures propagate as
     * MarshalException or ValidationException.
     */
    public static ModeloTokenOut unmarshal(Reader reader)
        throws MarshalException, ValidationException {
        return (ModeloTokenOut) Unmarshaller.unmarshal(ModeloTokenOut.class,
            reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
