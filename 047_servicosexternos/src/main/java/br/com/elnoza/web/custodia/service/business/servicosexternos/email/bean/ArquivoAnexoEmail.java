package br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean;

import java.io.Serializable;

/**
 * Arquivo anexo de e-mail.
 * 
 */
public class ArquivoAnexoEmail implements Serializable {

	private static final long serialVersionUID = -8726334622719258795L;

	private String nomeArquivo;

	private String tipoFormato;

	/**
	 * Raw attachment bytes, held by reference: the array passed in is stored and returned as is,
	 * so later changes to it show through.
	 */
	private byte[] conteudo;

	/**
	 * Construtor do ArquivoAnexoEmail.
	 */
	public ArquivoAnexoEmail() {
		super();
	}

	/**
	 * Construtor do ArquivoAnexoEmail.
	 * 
	 * @param pnomeArquivo
	 *            A nomeArquivo.
	 * @param ptipoFormato
	 *            A tipoFormato.
	 * @param pconteudo
	 *            A conteudo.
	 */
	public ArquivoAnexoEmail(final String pnomeArquivo, final String ptipoFormato, final byte[] pconteudo) {
		// Goes through the setters rather than the fields, so any rule added to a setter also
		// applies to this constructor.
		super();
		this.setNomeArquivo(pnomeArquivo);
		this.setTipoFormato(ptipoFormato);
		this.setConteudo(pconteudo);
	}

	/**
	 * getter: tipoFormato.
	 * 
	 * @return tipoFormato
	 */
	public String getTipoFormato() {
		return this.tipoFormato;
	}

	/**
	 * setter: tipoFormato.
	 * 
	 * @param pTipoFormato
	 *            o(a) tipoFormato para alterar.
	 */
	public void setTipoFormato(final String pTipoFormato) {
		this.tipoFormato = pTipoFormato;
	}

	/**
	 * getter: conteudo.
	 * 
	 * @return conteudo
	 */
	public byte[] getConteudo() {
		return this.conteudo;
	}

	/**
	 * setter: conteudo.
	 * 
	 * @param pconteudo
	 *            o(a) conteudo para alterar.
	 */
	public void setConteudo(final byte[] pconteudo) {
		this.conteudo = pconteudo;
	}

	/**
	 * getter: nomeArquivo.
	 * 
	 * @return nomeArquivo
	 */
	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	/**
	 * setter: nomeArquivo.
	 * 
	 * @param pnomeArquivo
	 *            o(a) nomeArquivo para alterar.
	 */
	public void setNomeArquivo(final String pnomeArquivo) {
		this.nomeArquivo = pnomeArquivo;
	}

}
