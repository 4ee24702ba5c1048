/*
 * Response bean for ConsultaUsuario, filled by Castor from the reply XML through the static
 * unmarshal and written back out by either marshal overload. It holds three int fields and three
 * strings. Each int field has a presence flag, because a primitive cannot show absence, and the
 * strings stay null until set. validate throws on rule violations, while isValid reports them as
 * false.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

@SuppressWarnings("serial")
public class ConsultaUsuarioOut implements Serializable {
	/**
	 * A fresh instance holds 0 with each flag false, so only the _has_ flag separates an explicit
	 * 0 from a value that was never set.
	 */
	private int _COD_RETORNO;
    private boolean _has_COD_RETORNO;
    private String _MSG_RETORNO_TECNICA;
    private String _MSG_RETORNO_GENERICA;
    private int _BLOCO_SOLICITADO;
    private boolean _has_BLOCO_SOLICITADO;
    private int _TOTAL_DE_BLOCOS;
    private boolean _has_TOTAL_DE_BLOCOS;
    /**
     * String fields need no flag: they stay null until their setter runs.
     */
    private String _TIPO_USUARIO;
    
    public ConsultaUsuarioOut() {
        super();
    }

    /**
     * Each delete method clears only its flag and leaves the old number, so callers should test
     * the matching has method before trusting a getter.
     */
    public void deleteBLOCO_SOLICITADO(
    ) {
        this._has_BLOCO_SOLICITADO= false;
    }

    public void deleteCOD_RETORNO(
    ) {
        this._has_COD_RETORNO= false;
    }

    public void deleteTOTAL_DE_BLOCOS(
    ) {
        this._has_TOTAL_DE_BLOCOS= false;
    }

    public int getBLOCO_SOLICITADO(
    ) {
        return this._BLOCO_SOLICITADO;
    }

    public int getCOD_RETORNO(
    ) {
        return this._COD_RETORNO;
    }

    public String getMSG_RETORNO_GENERICA(
    ) {
        return this._MSG_RETORNO_GENERICA;
    }

    public String getMSG_RETORNO_TECNICA(
    ) {
        return this._MSG_RETORNO_TECNICA;
    }

    public String getTIPO_USUARIO(
    ) {
        return this._TIPO_USUARIO;
    }

    public int getTOTAL_DE_BLOCOS(
    ) {
        return this._TOTAL_DE_BLOCOS;
    }

    public boolean hasBLOCO_SOLICITADO(
    ) {
        return this._has_BLOCO_SOLICITADO;
    }

    public boolean hasCOD_RETORNO(
    ) {
        return this._has_COD_RETORNO;
    }

    public boolean hasTOTAL_DE_BLOCOS(
    ) {
        return this._has_TOTAL_DE_BLOCOS;
    }

    /**
     * Catches the ValidationException from validate and returns false, so callers learn only pass
     * or fail.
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
     * Every int setter marks its field present, including when the value is 0.
     */
    public void setBLOCO_SOLICITADO(
            final int     BLOCO_SOLICITADO) {
        this._BLOCO_SOLICITADO = BLOCO_SOLICITADO;
        this._has_BLOCO_SOLICITADO = true;
    }

    public void setCOD_RETORNO(
            final int     COD_RETORNO) {
        this._COD_RETORNO = COD_RETORNO;
        this._has_COD_RETORNO = true;
    }

    public void setMSG_RETORNO_GENERICA(
            final String     MSG_RETORNO_GENERICA) {
        this._MSG_RETORNO_GENERICA = MSG_RETORNO_GENERICA;
    }

    public void setMSG_RETORNO_TECNICA(
            final String     MSG_RETORNO_TECNICA) {
        this._MSG_RETORNO_TECNICA = MSG_RETORNO_TECNICA;
    }

    public void setTIPO_USUARIO(
            final String     TIPO_USUARIO) {
        this._TIPO_USUARIO = TIPO_USUARIO;
    }

    public void setTOTAL_DE_BLOCOS(
            final int     TOTAL_DE_BLOCOS) {
        this._TOTAL_DE_BLOCOS = TOTAL_DE_BLOCOS;
        this._has_TOTAL_DE_BLOCOS = true;
    }

    /**
     * The class passed to Castor matches the cast, and failures surface as MarshalException or
     * ValidationException.
     */
    public static ConsultaUsuarioOut unmarshal(
            final java.io.Reader     reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ConsultaUsuarioOut) Unmarshaller.unmarshal(ConsultaUsuarioOut.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
