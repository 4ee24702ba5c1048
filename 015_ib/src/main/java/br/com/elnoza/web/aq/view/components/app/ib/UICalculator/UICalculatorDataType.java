/*
 * Bundles the figures the calculator shows: two Double balances and two lists of ItemSaldo
 * entries, investimentos and creditos. Every property starts null, and the setters keep the given
 * references. A list passed in is therefore the same list the getter hands back, so changes made
 * through either one are seen by both.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalculator;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

import java.util.List;

public class UICalculatorDataType extends UIComponentDataType {

	private static final long serialVersionUID = 1L;
	
	private Double saldoContaCorrente;
	private Double saldoContaPoupanca;
	private List<ItemSaldo> investimentos;
	private List<ItemSaldo> creditos;
	
	/**
	 * Nothing is defaulted, so callers reading the lists or balances must handle null.
	 */
	public UICalculatorDataType() {
		this.saldoContaCorrente = null;
		this.saldoContaPoupanca = null;
		this.investimentos = null;
		this.creditos = null;
	}
	
	public Double getSaldoContaCorrente() {
		return saldoContaCorrente;
	}
	public void setSaldoContaCorrente(Double saldoContaCorrente) {
		this.saldoContaCorrente = saldoContaCorrente;
	}
	public Double getSaldoContaPoupanca() {
		return saldoContaPoupanca;
	}
	public void setSaldoContaPoupanca(Double saldoContaPoupanca) {
		this.saldoContaPoupanca = saldoContaPoupanca;
	}
	public List<ItemSaldo> getInvestimentos() {
		return investimentos;
	}
	public void setInvestimentos(List<ItemSaldo> investimentos) {
		this.investimentos = investimentos;
	}
	public List<ItemSaldo> getCreditos() {
		return creditos;
	}
	public void setCreditos(List<ItemSaldo> creditos) {
		this.creditos = creditos;
	}
}
