package br.com.elnoza.web.aq.application.security.authentication;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.BadCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotPresentedException;
import br.com.elnoza.web.aq.application.security.exception.MissingCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

/**
 * Resposavel pela autenticacao de um cliente.
 * Esta interface eh implementada de formas diferentes, de acordo com os producers: 'sou segura empresa' ou 'acesso pessoa fisica'
 * 
 */
public interface IAuthenticationService {

	/**
	 * Autentica o Usuario
	 * 
	 * @param securityToken tipo de autenticacao especifica que esta sendo solicitada.
	 * SecurityTokenTO = 'sou segura empresa' e Informacoes necessarias para autenticar.
	 * @return Objeto preenchido completamente com todos os AuthenticationTypes(opcionais) e PrincipalDetails em funcao do tipo de autenticacao.
	 * 
	 * @throws PrincipalNotFoundException
	 * @throws CredentialsNotPresentedException
	 * @throws CredentialsNotFoundException
	 * @throws MissingCredentialsException
	 * @throws BadCredentialsException
	 */
	SecurityToken authenticate(SecurityToken securityToken) throws PrincipalNotFoundException,
			CredentialsNotPresentedException, CredentialsNotFoundException, MissingCredentialsException,
			BadCredentialsException;

}
