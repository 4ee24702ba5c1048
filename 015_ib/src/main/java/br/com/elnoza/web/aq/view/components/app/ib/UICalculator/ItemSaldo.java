/*
 * A mutable, serializable pair of a name and a Double balance; the calculator data keeps lists of
 * these for investimentos and creditos.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalculator;

import java.io.Serializable;

public class ItemSaldo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String nomeItem = null;
	/**
	 * Either field may hold null; the constructor stores whatever it is given.
	 */
	private Double saldo = null;
	
	public ItemSaldo(String nomeItem, Double saldo){
		this.nomeItem = nomeItem;
		this.saldo = saldo;
	}

	public String getNomeItem() {
		return nomeItem;
	}

	public void setNomeItem(String nomeItem) {
		this.nomeItem = nomeItem;
	}

	public Double getSaldo() {
		return saldo;
	}

	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}
}
