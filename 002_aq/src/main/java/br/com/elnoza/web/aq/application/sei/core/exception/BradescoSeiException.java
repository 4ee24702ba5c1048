package br.com.elnoza.web.aq.application.sei.core.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Representa uma exceção específica gerada no processamento das regras de negócio.
 * 
 */
public class BradescoSeiException extends BradescoArchitectureException {

	/**
	 * Versão da classe.
	 */
	private static final long serialVersionUID = -4725664101579793621L;
		
	/**
	 * Construtor básico.
	 */
	public BradescoSeiException() {
		// Every constructor funnels into (message, cause, code), so the code normalisation below
		// always runs.
		this(null, null, null);
	}

    /**
     * Construtor com mensagem.
     * 
     * @param message
     *            a mensagem da execao
     */
    public BradescoSeiException(String message) {
        this(message, null, null);
    }

    /**
     * Construtor com causa.
     * 
     * @param cause
     *            a causa da exceção
     */
    public BradescoSeiException(Throwable cause) {
        this(null, cause, null);
    }

    /**
     * Construtor com mensagem e causa.
     * 
     * @param message
     *            a mensagem da execao
     * 
     * @param cause
     *            a causa da exceção
     */
    public BradescoSeiException(String message, Throwable cause) {
        this(message, cause, null);
    }
    
    /**
     * Construtor com mensagem, causa e histBack.
     * 
     * @param message
     *            a mensagem da execao
     * 
     * @param cause
     *            a causa da exceção
     *            
     *            @param histBack
     */
    public BradescoSeiException(String message, Throwable cause, boolean histBack) {

        // Chains to the three-argument constructor with a null code, then overrides the
        // history-back flag set by the superclass.
        this(message, cause, null);
        setHistoryBack(histBack);
    }

    /* Construtores que recebem mensagem e código */

    /**
     * Construtor com mensagem e código.
     * 
     * @param message
     *            a mensagem da execao
     *            
     * @param code
     *            o código da execao
     */
    public BradescoSeiException(String message, String code) {
        this(message, null, code);        
    }
    
    /**
     * Construtor com causa e código.
     * 
     * @param cause
     *            a causa da exceção
     *            
     * @param code
     *            o código da execao
     */
    public BradescoSeiException(Throwable cause, String code) {
        this(null, cause, code);        
    }

    /**
     * Construtor com mensagem, causa e código.
     * 
     * @param message
     *            a mensagem da execao
     * 
     * @param cause
     *            a causa da exceção
     *            
     * @param code
     *            o código da execao
     */
    public BradescoSeiException(String message, Throwable cause, String code) {
        // Message and cause go to the superclass; only the code is handled here.
        super(message, cause);
        // A code that fails isValidString is stored as null, so callers see either a valid code or
        // null, never an invalid one.
        if (!isValidString(code)) {
            setCode(null);
        }
        else {
            setCode(code);
        }
    }

    /**
     * Construtor com mensagem, causa, code e histBack.
     * 
     * @param message
     *            a mensagem da execao
     * 
     * @param cause
     *            a causa da exceção
     *            
     *            @param code
     *            o código da execao
     *            
     *            @param histBack
     */
    public BradescoSeiException(String message, Throwable cause, String code, boolean histBack) {

        // Same normalisation of the code as above, then the history-back flag is applied last so
        // it is not reset.
        this(message, cause, code);
        setHistoryBack(histBack);
    }

}
