package br.com.elnoza.web.aq.application.error;

/**
 * Gerenciador de exceções.
 *
 */
public interface IExceptionManager 
{
	/**
	 * Manipula a exceção ocorrida.
	 * @param ex  Exceção a ser manipulada.
	 */
	void handleException(Exception ex);
	
	/**
	 * Manipula a exceção ocorrida e decide se irá relançá-la ou não.
	 * @param ex  Exceção a ser manipulada.
	 * @param rethrow Indica se ela irá relançar a exceção ou não.
	 */
	void handleException(Exception ex, boolean rethrow);
}
