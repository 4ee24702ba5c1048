package br.com.elnoza.web.custodia.service.dadoscotista.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Exceção responsável pela desassociação dos dados de
 * cotista de outras camadas da aplicação.
 * 
 */
public class DadosCotistaServiceException extends CustodiaException {

	/**
	 * Keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -3605551608353802992L;
	
	/**
	 * <p>
	 * Construtor padrão.
	 * </p>
	 */
	public DadosCotistaServiceException() {
		super();
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param message
	 *            Mensagem que descreve a causa da exceção
	 * @param customCode
	 *            Código customizado que referenciará a exceção
	 */
	public DadosCotistaServiceException(final String message,
			final String customCode) {
		super(message, customCode);
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param message
	 *            Mensagem que descreve a causa da exceção
	 * @param cause
	 *            Exceção que originou esta exceção
	 * @param customCode
	 *            Código customizado que referenciará a exceção
	 */
	public DadosCotistaServiceException(final String message,
			final Throwable cause, final String customCode) {
		super(message, cause, customCode);
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param message
	 *            Mensagem que descreve a causa da exceção
	 * @param cause
	 *            Exceção que originou esta exceção
	 */
	public DadosCotistaServiceException(final String message,
			final Throwable cause) {
		super(message, cause);
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param message
	 *            Mensagem que descreve a causa da exceção
	 */
	public DadosCotistaServiceException(final String message) {
		super(message);
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param cause
	 *            Exceção que originou esta exceção
	 * @param customCode
	 *            Código customizado que referenciará a exceção
	 */
	public DadosCotistaServiceException(final Throwable cause,
			final String customCode) {
		super(cause, customCode);
	}

	/**
	 * <p>
	 * Construtor.
	 * </p>
	 * 
	 * @param cause
	 *            Exceção que originou esta exceção
	 */
	public DadosCotistaServiceException(final Throwable cause) {
		super(cause);
	}	
}
