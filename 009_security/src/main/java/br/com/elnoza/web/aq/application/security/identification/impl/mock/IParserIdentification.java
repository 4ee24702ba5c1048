/*
 * Contract for turning one configured principal-mapping entry into identification data on a
 * security token; the identification service calls it only after checking that the key exists in
 * the map.
 */
package br.com.elnoza.web.aq.application.security.identification.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

import java.util.Map;

public interface IParserIdentification {
	
	public SecurityToken parse(Map principalMappings, String principalMappingKey, 
			SecurityToken securityToken) throws PrincipalNotFoundException, 
			AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException;

}
