package br.com.elnoza.web.aq.application.error.jmx;

/**
 * Interface para poder configurar o repositório de acordo com padrões de erros
 * identificados pelo desenvolvedor
 */
@Deprecated
public interface IExceptionManagerStatisticsAccepter {
	/**
	 * Configura um novo tipo de exceção
	 * @param errorType tipo de exceção
	 */
	public void addErrorType(String errorType);
	
	/**
	 * Indica o número de vezes que o handle default foi acionado
	 */
	public void incrementApplyDefaultExceptionHandlerTimes();	
}
