/*
 * Spring Security processing filter for login submissions to the check URL. It takes the principal
 * from the SecurityToken bean kept for the request, collects whichever of the four credential
 * fields the form posted, and passes both to the authentication manager as a username/password
 * token. On success it gives the user name to the security manager and then calls logon. On
 * failure it drops the SecurityToken bean before the superclass hook runs. A security manager must
 * be injected, as afterPropertiesSet asserts.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication.filter;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.internet.ISecurityManager;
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

public class AuthenticationSecurityFilter extends AbstractProcessingFilter {

	/**
	 * Request parameter names carry this form prefix, e.g. the token field is read from
	 * 'authenticationForm:j_token'.
	 */
	public static final String SECURITY_FORM_KEY = "authenticationForm:";

	public static final String SECURITY_FORM_SENHA4_KEY = SECURITY_FORM_KEY
			+ "j_senha4";

	public static final String SECURITY_FORM_FRASE_KEY = SECURITY_FORM_KEY
			+ "j_fraseSecreta.phrase";
	
	public static final String SECURITY_FORM_TOKEN_KEY = SECURITY_FORM_KEY
			+ "j_token";

	public static final String SECURITY_FORM_TANCODE_KEY = SECURITY_FORM_KEY
			+ "j_tancode";

	public static final String SECURITY_FORM_TITULAR_KEY = SECURITY_FORM_KEY
			+ "j_titular";

	private ISecurityManager securityManager;

	/**
	 * The principal is null when no SecurityToken bean exists. The credentials are an
	 * AuthenticationType array, possibly empty, not a password string.
	 */
	public Authentication attemptAuthentication(HttpServletRequest request)
			throws AuthenticationException {


		Principal principal = obtainPrincipal(request);


		AuthenticationType[] authTypes = obtainAutenticationTypes(request);

		UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken(
				principal, authTypes);

		setDetails(request, authRequest);

		return getAuthenticationManager().authenticate(authRequest);
	}

	/**
	 * Matches on the end of the URI after cutting off path parameters. E.g.
	 * '/app/j_spring_security_check;jsessionid=AB' with context '/app' becomes
	 * '/app/j_spring_security_check' and matches. A ';' at index 0 is left in place.
	 */
	protected boolean requiresAuthentication(HttpServletRequest request,
			HttpServletResponse response) {

		String uri = request.getRequestURI();

		// strip path parameters such as ";jsessionid=..."
		int pathParamIndex = uri.indexOf(';');

		if (pathParamIndex > 0) {
			uri = uri.substring(0, pathParamIndex);
		}

		return uri.endsWith(request.getContextPath() + getFilterProcessesUrl());
	}

    @Override
    protected void onUnsuccessfulAuthentication(HttpServletRequest req, HttpServletResponse res,
            AuthenticationException ex) throws IOException {

        // The SecurityToken bean is removed before the superclass hook runs.
        SecurityUtils.removeSecurityTokenManagedBean(req);
        super.onUnsuccessfulAuthentication(req, res, ex);
    }

	protected void onSuccessfulAuthentication(HttpServletRequest req,
			HttpServletResponse res, Authentication authentication)
			throws IOException {

		// Throws IllegalArgumentException, with the message-source text or this fallback, when the
		// provider returned another Authentication type. In that case neither setUserId nor logon
		// is reached.
		Assert.isInstanceOf(
				UsernamePasswordAuthenticationToken.class,
				authentication,
				messages
						.getMessage(
								"AbstractUserDetailsAuthenticationProvider.onlySupports",
								"Unicamente é suportado o tipo 'UsernamePasswordAuthenticationToken' nesta classe de autenticação"));

		// Logon runs only after the type check above has passed, for the authenticated user.
		getSecurityManager().setUserId(authentication.getName());
		getSecurityManager().logon(req);
	}

	/**
	 * requiresAuthentication compares the end of the request URI with the context path plus this
	 * URL.
	 */
	public String getDefaultFilterProcessesUrl() {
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
	 * Adds one AuthenticationType per posted field, in the fixed order SENHA4, FRASE, TOKEN,
	 * TANCODE. Absent parameters are skipped, but empty strings are still added. E.g. a form
	 * posting only j_senha4 and j_token yields [SENHA4, TOKEN]. Posting none yields an empty
	 * array.
	 */
	protected AuthenticationType[] obtainAutenticationTypes(
			HttpServletRequest request) {

		List authTypesList = new ArrayList();

		String senha4 = obtainSenha4(request);
		
		if (senha4 != null) {
			authTypesList.add(SecurityUtils.createAuthenticationType("SENHA4",
					senha4));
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

		return (AuthenticationType[]) authTypesList
				.toArray(new AuthenticationType[0]);
	}

	/**
	 * Returns null when no SecurityToken bean is found. Otherwise the selected titular is written
	 * into the token's principal first, so the principal sent to authentication carries
	 * TITULAR_ID.
	 */
	protected Principal obtainPrincipal(HttpServletRequest request) {

		SecurityToken securityToken = SecurityUtils
				.retrieveSecurityTokenManagedBean(request);

		if (securityToken == null) {
			return null;
		}

		addSelectedTitularDetails(request, securityToken);

		return securityToken.getPrincipal();

	}

	/**
	 * Does nothing when no titular is posted or the principal is null. An existing TITULAR_ID
	 * detail is replaced at its position, and a negative position appends a new one, so repeated
	 * submissions overwrite rather than add.
	 */
	private void addSelectedTitularDetails(HttpServletRequest request,
			SecurityToken securityToken) {

		String principalID = request.getParameter(SECURITY_FORM_TITULAR_KEY);

		if (principalID != null && securityToken.getPrincipal() != null) {

			int position = SecurityUtils.getPrincipalDetailPosition(
					"TITULAR_ID", securityToken.getPrincipal());

			PrincipalDetail titularSelectedDetail = SecurityUtils.createPrincipalDetail(
					"TITULAR_ID", principalID);

			if (position < 0) {
				securityToken.getPrincipal().addPrincipalDetail(
						titularSelectedDetail);
			}
			else {
				securityToken.getPrincipal().setPrincipalDetail(position,
						titularSelectedDetail);
			}

		}

	}

	protected void setDetails(HttpServletRequest request,
			UsernamePasswordAuthenticationToken authRequest) {
		authRequest.setDetails(authenticationDetailsSource
				.buildDetails(request));
	}

	public void setSecurityManager(ISecurityManager newSecurityManager) {
		this.securityManager = newSecurityManager;
	}

	protected ISecurityManager getSecurityManager() {
		return this.securityManager;
	}

	/**
	 * Context startup fails with IllegalArgumentException if no security manager was injected,
	 * before the superclass checks its own properties.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(securityManager, 
				"securityManager deve estar especificado");

		super.afterPropertiesSet();
	}

	public int getOrder() {

		return FilterChainOrder.AUTHENTICATION_PROCESSING_FILTER;
	}
}
