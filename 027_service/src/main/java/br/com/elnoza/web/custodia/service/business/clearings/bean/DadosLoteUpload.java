/*
 * Carries one upload batch between the upload service methods as a serializable bean with no
 * logic. Its inputs (chamber, statement type, date, user and file name) sit beside the remittance
 * number, the movement total, and the execution-record ids, message and status.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.Date;

public class DadosLoteUpload implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private int idRegistroExecucao;
	/**
	 * A short, so this id cannot go above 32767, unlike the int execution id above it.
	 */
	private short idRegistroArquivoExecucao;
	private Camara camara;
	private Date data;
	private TipoExtrato tipoExtrato;
	private long codigoUsuario;
	private long numeroRemessa;
	/**
	 * Starts at zero; only setQuantidadeTotalMovimentos changes it, and nothing here adds up
	 * movements.
	 */
	private long quantidadeTotalMovimentos = 0;
	private String fileName;
	private String mensagem;
	/**
	 * RegistroExecucao redeclares statusExecucao and overrides both its accessors, so on those
	 * instances the value lives in the subclass field and this one stays 0.
	 */
	private int statusExecucao;
	
	public Date getData() {
		return data;
	}
	
	public void setData(Date data) {
		this.data = data;
	}
	
	public long getCodigoUsuario() {
		return codigoUsuario;
	}
	
	public void setCodigoUsuario(long codigoUsuario) {
		this.codigoUsuario = codigoUsuario;
	}
	
	public long getNumeroRemessa() {
		return numeroRemessa;
	}
	
	public void setNumeroRemessa(long numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
	
	public TipoExtrato getTipoExtrato() {
		return tipoExtrato;
	}
	
	public void setTipoExtrato(TipoExtrato tipoExtrato) {
		this.tipoExtrato = tipoExtrato;
	}
	
	public Camara getCamara() {
		return camara;
	}
	
	public void setCamara(Camara camara) {
		this.camara = camara;
	}

	public long getQuantidadeTotalMovimentos() {
		return quantidadeTotalMovimentos;
	}

	public void setQuantidadeTotalMovimentos(long quantidadeTotalMovimentos) {
		this.quantidadeTotalMovimentos = quantidadeTotalMovimentos;
	}

	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getIdRegistroExecucao() {
		return idRegistroExecucao;
	}

	public void setIdRegistroExecucao(int idRegistroExecucao) {
		this.idRegistroExecucao = idRegistroExecucao;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public int getStatusExecucao() {
		return statusExecucao;
	}

	public void setStatusExecucao(int statusExecucao) {
		this.statusExecucao = statusExecucao;
	}

	public short getIdRegistroArquivoExecucao() {
		return idRegistroArquivoExecucao;
	}

	public void setIdRegistroArquivoExecucao(short idRegistroArquivoExecucao) {
		this.idRegistroArquivoExecucao = idRegistroArquivoExecucao;
	}
}
