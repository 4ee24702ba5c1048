/*
 * Holds an account number and its dc as two separate strings; UIContaConverter fills them by
 * splitting submitted text at '-'.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * 
 * Objetivo: Data Type conta
 *
 */

public class ContaDataType extends UIComponentDataType {

	private static final long serialVersionUID = -6949264768286113122L;
	private String conta;
	private String dc;
	
	public String getConta() {
		return conta;
	}
	
	public void setConta(String newValue) {
		this.conta = newValue;
	}
	
	public String getDc() {
		return dc;
	}
	
	public void setDc(String newValue) {
		this.dc = newValue;
	}
	
	@Override
	public String toString(){
		 // Gives only the account part and drops dc, so conta "12345" with dc "6" prints "12345".
		 return this.getConta();
	}
}
