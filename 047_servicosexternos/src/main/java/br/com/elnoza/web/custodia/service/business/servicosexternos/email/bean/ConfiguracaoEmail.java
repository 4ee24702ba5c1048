package br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean;

import emsg.api.EnvioMensagemTO;

/**
 * Nome : ConfiguracaoEmail
 */
public class ConfiguracaoEmail extends EnvioMensagemTO {

	private static final long serialVersionUID = -8797324203052676915L;

	private String prefixoNomeArquivoAnexo;

	/**
	 * Flag indicando se a exceção ocorrida durante o envio da mensagem ao
	 * message queue será ignorada True - indica ignorar exceção False - indica
	 * lançar exceção
	 */
	private boolean ignorarErroEnvioMessageQueue = false;

	/**
	 * Código da Empresa
	 */
	private int codigoEmpresa;

	/**
	 * getter: prefixoNomeArquivoAnexo.
	 * 
	 * @return prefixoNomeArquivoAnexo
	 */
	public String getPrefixoNomeArquivoAnexo() {
		// A null prefix is replaced by "Anexo" and stored, so a null set later reads back as
		// "Anexo".
		if (this.prefixoNomeArquivoAnexo == null) {
			this.prefixoNomeArquivoAnexo = "Anexo";
		}
		return this.prefixoNomeArquivoAnexo;
	}

	/**
	 * setter: prefixoNomeArquivoAnexo.
	 * 
	 * @param prefixoNomeArquivoAnexo
	 *            o(a) prefixoNomeArquivoAnexo para alterar.
	 */
	public void setPrefixoNomeArquivoAnexo(final String prefixoNomeArquivoAnexo) {
		this.prefixoNomeArquivoAnexo = prefixoNomeArquivoAnexo;
	}

	/**
	 * getter: ignorarErroEnvioMessageQueue.
	 * 
	 * @return ignorarErroEnvioMessageQueue
	 */
	public boolean getIgnorarErroEnvioMessageQueue() {
		return this.ignorarErroEnvioMessageQueue;
	}

	/**
	 * setter: ignorarErroEnvioMessageQueue.
	 * 
	 * @param valor
	 *            o(a) ignorarErroEnvioMessageQueue para alterar.
	 */
	public void setIgnorarErroEnvioMessageQueue(final boolean valor) {
		this.ignorarErroEnvioMessageQueue = valor;
	}

	/**
	 * getter: CodigoEmpresa.
	 * 
	 * @return CodigoEmpresa
	 */
	public int getCodigoEmpresa() {
		return this.codigoEmpresa;
	}

	/**
	 * setter: CodigoEmpresa.
	 * 
	 * @param pcodigoEmpresa
	 *            o(a) codigoEmpresa para alterar.
	 */
	@Override
	public void setCodigoEmpresa(final int pcodigoEmpresa) {
		this.codigoEmpresa = pcodigoEmpresa;
	}

}
