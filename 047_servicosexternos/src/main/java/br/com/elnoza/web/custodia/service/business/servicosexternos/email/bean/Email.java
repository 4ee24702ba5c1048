package br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Nome : Email. Dados de um e-mail: remetente, destinatários, assunto, mensagem, anexo e os
 * parâmetros do template da mensagem.
 */
public class Email implements Serializable {

	/**
	 * Changing the serialized fields without changing this value breaks reading e-mails serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 4431067612379410317L;

	/** Remetente. */
	private ContatoEmail remetente;

	/** Destinatários. */
	private List<ContatoEmail> destinatarios = new ArrayList<ContatoEmail>();

	/** Assunto. */
	private String assunto;

	/** Mensagem. */
	private String mensagem;

	/** Arquivo anexo. */
	private ArquivoAnexoEmail arquivoAnexo;

	/** Parâmetros do template, na ordem em que o template os lê. */
	private List<String> parametrosTemplate = new ArrayList<String>();

	public ContatoEmail getRemetente() {
		return this.remetente;
	}

	public void setRemetente(final ContatoEmail premetente) {
		this.remetente = premetente;
	}

	/**
	 * The list itself is returned, so adding to it changes this e-mail, as callers building
	 * recipients do.
	 */
	public List<ContatoEmail> getDestinatarios() {
		return this.destinatarios;
	}

	/**
	 * A null list makes getDestinatarios return null, since the field is replaced as given.
	 */
	public void setDestinatarios(final List<ContatoEmail> pdestinatarios) {
		this.destinatarios = pdestinatarios;
	}

	public String getAssunto() {
		return this.assunto;
	}

	public void setAssunto(final String passunto) {
		this.assunto = passunto;
	}

	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(final String pmensagem) {
		this.mensagem = pmensagem;
	}

	public ArquivoAnexoEmail getArquivoAnexo() {
		return this.arquivoAnexo;
	}

	public void setArquivoAnexo(final ArquivoAnexoEmail parquivoAnexo) {
		this.arquivoAnexo = parquivoAnexo;
	}

	public List<String> getParametrosTemplate() {
		return this.parametrosTemplate;
	}

	/**
	 * Order matters: the template reads the parameters by position.
	 */
	public void setParametrosTemplate(final List<String> pparametrosTemplate) {
		this.parametrosTemplate = pparametrosTemplate;
	}
}
