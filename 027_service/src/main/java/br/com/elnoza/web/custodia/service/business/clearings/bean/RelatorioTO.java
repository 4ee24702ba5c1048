/*
 * Base class of the report objects, holding the shared selection: a Camara, a TipoExtrato, and
 * movement month, year, from and to values kept as strings. The isPC, isPB and isPT checks depend
 * only on the code of tipoExtrato.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class RelatorioTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Camara camara;
	private TipoExtrato tipoExtrato;
	/**
	 * The period values are plain strings, so no parsing, format check or from-before-to check
	 * happens here.
	 */
	private String dataMovimentoMes;
	private String dataMovimentoAno;
	private String dataMovimentoDe;
	private String dataMovimentoAte;
	
	public String getDataMovimentoMes() {
		return this.dataMovimentoMes;
	}
	
	public void setDataMovimentoMes(String dataMovimentoMes) {
		this.dataMovimentoMes = dataMovimentoMes;
	}
	
	public String getDataMovimentoDe() {
		return this.dataMovimentoDe;
	}
	
	public void setDataMovimentoDe(String dataMovimentoDe) {
		this.dataMovimentoDe = dataMovimentoDe;
	}
	
	public String getDataMovimentoAte() {
		return this.dataMovimentoAte;
	}
	
	public void setDataMovimentoAte(String dataMovimentoAte) {
		this.dataMovimentoAte = dataMovimentoAte;
	}
	
	public Camara getCamara() {
		return this.camara;
	}
	
	public void setCamara(Camara camara) {
		this.camara = camara;
	}
	
	public TipoExtrato getTipoExtrato() {
		return this.tipoExtrato;
	}
	
	public void setTipoExtrato(TipoExtrato tipoExtrato) {
		this.tipoExtrato = tipoExtrato;
	}
	
	/**
	 * Returns true only when tipoExtrato is set and its code is 1. A null tipoExtrato gives false
	 * rather than an exception. For example, code 2 makes isPC false and isPB true.
	 */
	public boolean isPC(){
		boolean retorno = false;
		if (this.tipoExtrato != null && this.tipoExtrato.getCodigo() == 1) {
			retorno = true;
		}
		return retorno;
	}
	
	public boolean isPB(){
		boolean retorno = false;
		if (this.tipoExtrato != null && this.tipoExtrato.getCodigo() == 2) {
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * The same test for code 3. When tipoExtrato holds any code other than 1, 2 or 3, all three
	 * checks return false.
	 */
	public boolean isPT(){
		boolean retorno = false;
		if (this.tipoExtrato != null && this.tipoExtrato.getCodigo() == 3) {
			retorno = true;
		}
		return retorno;
	}

	public String getDataMovimentoAno() {
		return dataMovimentoAno;
	}

	public void setDataMovimentoAno(String dataMovimentoAno) {
		this.dataMovimentoAno = dataMovimentoAno;
	}
}
