/*
 * Reply of the CEPN9030 process, built by Castor from the reply XML in
 * CepPDCAdapterImpl.mappingResponse. Four numeric header fields each carry a has-flag, set by
 * their setter and cleared by their delete method. The rows sit in a Vector of CEPN9030ListaOut
 * that the add, get, set, remove and enumerate methods all work on. The Vector is created in the
 * constructor and afterwards only emptied, never reassigned, so the list reference is never null.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response;

import java.io.Serializable;
import java.util.Vector;

public class CEPN9030Out implements Serializable {
    
	private long _MSG_CEP;
	private boolean _has_MSG_CEP;
	private long _MSG_COMPLEMENTO;
	private boolean _has_MSG_COMPLEMENTO;
	/**
	 * Kept apart from the list; nothing here ties this value to getCEPN9030ListaOutCount.
	 */
	private long _QTD_OCORRENCIAS;
	private boolean _has_QTD_OCORRENCIAS;
	private long _CODIGO_RETORNO;
	private boolean _has_CODIGO_RETORNO;
	/**
	 * Raw Vector, so each read casts the element back to CEPN9030ListaOut; every adder here
	 * accepts only that type.
	 */
	private java.util.Vector _CEPN9030ListaOutList;
	
	
	public CEPN9030Out() {
		super();
		_CEPN9030ListaOutList= new Vector();
	}
	
	
	/**
	 * Appends at the end. Vector accepts null, so a null row is stored and later returned as null.
	 */
	public void addCEPN9030ListaOut(CEPN9030ListaOut vCEPN9030ListaOut)
	throws IndexOutOfBoundsException{
		_CEPN9030ListaOutList.addElement(vCEPN9030ListaOut);
	}
	
	/**
	 * Inserts before the element now at index and shifts later rows up. An index equal to the size
	 * appends, and Vector throws for a negative index or one above the size.
	 */
	public void addCEPN9030ListaOut(int index, CEPN9030ListaOut vCEPN9030ListaOut)
	throws IndexOutOfBoundsException{
		_CEPN9030ListaOutList.insertElementAt(vCEPN9030ListaOut, index);
	}
	
	public void deleteCODIGO_RETORNO(){
		this._has_CODIGO_RETORNO= false;
	}
	
	public void deleteMSG_CEP(){
		this._has_MSG_CEP= false;
	}
	
	public void deleteMSG_COMPLEMENTO(){
		this._has_MSG_COMPLEMENTO= false;
	}
	
	public void deleteQTD_OCORRENCIAS(){
		this._has_QTD_OCORRENCIAS= false;
	}
	
	/**
	 * Walks the live Vector rather than a copy, so changes made during the walk show through.
	 */
	public java.util.Enumeration enumerateCEPN9030ListaOut(){
		return _CEPN9030ListaOutList.elements();
	}
	
	public CEPN9030ListaOut getCEPN9030ListaOut(int index)
	throws IndexOutOfBoundsException{
		// Checks the range here so the message names this method and the valid range; with an
		// empty list the message reads [0..-1].
		if(index < 0 || index >= _CEPN9030ListaOutList.size()) {
			throw new IndexOutOfBoundsException("getCEPN9030ListaOut: Index value '" + index + "' not in range [0.." + (_CEPN9030ListaOutList.size() - 1) + "]"); }
		return (CEPN9030ListaOut) _CEPN9030ListaOutList.elementAt(index);
	}
	
	/**
	 * Copies the references into a new array of the current size. An empty list gives a
	 * zero-length array, not null, and changing the array leaves the list alone while the rows
	 * themselves are shared.
	 */
	public CEPN9030ListaOut[] getCEPN9030ListaOut() {
		int size= _CEPN9030ListaOutList.size();
		CEPN9030ListaOut[] mArray= new CEPN9030ListaOut[size];
		for (int index= 0; index < size; index++) {
			mArray[index]= (CEPN9030ListaOut) _CEPN9030ListaOutList.elementAt(index);
		}
		return mArray;
	}
	
	public int getCEPN9030ListaOutCount(){
		return _CEPN9030ListaOutList.size();
	}
	
	public long getCODIGO_RETORNO(){
		return this._CODIGO_RETORNO;
	}
	
	public long getMSG_CEP(){
		return this._MSG_CEP;
	}
	
	public long getMSG_COMPLEMENTO(){
		return this._MSG_COMPLEMENTO;
	}
	
	public long getQTD_OCORRENCIAS(){
		return this._QTD_OCORRENCIAS;
	}
	
	public boolean hasCODIGO_RETORNO(){
		return this._has_CODIGO_RETORNO;
	}
	
	public boolean hasMSG_CEP(){
		return this._has_MSG_CEP;
	}
	
	public boolean hasMSG_COMPLEMENTO(){
		return this._has_MSG_COMPLEMENTO;
	}
	
	public boolean hasQTD_OCORRENCIAS(){
		return this._has_QTD_OCORRENCIAS;
	}
	
	/**
	 * Swallows the ValidationException and returns false.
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
	
	public void removeAllCEPN9030ListaOut(){
		_CEPN9030ListaOutList.removeAllElements();
	}
	
	/**
	 * Has no range check of its own: Vector's elementAt throws for a bad index before anything is
	 * removed.
	 */
	public CEPN9030ListaOut removeCEPN9030ListaOut(int index){
		java.lang.Object obj= _CEPN9030ListaOutList.elementAt(index);
		_CEPN9030ListaOutList.removeElementAt(index);
		return (CEPN9030ListaOut) obj;
	}
	
	public void setCEPN9030ListaOut(int index, CEPN9030ListaOut vCEPN9030ListaOut)
	throws IndexOutOfBoundsException{
		// Unlike the insert form, this rejects index == size, so it can only replace an existing
		// row, never append.
		if(index < 0 || index >= _CEPN9030ListaOutList.size()){
			throw new IndexOutOfBoundsException("setCEPN9030ListaOut: Index value '" + index + "' not in range [0.." + (_CEPN9030ListaOutList.size() - 1) + "]");
		}
		_CEPN9030ListaOutList.setElementAt(vCEPN9030ListaOut, index);
	}
	
	/**
	 * Clears first and then copies, so the list ends up holding exactly the array's rows in order.
	 * A null array throws NullPointerException after the old rows are already gone.
	 */
	public void setCEPN9030ListaOut(CEPN9030ListaOut[] CEPN9030ListaOutArray) {
		_CEPN9030ListaOutList.removeAllElements();
		for (int i= 0; i < CEPN9030ListaOutArray.length; i++) {
			_CEPN9030ListaOutList.addElement(CEPN9030ListaOutArray[i]);
		}
	}
	
	/**
	 * Setting any value, 0 included, raises the flag, the same as the other three header setters.
	 */
	public void setCODIGO_RETORNO(long CODIGO_RETORNO){
		this._CODIGO_RETORNO= CODIGO_RETORNO;
		this._has_CODIGO_RETORNO=true;
	}
	
	public void setMSG_CEP(long MSG_CEP){
		this._MSG_CEP= MSG_CEP;
		this._has_MSG_CEP=true;
	}
	
	public void setMSG_COMPLEMENTO(long MSG_COMPLEMENTO){
		this._MSG_COMPLEMENTO= MSG_COMPLEMENTO;
		this._has_MSG_COMPLEMENTO=true;
	}
	
	public void setQTD_OCORRENCIAS(long QTD_OCORRENCIAS){
		this._QTD_OCORRENCIAS= QTD_OCORRENCIAS;
		this._has_QTD_OCORRENCIAS=true;
	}
	
	/**
	 * Called by mappingResponse to build the reply from the XML text; the cast matches the class
	 * passed to Castor.
	 */
	public static  br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out unmarshal(java.io.Reader reader)throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
		return (br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out) org.exolab.castor.xml.Unmarshaller.unmarshal(br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out.class, reader);
	}
	
	public void validate()
	throws org.exolab.castor.xml.ValidationException{
		org.exolab.castor.xml.Validator validator= new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
	
}
