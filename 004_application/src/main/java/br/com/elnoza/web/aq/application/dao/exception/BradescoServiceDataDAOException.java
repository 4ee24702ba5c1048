package br.com.elnoza.web.aq.application.dao.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Every DAO exception is stamped with camada "06" and instrucao "01" in its constructors, so
 * subclasses never set these themselves.
 */
public abstract class BradescoServiceDataDAOException extends
		BradescoArchitectureException {

	/**
	 * serial
	 */
	private static final long serialVersionUID = -169837627903539270L;

    /**
     * Cria a exceção sem causa.
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */	
	public BradescoServiceDataDAOException(String message, String code) {
		// A null cause is passed on, so this exception carries no chained cause.
		this(message, null, code);
	}
	
    /**
     * Cria a exceção com camada "06" e instrução "01".
     * 
     * @param code
     *            identificador padrão para Mensagens de Erro.
     */
	public BradescoServiceDataDAOException(String message, Throwable cause, String code) {
		super(message, cause, code);
		// These are set after super returns, so they overwrite any value the parent constructor
		// may have assigned.
		this.setCamada("06");
		this.setInstrucao("01");
	}

	/**
	 * The histBack flag goes straight to the parent constructor; its effect is defined there.
	 */
	public BradescoServiceDataDAOException(String message, Throwable cause, String code,
			boolean histBack) {		
		super(message, cause, code, histBack);
		this.setCamada("06");
		this.setInstrucao("01");
	}

}
