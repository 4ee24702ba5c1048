/*
 * Describes a SELIC batch file by its name, its version, the date and time its movement was
 * generated, and its opening date.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.Date;

public class LoteSelic implements Serializable {
	private static final long serialVersionUID = -5134156338740517051L;

	private String nomeArquivo;
	private String versao;
	/**
	 * Both dates are mutable java.util.Date objects that are stored and returned by reference, so
	 * a caller that changes one also changes this batch's value.
	 */
	private Date dataHoraGeracaoMovimento;
	private Date dataAbertura;
	
	public String getNomeArquivo() {
		return nomeArquivo;
	}
	
	public void setNomeArquivo(String pNomeArquivo) {
		this.nomeArquivo = pNomeArquivo;
	}
	
	public String getVersao() {
		return versao;
	}
	
	public void setVersao(String pVersao) {
		this.versao = pVersao;
	}
	
	public Date getDataHoraGeracaoMovimento() {
		return dataHoraGeracaoMovimento;
	}
	
	public void setDataHoraGeracaoMovimento(Date pDataHoraGeracaoMovimento) {
		this.dataHoraGeracaoMovimento = pDataHoraGeracaoMovimento;
	}
	
	public Date getDataAbertura() {
		return dataAbertura;
	}
	
	public void setDataAbertura(Date pDataAbertura) {
		this.dataAbertura = pDataAbertura;
	}
}
