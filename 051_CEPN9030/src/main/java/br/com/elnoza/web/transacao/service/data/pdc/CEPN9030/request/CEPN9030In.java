/*
 * Request for the CEPN9030 process with three numeric fields. Each field has a has-flag that
 * records whether it was set. Setters store the value and raise the flag, and delete methods only
 * lower it. Marshal and unmarshal hand the object to Castor's Marshaller and Unmarshaller, and
 * validate runs Castor's Validator on it.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request;

import java.io.Serializable;

public class CEPN9030In implements Serializable {
	
	/**
	 * A primitive long defaults to 0, so only the has-flag tells an unset field apart from one set
	 * to 0.
	 */
	private long _CEP;
	private boolean _has_CEP;
	private long _COMPLEMENTO;
	private boolean _has_COMPLEMENTO;
	private long _RESTART;
	private boolean _has_RESTART;
	
	
	
	public CEPN9030In() {
		super();
	}
	
	
	
	/**
	 * Clears only the flag, as the other delete methods here do, so getCEP still returns the last
	 * value stored.
	 */
	public void deleteCEP(){
		this._has_CEP= false;
	}
	
	public void deleteCOMPLEMENTO(){
		this._has_COMPLEMENTO= false;
	}
	
	public void deleteRESTART(){
		this._has_RESTART= false;
	}
	
	public long getCEP(){
		return this._CEP;
	}
	
	public long getCOMPLEMENTO(){
		return this._COMPLEMENTO;
	}
	
	public long getRESTART(){
		return this._RESTART;
	}
	
	public boolean hasCEP(){
		return this._has_CEP;
	}
	
	public boolean hasCOMPLEMENTO(){
		return this._has_COMPLEMENTO;
	}
	
	public boolean hasRESTART(){
		return this._has_RESTART;
	}
	
	/**
	 * Turns validate's exception into a boolean, so the reason for a failure is lost.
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
	 * Setting any value, 0 included, marks the field as present.
	 */
	public void setCEP(long CEP){
		this._CEP= CEP;
		this._has_CEP=true;
	}
	
	public void setCOMPLEMENTO(long COMPLEMENTO){
		this._COMPLEMENTO= COMPLEMENTO;
		this._has_COMPLEMENTO=true;
	}
	
	public void setRESTART(long RESTART){
		this._RESTART= RESTART;
		this._has_RESTART=true;
	}
	
	/**
	 * Castor builds the instance from the class passed in, and the cast matches that class.
	 */
	public static  br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In unmarshal(java.io.Reader reader)throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
		return (br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In) org.exolab.castor.xml.Unmarshaller.unmarshal(br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In.class, reader);
	}
	
	public void validate()
	throws org.exolab.castor.xml.ValidationException{
		org.exolab.castor.xml.Validator validator= new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
