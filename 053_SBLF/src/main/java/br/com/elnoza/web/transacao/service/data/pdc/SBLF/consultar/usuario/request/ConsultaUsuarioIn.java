/*
 * Request bean for ConsultaUsuario, read and written as XML by Castor. marshal writes the current
 * field values to a Writer or SAX handler, unmarshal builds a new instance from a Reader, and
 * validate or isValid run the Castor Validator over it. Three fields hold plain strings, while the
 * int counter is paired with a flag recording whether it was ever set.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class ConsultaUsuarioIn implements Serializable {
	private String _FUNCIONALIDADE;
    private String _USUARIO;
    private String _USUARIO_CONSULTAR;
    private int _CONTADOR;
    /**
     * A primitive int cannot be null, so this flag tells an explicit zero apart from a counter
     * that was never set.
     */
    private boolean _has_CONTADOR;
    
    
    public ConsultaUsuarioIn() {
        super();
    }
 
    /**
     * Clears only the flag; the stored number stays, so getCONTADOR still returns it afterwards.
     */
    public void deleteCONTADOR(
    ) {
        this._has_CONTADOR= false;
    }
 
    public int getCONTADOR(
    ) {
        return this._CONTADOR;
    }
 
    public String getFUNCIONALIDADE(
    ) {
        return this._FUNCIONALIDADE;
    }
 
    public String getUSUARIO(
    ) {
        return this._USUARIO;
    }
 
    public String getUSUARIO_CONSULTAR(
    ) {
        return this._USUARIO_CONSULTAR;
    }
 
    public boolean hasCONTADOR(
    ) {
        return this._has_CONTADOR;
    }
 
    /**
     * Turns a ValidationException into false instead of propagating it, and the exception detail
     * is dropped.
     */
    public boolean isValid(
    ) {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
 
    public void marshal(
            final java.io.Writer     out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }
 
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }
 
    /**
     * Setting the counter marks it present, even when the value is 0.
     */
    public void setCONTADOR(
            final int     CONTADOR) {
        this._CONTADOR = CONTADOR;
        this._has_CONTADOR = true;
    }
 
    public void setFUNCIONALIDADE(
            final String     FUNCIONALIDADE) {
        this._FUNCIONALIDADE = FUNCIONALIDADE;
    }
 
    public void setUSUARIO(
            final String     USUARIO) {
        this._USUARIO = USUARIO;
    }
 
    public void setUSUARIO_CONSULTAR(
            final String     USUARIO_CONSULTAR) {
        this._USUARIO_CONSULTAR = USUARIO_CONSULTAR;
    }
 
    /**
     * Static factory that creates a new instance from XML rather than filling this one.
     */
    public static br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn unmarshal(
            final java.io.Reader     reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn) Unmarshaller.unmarshal(br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn.class, reader);
    }
 
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
