package br.com.elnoza.web.aq.application.dao.exception;

/**
 * DataIntegrityViolationException is the only source mapped to this type in
 * BradescoHibernateDAOSupport; every other data access error becomes the technical type.
 */
public class BradescoServiceDataDAOFunctionalException extends
		BradescoServiceDataDAOException {

	/**
	 * serial
	 */
	private static final long serialVersionUID = -8823513589088443254L;

    /**
     * Cria a exceção sem causa.
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */	
	public BradescoServiceDataDAOFunctionalException(String message, String code) {
		this(message, null, code);
	}
	
    /**
     * Cria a exceção com a causa informada.
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */
	public BradescoServiceDataDAOFunctionalException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	/**
	 * This takes the same arguments as the two-string constructor plus the flag, and passes a null
	 * cause.
	 */
	public BradescoServiceDataDAOFunctionalException(String message, String code, boolean histBack) {
		this(message, null, code, histBack);
	}
	
	public BradescoServiceDataDAOFunctionalException(String message, Throwable cause, String code,
			boolean histBack) {		
		super(message, cause, code, histBack);
	}


}
