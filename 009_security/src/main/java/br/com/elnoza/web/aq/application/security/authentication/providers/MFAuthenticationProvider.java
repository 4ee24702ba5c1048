package br.com.elnoza.web.aq.application.security.authentication.providers;

import br.com.elnoza.web.aq.application.security.authentication.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationTypes;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.bean.Titulars;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.SecurityManagerException;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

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
 * Provider de autenticacao
 * 
 */
public class MFAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {

	/**
	 * Required: doAfterPropertiesSet fails startup when this service is not injected, so
	 * retrieveUser can call it without a null check.
	 */
	private IAuthenticationService authenticationService;


	/**
	 * Verifica se o servico de autenticacao foi definido
	 * 
	 * @see org.springframework.security.providers.dao.AbstractUserDetailsAuthenticationProvider#doAfterPropertiesSet()
	 */
	protected void doAfterPropertiesSet() throws Exception {

		Assert.notNull(this.authenticationService, "O serviço de autenticação 'authenticationService' deve ser configurado");
	}


	/**
	 * Metodo para adicionar verificacoes especificas
	 * 
	 * @see org.springframework.security.providers.dao.AbstractUserDetailsAuthenticationProvider#additionalAuthenticationChecks(org.springframework.security.userdetails.UserDetails,
	 *      org.springframework.security.providers.UsernamePasswordAuthenticationToken)
	 */
	protected void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication)
			throws AuthenticationException {}


	/**
	 * Autentifica o usuario
	 * 
	 * @see org.springframework.security.providers.dao.AbstractUserDetailsAuthenticationProvider#authenticate(org.springframework.security.Authentication)
	 */
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {

		// Verifica se a autentificacao foi enviada no formato esperado
		Assert.isInstanceOf(UsernamePasswordAuthenticationToken.class, authentication, messages.getMessage(
				"AbstractUserDetailsAuthenticationProvider.onlySupports",
				"Unicamente é suportado o tipo 'UsernamePasswordAuthenticationToken' nesta classe de autenticação"));

		// Verifica se o tipo de principal e o esperado
		Assert.isInstanceOf(Principal.class, authentication.getPrincipal(),
				"Unicamente é suportado o tipo 'Principal' nesta classe de autentifica\u00e7\u00e3o");

		// Define a string que identifica exclusivamente o usuario
		String principalID = null;
		// This branch is never reached, because the Principal type assertion above already rejects
		// a null principal.
		if (authentication.getPrincipal() == null) {
			principalID = "NO_OFRECIDO";
		} else {
			// The formatted principal is the key passed to every retrieveUser call below,
			// including the retry.
			principalID = SecurityUtils.formatPrincipal((Principal) authentication.getPrincipal(), true);
		}

		// Define o retorno da operacao
		UserDetails user = null;

		// Only PrincipalNotFoundException is translated here; an AuthenticationServiceException
		// from retrieveUser passes through unchanged.
		try {

			// Recupera o usuario pelo servico de autenticacao
			user = this.retrieveUser(principalID, (UsernamePasswordAuthenticationToken) authentication);

		} catch (PrincipalNotFoundException notFound) {

			// With hiding on, a nonexistent user is reported the same way as missing credentials,
			// so the caller cannot tell the two apart.
			if (hideUserNotFoundExceptions) {
				// Se estiver configurado para tal, oculta a exception de usuario nao existe
				// e lanca uma exception de credenciais nao encontradas
				throw new CredentialsNotFoundException((Principal) authentication.getPrincipal());

			} else {
				// Se nao for para ocultar a excption, permite que ela seja lancada
				throw notFound;
			}
		}

		// Verifica se encontrou os dados do usuario
		Assert.notNull(user, "retrieveUser devolveu'null' - implementação da interface incorreta");

		// Verifica se a conta nao esta bloqueada
		if (!user.isAccountNonLocked()) {
			// Status checks run in a fixed order: locked, then disabled, then account expired. The
			// first failing check decides which exception is thrown.
			throw new LockedException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.locked",
					"Conta de usuário bloqueada"));
		}

		// Verificia se o usuario esta habilitado
		if (!user.isEnabled()) {
			throw new DisabledException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.disabled",
					"Usuário não habilitado"));
		}

		// Verifica se a conta nao esta expirada
		if (!user.isAccountNonExpired()) {
			throw new AccountExpiredException(messages.getMessage("AbstractUserDetailsAuthenticationProvider.expired",
					"Conta de usuário expirada"));
		}

		// If the extra checks fail, the user is fetched again and checked once more. A second
		// failure propagates to the caller, and the fresh user replaces the old one for the
		// credentials-expired check.
		try {

			// Realiza verificacoes especificas
			this.additionalAuthenticationChecks(user, (UsernamePasswordAuthenticationToken) authentication);

		} catch (AuthenticationException exception) {

			// Se as verificacoes falharem
			// o usuario e recuperado novamente
			user = this.retrieveUser(principalID, (UsernamePasswordAuthenticationToken) authentication);

			// Realiza verificacoes especificas
			this.additionalAuthenticationChecks(user, (UsernamePasswordAuthenticationToken) authentication);
		}

		// Verifica se as credenciais nao expiraram
		if (!user.isCredentialsNonExpired()) {
			// Credentials expiry is checked only after the additional checks have passed, so a
			// stale password is reported after any other failure.
			throw new CredentialsExpiredException(messages.getMessage(
					"AbstractUserDetailsAuthenticationProvider.credentialsExpired", "Credenciais expiradas"));
		}

		// Define o prinipal que deve voltar na autenticacao
		Object principalToReturn = user;

		// Verifica se deve mudar o principal para string
		if (this.isForcePrincipalAsString()) {
			// The username returned here is the same formatted principal string that was built as
			// principalID.
			principalToReturn = user.getUsername();
		}

		// Cria o resultado da autenticacao
		return createSuccessAuthentication(principalToReturn, authentication, user);
	}


	/**
	 * Recupera o usuario criando o SecurityToken com os dados recebidos da autenticacao e, em seguida e realizada a chamada ao servico de
	 * autenticacao que por sua vez devolve um SecurityToken preenchido.
	 * 
	 */
	protected UserDetails retrieveUser(String principalID, UsernamePasswordAuthenticationToken authentication)
			throws AuthenticationException {

		// Define o retorno do metodo
		UserDetails loadedUser = null;

		// Cria o token de seguranca
		SecurityToken securityToken = this.createSecurityToken(authentication);

		try {

			// Chama o metodo para realizar a autenticacao
			SecurityToken authenticatedToken = this.getAuthenticationService().authenticate(securityToken);

			// Cria o UserDetails
			loadedUser = this.createUserDetails(authenticatedToken);

		} catch (SecurityManagerException securityException) {

			// Any service-layer failure becomes an AuthenticationServiceException with the
			// original kept as the cause. This means a rejected login from the service is not
			// reported as PrincipalNotFoundException.
			throw new AuthenticationServiceException(securityException.getLocalizedMessage(true), securityException);
		}

		// Verifica se o servico de autenticao devolveu um UserDetails
		// que esta diferente de nulo
		if (loadedUser == null) {

			// A null result is both logged and thrown, so a service that breaks its contract
			// becomes visible in the logs.
			String errorMsg = "O serviço de autenticação devolveu 'null',  o que implica uma violação na implementação da interface";

			// Registra o erro
			BradescoCommonServiceFactory.getLogManager().warn(this.getClass(), errorMsg);

			throw new AuthenticationServiceException(errorMsg);
		}

		return loadedUser;
	}


	/**
	 * Cria o UserDetail a partir do SecurityToken recebido
	 * 
	 */
	protected UserDetails createUserDetails(SecurityToken securityToken) {

		// Obtem o ID do usuario de um dos detalhes adicionais
		String titularID = SecurityUtils.getPrincipalDetail("TITULAR_ID", securityToken.getPrincipal());

		// Obtem o titular especifico
		Titular titularSelected = SecurityUtils.getSelectedTitular(titularID, securityToken.getTitulars());

		// Cria o objeto
		BradescoUserDetails userDetails = new BradescoUserDetails(securityToken.getPrincipal(), SecurityUtils
				.getAuthenticationTypesForTitular(titularSelected), true, true, true, true, SecurityUtils
				.getGrantedAuthoritiesForTitular(titularSelected));

		// Atualiza detalhes do titular
		return this.addTitularDetails(userDetails, titularSelected);
	}


	/**
	 * Adiciona dados adicionais do titular selecionado
	 * 
	 */
	protected BradescoUserDetails addTitularDetails(BradescoUserDetails userDetails, Titular titular) {

		// Atualiza dados do usuario
		userDetails.setTitularName(titular.getName());
		// The titular fields are copied as strings without conversion; null values pass through
		// unchanged.
		userDetails.setLastLogin(titular.getLastLogin());
		userDetails.setNumAccess(titular.getNumAccess());
		userDetails.setNumMessages(titular.getNumMessages());

		return userDetails;
	}


	/**
	 * Cria o SecurityToken que vai ser enviado a autenticacao.
	 * 
	 */
	protected SecurityToken createSecurityToken(UsernamePasswordAuthenticationToken authentication) {

		// Cria o objeto
		SecurityToken token = new SecurityToken();

		// Define o principal
		Principal principal = (Principal) authentication.getPrincipal();
		// The outgoing token holds exactly one titular, identified by the TITULAR_ID detail of the
		// principal.
		token.setPrincipal(principal);

		// Cria os titulares do token
		Titulars titulars = new Titulars();

		// Cria o titular
		Titular titular = new Titular();

		// Define o ID do titular
		titular.setId(SecurityUtils.getPrincipalDetail("TITULAR_ID", principal));

		// Cria a autenticacao
		br.com.elnoza.web.aq.application.security.bean.Authentication auth = new br.com.elnoza.web.aq.application.security.bean.Authentication();

		// Cria o array de tipos de autenticacao
		AuthenticationType[] authTypesArray = (AuthenticationType[]) authentication.getCredentials();

		// Cria o wrapper das autenticacoes
		AuthenticationTypes authTypes = new AuthenticationTypes();

		// Define o array
		authTypes.setAuthenticationType(authTypesArray);

		// Define o wrapper no bean de autenticacao
		auth.setAuthenticationTypes(authTypes);

		// Define a autenticacao no titular
		titular.setAuthentication(auth);

		// Adiciona o titular
		titulars.addTitular(titular);

		// Define os titulares do token
		token.setTitulars(titulars);

		// The credentials must be an AuthenticationType[] array; any other credential type causes
		// a ClassCastException when building the token.
		return token;
	}


	public IAuthenticationService getAuthenticationService() {
		return this.authenticationService;
	}


	/**
	 * Must be set before the context initializes, because doAfterPropertiesSet asserts this value
	 * is non-null.
	 */
	public void setAuthenticationService(IAuthenticationService newAuthenticationService) {
		this.authenticationService = newAuthenticationService;
	}

}
