/*
 * Produces the message shown after a failed login by reading the last authentication exception
 * that Spring Security left in the current HTTP session. When that exception wraps a
 * SecurityManagerException, the wrapped exception's localized text is used; otherwise the
 * exception's own message is used.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.bean;

import br.com.elnoza.web.aq.application.security.exception.SecurityManagerException;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import javax.servlet.http.HttpSession;

import org.springframework.security.AuthenticationException;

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
	
	/**
	 * Returns null when there is no session or no stored exception, so the page must handle a null
	 * reason.
	 */
	public String getFailureReason() {

		String failedReasonMsg = null;

		HttpSession session = BradescoFacesUtils.getSession();

		if (session != null) {

			// The attribute is cast without a type check, so any other kind of object stored under
			// this key would raise ClassCastException here.
			AuthenticationException authException = 
			                            (AuthenticationException) session.getAttribute("SPRING_SECURITY_LAST_EXCEPTION");

			if (authException != null) {

			    if (authException.getCause() != null && authException.getCause() instanceof SecurityManagerException)
			    {
			        SecurityManagerException secMngException = 
			                 (SecurityManagerException) authException.getCause();

			        // The cause's localized text is preferred over the wrapper's message.
			        failedReasonMsg = secMngException.getLocalizedMessage(true);
			    }
			    else
			    {
			        failedReasonMsg = authException.getMessage();
			    }

			}

		}

		return failedReasonMsg;
	}

}
