package br.com.elnoza.web.aq.application.dao.exception;

/**
 * Everything that catchException maps, apart from data integrity violations, arrives here,
 * including every mapped Hibernate exception.
 */
public class BradescoServiceDataDAOTechnicalException extends
		BradescoServiceDataDAOException {

	/**
	 * serial
	 */
	private static final long serialVersionUID = -311028658948885594L;

    /**
     * Cria a exceção sem causa.
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */	
	public BradescoServiceDataDAOTechnicalException(String message, String code) {
		this(message, null, code);
	}
	
    /**
     * Cria a exceção com a causa informada.
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */
	public BradescoServiceDataDAOTechnicalException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	/**
	 * This always returns true, so every technical DAO failure is reported as a communication
	 * error, whatever its cause.
	 */
	public boolean isErroComunic() {
		return true;
	}

}
