/*
 * Filter for intranet HTTP Basic authentication. It hooks the success and failure callbacks of
 * Spring Security's basic processing filter to notify the application's security manager, log the
 * outcome and count it in optional statistics. Each callback lets the superclass run first, then
 * creates a data context for the request through the object manager before calling the security
 * manager. The log and object managers come from the common service factory at construction and
 * can be replaced by setters. The security manager must be injected.
 */
package br.com.elnoza.web.aq.application.security.intranet.authentication.filter;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.security.intranet.ISecurityManager;
import br.com.elnoza.web.aq.application.security.jmx.ISecurityManagerStatistics;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.ui.basicauth.BasicProcessingFilter;
import org.springframework.util.Assert;

/**
 * Filtro de autenticacao de usuario na rede intranet.
 */
public class BasicAuthenticationSecurityFilter extends BasicProcessingFilter {

	/** Encapsula a instancia de SecurityManagerStats. */
	private ISecurityManagerStatistics securityManagerStatistics = null;
	
	/** Encapsula a instancia de SecurityManager. */
	private ISecurityManager securityManager = null;
	
	/** Encapsula a instancia de Logger. */
	private ILogManager logger = null;

	/** Encapsula a instancia de ObjectManager. */
	private IObjectManager objectManager = null;
	
	/**
	 * Defaults are fetched here so the logger and object manager are set even when no setter is
	 * called.
	 */
	public BasicAuthenticationSecurityFilter() {
		super();
		
		logger = BradescoCommonServiceFactory.getLogManager();		
		objectManager = BradescoCommonServiceFactory.getObjectManager();		
	}

	public ISecurityManager getSecurityManager() {
		return securityManager;
	}

	public void setSecurityManager(ISecurityManager securityManager) {
		this.securityManager = securityManager;
	}

	public ILogManager getLogger() {
		return logger;
	}

	public void setLogger(ILogManager logger) {
		this.logger = logger;
	}
	
	public IObjectManager getObjectManager() {
		return objectManager;
	}
	
	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}
	
	/**
	 * The data context is created before loginFailed so the security manager works with this
	 * request's context. The exception is also stored as a request attribute so later processing
	 * of the same request can read it.
	 */
	@Override
	protected void onUnsuccessfulAuthentication(HttpServletRequest req, HttpServletResponse res, AuthenticationException ex)
			throws IOException {
		
		super.onUnsuccessfulAuthentication(req, res, ex);
		
		objectManager.createDataContext(req);
		getSecurityManager().loginFailed(req, ex);
		logger.warn(this, "Erro ao efetuar a autenticação: " + ex.getMessage());
		req.setAttribute("authenticationException", ex);
		
		// valida o gerenciador de estatísticas
		if (securityManagerStatistics != null) {
			securityManagerStatistics.incIntranetAuthenticationFail();
		}
	}

	/**
	 * Follows the same order as the failure path: superclass, then data context, then logon, so
	 * logon sees the context created for this request.
	 */
	@Override
	protected void onSuccessfulAuthentication(HttpServletRequest req, HttpServletResponse res, Authentication authentication)
			throws IOException {
		
		super.onSuccessfulAuthentication(req, res, authentication);
		
		objectManager.createDataContext(req);
		getSecurityManager().logon(req);
		logger.warn(this, "Autenticação efetuada com sucesso.");
		
		// valida o gerenciador de estatísticas
		if (securityManagerStatistics != null) {
			securityManagerStatistics.incIntranetAuthenticationSuccessful();
		}
	}
	
	/**
	 * The security manager is checked before the superclass validation, so a bean without one
	 * fails at startup instead of on the first request.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(securityManager, "securityManager deve estar especificado");
		super.afterPropertiesSet();
	}

	public ISecurityManagerStatistics getSecurityManagerStatistics() {
		return securityManagerStatistics;
	}

	public void setSecurityManagerStatistics(
			ISecurityManagerStatistics securityManagerStatistics) {
		this.securityManagerStatistics = securityManagerStatistics;
	}

	
	
}
