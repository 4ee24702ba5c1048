/*
 * Builds the titular list of a SecurityToken from test data, where each map value is a list of
 * strings shaped like "01:TITULAR=SENHA4,TOKEN". For each string, parse calls crearTitular to read
 * the id and name before "=", and recuperarAuthenticationTypes to read the types after it. Each
 * type passes through crearAuthenticationType, which validates it with verificaAuthenticationType.
 * The result is written back into the token it was given.
 */
package br.com.elnoza.web.aq.application.security.internet.identification.impl.mock;

import br.com.elnoza.web.aq.application.security.bean.Authentication;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationTypes;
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
 * Implementacao do Objeto interface utilitaria para o Parse do Principal e retorna um SecurityToken devidamente montado.
 */
public class ParserIdentificationImpl implements IParserIdentification{

	/**
	 * Separador dos campos IDUSER.
	 */
	private static final String ID_USER_SEPARATOR   = ":";
	
	/**
	 * Separador dos campos IDUSER e Tipos de Autenticação.
	 */
	private static final String USER_AUTHENTIFICATION_SEPARATOR   = "=";

	/**
	 * Separador das Tipos de Autenticação.
	 */
	private static final String AUTHENTIFICATION_SEPARATOR   = ",";
	
	/**
	 * Valor maximo da coordenada do teclado numerico. 
	 */
	private static final int COORDENADA = 10;
	

	/**
	 * Faz o parse e retorna devidamente montado o SecurityToken
	 * 
	 * @param principalMappings
	 * @param principalMappingKey
	 * @param securityTokenIn
	 * @return
	 */
	public SecurityToken parse(Map principalMappings, String principalMappingKey, SecurityToken securityTokenIn)
			throws PrincipalNotFoundException, AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException {
			
				// The map is raw, so each value is cast to List and each element to String; a
				// value of another type fails with ClassCastException.
				List cadenas             = (List) principalMappings.get(principalMappingKey);

				// No copy is made: the caller's token is filled in and returned as the same
				// object.
				SecurityToken securityToken = securityTokenIn;
				
				// A key can be present with a null value, and that case ends in the exception
				// below rather than an empty result.
				if (cadenas != null){

					// An empty list still reaches setTitulars, with a Titulars that holds no
					// entries.
					Titulars titulars = new Titulars();

					for (Iterator iter = cadenas.iterator(); iter.hasNext();) {
						String cadena    = (String) iter.next();
						Titular titular  = crearTitular(cadena,securityToken);
	
						AuthenticationTypes authenticationTypes = recuperarAuthenticationTypes(cadena,securityToken);
				
						Authentication authentication = new Authentication();
						authentication.setAuthenticationTypes(authenticationTypes);
				
						// Math.random() is in [0,1), so multiplying by 10 and truncating gives a
						// digit from "0" to "9"; for example, 0.73 becomes 7.3, which becomes "7".
						authentication.setCoordenada(Integer.toString((int) (Math.random() * COORDENADA)));
						titular.setAuthentication(authentication);
				
						titulars.addTitular(titular);
						
					}
					
					// This replaces any titulars already on the token rather than merging with
					// them.
					securityToken.setTitulars(titulars);
						
					return securityToken ;
					
				}
					
				throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal()) ;
	
	}

	/**
	 * @param cadena
	 * @param securityToken
	 * @return
	 */
	public Titular crearTitular(String cadena, SecurityToken securityToken) {
		
		StringTokenizer stCadena = new StringTokenizer(cadena,USER_AUTHENTIFICATION_SEPARATOR);
		
		// The text before the first "="; for "01:TITULAR=SENHA4" this is "01:TITULAR". A string
		// made only of separators has no token, and nextElement then throws
		// NoSuchElementException.
		String value             = stCadena.nextElement().toString();
		
		StringTokenizer stValue  = new StringTokenizer(value,ID_USER_SEPARATOR) ;
		
		// Both the id and the name are required; a value without ":" makes the second nextElement
		// throw NoSuchElementException.
		String id                = stValue.nextElement().toString(); 
		String nombre            = stValue.nextElement().toString();
				
		Titular titular = new Titular();
		titular.setId(id);
		titular.setName(nombre);
	
		return titular;
	}

	/**
	 * @param cadena
	 * @param securityToken
	 * @return
	 */
	public AuthenticationTypes recuperarAuthenticationTypes(String cadena, SecurityToken securityToken)
			throws AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException {

		AuthenticationTypes authenticationTypes = new AuthenticationTypes() ;

		// split drops trailing empty strings, so both "01:TITULAR" and "01:TITULAR=" give length 1
		// and fall through to the exception.
		String[] st = cadena.split(USER_AUTHENTIFICATION_SEPARATOR);
		
		if (st.length > 1) {
			
			// Only the part between the first and second "=" is read as the type list.
			String valueTypes = st[1];
			
			StringTokenizer stTypes = new StringTokenizer(valueTypes,AUTHENTIFICATION_SEPARATOR);
			
			// At most four types are read, one per block, and any beyond the fourth are ignored;
			// for "SENHA4,TOKEN" only the first two blocks run.
			if (stTypes.hasMoreElements()) {
				
				String type                   = stTypes.nextElement().toString();
				
				authenticationTypes.addAuthenticationType(crearAuthenticationType(type, securityToken));

			}
			
			if (stTypes.hasMoreElements()) {
				
				String type                   = stTypes.nextElement().toString();
				
				authenticationTypes.addAuthenticationType(crearAuthenticationType(type, securityToken));
		
			}
			
			if (stTypes.hasMoreElements()) {
				
				String type                   = stTypes.nextElement().toString();
				
				authenticationTypes.addAuthenticationType(crearAuthenticationType(type, securityToken));
		
			}
			
			if (stTypes.hasMoreElements()) {
				
				String type                   = stTypes.nextElement().toString();
				
				authenticationTypes.addAuthenticationType(crearAuthenticationType(type, securityToken));
		
			}

			return authenticationTypes;

		}
		
		throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal()) ;
		
	}

	/**
	 * @param type
	 * @param securityToken
	 * @return
	 * @throws BadAuthenticationTypesFoundException
	 */
	public AuthenticationType crearAuthenticationType(String type,SecurityToken securityToken) throws BadAuthenticationTypesFoundException {
		
		// Validation comes first, so an unknown type throws before any AuthenticationType is
		// built.
		verificaAuthenticationType(type, securityToken);
			
		AuthenticationType authenticationType = new AuthenticationType();
		authenticationType.setId(type);

		return authenticationType;
	}

	/**
	 * @param authenticationType
	 * @param securityToken
	 * @throws BadAuthenticationTypesFoundException
	 */
	public void verificaAuthenticationType(String authenticationType,SecurityToken securityToken)throws BadAuthenticationTypesFoundException {

		// The match is exact and case-sensitive, so "senha4" or " TOKEN" with a space is rejected.
		if (authenticationType.equals("FRASE")        ||
			authenticationType.equals("SENHA4")       ||
			authenticationType.equals("TANCODE")      ||
			authenticationType.equals("TOKEN")        
			
			) return ;
		
		throw new BadAuthenticationTypesFoundException(securityToken.getPrincipal(),null) ;

	}
	
	
}
