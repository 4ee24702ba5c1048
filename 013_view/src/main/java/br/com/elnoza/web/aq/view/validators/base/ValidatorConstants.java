package br.com.elnoza.web.aq.view.validators.base;

/**
 * Constantes para validação.
 */
public final class ValidatorConstants {

	/** Localiza o caminho padrão. */
	public static final String VALIDATOR_BUNDLE_NAME_LOATION = "br.com.elnoza.web.aq.view.bundle.arq.Messages";

	/**
	 * Construtor.
	 */
	private ValidatorConstants() {
	}
}
