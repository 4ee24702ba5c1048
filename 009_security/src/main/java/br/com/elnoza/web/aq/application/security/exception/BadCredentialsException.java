package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception para Credencial utilizada para autenticacao incorreta
 * 
 * 
 */
public class BadCredentialsException extends SecurityManagerException {

	/**
	 * Serial Version Unique ID
	 */
	private static final long serialVersionUID = -2968963549826436848L;

	/**
	 * Mensagem Caso algum Tipo de Credencial nao seja corretas.
	 */
	private static final String BAD_CREDENTIALS_FOUND = "Para o principal [{0}] as chaves de autenticação não são corretas: "
			+ "[{1}]";

	/**
	 * @param principal
	 *            Pricipal
	 * 
	 * @param authenticationTypes
	 *            Tipos de Autenticação
	 */
	public BadCredentialsException(Principal principal, AuthenticationType[] authenticationTypes) {
		// {0} takes the principal and {1} the authentication types whose keys were rejected. The
		// message places the list inside brackets.
		super(BAD_CREDENTIALS_FOUND, new String[] { SecurityUtils.formatPrincipal(principal),
				SecurityUtils.formatAuthenticationTypes(authenticationTypes) },
				SecurityManagerConstants.BAD_CREDENTIALS_EXCEPTION_CODE);
	}

}
