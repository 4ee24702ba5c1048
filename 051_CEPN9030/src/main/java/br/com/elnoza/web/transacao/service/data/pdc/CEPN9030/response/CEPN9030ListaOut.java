/*
 * One entry of the row list held by CEPN9030Out. Two numeric fields carry has-flags, raised by
 * their setters and lowered by their delete methods. The five text fields have no flag, so for
 * them null is the only sign that a value is absent. validate and isValid run Castor's Validator
 * over the row, and marshal and unmarshal pass it to Castor.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response;

import java.io.Serializable;

public class CEPN9030ListaOut implements Serializable {
    
	/**
	 * Unset and zero both read as 0 from getTAB_CEP; hasTAB_CEP tells the two apart.
	 */
	private long _TAB_CEP;
	private boolean _has_TAB_CEP;
	private long _TAB_COMPL_CEP;
	private boolean _has_TAB_COMPL_CEP;
	/**
	 * The text fields have no has-flag and no delete method, so a null here is the only way to
	 * tell that a value is missing.
	 */
	private java.lang.String _TAB_TIPO_LOGR;
	private java.lang.String _TAB_LOGRADOURO;
	private java.lang.String _TAB_BAIRRO;
	private java.lang.String _TAB_MUNICIPIO;
	private java.lang.String _TAB_UF;
	
	   

	public CEPN9030ListaOut() {
		super();
	}
	
	
	/**
	 * Lowers the flag only; getTAB_CEP still returns the old number afterwards, and the same holds
	 * for deleteTAB_COMPL_CEP.
	 */
	public void deleteTAB_CEP(){
		this._has_TAB_CEP= false;
	}
	
	public void deleteTAB_COMPL_CEP(){
		this._has_TAB_COMPL_CEP= false;
	}
	
	public java.lang.String getTAB_BAIRRO(){
		return this._TAB_BAIRRO;
	}
	
	public long getTAB_CEP(){
		return this._TAB_CEP;
	}
	
	public long getTAB_COMPL_CEP(){
		return this._TAB_COMPL_CEP;
	}
	
	public java.lang.String getTAB_LOGRADOURO(){
		return this._TAB_LOGRADOURO;
	}
	
	public java.lang.String getTAB_MUNICIPIO(){
		return this._TAB_MUNICIPIO;
	}
	
	public java.lang.String getTAB_TIPO_LOGR(){
		return this._TAB_TIPO_LOGR;
	}
	
	public java.lang.String getTAB_UF(){
		return this._TAB_UF;
	}
	
	public boolean hasTAB_CEP(){
		return this._has_TAB_CEP;
	}
	
	public boolean hasTAB_COMPL_CEP(){
		return this._has_TAB_COMPL_CEP;
	}
	
	/**
	 * Any ValidationException becomes false and its message is dropped.
	 */
	public boolean isValid(){
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}
	
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}
	
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	/**
	 * Stores the reference as given, null included. No flag changes, unlike the numeric setters.
	 */
	public void setTAB_BAIRRO(java.lang.String TAB_BAIRRO){
		this._TAB_BAIRRO= TAB_BAIRRO;
	}
	
	/**
	 * Setting 0 still marks TAB_CEP as present.
	 */
	public void setTAB_CEP(long TAB_CEP){
		this._TAB_CEP= TAB_CEP;
		this._has_TAB_CEP=true;
	}
	
	public void setTAB_COMPL_CEP(long TAB_COMPL_CEP){
		this._TAB_COMPL_CEP= TAB_COMPL_CEP;
		this._has_TAB_COMPL_CEP=true;
	}
	
	public void setTAB_LOGRADOURO(java.lang.String TAB_LOGRADOURO){
		this._TAB_LOGRADOURO= TAB_LOGRADOURO;
	}
	
	public void setTAB_MUNICIPIO(java.lang.String TAB_MUNICIPIO){
		this._TAB_MUNICIPIO= TAB_MUNICIPIO;
	}
	
	public void setTAB_TIPO_LOGR(java.lang.String TAB_TIPO_LOGR){
		this._TAB_TIPO_LOGR= TAB_TIPO_LOGR;
	}
	
	public void setTAB_UF(java.lang.String TAB_UF){
		this._TAB_UF= TAB_UF;
	}
	
	/**
	 * Static factory: Castor creates a CEPN9030ListaOut from the reader, and the cast matches the
	 * class passed in.
	 */
	public static  br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030ListaOut unmarshal(java.io.Reader reader)throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
		return (br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030ListaOut) org.exolab.castor.xml.Unmarshaller.unmarshal(br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030ListaOut.class, reader);
	}
	
	public void validate()
	throws org.exolab.castor.xml.ValidationException{
		org.exolab.castor.xml.Validator validator= new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
