/*
 * Extends MovimentoContaSelic with movement and maturity dates held as strings for the report, and
 * is the element type that ContaSelicRelatorio keeps in its movement fields.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class MovimentoContaSelicRelatorio extends MovimentoContaSelic implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String dtMovimento;
	private String dtVencimento;
	
	public String getDtMovimento() {
		return dtMovimento;
	}
	public void setDtMovimento(String dtMovimento) {
		this.dtMovimento = dtMovimento;
	}
	public String getDtVencimento() {
		return dtVencimento;
	}
	public void setDtVencimento(String dtVencimento) {
		this.dtVencimento = dtVencimento;
	}
	
}
