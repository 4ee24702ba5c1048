package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;

import java.io.Serializable;

/**
 * Serializable bean that carries either a Cnpj or a Cpf together with a TipoCadastro. Neither
 * setter clears the other document, so both can be set at once.
 */
public class DadosComplementaresPessoa implements Serializable {

	private static final long serialVersionUID = -2573247950637469812L;

	private Cnpj cnpj;
	
	private Cpf cpf;
	
	private TipoCadastro tipoCadastro;
	
    /**
     * Stored and returned exactly as given. The class does not check or reformat it.
     */
    private String cPssoaSistExter;
    
    private String cPssoaPapelSistExter;
    
    /**
     * The xml object and the dadosXml string are separate fields. Setting one never updates the
     * other, so callers have to keep them consistent themselves.
     */
    private Xml xml;

	private String dadosXml;

	/**
	 * @return the cnpj
	 */
	public Cnpj getCnpj() {
		return this.cnpj;
	}

	/**
	 * @param cnpj the cnpj to set
	 */
	public void setCnpj(Cnpj cnpj) {
		this.cnpj = cnpj;
	}

	/**
	 * @return the cpf
	 */
	public Cpf getCpf() {
		return this.cpf;
	}

	/**
	 * @param cpf the cpf to set
	 */
	public void setCpf(Cpf cpf) {
		this.cpf = cpf;
	}

	/**
	 * @return the tipoCadastro
	 */
	public TipoCadastro getTipoCadastro() {
		return this.tipoCadastro;
	}

	/**
	 * @param tipoCadastro the tipoCadastro to set
	 */
	public void setTipoCadastro(TipoCadastro tipoCadastro) {
		this.tipoCadastro = tipoCadastro;
	}

	/**
	 * @return the cPssoaSistExter
	 */
	public String getcPssoaSistExter() {
		return this.cPssoaSistExter;
	}

	/**
	 * @param cPssoaSistExter the cPssoaSistExter to set
	 */
	public void setcPssoaSistExter(String cPssoaSistExter) {
		this.cPssoaSistExter = cPssoaSistExter;
	}

	/**
	 * @return the cPssoaPapelSistExter
	 */
	public String getcPssoaPapelSistExter() {
		return this.cPssoaPapelSistExter;
	}

	/**
	 * @param cPssoaPapelSistExter the cPssoaPapelSistExter to set
	 */
	public void setcPssoaPapelSistExter(String cPssoaPapelSistExter) {
		this.cPssoaPapelSistExter = cPssoaPapelSistExter;
	}

	/**
	 * @return the xml
	 */
	public Xml getXml() {
		return this.xml;
	}

	/**
	 * @param xml the xml to set
	 */
	public void setXml(Xml xml) {
		this.xml = xml;
	}

	/**
	 * @return the dadosXml
	 */
	public String getDadosXml() {
		return this.dadosXml;
	}

	/**
	 * @param dadosXml the dadosXml to set
	 */
	public void setDadosXml(String dadosXml) {
		this.dadosXml = dadosXml;
	}
}
