package br.com.elnoza.web.aq.application.security.intranet.service.impl;

import br.com.elnoza.web.aq.application.security.intranet.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.intranet.service.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.intranet.service.exception.AuthenticationServiceException;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.AuthenticationException;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.providers.ldap.LdapAuthenticator;
import org.springframework.util.Assert;

/**
 * Serviço de Autenticação da Intranet: autentica o usuário com um bind no servidor LDAP
 * (o mesmo autenticador usado pelo provider LDAP, cujo endereço é configurado no contexto).
 */
public class LdapAuthenticationServiceImpl implements IAuthenticationService, InitializingBean {

	/** Autenticador LDAP (bind com usuário e senha). */
	private LdapAuthenticator authenticator = null;

	/**
	 * {@inheritDoc}
	 */
	public void authenticate(String user, String pass) throws AuthenticationServiceException {
		// Only AuthenticationException is translated, always to the bad-credentials code whatever
		// its cause; other runtime exceptions pass through unchanged.
		try {
			this.authenticator.authenticate(new UsernamePasswordAuthenticationToken(user, pass));
		} catch (AuthenticationException ae) {
			throw new AuthenticationServiceException(SecurityManagerConstants.BAD_CREDENTIALS_EXCEPTION_CODE,
					ae.getMessage(), ae);
		}
	}

	public LdapAuthenticator getAuthenticator() {
		return this.authenticator;
	}

	public void setAuthenticator(LdapAuthenticator authenticator) {
		this.authenticator = authenticator;
	}

	/**
	 * {@inheritDoc}
	 */
	public void afterPropertiesSet() throws Exception {
		// Checked at startup, so a missing authenticator fails the context rather than the first
		// authenticate call.
		Assert.notNull(this.authenticator, "O 'authenticator' deve estar configurado");
	}
}
