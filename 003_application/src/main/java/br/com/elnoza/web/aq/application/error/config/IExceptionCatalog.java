package br.com.elnoza.web.aq.application.error.config;

/**
 * Esta interface é responsável por identificar a situação de tratamento do erro por intermédio
 * do tipo de erro. 
 */
public interface IExceptionCatalog {

	/**
	 * Returns the handling config for the exception, or null if none applies.
	 */
	public IExceptionConfig getExceptionConfig(Exception ex);

}
