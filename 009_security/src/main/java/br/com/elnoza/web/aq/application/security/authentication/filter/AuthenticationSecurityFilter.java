/*
 * Handles the login form post. When the request path ends with the context path plus the
 * processing URL, it builds a username/password token and passes it to the configured
 * authentication manager. The token's principal comes from the security token already kept for the
 * request, and its credentials are the AuthenticationTypes filled in on the form. The holder id
 * chosen on the form is first written into that principal's details. On failure the kept security
 * token is removed; on success the security manager's logon runs. Both outcomes are counted in the
 * statistics bean when one is set.
 */
package br.com.elnoza.web.aq.application.security.authentication.filter;

import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.jmx.ISecurityManagerStatistics;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.ui.AbstractProcessingFilter;
import org.springframework.security.ui.FilterChainOrder;
import org.springframework.util.Assert;

/**
 * Filtro para autenticacao do usuario logado.
 * 
 * Autenticacao Continua
 * 
 * sou segura empresa, 
 * sou segura pessoa fisica, 
 * acesso empresa, 
 * acesso pessoa fisica
 */
public class AuthenticationSecurityFilter extends AbstractProcessingFilter {

	// - Specific Fields - //
	private ISecurityManagerStatistics securityManagerStatistics = null; 

	/**
	 * Each form parameter name below is this prefix followed by the field id.
	 */
	public static final String SECURITY_FORM_KEY = "authenticationForm:";

	public static final String SECURITY_FORM_SENHA4_KEY = "authenticationForm:j_senha4";

	public static final String SECURITY_FORM_FRASE_KEY = "authenticationForm:j_fraseSecreta.phrase";

	public static final String SECURITY_FORM_TOKEN_KEY = "authenticationForm:j_token";

	public static final String SECURITY_FORM_TANCODE_KEY = "authenticationForm:j_tancode";

	public static final String SECURITY_FORM_TITULAR_KEY = "authenticationForm:j_titular";
	
	/**
	 * Required: afterPropertiesSet checks it, and every successful login calls its logon.
	 */
	private ISecurityManager securityManager;

	/**
	 * Monta um UsernamePasswordAuthenticationToken com o Principal do SecurityToken da sessao
	 * e os AuthenticationTypes enviados no formulario, e o repassa ao AuthenticationManager.
	 */
	public Authentication attemptAuthentication(HttpServletRequest request) throws AuthenticationException {

		// Null when no security token is kept for the request; the token is still built and passed
		// on with a null principal.
		Principal principal = obtainPrincipal(request);
		// These are the credentials of the token, and the array is empty, never null, when no
		// field was sent.
		AuthenticationType[] authTypes = obtainAutenticationTypes(request);

		// create new UsernamePasswordAuthenticationToken per request...
		UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken(principal, authTypes);

		// set the authentication details based on the HttpSession/ServletRequest
		setDetails(request, authRequest);

		// Any AuthenticationException from the manager propagates to the superclass, which then
		// calls onUnsuccessfulAuthentication.
		return getAuthenticationManager().authenticate(authRequest);
	}

	/**
	 * Indicates whether this filter should attempt to process a login request for the current invocation.
	 * Compares the request URI, without path parameters, with
	 * request.getContextPath() + getFilterProcessesUrl().
	 */
	protected boolean requiresAuthentication(HttpServletRequest request, HttpServletResponse response) {
		String uri = request.getRequestURI();
		// Strips path parameters such as a session id. An index of 0, a URI that starts with ';',
		// is not stripped.
		int pathParamIndex = uri.indexOf(';');

		if (pathParamIndex > 0) {
			// strip everything after the first semi-colon
			uri = uri.substring(0, pathParamIndex);
		}

		// Example: with context "/app", "/app/j_spring_security_check;jsessionid=X" is cut to
		// "/app/j_spring_security_check", which ends with "/app" + "/j_spring_security_check", so
		// it matches. A suffix test also accepts longer paths ending the same way.
		return uri.endsWith(request.getContextPath() + getFilterProcessesUrl());
	}

	// - AbstractProcessingFilter's Methods - //
	
	/**
	 * Called when an authentication attempt fails. Removes the security token managed bean
	 * from the request and counts the failure in the statistics.
	 */
	@Override
	protected void onUnsuccessfulAuthentication(HttpServletRequest req, HttpServletResponse res, AuthenticationException ex) throws IOException {
		// The kept token is dropped before the superclass handles the failure, so the next attempt
		// cannot pick up this principal and its details.
		SecurityUtils.removeSecurityTokenManagedBean(req);
		super.onUnsuccessfulAuthentication(req, res, ex);
		
		// Statistics are optional; the counter is touched only when a bean was injected.
		if (securityManagerStatistics != null) {
			securityManagerStatistics.incInternetAuthenticationFail();
		}
	}

	@Override
	protected void onSuccessfulAuthentication(HttpServletRequest req, HttpServletResponse res, Authentication authentication) throws IOException {
		// Spring's Assert throws IllegalArgumentException here. The message comes from the message
		// source, and the given text is the fallback.
		Assert
				.isInstanceOf(
						UsernamePasswordAuthenticationToken.class,
						authentication,
						messages
								.getMessage("AbstractUserDetailsAuthenticationProvider.onlySupports",
										"Unicamente é suportado o tipo 'UsernamePasswordAuthenticationToken' nesta classe de autenticação"));

		// The injected security manager finishes the login using this request.
		getSecurityManager().logon(req);
		
		if (securityManagerStatistics != null) {
			securityManagerStatistics.incInternetAuthenticationSuccessful();
		}

	}

	@Override
	public String getDefaultFilterProcessesUrl() {
		// The path this filter answers to unless another processing URL is configured.
		return "/j_spring_security_check";
	}

	protected String obtainSenha4(HttpServletRequest request) {
		return request.getParameter(SECURITY_FORM_SENHA4_KEY);
	}

	protected String obtainFraseSecreta(HttpServletRequest request) {
		return request.getParameter(SECURITY_FORM_FRASE_KEY);
	}

	protected String obtainToken(HttpServletRequest request) {
		return request.getParameter(SECURITY_FORM_TOKEN_KEY);
	}

	protected String obtainTancode(HttpServletRequest request) {
		return request.getParameter(SECURITY_FORM_TANCODE_KEY);
	}

	/**
	 * Monta os AuthenticationTypes a partir dos campos do formulario que foram enviados.
	 * 
	 * @param request servlet request
	 * @return AuthenticationTypes presentes no request
	 */
	protected AuthenticationType[] obtainAutenticationTypes(HttpServletRequest request) {
		// The order of the checks below sets the order of the array: SENHA4, FRASE, TOKEN,
		// TANCODE.
		List authTypesList = new ArrayList();

		String senha4 = obtainSenha4(request);
		// Only absence is tested, so a field sent empty still adds a type with an empty value.
		if (senha4 != null) {
			authTypesList.add(SecurityUtils.createAuthenticationType("SENHA4", senha4));
		}

		String fraseSecreta = obtainFraseSecreta(request);
		if (fraseSecreta != null) {
			authTypesList.add(SecurityUtils.createAuthenticationType("FRASE", fraseSecreta));
		}

		String token = obtainToken(request);
		if (token != null) {
			authTypesList.add(SecurityUtils.createAuthenticationType("TOKEN", token));
		}

		String tancode = obtainTancode(request);
		if (tancode != null) {
			authTypesList.add(SecurityUtils.createAuthenticationType("TANCODE", tancode));
		}

		// Example: a post with only j_senha4 and j_token yields a two-element array, SENHA4 then
		// TOKEN.
		return (AuthenticationType[]) authTypesList.toArray(new AuthenticationType[0]);
	}

	/**
	 * Obtiene el identificador del usuario
	 * 
	 * @param request servlet request
	 * @return identificador del usuario.
	 */
	protected Principal obtainPrincipal(HttpServletRequest request) {
	
		SecurityToken securityToken = SecurityUtils.retrieveSecurityTokenManagedBean(request);
		// Without a stored token there is no principal, and no holder detail is added.
		if (securityToken == null) {
			return null;
		}

		// Changes the kept token's principal in place, so the principal returned below already
		// carries the chosen holder.
		addSelectedTitularDetails(request, securityToken);

		return securityToken.getPrincipal();
	}

	private void addSelectedTitularDetails(HttpServletRequest request, SecurityToken securityToken) {
		String principalID = request.getParameter(SECURITY_FORM_TITULAR_KEY);
	
		// Nothing changes unless the form sent a holder id and the token has a principal.
		if (principalID != null && securityToken.getPrincipal() != null) {

			int position = SecurityUtils.getPrincipalDetailPosition("TITULAR_ID",
					securityToken.getPrincipal());

			PrincipalDetail titularSelectedDetail = SecurityUtils.createPrincipalDetail(
					"TITULAR_ID", principalID);

			// A negative position means no TITULAR_ID detail was found, so one is appended.
			// Otherwise the detail at that position is overwritten, which keeps a single entry
			// across repeated posts.
			if (position < 0) {
				securityToken.getPrincipal().addPrincipalDetail(titularSelectedDetail);
			} else {
				securityToken.getPrincipal().setPrincipalDetail(position, titularSelectedDetail);
			}

		}
	}

	/**
	 * @param request
	 * @param authRequest
	 */
	protected void setDetails(HttpServletRequest request, UsernamePasswordAuthenticationToken authRequest) {
		// The details come from the superclass's details source, built from this request.
		authRequest.setDetails(this.authenticationDetailsSource.buildDetails(request));
	}

	public void setSecurityManager(ISecurityManager newSecurityManager) {
		this.securityManager = newSecurityManager;
	}

	protected ISecurityManager getSecurityManager() {
		return this.securityManager;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Fails at startup instead of on the first successful login, where the manager is called.
		Assert.notNull(securityManager, "securityManager deve estar especificado");
		
		super.afterPropertiesSet();
	}

	public int getOrder() {
		// Places this filter at the standard authentication-processing slot of the filter chain.
		return FilterChainOrder.AUTHENTICATION_PROCESSING_FILTER;
	}

	public ISecurityManagerStatistics getSecurityManagerStatistics() {
		return securityManagerStatistics;
	}

	/**
	 * Optional; when left null, login attempts are not counted.
	 */
	public void setSecurityManagerStatistics(
			ISecurityManagerStatistics securityManagerStatistics) {
		this.securityManagerStatistics = securityManagerStatistics;
	}
}
