package br.com.elnoza.web.aq.application.security.intranet.service;

import br.com.elnoza.web.aq.application.security.intranet.service.exception.AuthenticationServiceException;

/**
 * Serviço de Autenticação.
 *
 */
public interface IAuthenticationService {

	/**
	 * Autentica.
	 * @param user 
	 * 		Usuário.
	 * 
	 * @param pass
	 * 		Senha.
	 * @throws AuthenticationServiceException exception
	 */
	void authenticate(String user, String pass) throws AuthenticationServiceException;

}
