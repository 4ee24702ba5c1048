/*
 * Extends Spring Security's LDAP bind authentication so that some failed binds become specific
 * account-status exceptions instead of a generic failure. The superclass handler runs first. If it
 * returns, the error message of the cause is searched for each of four codes in turn, and the
 * first match throws an exception whose text comes from the message source under a
 * bradescoBindAuthenticator key.
 */
package br.com.elnoza.web.aq.application.security.intranet.authentication.authenticator;

import org.springframework.security.AccountExpiredException;
import org.springframework.security.CredentialsExpiredException;
import org.springframework.security.DisabledException;
import org.springframework.security.LockedException;
import org.springframework.security.ldap.SpringSecurityContextSource;
import org.springframework.security.providers.ldap.authenticator.BindAuthenticator;

public class BradescoBindAuthenticator extends BindAuthenticator {
	
	/**
	 * Matching uses contains, so a code found anywhere in the message text counts.
	 */
	private static final String PASSWORD_EXPIRED = "532";
	private static final String ACCOUNT_DISABLED = "533";
	private static final String ACCOUNT_EXPIRED = "701";
	private static final String ACCOUNT_LOCKED = "775";

	public BradescoBindAuthenticator(SpringSecurityContextSource contextSource) {
		super(contextSource);
	}
	
	/**
	 * Checks run in the order password, disabled, expired, locked, so a message holding several
	 * codes gets the earliest one. A message holding none lets the method return without throwing.
	 */
	@Override
	protected void handleBindException(String userDn, String username, Throwable cause) {
		super.handleBindException(userDn, username, cause);
		
		// Se a senha do usuário está expirada
		if (cause.getMessage().contains(PASSWORD_EXPIRED)) {
			throw new CredentialsExpiredException(messages.getMessage("bradescoBindAuthenticator.credentialsExpired"));
		}
		
		// Se a conta do usuário está desabilitada
		if (cause.getMessage().contains(ACCOUNT_DISABLED)) {
			throw new DisabledException(messages.getMessage("bradescoBindAuthenticator.disabled"));
		}
		
		// Se a conta do usuário está expirada
		if (cause.getMessage().contains(ACCOUNT_EXPIRED)) {
			throw new AccountExpiredException(messages.getMessage("bradescoBindAuthenticator.expired"));
		}
		
		// Se a conta do usuário está bloqueada
		if (cause.getMessage().contains(ACCOUNT_LOCKED)) {
			throw new LockedException(messages.getMessage("bradescoBindAuthenticator.locked"));
		}
	}
}
