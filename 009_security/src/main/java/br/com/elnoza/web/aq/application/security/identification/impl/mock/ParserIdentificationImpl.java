/*
 * Builds account holders and their authentication types from text entries of the form
 * id:name=TYPE,TYPE and attaches them to a security token. parse walks the list stored under the
 * mapping key. For each entry, crearTitular reads the part before "=" and
 * recuperarAuthenticationTypes reads the part after it. Each type passes through
 * crearAuthenticationType, which rejects any name outside four fixed ones, and each holder also
 * gets a random single-digit coordinate.
 */
package br.com.elnoza.web.aq.application.security.identification.impl.mock;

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

public class ParserIdentificationImpl implements IParserIdentification  {

	/**
	 * Separators: ":" splits the id from the name, "=" splits the holder from its types, and ","
	 * splits the types from one another.
	 */
	private static final String ID_USER_SEPARATOR = ":";
	
	private static final String USER_AUTHENTIFICATION_SEPARATOR = "=";
	private static final String AUTHENTIFICATION_SEPARATOR = ",";
	
	/**
	 * Exclusive upper bound for the random coordinate, so the coordinate ranges from 0 to 9.
	 */
	private static final int COORDENADA = 10;
	
	public SecurityToken parse(Map principalMappings, String principalMappingKey, 
			SecurityToken securityToken) throws PrincipalNotFoundException, AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException {
		
		// The map value must be a List of Strings; any other type fails the cast.
		List keyList = (List)principalMappings.get(principalMappingKey);
		
		if(keyList != null){
			
			Titulars titulars = new Titulars();
		 
			Iterator iter = keyList.iterator();
			
		    while(iter.hasNext()){
		    	
		    	String cadena = (String)iter.next();
		    	
		    	Titular titular = crearTitular(cadena, securityToken);
		    	
		    	AuthenticationTypes authenticationTypes = recuperarAuthenticationTypes(cadena, securityToken);
		    	
		    	Authentication authentication = new Authentication();
		    	authentication.setAuthenticationTypes(authenticationTypes);
		    	// Math.random() is below 1, so with a bound of 10 the truncated value is 0 to 9;
		    	// for example, 0.73 gives "7".
		    	authentication.setCoordenada(java.lang.Integer.toString((int) (java.lang.Math.random() * COORDENADA)));
		    	
		    	titular.setAuthentication(authentication);
		    	
		    	titulars.addTitular(titular);
		    }
		    
			// The passed token is changed in place and also returned; an empty list leaves it with
			// an empty holder set.
			securityToken.setTitulars(titulars);
			
		} else {
			// Reached when the key maps to null, even though the service has already checked
			// containsKey.
			throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal());
		}
		

		return securityToken; 
	}

	
	public Titular crearTitular(String cadena, SecurityToken securityToken){
		
    	// For "7:HOLDER=SENHA4,TOKEN", the first "="-token is "7:HOLDER", which gives id "7" and
    	// name "HOLDER"; anything after a second ":" is ignored. An entry without ":" makes the
    	// second nextElement throw NoSuchElementException.
    	StringTokenizer stCadena = new StringTokenizer(cadena, USER_AUTHENTIFICATION_SEPARATOR);
    	
    	String value = stCadena.nextElement().toString();
    	
    	StringTokenizer stValue = new StringTokenizer(value, ID_USER_SEPARATOR);
    	
    	String id = stValue.nextElement().toString();
    	String nombre = stValue.nextElement().toString();
    	
    	Titular titular = new Titular();
    	titular.setId(id);
    	titular.setName(nombre);
    	
    	return titular;
	}
	
	
	public AuthenticationTypes recuperarAuthenticationTypes(String cadena, SecurityToken securityToken) throws AuthenticationTypesNotFoundException,
			BadAuthenticationTypesFoundException{
		
	    	AuthenticationTypes authenticationTypes = new AuthenticationTypes();
	    	
	    	
	    	// "7:HOLDER=" splits into a single element because split drops trailing empty strings,
	    	// so it counts as having no types.
	    	String[] st = cadena.split(USER_AUTHENTIFICATION_SEPARATOR);
	    	
	    	if(st.length > 1){
	    	
		    	String valueTypes = st[1];
		    	
		    	StringTokenizer stTypes = new StringTokenizer(valueTypes, AUTHENTIFICATION_SEPARATOR);
		    	
		    	// At most four types are read, one per block, and a fifth is ignored. A value made
		    	// only of commas yields an empty type set, which is still returned.
		    	if (stTypes.hasMoreElements()){
		    		String type = stTypes.nextElement().toString();
		    		
		    		AuthenticationType authenticationType = crearAuthenticationType(type, securityToken);
		    		authenticationTypes.addAuthenticationType(authenticationType);
		    	}
		    	
		    	if (stTypes.hasMoreElements()){
		    		String type = stTypes.nextElement().toString();
		    		
		    		AuthenticationType authenticationType = crearAuthenticationType(type, securityToken);
		    		authenticationTypes.addAuthenticationType(authenticationType);
		    	}
		    	
		    	if (stTypes.hasMoreElements()){
		    		String type = stTypes.nextElement().toString();
		    		
		    		AuthenticationType authenticationType = crearAuthenticationType(type, securityToken);
		    		authenticationTypes.addAuthenticationType(authenticationType);
		    	}
		    	
		    	if (stTypes.hasMoreElements()){
		    		String type = stTypes.nextElement().toString();
		    		
		    		AuthenticationType authenticationType = crearAuthenticationType(type, securityToken);
		    		authenticationTypes.addAuthenticationType(authenticationType);
		    	}
		    	
		    	
		    	return authenticationTypes;
	    	}else{
	    		throw new AuthenticationTypesNotFoundException(securityToken.getPrincipal());
	    	}
	}
	
	public AuthenticationType crearAuthenticationType(String type, SecurityToken securityToken) throws BadAuthenticationTypesFoundException{
		verificaAuthenticationType(type, securityToken);
		
    	AuthenticationType authenticationType = new AuthenticationType();
    	authenticationType.setId(type);
    	return authenticationType;
	}
	
    public void verificaAuthenticationType(String authenticationType, SecurityToken securityToken) throws BadAuthenticationTypesFoundException{
    	// The check is exact and case-sensitive, so "senha4" is rejected.
    	if (!authenticationType.equals("FRASE") && !authenticationType.equals("SENHA4") && 
    			!authenticationType.equals("TANCODE") && !authenticationType.equals("TOKEN")){
    		throw new BadAuthenticationTypesFoundException(securityToken.getPrincipal(), null);
    	}
    }
	
}
