/*
 * Carries the Selic report header as preformatted strings, together with the list of
 * ContaSelicRelatorio rows, on top of the filters inherited from RelatorioTO. Every accessor reads
 * or writes its field directly, with no formatting, trimming or validation, so values appear
 * exactly as the caller supplied them.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatorioSelicTO extends RelatorioTO implements Serializable {
	private static final long serialVersionUID = -1L;
	
	private String tipoRelatorio;
	
	/**
	 * The movement and generation dates are Strings, unlike the Date fields of the Cetip detail
	 * rows. Their format is whatever the code that fills them uses.
	 */
	private String dataMovimento;
	
	private String dataGeracao;
	
	private String participante;
	
	private String transmissorComandos;
	
	private String cliente;
	
	private String tipoConta;
	
	private String administrador;
	
	/**
	 * The only field with a non-null initial value, so rows can be appended through the getter
	 * right after construction. Every other header field stays null until its setter runs.
	 */
	private List<ContaSelicRelatorio> contaSelicRelatorioList = new ArrayList<ContaSelicRelatorio>();
	
	private String departamento;
	
	public String getTipoRelatorio() {
		return this.tipoRelatorio;
	}
	
	public void setTipoRelatorio(String tipoRelatorio) {
		this.tipoRelatorio = tipoRelatorio;
	}
	
	public String getDataMovimento() {
		return this.dataMovimento;
	}
	
	public void setDataMovimento(String dataMovimento) {
		this.dataMovimento = dataMovimento;
	}
	
	public String getDataGeracao() {
		return this.dataGeracao;
	}
	
	public void setDataGeracao(String dataGeracao) {
		this.dataGeracao = dataGeracao;
	}
	
	public String getParticipante() {
		return this.participante;
	}
	
	public void setParticipante(String participante) {
		this.participante = participante;
	}
	
	public String getTransmissorComandos() {
		return this.transmissorComandos;
	}
	
	public void setTransmissorComandos(String transmissorComandos) {
		this.transmissorComandos = transmissorComandos;
	}
	
	public String getCliente() {
		return this.cliente;
	}
	
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	
	public String getTipoConta() {
		return this.tipoConta;
	}
	
	public void setTipoConta(String tipoConta) {
		this.tipoConta = tipoConta;
	}
	
	public String getAdministrador() {
		return this.administrador;
	}
	
	public void setAdministrador(String administrador) {
		this.administrador = administrador;
	}
	
	public String getDepartamento() {
		return this.departamento;
	}
	
	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}
	
	/**
	 * Returns the live list, not a copy, so rows added through it become part of this report.
	 */
	public List<ContaSelicRelatorio> getContaSelicRelatorioList() {
		return this.contaSelicRelatorioList;
	}
	
	/**
	 * Keeps the caller's list itself, null included. Code that adds rows afterwards through the
	 * getter then fails on a null list.
	 */
	public void setContaSelicRelatorioList(List<ContaSelicRelatorio> contaSelicRelatorioList) {
		this.contaSelicRelatorioList = contaSelicRelatorioList;
	}
}
