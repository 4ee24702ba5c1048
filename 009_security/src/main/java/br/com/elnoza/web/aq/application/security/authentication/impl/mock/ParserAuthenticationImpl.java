/*
 * Turns configured mock user entries into a SecurityToken whose titulars carry authentication
 * data. parse looks up the list of strings stored under the mapping key and picks every entry
 * whose leading id matches. It hands each matching entry to crearTitular,
 * recuperarAuthenticationTypes and recuperarRoles, which read the three '='-separated sections of
 * that same string. verificaAuthenticationType checks each type against a fixed set of four names
 * before the type is built.
 */
package br.com.elnoza.web.aq.application.security.authentication.impl.mock;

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

/**
 * Entries look like 123:N,L,3,7=SENHA4:1234,TOKEN:999=ADMIN,USER. The first section holds id and
 * name, then last login, message count and access count. The second holds type:value pairs, and
 * the third holds optional roles.
 */
public class ParserAuthenticationImpl implements IParserAuthentication {

	/**
	 * Splits the id from the name and each authentication type from its value; parse also uses it
	 * to cut the id off the front of an entry.
	 */
	private static final String KEY_VALUE_SEPARATOR = ":";

	/**
	 * Separates the titular, authentication-type and role sections of an entry.
	 */
	private static final String TYPE_SEPARATOR = "=";

	/**
	 * Separates items inside one section.
	 */
	private static final String ITEM_SEPARATOR = ",";

	/**
	 * Exclusive upper bound for the random coordinate, so the coordinate is a single digit from 0
	 * to 9.
	 */
	private static final int COORDENADA = 10;

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.application.security.authentication.impl.mock.
	 * IParserAuthentication#parse(java.lang.String, java.util.Map,
	 * java.lang.String,
	 * br.com.elnoza.web.aq.application.security.bean.SecurityToken)
	 */
	public SecurityToken parse(String id, Map principalMappings,
			String principalMappingKey, SecurityToken originalSecurityToken)
			throws PrincipalNotFoundException,
			AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException {

		// The result starts with the caller's principal and titulars, so when no list is stored
		// under the key these come back unchanged and nothing is thrown.
		SecurityToken securityToken = new SecurityToken();

		securityToken.setPrincipal(originalSecurityToken.getPrincipal());
		securityToken.setTitulars(originalSecurityToken.getTitulars());

		boolean encontrado = false;

		List listaUsuarios = (List) principalMappings.get(principalMappingKey);

		if (listaUsuarios != null) {
			Titulars titulars = new Titulars();
			for (Iterator usersListIter = listaUsuarios.iterator(); usersListIter
					.hasNext();) {
				String cadena = (String) usersListIter.next();

				StringTokenizer stId = new StringTokenizer(cadena, KEY_VALUE_SEPARATOR);

				// The first ':'-delimited token is the id; for 123:N,... this is 123, which is
				// compared with id ignoring case.
				String userId = stId.nextElement().toString();

				// Every matching entry, not just the first, adds a titular, so duplicate ids yield
				// several titulars.
				if (userId.equalsIgnoreCase(id)) {
					encontrado = true;

					Titular titular = crearTitular(cadena, securityToken);

					AuthenticationTypes authenticationTypes = recuperarAuthenticationTypes(
							cadena, securityToken);

					Roles roles = recuperarRoles(cadena, securityToken);

					Authentication authentication = new Authentication();
					authentication.setAuthenticationTypes(authenticationTypes);
					authentication.setRoles(roles);
					// Casting a value in [0,10) to int truncates it to 0..9; for example 0.73*10
					// is 7.3, which becomes the string 7.
					authentication.setCoordenada(Integer
							.toString((int) (Math.random() * COORDENADA)));

					titular.setAuthentication(authentication);

					titulars.addTitular(titular);

					// Replaces the original titulars with only the entries matched so far.
					securityToken.setTitulars(titulars);
				}
			}

			// Raised only when a list exists but no entry carries the id.
			if (!encontrado) {
				throw new AuthenticationTypesNotFoundException(securityToken
						.getPrincipal());
			}
		}

		return securityToken;
	}

	/**
	 * @param cadena
	 * @param securityToken
	 * @return
	 */
	public Roles recuperarRoles(String cadena, SecurityToken securityToken) {
		Roles roles = new Roles();

		String[] stCadena = cadena.split(TYPE_SEPARATOR);

		String rolesValues = null;

		// String.split drops trailing empty parts, so an entry that ends in '=' or has no third
		// section gets an empty Roles.
		if (stCadena.length > 2) {
			/* Roles */
			rolesValues = stCadena[2];
		}

		if (rolesValues != null && !rolesValues.equals("")) {
			StringTokenizer stKeyValue = new StringTokenizer(rolesValues, ITEM_SEPARATOR);

			while (stKeyValue.hasMoreElements()) {
				roles.addRole(stKeyValue.nextElement().toString());
			}
		}

		return roles;
	}

	/**
	 * @param cadena
	 * @param securityToken
	 * @return
	 */
	public Titular crearTitular(String cadena, SecurityToken securityToken) {
		Titular titular = new Titular();
		
		/* Guarda titular id, name, etc y las opciones de autentificacion */
		StringTokenizer stCadena = new StringTokenizer(cadena, TYPE_SEPARATOR);

		String titularValues = "";
		String idName = "";

		/* Titular id,name, etc. */
		titularValues = stCadena.nextElement().toString();

		StringTokenizer keyValue = new StringTokenizer(titularValues, ITEM_SEPARATOR);

		idName = keyValue.nextElement().toString();

		StringTokenizer stIdName = new StringTokenizer(idName,
				KEY_VALUE_SEPARATOR);

		// Needs id:name in the first item plus three more comma items; a shorter entry makes
		// StringTokenizer throw NoSuchElementException.
		titular.setId(stIdName.nextElement().toString());
		titular.setName(stIdName.nextElement().toString());
		titular.setLastLogin(keyValue.nextElement().toString());
		titular.setNumMessages(keyValue.nextElement().toString());
		titular.setNumAccess(keyValue.nextElement().toString());

		return titular;
	}

	/**
	 * @param cadena
	 * @param securityToken
	 * @return
	 * @throws AuthenticationTypesNotFoundException
	 */
	public AuthenticationTypes recuperarAuthenticationTypes(String cadena,
			SecurityToken securityToken)
			throws AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException {
		AuthenticationTypes authenticationTypes = new AuthenticationTypes();

		String[] stCadena = cadena.split(TYPE_SEPARATOR);

		// An entry with no '=', or with nothing after it, has only one part and is rejected.
		if (stCadena.length > 1) {
			/* Options (Types) and Values */
			String valueTypes = stCadena[1];

			StringTokenizer stTypeKeyValues = new StringTokenizer(valueTypes, ITEM_SEPARATOR);

			while (stTypeKeyValues.hasMoreElements()) {
				if (stTypeKeyValues.hasMoreElements()) {
					String keyValue = stTypeKeyValues.nextElement().toString();

					StringTokenizer stkeyValue = new StringTokenizer(keyValue, KEY_VALUE_SEPARATOR);

					// Each item must hold a type and a value separated by ':', otherwise
					// nextElement throws; for TOKEN:999 the id is TOKEN and the content is 999.
					authenticationTypes.addAuthenticationType(crearAuthenticationType(
									stkeyValue.nextElement().toString(),
									stkeyValue.nextElement().toString(),
									securityToken));
				}
			}

			return authenticationTypes;
		} else {
			throw new AuthenticationTypesNotFoundException(securityToken
					.getPrincipal());
		}
	}

	/**
	 * @param type
	 * @param value
	 * @param securityToken
	 * @return
	 * @throws BadAuthenticationTypesFoundException
	 */
	public AuthenticationType crearAuthenticationType(String type,
			String value, SecurityToken securityToken)
			throws BadAuthenticationTypesFoundException {
		// Validation runs first, so an unknown type name aborts the whole parse.
		verificaAuthenticationType(type, securityToken);

		AuthenticationType authenticationType = new AuthenticationType();
		authenticationType.setId(type);
		authenticationType.setContent(value);

		return authenticationType;
	}

	/**
	 * @param authenticationType
	 * @throws BadAuthenticationTypesFoundException
	 */
	public void verificaAuthenticationType(String authenticationType,
			SecurityToken securityToken)
			throws BadAuthenticationTypesFoundException {
		// The comparison is exact and case-sensitive, so a name such as token is rejected.
		if (!(authenticationType.equals("FRASE")
				|| authenticationType.equals("SENHA4")
				|| authenticationType.equals("TANCODE") || authenticationType
				.equals("TOKEN"))) {
			throw new BadAuthenticationTypesFoundException(securityToken
					.getPrincipal(), null);
		}
	}
}
