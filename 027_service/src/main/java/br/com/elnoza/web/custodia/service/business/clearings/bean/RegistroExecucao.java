/*
 * Extends DadosLoteUpload into an execution record, adding a status code, a description, and start
 * and end times. It also turns the code and the times into display strings.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegistroExecucao extends DadosLoteUpload {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The four codes run from 0 to 3, and getStatusExecucaoString maps each one to the description
	 * constant with the same suffix.
	 */
	public static final int STATUS_PROCESSANDO = 0;
	public static final int STATUS_SUCESSO = 1;
	public static final int STATUS_ERRO = 2;
	public static final int STATUS_NAO_PROCESSADO = 3;
	
	public static final String DESCRICAO_STATUS_PROCESSANDO = "EM PROCESSAMENTO";
	public static final String DESCRICAO_STATUS_SUCESSO = "PROCESSADO COM SUCESSO";
	public static final String DESCRICAO_STATUS_ERRO = "PROCESSADO COM ERRO";
	public static final String DESCRICAO_STATUS_NAO_PROCESSADO = "NÃO PROCESSADO";
	
	public static final String DESCRICAO_SUCESSO = "Arquivos processados com sucesso.";

	public static final String MASCARA_DATA_COMPLETA = "dd/MM/yyyy HH:mm:ss";
	
	/**
	 * Hides the field of the same name in DadosLoteUpload; the overridden accessors below read and
	 * write only this one.
	 */
	private int statusExecucao;
	private String descricaoExecucao;
	private Date horaInicioExecucao;
	private Date horaFimExecucao;
	
	@Override
	public int getStatusExecucao() {
		return statusExecucao;
	}
	
	/**
	 * Compares the code with each constant in turn; 2 gives "PROCESSADO COM ERRO", and any code
	 * outside 0 to 3 gives an empty string rather than null.
	 */
	public String getStatusExecucaoString() {
		String retorno = "";
		
		if(statusExecucao == STATUS_PROCESSANDO)
			retorno = DESCRICAO_STATUS_PROCESSANDO;
		else if(statusExecucao == STATUS_SUCESSO)
			retorno = DESCRICAO_STATUS_SUCESSO;
		else if(statusExecucao == STATUS_ERRO)
			retorno = DESCRICAO_STATUS_ERRO;
		else if(statusExecucao == STATUS_NAO_PROCESSADO)
			retorno = DESCRICAO_STATUS_NAO_PROCESSADO;
		
		return retorno;
	}
	
	@Override
	public void setStatusExecucao(int statusExecucao) {
		this.statusExecucao = statusExecucao;
	}
	public String getDescricaoExecucao() {
		return descricaoExecucao;
	}
	public void setDescricaoExecucao(String descricaoExecucao) {
		this.descricaoExecucao = descricaoExecucao;
	}
	public Date getHoraInicioExecucao() {
		return horaInicioExecucao;
	}
	
	/**
	 * Returns null when no start time is set. A new SimpleDateFormat is made on each call, because
	 * that class keeps mutable state and is not thread-safe. The text follows the JVM default time
	 * zone, as does getHoraFimExecucaoString.
	 */
	public String getHoraInicioExecucaoString() {
		String retorno = null;
		
		if(horaInicioExecucao != null) 
			retorno = new SimpleDateFormat(MASCARA_DATA_COMPLETA).format(horaInicioExecucao);
		
		return retorno;
	}

	public void setHoraInicioExecucao(Date horaInicioExecucao) {
		this.horaInicioExecucao = horaInicioExecucao;
	}
	
	public Date getHoraFimExecucao() {
		return horaFimExecucao;
	}
	
	public String getHoraFimExecucaoString() {
		String retorno = null;
		
		if(horaFimExecucao != null) 
			retorno = new SimpleDateFormat(MASCARA_DATA_COMPLETA).format(horaFimExecucao);
		
		return retorno;
	}

	public void setHoraFimExecucao(Date horaFimExecucao) {
		this.horaFimExecucao = horaFimExecucao;
	}

}
