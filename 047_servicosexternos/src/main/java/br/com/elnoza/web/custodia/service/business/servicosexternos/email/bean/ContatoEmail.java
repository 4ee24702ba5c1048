package br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * A contato email.
 * 
 */
public class ContatoEmail implements Serializable {

	private static final long serialVersionUID = -4933659331008464622L;

	/**
	 * Starts at 0, not null, so an unsaved contact still has a numeric identifier.
	 */
	private Integer identificador = 0;

	private String nome;

	private String email;
	
	private Date dataAtualizacao;
	
	private boolean incluir;

	/* (não-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
    public int hashCode() {
		final int prime = 31;
		int result = 1;
		int soma = 0;
		if (this.email != null) {
			soma = this.email.hashCode();
		}
		

		result = prime * result + soma;
		soma = 0;
		if (this.nome != null) {
			soma = this.nome.hashCode();
		} 
		
		result = prime * result + soma;
		return result;
	}

	/* (não-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
    public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		final ContatoEmail other = (ContatoEmail) obj;
		// Reads the fields directly, not the getters, so a null and an empty string count as
		// different until a getter has replaced the null with "".
		if (this.email == null) {
			if (other.email != null) {
				return false;
			}
		} 
		else if (!this.email.equals(other.email)) {
				return false;
		}
		
		if (this.nome == null) {
			if (other.nome != null) {
				return false;
			}
		} 
		else if (!this.nome.equals(other.nome)) {
				return false;
		}

		return true;
	}

	/**
	 * Set o nome do contato.
	 *
	 * @param pNomeContato the nome do contato
	 */
	public void setNome(final String pNomeContato) {
		this.nome = pNomeContato;
	}

	/**
	 * Get o nome do contato.
	 *
	 * @return String nome do contato
	 */
	public String getNome() {
		// Turns null into "" and stores it, so calling this getter can change equals on the same
		// object.
		if (StringUtils.isEmpty(this.nome)) {
			this.nome = "";
		}

		return this.nome;
	}

	/**
	 * Set o email do contato.
	 *
	 * @param pEmailContato the email do contato
	 */
	public void setEmail(final String pEmailContato) {
		this.email = pEmailContato;
	}

	/**
	 * Get o e-mail do contato.
	 *
	 * @return String e-mail do contato
	 */
	public String getEmail() {
		// Same null to "" write-back as getNome; a recipient with no address is handed to the
		// message as "".
		if (StringUtils.isEmpty(this.email)) {
			this.email = "";
		}

		return this.email;
	}

	/**
	 * Get identificador.
	 *
	 * @return Integer identificador
	 */
	public Integer getIdentificador() {
		return this.identificador;
	}

	/**
	 * Set identificador.
	 *
	 * @param identificador the identificador
	 */
	public void setIdentificador(final Integer identificador) {
		this.identificador = identificador;
	}

	/**
	 * Get data atualizacao.
	 *
	 * @return data atualizacao
	 */
	public Date getDataAtualizacao() {
		return this.dataAtualizacao;
	}

	/**
	 * Set data atualizacao.
	 *
	 * @param dataAtualizacao the data atualizacao
	 */
	public void setDataAtualizacao(final Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	/**
	 * Is incluir.
	 *
	 * @return true, if is incluir
	 */
	public boolean isIncluir() {
		return this.incluir;
	}

	/**
	 * Set incluir.
	 *
	 * @param incluir the incluir
	 */
	public void setIncluir(final boolean incluir) {
		this.incluir = incluir;
	}
	
}
