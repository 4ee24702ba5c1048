/*
 * Value object for a CEP held as two strings, a code and a suffix, which UICepConverter fills from
 * submitted text and reads back when the inputs are rendered.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICep;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class CepDataType extends UIComponentDataType {
	
	
	private static final long serialVersionUID = -2126277828567791421L;
	private String codigo = null;
	private String sufixo = null;
	
	public String getCodigo() {
		return codigo;
	}
	
	public void setCodigo(String novoCodigo) {
		codigo = novoCodigo;
	}
	
	public String getSufixo() {
		return sufixo;
	}
	
	public void setSufixo(String novoSufixo) {
		sufixo = novoSufixo;
	}
	
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	@Override
	public String toString() {
		
		// String.valueOf and append both print a null part as "null": code "12345" with suffix
		// "678" gives "12345-678", and a fresh object gives "null-null".
		return new StringBuilder(String.valueOf(getCodigo())).append("-").append(getSufixo()).toString();
	}
	
}
