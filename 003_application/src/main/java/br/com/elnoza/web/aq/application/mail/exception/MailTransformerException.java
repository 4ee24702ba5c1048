package br.com.elnoza.web.aq.application.mail.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

/**
 * Excepcion lanzada cuando se prodice un error en la ejecución del componente MailTrasnformer.
 */
public class MailTransformerException extends BradescoArchitectureException {
	
	/** SerialVersionUID. */
	private static final long serialVersionUID = 4841019957534034642L;

	/**
	 * Constructor.
	 * 
	 * @param message el mensaje de error
	 */
	public MailTransformerException(String message) {
		// Message-only form: cause, code and params all stay null.
		this(message, null, null, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause la causa del error
	 */
	public MailTransformerException(Throwable cause) {
		// Cause-only form: the message, code and params stay null.
		this(null, cause, null, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause la causa
	 * @param code el código de error
	 */
	public MailTransformerException(Throwable cause, String code) {
		this(null, cause, code, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause la causa
	 * @param code el código de error
	 * @param params los parámetros
	 */
	public MailTransformerException(Throwable cause, String code, Object[] params) {
		this(null, cause, code, params);
	}

	/**
	 * Constructor.
	 * 
	 * @param message el mensaje de error
	 * @param cause la causa del error
	 */
	public MailTransformerException(String message, Throwable cause) {
		this(message, cause, null,null);
	}

	/**
	 * Constructor.
	 * 
	 * @param message el mensaje
	 * @param cause la causa
	 * @param code el código de error
	 */
	public MailTransformerException(String message, Throwable cause, String code) {
		this(message, cause, code, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param message el mensaje
	 * @param cause la causa
	 * @param code el código de error
	 * @param params los parámetros
	 */
	public MailTransformerException(String message, Throwable cause, String code, Object[] params) {
		// Every other constructor delegates here, so component id, code and params are set in one
		// place. Arguments a shorter constructor lacks arrive as null.
		super(message, cause);

		// Every instance gets this same component id, whichever constructor was used.
		setComponentId(SessionManagerConstants.SESSION_MANAGER_COMPONENT_ID);
		setCode(code);
		setParams(params);
	}	
}
