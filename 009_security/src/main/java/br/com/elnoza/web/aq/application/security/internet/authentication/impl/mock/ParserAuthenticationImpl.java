/*
 * Parses mock user entries of the form
 * 'id:name,lastLogin,numMessages,numAccess=TYPE:value,TYPE:value=role,role' into a SecurityToken.
 * parse walks the list mapped to the key. Each entry whose id equals the requested one, ignoring
 * case, becomes a Titular with its credentials, roles and a random coordinate. Every match is
 * collected into one fresh Titulars that replaces the token's titulars. Credential types are
 * limited to FRASE, SENHA4, TANCODE and TOKEN.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.Authentication;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationTypes;
import br.com.elnoza.web.aq.application.security.bean.Roles;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.bean.Titulars;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ParserAuthenticationImpl implements IParserAuthentication {

	private static final String KEY_VALUE_SEPARATOR = ":";
	
	private static final String TYPE_SEPARATOR = "=";
	
	private static final String ITEM_SEPARATOR = ",";
	
	/**
	 * Exclusive bound for the coordinate: Math.random() times 10, truncated, gives a digit from 0
	 * to 9, stored as a string.
	 */
	private static final int COORDENADA = 10;
		
	public SecurityToken parse(String id, Map principalMappings, String principalMappingKey, SecurityToken inputToken) throws PrincipalNotFoundException, AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException {

		SecurityToken securityToken = new SecurityToken();		
		securityToken.setPrincipal(inputToken.getPrincipal());
		securityToken.setTitulars(inputToken.getTitulars());
		
		boolean encontrado = false;
		java.util.List listaUsuarios = (java.util.List) principalMappings.get(principalMappingKey);
		// With no list for the key, the token is returned with the input's principal and titulars
		// unchanged.
		if (listaUsuarios != null) {
			
			Titulars titulars = new Titulars();
			Iterator usersListIter = listaUsuarios.iterator();
			while (usersListIter.hasNext()) {
				String cadena = (String) usersListIter.next();
				// Only the text before the first ':' is the user id, e.g. 'u1:Ana,...' yields
				// 'u1'.
				java.util.StringTokenizer stId = new java.util.StringTokenizer(cadena,KEY_VALUE_SEPARATOR);
		        String userId = stId.nextElement().toString();
		        
		        if (userId.equalsIgnoreCase(id)) {
		        	encontrado = true;
		        	
		    		Titular titular = crearTitular(cadena, securityToken);

		    		AuthenticationTypes authenticationTypes = recuperarAuthenticationTypes(cadena, securityToken);

		    		Roles roles = recuperarRoles(cadena, securityToken);
		    		
		    		Authentication authentication = new Authentication();
		    		authentication.setAuthenticationTypes(authenticationTypes);
		    		authentication.setRoles(roles);
		    		authentication.setCoordenada(Integer.toString((int)(Math.random() * COORDENADA)));
		    		titular.setAuthentication(authentication);		    		
		    		
		    		titulars.addTitular(titular);
		    		securityToken.setTitulars(titulars);
		        }
			}
			// Throws only when a list exists but no entry matched the id.
			if (!encontrado) {
				throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal());
			}
		}
		
		return securityToken;
		
	}

	/**
	 * Roles come from the third '='-separated part; if that part is absent or empty, Roles is
	 * empty. E.g. 'u1:Ana,d,0,1=SENHA4:1234=ADMIN,USER' gives ADMIN and USER. A '=' inside any
	 * value shifts the parts.
	 */
	public Roles recuperarRoles(String cadena, SecurityToken securityToken) {
		Roles roles = new Roles();		
		String stCadena[] = cadena.split(TYPE_SEPARATOR);
		String rolesValues = null;
		if (stCadena.length > 2) {
			rolesValues = stCadena[2];
		}
		if (rolesValues != null && !rolesValues.equals("")) {
			StringTokenizer stKeyValue = new StringTokenizer(rolesValues,ITEM_SEPARATOR);
			while (stKeyValue.hasMoreElements()) {
				roles.addRole(stKeyValue.nextElement().toString());
				
			}
		}
		return roles;
	}

	/**
	 * Needs at least four ','-separated fields before the first '=', with a ':' in the first. With
	 * fewer, StringTokenizer.nextElement throws NoSuchElementException.
	 */
	public Titular crearTitular(String cadena, SecurityToken securityToken) {
		Titular titular = new Titular();
		StringTokenizer stCadena = new StringTokenizer(cadena, TYPE_SEPARATOR);
		String titularValues = stCadena.nextElement().toString();
		StringTokenizer keyValue = new StringTokenizer(titularValues, ITEM_SEPARATOR);
		String idName = keyValue.nextElement().toString();
		StringTokenizer stIdName = new StringTokenizer(idName, KEY_VALUE_SEPARATOR);
		titular.setId(stIdName.nextElement().toString());
		titular.setName(stIdName.nextElement().toString());
		titular.setLastLogin(keyValue.nextElement().toString());
		titular.setNumMessages(keyValue.nextElement().toString());
		titular.setNumAccess(keyValue.nextElement().toString());
		return titular;
	}

	/**
	 * Throws AuthenticationTypesNotFoundException when the entry has nothing after '='.
	 * String.split drops trailing empty parts, so 'u1:Ana,d,0,1=' also throws. Each item needs a
	 * ':', e.g. 'SENHA4:1234,TOKEN:99' gives two types.
	 */
	public AuthenticationTypes recuperarAuthenticationTypes(String cadena, SecurityToken securityToken)
			throws AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException {
		AuthenticationTypes authenticationTypes = new AuthenticationTypes();
		String stCadena[] = cadena.split(TYPE_SEPARATOR);
		if (stCadena.length > 1) {
			String valueTypes = stCadena[1];
			StringTokenizer stTypeKeyValues = new StringTokenizer(valueTypes, ITEM_SEPARATOR);
			
			String keyValue;
			while (stTypeKeyValues.hasMoreElements()) {
				if (stTypeKeyValues.hasMoreElements()) {
					keyValue = stTypeKeyValues.nextElement().toString();
					StringTokenizer stkeyValue = new StringTokenizer(keyValue, KEY_VALUE_SEPARATOR);
					authenticationTypes.addAuthenticationType(crearAuthenticationType(
							stkeyValue.nextElement().toString(), 
							stkeyValue.nextElement().toString(),
							securityToken));
				}
			}
		} else {
			throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal());
		}
		return authenticationTypes;
	}

	public AuthenticationType crearAuthenticationType(String type, String value, SecurityToken securityToken) 
	throws BadAuthenticationTypesFoundException {
		// The type is checked before building, so an unknown type such as 'PIN' aborts the whole
		// parse.
		verificaAuthenticationType(type, securityToken);
		AuthenticationType authenticationType = new AuthenticationType();
		authenticationType.setId(type);
		authenticationType.setContent(value);
		return authenticationType;
	}

	/**
	 * Accepts only the four exact, case-sensitive names that AuthenticationSecurityFilter also
	 * uses. Anything else throws BadAuthenticationTypesFoundException.
	 */
	public void verificaAuthenticationType(String authenticationType, SecurityToken securityToken)
	throws BadAuthenticationTypesFoundException {
		if (!authenticationType.equals("FRASE")) {
			if (!authenticationType.equals("SENHA4")) {
				if (!authenticationType.equals("TANCODE")) {
					if (!authenticationType.equals("TOKEN")) {
						throw new BadAuthenticationTypesFoundException(securityToken.getPrincipal(), null);
					}
				}
			}
		}
	}
}
