/*
 * Gives a view the message of the last failed login. It reads the authentication exception that
 * Spring Security keeps in the HTTP session. When that exception wraps a SecurityManagerException,
 * it returns the wrapped exception's localized text instead of the outer message.
 */
package br.com.elnoza.web.aq.application.security.authentication.bean;

import br.com.elnoza.web.aq.application.security.exception.SecurityManagerException;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import javax.servlet.http.HttpSession;

import org.springframework.security.AuthenticationException;
import org.springframework.security.ui.AbstractProcessingFilter;

/**
 * Bean com responsibilidade de transformar as mensagens de exception de authentication para LocalizedMessage.
 * 
 */
public class AuthenticationFailureBacking {

	private static final String BAD_CREDENTIALS_REASON_KEY = "fail.reason.bad.credentials";

	private static final String ACCOUNT_EXPIRED_REASON_KEY = "fail.reason.account.expired";

	private static final String AUTH_CREDENTIALS_NOT_FOUND_REASON_KEY = "fail.reason.auth.credentials.notFound";

	private static final String AUTH_SERVICE_EXCEPTION_REASON_KEY = "fail.reason.auth.service.exception";

	private static final String EXPIRED_CREDENTIALS_REASON_KEY = "fail.reason.expired.credentials";

	private static final String DISABLED_EXCEPTION_REASON_KEY = "fail.reason.disabled.exception";

	private static final String AUTH_INSUFFICIENT_REASON_KEY = "fail.reason.auth.insufficient";

	private static final String LOCKED_EXCEPTION_REASON_KEY = "fail.reason.locked.exception";

	private static final String CONCURRENT_LOGIN_REASON_KEY = "fail.reason.concurrent.login";

	private static final String PROVIDER_NOT_FOUND_REASON_KEY = "fail.reason.provider.notFound";

	private static final String NONCE_EXPIRED_REASON_KEY = "fail.reason.nonce.expired";

	private static final String PROXY_UNTRUSTED_REASON_KEY = "fail.reason.untrusted.proxy";

	public String getFailureReason() {
		String failedReasonMsg = null;

		// With no session there is nothing to read, so the method returns null.
		HttpSession session = BradescoFacesUtils.getSession();
		if (session != null) {
			// The attribute is cast directly, so any value stored under this key must be an
			// AuthenticationException or the cast fails.
			AuthenticationException authException = (AuthenticationException) session
					.getAttribute(AbstractProcessingFilter.SPRING_SECURITY_LAST_EXCEPTION_KEY);
			if (authException != null) {
				// A wrapped security-manager exception supplies the application's own message, and
				// that message is preferred; any other cause, or none, falls back to the outer
				// exception's message.
				if (authException.getCause() != null && authException.getCause() instanceof SecurityManagerException) {
					SecurityManagerException secMngException = (SecurityManagerException) authException.getCause();
					failedReasonMsg = secMngException.getLocalizedMessage(true);

				} else {
					failedReasonMsg = authException.getMessage();
				}

			}
		}

		// Null when there is no session or no stored exception.
		return failedReasonMsg;
	}

}
