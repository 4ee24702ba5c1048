/*
 * Describes an investment portfolio by its internal code, its description and the codes it uses at
 * each clearing. compareTo sorts by description, while equals matches on codigoCarteira, so
 * ordering and equality depend on different fields. Keep this in mind when putting these objects
 * in sorted collections or when looking them up in lists.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class CarteiraInvestimento implements Serializable, Comparable<CarteiraInvestimento> {
	private static final long serialVersionUID = 1L;
	private String codigoCarteira;
	private String descricaoCarteira;
	private String codigoCarteiraExterno;

	private String codigoCarteiraCblc;

	private String codigoCarteiraCetip;

	private String codigoCarteiraSelic;

	/**
	 * The two SELIC codes here are held as longs, while the other clearing codes above are
	 * strings.
	 */
	private long codigoCarteiraSelicBmf;
	
	private long codigoCarteiraSelicBovespa;
	
	private long codigoFuncionario;

	public String getCodigoCarteira() {
		return codigoCarteira;
	}

	public void setCodigoCarteira(String pCodigoCarteira) {
		this.codigoCarteira = pCodigoCarteira;
	}

	public String getDescricaoCarteira() {
		return descricaoCarteira;
	}

	public void setDescricaoCarteira(String pDescricaoCarteira) {
		this.descricaoCarteira = pDescricaoCarteira;
	}

	public String getCodigoCarteiraExterno() {
		return this.codigoCarteiraExterno;
	}

	public void setCodigoCarteiraExterno(String pCodigoCarteiraExterno) {
		this.codigoCarteiraExterno = pCodigoCarteiraExterno;
	}
	
	public String getCodigoCarteiraCblc() {
		return codigoCarteiraCblc;
	}

	public void setCodigoCarteiraCblc(String pCodigoCarteiraCblc) {
		codigoCarteiraCblc = pCodigoCarteiraCblc;
	}

	public String getCodigoCarteiraCetip() {
		return codigoCarteiraCetip;
	}

	public void setCodigoCarteiraCetip(String pCodigoCarteiraCetip) {
		codigoCarteiraCetip = pCodigoCarteiraCetip;
	}

	public String getCodigoCarteiraSelic() {
		return codigoCarteiraSelic;
	}

	public void setCodigoCarteiraSelic(String pCodigoCarteiraSelic) {
		codigoCarteiraSelic = pCodigoCarteiraSelic;
	}

	public long getCodigoCarteiraSelicBmf() {
		return codigoCarteiraSelicBmf;
	}

	public void setCodigoCarteiraSelicBmf(long pCodigoCarteiraSelicBmf) {
		codigoCarteiraSelicBmf = pCodigoCarteiraSelicBmf;
	}

	public long getCodigoCarteiraSelicBovespa() {
		return codigoCarteiraSelicBovespa;
	}

	public void setCodigoCarteiraSelicBovespa(long pCodigoCarteiraSelicBovespa) {
		codigoCarteiraSelicBovespa = pCodigoCarteiraSelicBovespa;
	}
	
	public long getCodigoFuncionario() {
		return codigoFuncionario;
	}

	public void setCodigoFuncionario(long pCodigoFuncionario) {
		codigoFuncionario = pCodigoFuncionario;
	}

	/**
	 * Orders by description, trimming surrounding blanks and ignoring letter case, so " beta"
	 * sorts after "Alpha". Both descriptions must be non-null.
	 */
	public int compareTo(CarteiraInvestimento carteiraInvestimento) {
		String nomeIn = carteiraInvestimento.getDescricaoCarteira();
		return this.descricaoCarteira.trim().compareToIgnoreCase(nomeIn.trim());
	}
	
    @Override
    public boolean equals(final Object obj) {
        boolean retorno = false;
        String codigoIn = ((CarteiraInvestimento) obj).getCodigoCarteira();
        if (this.codigoCarteira.trim().equals(codigoIn.trim())) {
            retorno = true;
        }
        return retorno;
    }
}
