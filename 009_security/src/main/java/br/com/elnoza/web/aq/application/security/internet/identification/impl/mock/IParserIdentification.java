/*
 * Declares the one step that turns a configured principal mapping entry into a filled
 * SecurityToken, so the mock identification service can hand its parsing off to a pluggable
 * object.
 */
package br.com.elnoza.web.aq.application.security.internet.identification.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

import java.util.Map;

public interface IParserIdentification {

	/**
	 * Implementations read the entry stored under principalMappingKey and report missing or
	 * invalid data through the three declared exceptions.
	 */
	public SecurityToken parse(Map principalMappings, String principalMappingKey, SecurityToken securityTokenIn) throws PrincipalNotFoundException, AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException ;	
	
}
