/*
 * Holds a phone value as two strings, an area code (ddd) and a number (telefone), both null until
 * set. toString joins them with a hyphen and prints "null" for any part still unset, e.g.
 * "11-null".
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class TelefoneDataType extends UIComponentDataType {
	private static final long serialVersionUID = -3098917249150263645L;
	private String telefone = null;
	private String ddd		= null;
	

	public String getTelefone() {
	    return telefone;
	}
	
	public void setTelefone(String newtelefone_) {
	    telefone = newtelefone_;
	}
	
	public String getDdd() {
	    return ddd;
	}
	
	public void setDdd(String newddd) {
	    ddd = newddd;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public String toString() {
		return getDdd() + "-" + getTelefone();
	}
}
