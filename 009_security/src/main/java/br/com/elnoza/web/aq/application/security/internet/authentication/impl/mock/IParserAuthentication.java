/*
 * Contract for building a SecurityToken's titulars and credentials for one titular id from
 * configured mapping strings, found in principalMappings under principalMappingKey. Failures are
 * reported as a missing principal or missing or invalid authentication types.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

import java.util.Map;

public interface IParserAuthentication {

	SecurityToken parse(String idTitular, Map principalMappings,
			String principalMappingKey, SecurityToken securityToken)
			throws PrincipalNotFoundException,
			AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException;
}
