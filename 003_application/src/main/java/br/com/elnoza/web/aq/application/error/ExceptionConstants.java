package br.com.elnoza.web.aq.application.error;

/**
 * Responsável por definir constantes para as camadas e instrução
 * 
 */
public abstract class ExceptionConstants {

	/**
	 * Identificador da camada de apresentação.
	 */
	public static final String CAMADA_APRESENTACAO_ID = "01";

	/**
	 * Identificador da camada de negócio.
	 */
	public static final String CAMADA_NEGOCIO_ID = "03";

	/**
	 * Identificador da camada de integração.
	 */
	public static final String CAMADA_INTEGRACAO_ID = "04";

	/**
	 * Identificador da camada de integração PDC.
	 */
	public static final String CAMADA_INTEGRACAO_PDC_ID = "05";

	/**
	 * Identificador da camada de integração DAO.
	 */
	public static final String CAMADA_INTEGRACAO_DAO_ID = "06";

	/**
	 * Identificador da camada default a ser utilizada quando não houver camada atribuída.
	 */
	public static final String CAMADA_DEFAULT_ID = "01";

	/**
	 * Instruções para identificar a causa raiz do erro.
	 */
	public static final String INSTRUCAO_OBTENCAO_TRANSACAO_ENTITY = "15";

	/**
	 * Instruções para identificar a causa raiz do erro.
	 */
	public static final String INSTRUCAO_COMUNICACAO_BANCO_DADOS = "01";

	/**
	 * Instruções para identificar a causa raiz do erro.
	 */
	public static final String INSTRUCAO_EXCEPCAO_GERAL = "99";

}
