/*
 * Declares the parsing step that MockAuthenticationServiceImpl hands off to: building a
 * SecurityToken for one titular id from the mapped entry strings.
 */
package br.com.elnoza.web.aq.application.security.authentication.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

import java.util.Map;

public interface IParserAuthentication {

	/**
	 * Implementations receive the whole mapping and the key to look up in it, not the entry list
	 * itself.
	 */
	public abstract SecurityToken parse(String id, Map principalMappings,
			String principalMappingKey, SecurityToken securityToken)
			throws PrincipalNotFoundException,
			AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException;

}
