package br.com.elnoza.web.aq.application.error.jmx;

/**
 * API para a manipulação do valor dos erros.
 */
public interface ErrorDetailSetter {
	
	/**
	 * Adiciona o erro que recebe
	 * @param t
	 */
	public void addError(Throwable t);
}
