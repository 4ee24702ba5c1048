/*
 * Authenticates a Spring Security username/password token whose principal is a Principal and whose
 * credentials are an AuthenticationType array, by handing both to the configured authentication
 * service. authenticate formats the principal, then calls retrieveUser. retrieveUser wraps the
 * request in a one-titular SecurityToken through createSecurityToken, sends it to the service, and
 * turns the returned token into user details through createUserDetails and addTitularDetails.
 * authenticate then checks the account-state flags in a fixed order and builds the success token.
 * The service must be injected before use.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.providers;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationTypes;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.bean.Titulars;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.SecurityManagerException;
import br.com.elnoza.web.aq.application.security.internet.authentication.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.internet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import org.springframework.security.AccountExpiredException;
import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.AuthenticationServiceException;
import org.springframework.security.CredentialsExpiredException;
import org.springframework.security.DisabledException;
import org.springframework.security.LockedException;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.providers.dao.AbstractUserDetailsAuthenticationProvider;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.util.Assert;

/**
 * Componente de autenticação para o modelo do Portal
 * 
 */
public class MFAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {
	
	/**
	 * Serviço de segurança da autenticação 
	 */
	private IAuthenticationService authenticationService;
	
	/* (non-Javadoc)
	 * @see AbstractUserDetailsAuthenticationProvider#doAfterPropertiesSet()
	 */
	protected void doAfterPropertiesSet() throws Exception {
		// Runs at bean initialisation, so a missing service fails at startup rather than with a
		// NullPointerException in retrieveUser on the first login.
		Assert.notNull(authenticationService, "O serviço de autenticação 'authenticationService' deve ser configurado");
	}
	
	/* (non-Javadoc)
	 * @see AbstractUserDetailsAuthenticationProvider#additionalAuthenticationChecks(org.springframework.security.userdetails.UserDetails, org.springframework.security.providers.UsernamePasswordAuthenticationToken)
	 */
	protected void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
		// Do nothing
	}
	
	// ------------------------------------------------------- AuthenticationProvider
	
	/**
	 * Executa a autenticação do principal 
	 */
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		// Both assertions throw IllegalArgumentException rather than an AuthenticationException,
		// so an unsupported token type or principal type is not reported as a failed login.
		Assert.isInstanceOf(UsernamePasswordAuthenticationToken.class, authentication, messages.getMessage("AbstractUserDetailsAuthenticationProvider.onlySupports", "Unicamente é suportado o tipo 'UsernamePasswordAuthenticationToken' nesta classe de autenticação"));
		Assert.isInstanceOf(Principal.class, authentication.getPrincipal(), "Unicamente é suportado o tipo 'Principal' nesta classe de autentificação");
		
		String principalID = null;
		if (authentication.getPrincipal() == null) {
		  principalID = "NO_OFRECIDO";
		} else {
		  principalID = SecurityUtils.formatPrincipal((Principal) authentication.getPrincipal(), true);
		}
		
	    // Se a exceção de UsernameNotFound for mascarada como BadCredentials
		UserDetails user = null;
	    try {
	    	user = retrieveUser(principalID, (UsernamePasswordAuthenticationToken) authentication);
	    } catch (PrincipalNotFoundException notFound) {
	        // hideUserNotFoundExceptions is the inherited flag. When it is true, an unknown
	        // principal is reported as CredentialsNotFoundException carrying the principal, so
	        // callers cannot tell an unknown user from bad credentials.
	        if (hideUserNotFoundExceptions) {
	          throw new CredentialsNotFoundException((Principal) authentication.getPrincipal());
	        } else {
	          throw notFound;
	        }
	    }	    
	    // retrieveUser as shown already rejects null, so this only guards subclasses that override
	    // it.
	    Assert.notNull(user, "retrieveUser devolveu'null' - implementação da interface incorreta");
	    
	    // Valida a autenticação feita para o principal
	    if (!user.isAccountNonLocked()) {
	        // The order is locked, then disabled, then expired, then the additional checks. The
	        // first failing flag decides which exception is thrown. createUserDetails passes true
	        // for all four status flags, so these checks only fire for details built by an
	        // override.
	        throw new LockedException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.locked", "Conta de usuário bloqueada"));
	    }
	    if (!user.isEnabled()) {
	    	throw new DisabledException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.disabled", "Usuário não habilitado"));
	    }
	    if (!user.isAccountNonExpired()) {
	    	throw new AccountExpiredException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.expired", "Conta de usuário expirada"));
	    }
	    // additionalAuthenticationChecks does nothing here, so this retry only runs in subclasses
	    // that override it. On failure the user is fetched again, which means a second service
	    // call, and checked once more. A second failure propagates.
	    try {
	    	additionalAuthenticationChecks(user, (UsernamePasswordAuthenticationToken) authentication);
	    } catch (AuthenticationException exception) {
	    	// Tenta novamente
	      user = retrieveUser(principalID, (UsernamePasswordAuthenticationToken) authentication);
	      additionalAuthenticationChecks(user, (UsernamePasswordAuthenticationToken) authentication);
	    }
	    // The credential-expiry check comes after the retry, so it applies to the reloaded user
	    // when the retry path ran.
	    if (!user.isCredentialsNonExpired()) {
	    	throw new CredentialsExpiredException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.credentialsExpired", "Credenciais expiradas"));
	    }
	    
	    Object principalToReturn = user;
	    // isForcePrincipalAsString is inherited. When it is set, the success token carries only
	    // the username string instead of the user details object.
	    if (isForcePrincipalAsString()) {
	    	principalToReturn = user.getUsername();
	    }
	    
	    // The inherited factory builds the returned token from this principal, the original
	    // request's credentials and the user's authorities.
	    return createSuccessAuthentication(principalToReturn, authentication, user);
	}
	
	// ------------------------------------------------------- UserDetailsService
	
	/**
	 * Obtêm o usuário correspondente ao principal 
	 */
	protected UserDetails retrieveUser(String principalID, UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
		UserDetails loadedUser = null;
		
		// Cria o token de segurança
		SecurityToken securityToken = createSecurityToken(authentication);
		
		try {
			// The service receives the token built from the request and returns the token whose
			// principal and titulars populate the user details. The principalID argument plays no
			// part in this call.
			securityToken = getAuthenticationService().authenticate(securityToken);
			loadedUser = createUserDetails(securityToken);
		} catch (SecurityManagerException securityException) {
			// Service failures surface as AuthenticationServiceException, which
			// hideUserNotFoundExceptions does not mask.
			throw new AuthenticationServiceException(securityException.getLocalizedMessage(true), securityException);
	
		}
		
		// createUserDetails as shown never returns null, so this check covers overriding
		// implementations.
		if (loadedUser == null) {
			throw new AuthenticationServiceException("O serviço de autenticação devolveu 'null',  o que implica uma violação na implementação da interface");
		}		
		return loadedUser;
	}
	
	/**
	 * Cria o usuário com as informações do Token de segurança
	 * 
	 * @param securityToken Token de segurança resultante da autenticação
	 * 
	 * @return BradescoUserDetails
	 */
	protected UserDetails createUserDetails(SecurityToken securityToken) {
		// The TITULAR_ID detail of the returned principal chooses which titular of the returned
		// token supplies the authentication types, authorities and display fields.
		String titularID = SecurityUtils.getPrincipalDetail("TITULAR_ID", securityToken.getPrincipal());
		Titular titularSelected = SecurityUtils.getSelectedTitular(titularID, securityToken.getTitulars());
		
		BradescoUserDetails userDetails = new BradescoUserDetails(securityToken.getPrincipal(),
				SecurityUtils.getAuthenticationTypesForTitular(titularSelected), true, true, true, true,
				SecurityUtils.getGrantedAuthoritiesForTitular(titularSelected));
		
		return addTitularDetails(userDetails, titularSelected);
	}

	/**
	 * Adiciona as informações do Titular aos dados do usuário 
	 */
	protected BradescoUserDetails addTitularDetails(BradescoUserDetails userDetails, Titular titular) {
		// Copies name, last login, access count and message count onto the details. The titular
		// must be non-null here.
		userDetails.setTitularName(titular.getName());
		userDetails.setLastLogin(titular.getLastLogin());
		userDetails.setNumAccess(titular.getNumAccess());
		userDetails.setNumMessages(titular.getNumMessages());
		return userDetails;
	}
	
	/**
	 * Cria o token de segurança a partir dos dados da autenticação 
	 */
	protected SecurityToken createSecurityToken(UsernamePasswordAuthenticationToken authentication) {
		SecurityToken token = new SecurityToken();
		Principal principal = (Principal) authentication.getPrincipal();
		token.setPrincipal(principal);
		
		// The request token always holds exactly one titular, identified by the principal's
		// TITULAR_ID detail. The service decides what the returned token contains.
		Titulars titulars = new Titulars();
		Titular titular = new Titular();
		titular.setId(SecurityUtils.getPrincipalDetail("TITULAR_ID", principal));
		
		br.com.elnoza.web.aq.application.security.bean.Authentication auth = new br.com.elnoza.web.aq.application.security.bean.Authentication();
		// The credentials must be an AuthenticationType array. Any other type fails with
		// ClassCastException rather than an authentication error.
		AuthenticationType[] authTypesArray = (AuthenticationType[]) authentication.getCredentials();
		AuthenticationTypes authTypes = new AuthenticationTypes();
		authTypes.setAuthenticationType(authTypesArray);
		auth.setAuthenticationTypes(authTypes);
		
		titular.setAuthentication(auth);
		titulars.addTitular(titular);		
		
		token.setTitulars(titulars);
		
		return token;
	}		
	
	// ------------------------------------------------------- Getters & Setters
	
	/**
	 * Obtêm o serviço de segurança da autenticação 
	 */	
	public IAuthenticationService getAuthenticationService() {
		return authenticationService;
	}

	/**
	 * Altera o serviço de segurança da autenticação 
	 */
	public void setAuthenticationService(IAuthenticationService newAuthenticationService) {
		this.authenticationService = newAuthenticationService;
	}
}
