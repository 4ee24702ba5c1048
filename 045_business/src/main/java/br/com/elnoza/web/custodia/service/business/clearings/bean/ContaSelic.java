/*
 * Holds one SELIC account's registration data: participant identification, account number and
 * type, department, the linked parties (transmitter, consulente, administrator, gestor) and the
 * client. It also holds the movements posted to the account. The movement list starts empty, so
 * callers can add movements through the getter without creating a list first. The two timestamps
 * named for the SELIC file are kept as raw strings, and this class does no date parsing.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContaSelic implements Serializable {
	private static final long serialVersionUID = 1L;
	private String codigoParticipante;
	private String nomeParticipante;
	/**
	 * Stored as a long, so any leading zeros of the CPF or CNPJ number are not kept here, and
	 * display needs zero padding.
	 */
	private long cpfCnpjParticipante;
	private int filialParticipante;
	private int controleParticipante;
	private String tipoCliente;
	private String tipoConta;
	private String complemento;
	/**
	 * The account number and the codes are strings, so leading zeros or letters are kept exactly
	 * as given.
	 */
	private String numeroConta;
	private String departamento;
	private String codigoTransComando;
	private String nomeTransComando;
	private String codigoConsulente;
	private String nomeConsulente;
	private String codigoAdministrador;
	private String nomeAdministrador;
	private String nomeGestor;
	private String nomeCliente;

	/**
	 * Kept as text exactly as passed to the setter; no format is checked or enforced.
	 */
	private String dtHrGeracaoArquivoSelic;
	private String dtHrMovimentoArquivoSelic;

	/**
	 * Initialised here, so getMovimentoContaSelicList returns null only if
	 * setMovimentoContaSelicList has been given null.
	 */
	private List<MovimentoContaSelic> movimentoContaSelicList = new ArrayList<MovimentoContaSelic>();

	/**
	 * Leaves every field at its default except the movement list, which the field initialiser has
	 * already set to an empty ArrayList.
	 */
	public ContaSelic() {
		super();
	}

	public String getCodigoParticipante() {
		return codigoParticipante;
	}

	public void setCodigoParticipante(String pCodigoParticipante) {
		this.codigoParticipante = pCodigoParticipante;
	}

	public String getNomeParticipante() {
		return nomeParticipante;
	}

	public void setNomeParticipante(String pNomeParticipante) {
		this.nomeParticipante = pNomeParticipante;
	}

	public long getCpfCnpjParticipante() {
		return cpfCnpjParticipante;
	}

	public void setCpfCnpjParticipante(long pCpfCnpjParticipante) {
		this.cpfCnpjParticipante = pCpfCnpjParticipante;
	}

	public int getFilialParticipante() {
		return filialParticipante;
	}

	public void setFilialParticipante(int pFilialParticipante) {
		this.filialParticipante = pFilialParticipante;
	}

	public int getControleParticipante() {
		return controleParticipante;
	}

	public void setControleParticipante(int pControleParticipante) {
		this.controleParticipante = pControleParticipante;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String pTipoCliente) {
		this.tipoCliente = pTipoCliente;
	}

	public String getTipoConta() {
		return tipoConta;
	}

	public void setTipoConta(String pTipoConta) {
		this.tipoConta = pTipoConta;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String pComplemento) {
		this.complemento = pComplemento;
	}

	public String getNumeroConta() {
		return numeroConta;
	}

	public void setNumeroConta(String pNumeroConta) {
		this.numeroConta = pNumeroConta;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String pDepartamento) {
		this.departamento = pDepartamento;
	}

	public String getCodigoTransComando() {
		return codigoTransComando;
	}

	public void setCodigoTransComando(String pCodigoTransComando) {
		this.codigoTransComando = pCodigoTransComando;
	}

	public String getNomeTransComando() {
		return nomeTransComando;
	}

	public void setNomeTransComando(String pNomeTransComando) {
		this.nomeTransComando = pNomeTransComando;
	}

	public String getCodigoConsulente() {
		return codigoConsulente;
	}

	public void setCodigoConsulente(String pCodigoConsulente) {
		this.codigoConsulente = pCodigoConsulente;
	}

	public String getNomeConsulente() {
		return nomeConsulente;
	}

	public void setNomeConsulente(String pNomeConsulente) {
		this.nomeConsulente = pNomeConsulente;
	}

	public String getCodigoAdministrador() {
		return codigoAdministrador;
	}

	public void setCodigoAdministrador(String pCodigoAdministrador) {
		this.codigoAdministrador = pCodigoAdministrador;
	}

	public String getNomeAdministrador() {
		return nomeAdministrador;
	}

	public void setNomeAdministrador(String pNomeAdministrador) {
		this.nomeAdministrador = pNomeAdministrador;
	}

	public String getNomeGestor() {
		return nomeGestor;
	}

	public void setNomeGestor(String pNomeGestor) {
		this.nomeGestor = pNomeGestor;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String pNomeCliente) {
		this.nomeCliente = pNomeCliente;
	}

	/**
	 * Returns the live list rather than a copy, so adding to it changes this account's movements
	 * directly.
	 */
	public List<MovimentoContaSelic> getMovimentoContaSelicList() {
		return movimentoContaSelicList;
	}

	/**
	 * Keeps the caller's own list reference, so later changes made through either side are seen by
	 * both. Passing null removes the empty-list default.
	 */
	public void setMovimentoContaSelicList(
			List<MovimentoContaSelic> pMovimentoContaSelicList) {
		this.movimentoContaSelicList = pMovimentoContaSelicList;
	}

	public String getDtHrGeracaoArquivoSelic() {
		return dtHrGeracaoArquivoSelic;
	}

	public void setDtHrGeracaoArquivoSelic(String pDtHrGeracaoArquivoSelic) {
		this.dtHrGeracaoArquivoSelic = pDtHrGeracaoArquivoSelic;
	}

	public String getDtHrMovimentoArquivoSelic() {
		return dtHrMovimentoArquivoSelic;
	}

	public void setDtHrMovimentoArquivoSelic(String pDtHrMovimentoArquivoSelic) {
		this.dtHrMovimentoArquivoSelic = pDtHrMovimentoArquivoSelic;
	}

}
