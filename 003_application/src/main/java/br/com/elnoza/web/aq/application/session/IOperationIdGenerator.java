package br.com.elnoza.web.aq.application.session;

/**
 * Define o contrato padrão para a classe responsável pela geração de Ids de
 * Operação.
 */
public interface IOperationIdGenerator {

	/**
	 * Método responsável por executar a geração do ID de operação.
	 * 
	 * @return String
	 */
	String generateOperationId();

}
