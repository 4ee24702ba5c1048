package br.com.elnoza.web.custodia.comuns.sei.api.interno;

/**
 * Exceção lançada na utilização de SEIAPI.
 * 
 *
 */
public class CriptografiaException extends Exception  {
	
	/**
	 * Define a versão da classe para controle de versão durante a serialização.
	 */
	private static final long serialVersionUID = -7591814880778790332L;
	

	/**
	 * Construtor padrão.
	 */
	public CriptografiaException() {	
	}
	
	/**
	 * Construtor.
	 * 
	 * @param message Mensagem da exceção.
	 */
	public CriptografiaException(String message) {
		super(message);
	}
	
	/**
	 * Construtor.
	 * 
	 * @param cause Exceção causadora.
	 */
	public CriptografiaException(Throwable cause) {
		// getMessage stays null with this constructor.
		this.cause = cause;
	}
	
	/**
	 * Construtor.
	 * 
	 * @param message Mensagem da exceção.
	 * @param cause Causa da exceção.
	 */
	public CriptografiaException(String message, Throwable cause) {
		super(message);
		this.cause = cause;
	}
	

	/**
	 * Procedimento de obtenção da causa da exceção.
	 * 
	 * @return causa
	 */
	@Override
	public Throwable getCause() {
		return this.cause;
	}
	
	
    /**
     * Holds the cause here instead of in Throwable, so getCause reports only what these
     * constructors set; a cause given through initCause is not returned.
     */
    private Throwable cause;

}
