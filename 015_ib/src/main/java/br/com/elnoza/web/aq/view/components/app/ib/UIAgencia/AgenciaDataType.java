/*
 * Value object holding the two parts of a submitted agencia entry, agencia and dc, as plain
 * strings; UIAgenciaConverter builds it from and flattens it back to text.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class AgenciaDataType extends UIComponentDataType {
	
    private static final long serialVersionUID = 2460769832361973505L;
	private String agencia;
	private String dc;

	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia( String newValue ) {
		this.agencia = newValue;
	}

	public String getDc() {
		return this.dc;
	}

	public void setDc( String newValue ) {
		this.dc = newValue;
	}	
	
	/**
	 * Returns only agencia, so the dc part is left out and a null agencia yields null.
	 */
	public String toString(){
	    return getAgencia();		
	}

}
