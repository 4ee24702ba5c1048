/*
 * Gathers the criteria of a statement search: search type and code, and a period type with either
 * a date range or month and year strings. It also holds the CarteiraInvestimento, chamber,
 * statement type and logged user. All of it passes as one serializable argument to the
 * IExtratosService report methods.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.Date;

public class ExtratoTO implements Serializable{
	
	private static final long serialVersionUID = -1L;

	private String tipoPesquisa;
	
	private String tipoPeriodo;
	
	private String codigoPesquisa;

	private CarteiraInvestimento carteiraInvestimento;

	/**
	 * The start and end dates are stored apart from mesPesquisa and anoPesquisa; this bean does
	 * not check which pair is filled or that the start comes before the end.
	 */
	private Date periodoInicialPesquisa;

	private Date periodoFinalPesquisa;
	
	private String mesPesquisa;
	
	private String anoPesquisa;
	
	private Camara camara;
	
	private TipoExtrato tipoExtrato;
	
	private long usuarioLogado;

	public Camara getCamara() {
		return camara;
	}

	public void setCamara(Camara camara) {
		this.camara = camara;
	}

	public TipoExtrato getTipoExtrato() {
		return tipoExtrato;
	}

	public void setTipoExtrato(TipoExtrato tipoExtrato) {
		this.tipoExtrato = tipoExtrato;
	}
	
	public CarteiraInvestimento getCarteiraInvestimento() {
		return carteiraInvestimento;
	}

	public void setCarteiraInvestimento(CarteiraInvestimento carteiraInvestimento) {
		this.carteiraInvestimento = carteiraInvestimento;
	}

	public Date getPeriodoInicialPesquisa() {
		return periodoInicialPesquisa;
	}

	public void setPeriodoInicialPesquisa(Date periodoInicialPesquisa) {
		this.periodoInicialPesquisa = periodoInicialPesquisa;
	}

	public Date getPeriodoFinalPesquisa() {
		return periodoFinalPesquisa;
	}

	public void setPeriodoFinalPesquisa(Date periodoFinalPesquisa) {
		this.periodoFinalPesquisa = periodoFinalPesquisa;
	}

	public String getMesPesquisa() {
		return mesPesquisa;
	}
	
	

	/**
	 * Turns the month string into its upper-case Portuguese name by using the parsed number as an
	 * array index, which is why slot 0 holds an empty string: "3" gives "MARÇO". Null, "0" or "13"
	 * give null, while a non-numeric value such as "mar" throws NumberFormatException from
	 * Integer.parseInt.
	 */
	public String getMesPesquisaTexto() {
		String meses[] = {"","JANEIRO", "FEVEREIRO", "MARÇO", "ABRIL", "MAIO", "JUNHO", "JULHO", "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO"};
		String retorno = null;
		if(this.mesPesquisa != null && (Integer.parseInt(this.mesPesquisa) > 0 && Integer.parseInt(this.mesPesquisa) <= 12))
			retorno = meses[Integer.parseInt(this.mesPesquisa)];
		return retorno;
	}

	public void setMesPesquisa(String mesPesquisa) {
		this.mesPesquisa = mesPesquisa;
	}

	public String getTipoPesquisa() {
		return tipoPesquisa;
	}

	public void setTipoPesquisa(String tipoPesquisa) {
		this.tipoPesquisa = tipoPesquisa;
	}

	public String getCodigoPesquisa() {
		return codigoPesquisa;
	}

	public void setCodigoPesquisa(String codigoPesquisa) {
		this.codigoPesquisa = codigoPesquisa;
	}

	public String getTipoPeriodo() {
		return tipoPeriodo;
	}

	public void setTipoPeriodo(String tipoPeriodo) {
		this.tipoPeriodo = tipoPeriodo;
	}

	public long getUsuarioLogado() {
		return usuarioLogado;
	}

	public void setUsuarioLogado(long usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	public String getAnoPesquisa() {
		return anoPesquisa;
	}

	public void setAnoPesquisa(String anoPesquisa) {
		this.anoPesquisa = anoPesquisa;
	}

}
