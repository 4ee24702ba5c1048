package br.com.elnoza.web.aq.application.security.identification.filter;

import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.identification.IIdentificationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Filtro de controle da Fase de Identificação de Segurança. <br>
 * Este filtro irá utilizar o
 * {@link IIdentificationService} para identificar o Cliente que está
 * acessando. <br>
 * 
 */
public class IdentificationSecurityFilter implements Filter, InitializingBean {

	/** Prefixo dos Campos do formulário de Identificação */
	public static final String	SECURITY_FORM_KEY	= "identificationForm:";

	/** Chave de Campo Agência utilizado no formulário de Identificação */
	public static final String SECURITY_FORM_AGENCIA_KEY = "identificationForm:agenciaConta.agencia";

	/** Chave de Campo Conta utilizado no formulário de Identificação */
	public static final String SECURITY_FORM_CONTA_KEY = "identificationForm:agenciaConta.conta";

	/** Chave de Campo Dígito Verificador de Agência e Conta utilizado no formulário de Identificação */
	public static final String SECURITY_FORM_DC_KEY = "identificationForm:agenciaConta.dc";

	/** Chave para a Mensagem de Erro do processo de Identificacao. */
	public static final String ERROR_MESSAGE_ID = "identification_error";

	/** URL de Destino */
	private String targetUrl = null;

	/** URL de Erro */
	private String failureUrl = null;

	/** Guarda a referencia do FilterConfig */
	private FilterConfig filterConf = null;

	/**
	 * {@link IIdentificationService} a ser usado para
	 * identificar o usuario.
	 */
	private IIdentificationService identificationService = null;

	/** securityManager */
	private ISecurityManager securityManager = null;

	/**
	 * {@inheritDoc}
	 */
	public void init(final FilterConfig filterConfig) throws ServletException {
		this.filterConf = filterConfig;
	}

	/**
	 * {@inheritDoc}
	 */
	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain filterChain) throws IOException, ServletException {

		// The token is built outside the try. A failure while reading parameters propagates to the
		// container instead of going to failureUrl.
		final SecurityToken securityToken = this.createSecurityToken(req);
		try {
			final SecurityToken returnedSecurityToken = this.identify(securityToken);
			this.publishSecurityTokenManagedBean(returnedSecurityToken, req);
		} catch (Exception e) {
			// With no service configured, identify fails on the null reference. That failure is
			// replaced by a readable message instead of passing the raw exception on.
			if(this.identificationService == null){
				sendError(new Exception("N\u00e3o foi configurado nenhum " +
						"Servi\u00e7o de Identifica\u00e7\u00e3o"), req, res);
			}
			else{
				// Any exception from identification or publishing goes to failureUrl, and the
				// method returns so the success forward below is not reached.
				sendError(e, req, res);
			}
			// Redirecionar para tratamento de exceção.
			return;
		}

		// On success the request is always forwarded to targetUrl. filterChain.doFilter is never
		// called, so later filters and the requested resource do not run.
		req.getRequestDispatcher(this.targetUrl).forward(req, res);
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy() {
		this.filterConf = null;
	}

	/**
	 * Getter para o Parametro Agencia.
	 *
	 * @param request
	 * @return
	 */
	protected String obtainAgencia(ServletRequest request) {
		return request.getParameter(SECURITY_FORM_AGENCIA_KEY);
	}

	/**
	 * Getter para o Parametro Conta.
	 *
	 * @param request
	 * @return
	 */
	protected String obtainConta(ServletRequest request) {
		return request.getParameter(SECURITY_FORM_CONTA_KEY);
	}

	/**
	 * Getter para o Parametro Digito Control de Agencia e Conta.
	 *
	 * @param request
	 * @return
	 */
	protected String obtainDigitoControl(ServletRequest request) {
		return request.getParameter(SECURITY_FORM_DC_KEY);
	}

	/**
	 * Construtor do SecurityToken, obtém da requisição a Agência, a Conta e o
	 * Dígito Verificador e os coloca como Principal no SecurityToken.
	 *
	 * @param request
	 *            requisição HTTP
	 * @return token com Principal setado
	 */
	protected SecurityToken createSecurityToken(ServletRequest request) {
		// Cria Principal
		final Principal principal = new Principal();
		// Details are added in the fixed order AGENCIA, CONTA, DC. An absent request parameter
		// yields a null value, which the backing bean later treats as not identified.
		principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("AGENCIA", this.obtainAgencia(request)));
		principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("CONTA", this.obtainConta(request)));
		principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("DC", this.obtainDigitoControl(request)));

		// Cria Token
		final SecurityToken securityToken = new SecurityToken();
		securityToken.setPrincipal(principal);

		return securityToken;
	}

	/**
	 * Irá identificar o token utilizando o {@link IIdentificationService}.
	 *
	 * @param securityToken
	 *            token com Principal
	 * @return token com Titulares
	 */
	protected SecurityToken identify(SecurityToken securityToken){
		final SecurityToken returnedSecurityToken = this.identificationService
				.identify(securityToken);

		return returnedSecurityToken;
	}

	/**
	 * Publicar o SecurityToken como managed bean.
	 *
	 * @param returnedSecurityToken
	 *            o token a ser publicado
	 * @param req
	 *            servlet request
	 */
	protected void publishSecurityTokenManagedBean(
			SecurityToken returnedSecurityToken, ServletRequest req) {
		// Publishes the token returned by the service, not the one built here, since the service
		// may return a different instance.
		SecurityUtils.publishSecurityTokenManagedBean(returnedSecurityToken,req);
	}

	/**
	 * Processa o erro lançado pelo
	 * {@link IdentificationSecurityFilter#identificationService}. Todos os
	 * erros serão enviados para o failureUrl.
	 *
	 * @param error
	 *            Causa do erro
	 * @param request
	 *            A requisição original
	 * @param response
	 *            A resposta original
	 * @throws IOException
	 *             Algum erro de IO
	 * @throws ServletException
	 *             algum erro não esperado
	 */
	protected void sendError(Exception error, ServletRequest request,
			ServletResponse response) throws IOException,
			ServletException {

		// Guarantees the failure page always finds a non-null error under ERROR_MESSAGE_ID.
		if (error == null) {
			error = new Exception("Undefined Error Found");
		}

		request.setAttribute(ERROR_MESSAGE_ID, error);

		// Forward rather than redirect, so the request attribute set above stays visible to the
		// failure page.
		request.getRequestDispatcher(this.failureUrl).forward(request, response);
	}

	/**
	 * Getter.
	 *
	 * @return targetUrl
	 */
	public String getTargetUrl() {
		return this.targetUrl;
	}

	/**
	 * Setter.
	 *
	 * @param newTargetUrl
	 *            sets targetUrl
	 */
	public void setTargetUrl(String newTargetUrl) {
		this.targetUrl = newTargetUrl;
	}

	/**
	 * Getter.
	 *
	 * @return failureUrl
	 */
	public String getFailureUrl() {
		return this.failureUrl;
	}

	/**
	 * Setter.
	 *
	 * @param newFailureUrl
	 *            Sets failureUrl
	 */
	public void setFailureUrl(String newFailureUrl) {
		this.failureUrl = newFailureUrl;
	}

	/**
	 * Setter.
	 *
	 * @param newIdentificationService
	 *            Sets identificationService
	 */
	public void setIdentificationService(
			IIdentificationService newIdentificationService) {
		this.identificationService = newIdentificationService;
	}

	/**
	 * Setter.
	 *
	 * @param newSecurityManager
	 *            Sets securityManager
	 */
	public void setSecurityManager(ISecurityManager newSecurityManager) {
		this.securityManager = newSecurityManager;
	}

	/**
	 * Getter.
	 *
	 * @return securityManager
	 */
	protected ISecurityManager getSecurityManager() {
		return this.securityManager;
	}

	/**
	 * Getter.
	 *
	 * @return FilterConfig{@link FilterConfig}
	 */
	public FilterConfig getFilterConfig() {
		return this.filterConf;
	}

	/**
	 * {@inheritDoc}
	 */
	public void afterPropertiesSet() throws Exception {

		// Runs after Spring injects the properties, so misconfiguration fails at startup.
		// hasLength rejects both null and "", and all four properties are required.
		Assert.hasLength(this.targetUrl, "targetUrl deve ser especificada");
		Assert.hasLength(this.failureUrl, "failureUrl deve ser especificada");
		Assert.notNull(this.identificationService,
				"'identificationService' deve ser configurado");
		Assert.notNull(this.securityManager,
				"securityManager deve estar especificado");
	}
}
