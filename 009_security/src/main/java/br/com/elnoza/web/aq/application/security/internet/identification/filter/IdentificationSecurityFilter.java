package br.com.elnoza.web.aq.application.security.internet.identification.filter;

import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.internet.ISecurityManager;
import br.com.elnoza.web.aq.application.security.internet.identification.IIdentificationService;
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
 * Filtro responsável por carregar as informações necessárias para a identificação do usuário antes de efetuar o
 * login.
 * 
 */
public class IdentificationSecurityFilter implements Filter, InitializingBean {

    /**
     * Iniciando de parametros utilizados no formulario de identificacao.
     */
    public static final String SECURITY_FORM_KEY = "identificationForm:";
	/**
	 * The agency, account and check-digit parameters are read by these exact names; any change
	 * must match the field ids of the identification form.
	 */
	public static final String SECURITY_FORM_AGENCIA_KEY = "identificationForm:agenciaConta.agencia";
	public static final String SECURITY_FORM_CONTA_KEY = "identificationForm:agenciaConta.conta";
	public static final String SECURITY_FORM_DC_KEY = "identificationForm:agenciaConta.dc";

    /**
     * Definição da chave utilizada para a recuperação da mensagem de erro pelo Faces.
     */
    public static final String ERROR_MESSAGE_ID = "identification_error";

    /**
     * URL de destino para a autenticação.
     */
    private String targetUrl = null;

    /**
     * URL de destino em caso de falha.
     */
    private String failureUrl = null;

    /**
     * FilterConfig do filtro.
     */
    private FilterConfig filterConf = null;

    /**
     * Serviço de Identificação.
     */
    private IIdentificationService identificationService = null;

    /**
     * Security Manager.
     */
    private ISecurityManager securityManager = null;

    /**
     * {@inheritDoc}
     */
    public void init(FilterConfig filterConfig) throws ServletException {
        filterConf = filterConfig;
    }

    /**
     * {@inheritDoc}
     */
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain fc) throws IOException, ServletException {
        // The token is built before the try block, so a failure while reading parameters is not
        // turned into a failure-page forward.
        SecurityToken securityToken = createSecurityToken(req);

        try {
            // The token returned by the service replaces the one built from the request; only the
            // returned one is published.
            securityToken = identify(securityToken);
            publishSecurityTokenManagedBean(securityToken, req);
        } catch (Exception e) {

            // A missing service surfaces as a NullPointerException from identify, so it is
            // replaced by a readable message before forwarding to the failure page.
            if (identificationService == null) {
                sendError(new Exception("Não foi configurado nenhum Serviço de Identificação"), req, res);
            } else {
                sendError(e, req, res);
            }

            // Returning here keeps the request from also being forwarded to targetUrl after the
            // failure forward.
            return;
        }

        // The chain is never continued: on success the request always ends at targetUrl, on
        // failure at failureUrl.
        req.getRequestDispatcher(targetUrl).forward(req, res);
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        this.filterConf = null;
    }

    /**
     * Obtém a agência informada pelo usuário.
     * 
     * @param request ServletRequest
     * @return String
     */
    protected String obtainAgencia(ServletRequest request) {
        return request.getParameter(SECURITY_FORM_AGENCIA_KEY);
    }

    /**
     * Obtém a conta informada pelo usuário.
     * 
     * @param request ServletRequest
     * @return String
     */
    protected String obtainConta(ServletRequest request) {
        return request.getParameter(SECURITY_FORM_CONTA_KEY);
    }

    /**
     * Obtém o digito de controle informado pelo usuário.
     * 
     * @param request ServletRequest
     * @return String
     */
    protected String obtainDigitoControl(ServletRequest request) {
        return request.getParameter(SECURITY_FORM_DC_KEY);
    }

    /**
     * Cria um objeto SecurityToken com o Principal preenchido.
     * 
     * @param request ServletRequest
     * @return SecurityToken
     */
    protected SecurityToken createSecurityToken(ServletRequest request) {
        Principal principal = new Principal();
        // A detail is added for every field even when the parameter is absent, so the value may be
        // null.
        principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("AGENCIA", obtainAgencia(request)));
        principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("CONTA", obtainConta(request)));
        principal.addPrincipalDetail(SecurityUtils.createPrincipalDetail("DC", obtainDigitoControl(request)));

        SecurityToken securityToken = new SecurityToken();
        securityToken.setPrincipal(principal);

        return securityToken;
    }

    /**
     * Utiliza-se este método para identificar se o usuário é um titular ou não.
     * 
     * @param token SecurityToken
     * @return SecurityToken
     */
    protected SecurityToken identify(SecurityToken token) {        
        return identificationService.identify(token);
    }

    /**
     * Publica o SecurityToken em um managed bean.
     * 
     * @param token SecurityToken
     * @param req Servlet Request
     */
    protected void publishSecurityTokenManagedBean(SecurityToken token, ServletRequest req) {
        SecurityUtils.publishSecurityTokenManagedBean(token, req);
    }

    /**
     * Utiliza-se este método para devolver a resposta ao client caso ocorra algum erro.
     * 
     * @param error Exception
     * @param request ServletRequest
     * @param response ServletResponse
     * @throws IOException ex
     * @throws ServletException ext
     */
    protected void sendError(Exception error, ServletRequest request, ServletResponse response) throws IOException,
            ServletException {

        // A null error still produces a non-null attribute, so the failure page always finds
        // something under ERROR_MESSAGE_ID.
        if (error == null) {
            error = new Exception("Undefined Error Found");
        }

        request.setAttribute(ERROR_MESSAGE_ID, error);

        request.getRequestDispatcher(failureUrl).forward(request, response);
    }

    /**
     * @return String
     */
    public String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * @param newTargetUrl String
     */
    public void setTargetUrl(String newTargetUrl) {
        this.targetUrl = newTargetUrl;
    }

    /**
     * @return String
     */
    public String getFailureUrl() {
        return this.failureUrl;
    }

    /**
     * @param newFailureUrl String
     */
    public void setFailureUrl(String newFailureUrl) {
        this.failureUrl = newFailureUrl;
    }

    /**
     * @param newIdentificationService IIdentificationService
     */
    public void setIdentificationService(IIdentificationService newIdentificationService) {
        this.identificationService = newIdentificationService;
    }

    /**
     * @param newSecurityManager ISecurityManager
     */
    public void setSecurityManager(ISecurityManager newSecurityManager) {
        this.securityManager = newSecurityManager;
    }

    /**
     * @return ISecurityManager
     */
    protected ISecurityManager getSecurityManager() {
        return this.securityManager;
    }

    /**
     * @return the filterConf
     */
    public FilterConfig getFilterConfig() {
        return this.filterConf;
    }

    /**
     * {@inheritDoc}
     */
    public void afterPropertiesSet() throws Exception {
        // Runs once the bean properties are set; an empty URL or missing service or manager stops
        // startup instead of failing per request.
        Assert.hasLength(targetUrl, "targetUrl deve ser especificada");
        Assert.hasLength(failureUrl, "failureUrl deve ser especificada");
        Assert.notNull(identificationService, "'identificationService' deve ser configurado");
        // securityManager is required here even though doFilter never reads it.
        Assert.notNull(securityManager, "securityManager deve estar especificado");
    }
}
