/*
 * Serializable bean for one registration request: its number, the CPF or CNPJ, company, user, a
 * raw XML payload string, status, request type, operation type, gestor, administrador and two
 * timestamps. Apart from plain accessors, only getDataInclusaoFormatada and
 * getDataManutencaoFormatada do work: they turn a timestamp into day/month/year text for display.
 * A null timestamp or a parse failure gives an empty string, never null.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XmlSolicitacoes implements Serializable {
	
	
	/**
	 * Fixed value, so serialized instances stay readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -2573247950637469812L;
	
	private Integer nuSolicitacao;
	
	private Cnpj cnpj;
	private Cpf cpf;
	
	private Empresa empresa;
	
	private Usuario usuario;
	
	/**
	 * Kept as a plain string; nothing in this class reads, validates or parses the XML.
	 */
	private String dadosXml;
	
	private StatusSolicitacoes statusSolicitacoes;
	
	private TipoSolicitacoes tipoSolicitacoes;
	
	private TipoOperacaoCadastro tipoOperacaoCadastro;
	
	/**
	 * The formatted getter below reads this field; setting it to null makes that getter return an
	 * empty string.
	 */
	private Timestamp dataInclusao;
	
	private Timestamp dataManutencao;
	
	private Gestor gestor;
	private Administrador administrador;
	
	/**
	 * A primitive boolean, so it starts as false until setFlagExibirConteudo is called.
	 */
	private boolean flagExibirConteudo;

	public Integer getNuSolicitacao() {
		return nuSolicitacao;
	}

	public void setNuSolicitacao(Integer pNuSolicitacao) {
		this.nuSolicitacao = pNuSolicitacao;
	}

	public String getDadosXml() {
		return dadosXml;
	}

	public void setDadosXml(String pDadosXml) {
		this.dadosXml = pDadosXml;
	}

	public Cnpj getCnpj() {
		return cnpj;
	}

	public void setCnpj(Cnpj pCnpj) {
		this.cnpj = pCnpj;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa pEmpresa) {
		this.empresa = pEmpresa;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario pUsuario) {
		this.usuario = pUsuario;
	}

	/**
	 * @return the cpf
	 */
	public Cpf getCpf() {
		return cpf;
	}

	/**
	 * @param cpf the cpf to set
	 */
	public void setCpf(Cpf cpf) {
		this.cpf = cpf;
	}

	public Timestamp getDataInclusao() {
		return dataInclusao;
	}

	public void setDataInclusao(Timestamp pDataInclusao) {
		this.dataInclusao = pDataInclusao;
	}
	
	/**
	 * Builds the text by going through Timestamp.toString and back to a Date instead of formatting
	 * the Timestamp directly. Each call creates its own SimpleDateFormat objects, so no formatter
	 * instance is shared between threads.
	 */
	public String getDataInclusaoFormatada(){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy");
		String retorno = "";
		
		if(this.dataInclusao != null){
			try {
				// Timestamp.toString ends with fractional seconds after the seconds field.
				// parse(String) needs only a leading match of the pattern, so that fraction is
				// left unread and does not raise ParseException.
				Date data = format.parse(this.dataInclusao.toString());
				retorno = out.format(data);
			} catch (ParseException e) {
				// The exception is logged and not rethrown, so the caller gets the empty string
				// set before the try block.
				BradescoCommonServiceFactory.getLogManager().error( this, "Erro de parse da data.", e );
			}
		}
		
		return retorno;
	}

	public Timestamp getDataManutencao() {
		return dataManutencao;
	}

	public void setDataManutencao(Timestamp pDataManutencao) {
		this.dataManutencao = pDataManutencao;
	}

	/**
	 * Same conversion as getDataInclusaoFormatada, applied to dataManutencao. If the display
	 * format changes, both methods need the same change.
	 */
	public String getDataManutencaoFormatada(){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy");
		String retorno = "";
		
		if(this.dataManutencao != null){
			try {
				Date data = format.parse(this.dataManutencao.toString());
				retorno = out.format(data);
			} catch (ParseException e) {
				BradescoCommonServiceFactory.getLogManager().error( this, "Erro de parse da data.", e );
			}
		}
		
		return retorno;
	}
	
	public Gestor getGestor() {
		return gestor;
	}

	public void setGestor(Gestor gestor) {
		this.gestor = gestor;
	}

	public Administrador getAdministrador() {
		return administrador;
	}

	public void setAdministrador(Administrador administrador) {
		this.administrador = administrador;
	}

	/**
	 * @return the statusSolicitacoes
	 */
	public StatusSolicitacoes getStatusSolicitacoes() {
		return statusSolicitacoes;
	}

	/**
	 * @param statusSolicitacoes the statusSolicitacoes to set
	 */
	public void setStatusSolicitacoes(StatusSolicitacoes statusSolicitacoes) {
		this.statusSolicitacoes = statusSolicitacoes;
	}

	/**
	 * @return the tipoSolicitacoes
	 */
	public TipoSolicitacoes getTipoSolicitacoes() {
		return tipoSolicitacoes;
	}

	/**
	 * @param tipoSolicitacoes the tipoSolicitacoes to set
	 */
	public void setTipoSolicitacoes(TipoSolicitacoes tipoSolicitacoes) {
		this.tipoSolicitacoes = tipoSolicitacoes;
	}

	/**
	 * @return the tipoOperacaoCadastro
	 */
	public TipoOperacaoCadastro getTipoOperacaoCadastro() {
		return tipoOperacaoCadastro;
	}

	/**
	 * @param tipoOperacaoCadastro the tipoOperacaoCadastro to set
	 */
	public void setTipoOperacaoCadastro(TipoOperacaoCadastro tipoOperacaoCadastro) {
		this.tipoOperacaoCadastro = tipoOperacaoCadastro;
	}
	
	/**
	 * @return the flagExibirConteudo
	 */
	public boolean isFlagExibirConteudo() {
		return flagExibirConteudo;
	}

	/**
	 * @param flagExibirConteudo the flagExibirConteudo to set
	 */
	public void setFlagExibirConteudo(boolean flagExibirConteudo) {
		this.flagExibirConteudo = flagExibirConteudo;
	}



}
