package br.com.elnoza.web.aq.application.security.intranet.authentication.bean;

import br.com.elnoza.web.aq.application.security.exception.SecurityManagerException;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

import javax.servlet.http.HttpSession;

import org.springframework.security.AuthenticationException;

/**
 * Bean responsável por obter o motivo pelo qual a autenticação falhou, a partir da última exceção de autenticação
 * guardada na sessão.
 */
public class AuthenticationFailureBacking {

	/** Constante que representa a key da mensagem de erro de credencial inválida. */
	private static final String BAD_CREDENTIALS_REASON_KEY = "fail.reason.bad.credentials";

	/** Constante que representa a key da mensagem de erro de conta expirada. */
	private static final String ACCOUNT_EXPIRED_REASON_KEY = "fail.reason.account.expired";

	/**
	 * Constante que representa a key da mensagem de erro de autenticação não especificada utilizando as credenciais
	 * informadas.
	 */
	private static final String AUTH_CREDENTIALS_NOT_FOUND_REASON_KEY = "fail.reason.auth.credentials.notFound";

	/** Constante que representa a key da mensagem de erro ao autenticar utilizando as credenciais informadas. */
	private static final String AUTH_SERVICE_EXCEPTION_REASON_KEY = "fail.reason.auth.service.exception";

	/** Constante que representa a key da mensagem de erro de credencial expirada. */
	private static final String EXPIRED_CREDENTIALS_REASON_KEY = "fail.reason.expired.credentials";

	/** Constante que representa a key da mensagem de erro de conta desabilitada. */
	private static final String DISABLED_EXCEPTION_REASON_KEY = "fail.reason.disabled.exception";

	/** Constante que representa a key da mensagem de erro de autenticação insuficiente. */
	private static final String AUTH_INSUFFICIENT_REASON_KEY = "fail.reason.auth.insufficient";

	/** Constante que representa a key da mensagem de erro de conta bloqueada. */
	private static final String LOCKED_EXCEPTION_REASON_KEY = "fail.reason.locked.exception";

	/** Constante que representa a key da mensagem de erro de acesso simultâneo. */
	private static final String CONCURRENT_LOGIN_REASON_KEY = "fail.reason.concurrent.login";

	/** Constante que representa a key da mensagem de erro de provider não encontrado. */
	private static final String PROVIDER_NOT_FOUND_REASON_KEY = "fail.reason.provider.notFound";

	/** Constante que representa a key da mensagem de erro de nonce expirado. */
	private static final String NONCE_EXPIRED_REASON_KEY = "fail.reason.nonce.expired";

	/** Constante que representa a key da mensagem de erro de proxy não confiável. */
	private static final String PROXY_UNTRUSTED_REASON_KEY = "fail.reason.untrusted.proxy";

	/**
	 * Returns null when there is no session or no authentication exception was stored in it.
	 */
	public String getFailureReason() {
		String failedReasonMsg = null;
		HttpSession session = BradescoFacesUtils.getSession();
		
		if (session != null) {
			// Spring Security stores the last authentication failure under this key. Anything else
			// stored there fails the cast with a ClassCastException.
			AuthenticationException authException = (AuthenticationException) session.getAttribute("SPRING_SECURITY_LAST_EXCEPTION");
			
			if (authException != null) {
				// A SecurityManagerException cause takes priority, so its localized text is shown
				// instead of the wrapper's generic message.
				if(authException.getCause()!= null && authException.getCause() instanceof SecurityManagerException) {
					SecurityManagerException secMngException = (SecurityManagerException) authException.getCause();
					failedReasonMsg = secMngException.getLocalizedMessage(true);
				} else {
					failedReasonMsg = authException.getMessage();
				}
			}
		}
		
		return failedReasonMsg;
	}
}
