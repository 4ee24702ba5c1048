/*
 * Carries the answer to a token validation as a Castor-mapped object: a text return code and a
 * numeric message code. Only the numeric field has a presence flag; the text field shows that it
 * is absent by being null. XML writing, reading and validation are handed to Castor, in the same
 * way as in the request classes. The tests read "O" with message 0 for an accepted password and
 * "N" with message 2 for a refused one.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response;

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
 * Castor-mapped response of the token validation: the return code ("O" when the password is
 * accepted) and the message code that goes with it.
 */
@SuppressWarnings("serial")
public class TokenOut implements Serializable {
    /**
     * A String, so it needs no flag: it stays null until setOUCODRETORNO runs or unmarshalling
     * fills it.
     */
    private String _OUCODRETORNO;
    private int _OUCODMENSAGEM;
    /**
     * Records whether a message code was set, because 0 is both the default value and an expected
     * real code.
     */
    private boolean _has_OUCODMENSAGEM;

    public TokenOut() {
        super();
    }

    /**
     * Clears only the flag; getOUCODMENSAGEM keeps returning the last stored number.
     */
    public void deleteOUCODMENSAGEM() {
        this._has_OUCODMENSAGEM = false;
    }

    public int getOUCODMENSAGEM() {
        return this._OUCODMENSAGEM;
    }

    public String getOUCODRETORNO() {
        return this._OUCODRETORNO;
    }

    public boolean hasOUCODMENSAGEM() {
        return this._has_OUCODMENSAGEM;
    }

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

    public void setOUCODRETORNO(String OUCODRETORNO) {
        // Has no presence flag to raise, unlike setOUCODMENSAGEM.
        this._OUCODRETORNO = OUCODRETORNO;
    }

    public static TokenOut unmarshal(Reader reader)
        throws MarshalException, ValidationException {
        return (TokenOut) Unmarshaller.unmarshal(TokenOut.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
