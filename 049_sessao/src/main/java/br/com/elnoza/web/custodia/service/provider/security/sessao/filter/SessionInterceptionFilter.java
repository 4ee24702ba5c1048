package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.impl.HttpBradescoSession;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterImpl;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps the cached session consistent with the request's session, resets state when the control
 * parameter changes, and counts nested executions in a request attribute so cleanUp releases the
 * FacesContext only on the outermost exit.
 */
public class SessionInterceptionFilter extends BradescoFilterImpl{

	private static final String FILTER_COUNT = "SessionInterceptionFilterCount";

	private static final String MSG_TERMINAL = "TERMINAL=";	
	
	private static final String TERMINAL_NAO_ENCONTRADO = "0";
	
	private ISessionManager sessionManager;
	
	private IObjectManager objectManager;
	
	private ILogManager logManager;
	
	private static PropConfig config = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
	
	private String ctlName = null;
	
	/**
	 * Aqui vamos inicializar tudo o que for necessário
	 */
	@Override
	public ServletRequest filterRequest(ServletRequest request, 
			ServletResponse response) throws ServletException {

		if (!(request instanceof HttpServletRequest)) {
			return super.filterRequest(request, response);
		}			
		
		String ctl = null;
		String ctlAnterior = null;
		
		HttpServletRequest httpRequest = (HttpServletRequest) request;		
			
		try{
			// caso seja encontrada uma sessão cacheada que não seja a mesma 
			// sessão da requisição, a sessão cacheada será liberada
			ServletRequest originalRequest = httpRequest;
			// Unwraps every wrapper layer so the cache comparison uses the container's real
			// request and session, not a decorated one.
			while (originalRequest instanceof HttpServletRequestWrapper) {
				originalRequest = ((HttpServletRequestWrapper) originalRequest).getRequest();
			}			
			if (originalRequest instanceof HttpServletRequest) {
				HttpServletRequest originalHttpRequest = (HttpServletRequest) originalRequest;
				// Creates the session if absent, so activeSession is never null in the comparisons
				// below.
				HttpSession activeSession = originalHttpRequest.getSession(true);
				// recupera a sessao do cache e compara os ids e a instancia com a sessao ativa
				HttpSession cachedSession = sessionManager.buildSession(originalHttpRequest);
				if (cachedSession != null) {
					if (!activeSession.getId().equals(
							cachedSession.getId())) {
						logManager.warn(this,"Id da sessao ativa diferente da sessao cacheada. Forcar liberacao: " + "ativa=" + activeSession.getId() + ", cacheada=" + cachedSession.getId());
						sessionManager.release(cachedSession.getId());
					} else {
						HttpBradescoSession bradSession = (HttpBradescoSession) cachedSession;
						// Same id but a different underlying object means the cache holds a stale
						// wrapper; it is released as well.
						if (!bradSession.getWrappedHttpSession().equals(activeSession)) {
							logManager.warn(this,"Id da sessao ativa igual a sessao cacheada, mas nao sao mesmo objeto. Forcar liberacao: " + "ativa=" + activeSession.getId());
							sessionManager.release(bradSession.getId());
						}
					}
				}
			}
		}catch (Exception except){
			// Cache comparison failures are only logged; the request continues.
			logManager.error(this, except);
		}
		// Makes sure a FacesContext exists before changeCount, which stores nothing and returns 0
		// without one.
		getFacesContext(request,response);
		ctl = httpRequest.getParameter((String)config.getProperties().get("securityManager.sessioncheck.ctlName"));

		ctlAnterior = (String) objectManager.getSessionAttribute("custodia_session_ctrl");

		try {
			// se o controle recebido for diferente do anterior, reseta o container
			if (ctl != null && ctlAnterior != null && !ctl.equals(ctlAnterior) && !ctl.equalsIgnoreCase(ctlAnterior)) {
				// reseta o container
				BradescoCommonServiceFactory.getSecurityManager().logoff();
				objectManager.releaseDataContext();
				objectManager.createDataContext(httpRequest);
			}
		} catch (Exception except) {
			logManager.error(this, except);
		}
		
		
		try{
			// caso o container seja resetado por uma alteração no controle dever-se-á
			// iniciar a sessão
			if (sessionManager.getSecurityDataBean() == null){
				
				// After a reset the security bean is null, so the session is initialized again
				// here.
				SecurityDataBean securityDataBean = new SecurityDataBean();
				
				// seta na sessão as informações do SecurityDataBean
				sessionManager.initSession(securityDataBean, httpRequest);
				
				securityDataBean = sessionManager.getSecurityDataBean();
				
				// o TechAqId recebe o id da sessão completado com espaços até 32 posições
				securityDataBean.setTechAqId(
						StringUtils.rightPad(httpRequest.getSession().getId(), 32));
									
				// adiciona a key que referencia os LogDadosSessao
				LogDadosSessao logDados = new LogDadosSessao();
				logDados.setTipoUsuario("");
				logDados.setMidia(0);
				logDados.setOrigemLogin(0);
				objectManager.setSessionAttribute("dadosLogsSessaoCanalInternet", logDados);
			}else{
				if (ctl == null){
					// Without a control parameter, the value saved in the security bean is kept.
					ctl = (String) sessionManager.getSecurityDataBean().getDetailProperty("custodia_session_ctrl");
				}				
			}
		} catch (Exception erro){
			logManager.error(this, erro);			
			// The finally block still runs before this return, so the control is stored and the
			// counter incremented even on failure.
			return request;
		} finally{
			// A null control is stored as empty so the next request compares against a non-null
			// previous value.
			if (ctl == null){
				ctl = "";
			}
			
			objectManager.setSessionAttribute("custodia_session_ctrl",ctl);
			objectManager.setSessionAttribute("custodia_session_ctlname",ctlName);
			
			// The terminal found is returned but not used here.
			obterTerminalBrowser(httpRequest);
			
			// Each filterRequest adds 1; cleanUp subtracts 1 and releases the FacesContext at 0 or
			// below.
			changeCount(1);
		}
		
		return request;
	}
	
	/**
	 * Libera o FacesContext corrente quando a contagem de execuções
	 * deste filtro no request chega a zero.
	 */
	public void cleanUp() throws ServletException {
		
		super.cleanUp();
		
		// Nested executions in the same request leave the count above 0, keeping the context alive
		// for the outer pass.
		int contagem = changeCount(-1);
		if (contagem <= 0){
			FacesContext facesContext = FacesContext.getCurrentInstance();
			if (facesContext != null){
				logManager.debug(this, "Liberacao forcada do FacesContext");
				
				facesContext.release();
			} 
		}
	}


	/**
	 * Soma o incremento ao contador deste filtro guardado no request.
	 * @param inc Valor a somar ao contador
	 * @return O novo valor do contador, ou 0 sem FacesContext
	 */
	@SuppressWarnings("static-access")
	protected int changeCount(int inc){
		Integer aux = 0;
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext != null) {
			HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
				// The counter is kept per request, so concurrent requests do not share it.
				aux = (Integer) request.getAttribute(this.FILTER_COUNT);
				if (aux == null) {
					aux = 0;
				}
			aux = aux + inc;
			request.setAttribute(this.FILTER_COUNT, aux);			
		} 
		return aux;
	}		
	
	private FacesContext getFacesContext( ServletRequest request, 
				   						  ServletResponse respose){
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext == null){
			HttpServletRequest httpRequest = (HttpServletRequest)request;
			// Builds a FacesContext outside the Faces servlet so later steps in this filter can
			// use FacesContext.getCurrentInstance().
			FacesContextFactory contextFactory = (FacesContextFactory) FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY);  
			LifecycleFactory lifecycleFactory = (LifecycleFactory) FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY); 
			Lifecycle lifecycle = lifecycleFactory.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE);

			facesContext = contextFactory.getFacesContext(
				   				httpRequest.getSession().getServletContext() , 
				   				request  ,
				   				respose  , 
				   				lifecycle
			);
		}
		return facesContext;		
	}
	
	/**
	 * Método responsável por obter o terminal informado no User-Agent
	 * 
	 * @param request A requisição HTTP
	 * @return O terminal, ou "0" se não for encontrado
	 */
	private String obterTerminalBrowser(HttpServletRequest request) {
		String terminal = TERMINAL_NAO_ENCONTRADO;
		try {
			String tipoBrowser = request.getHeader("User-Agent");

			if (tipoBrowser != null) {
				String tipoBrowserMaiusculo = tipoBrowser.toUpperCase();

				// The search is case-insensitive on the upper-cased copy, but the value is cut
				// from the original so its case is kept; upper-casing must not change string
				// length for the indexes to match.
				int inicio = tipoBrowserMaiusculo.indexOf(MSG_TERMINAL);
				if (inicio != -1) {

					try {
						inicio += MSG_TERMINAL.length();
						int fim = tipoBrowserMaiusculo.indexOf(";", inicio);

						// The value ends at ';', else at ')', else at the end of the header.
						// Example: "...(TERMINAL=ab12; x)" gives "ab12".
						if (fim == -1) {
							fim = tipoBrowserMaiusculo.indexOf(")", inicio);
						}

						if (fim == -1) {
							fim = tipoBrowserMaiusculo.length();
						}

						terminal = tipoBrowser.substring(inicio, fim);
					} catch (Exception exception) {
						terminal = TERMINAL_NAO_ENCONTRADO;
					}
				}
			}
		} catch (Throwable erro) {
			terminal = TERMINAL_NAO_ENCONTRADO;
		}

		return terminal;
	}	
	
	/**
	 * Método set para o ISessionManager
	 * @param pSessionManager ISessionManager
	 */
	public void setSessionManager(ISessionManager pSessionManager){
		this.sessionManager = pSessionManager;
	}
	
	/**
	 * Seta a variável member do ObjectManager.
	 * @param pObjectManager Um objeto do ObjectManager
	 */
	public void setObjectManager(IObjectManager pObjectManager){
		this.objectManager = pObjectManager;
	}
	
	/**
	 * @param pLogManager O ILogManager usado pelo filtro
	 */
	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}	
	
	public void setCtlName(String pCtlName){
		this.ctlName = pCtlName;
	}	
}
