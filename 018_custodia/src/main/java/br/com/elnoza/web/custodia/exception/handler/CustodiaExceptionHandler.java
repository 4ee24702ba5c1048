/*
 * Adjusts how the inherited handler reacts to an exception. handleException expands placeholders
 * in the configured error path from PropConfig properties and the session's security data, forces
 * a redirect for paths starting with http, then delegates. performRedirect adds the error code and
 * any CustodiaException parameters to a copy of the path's query string. When a FacesContext
 * exists, it sends the redirect itself on the innermost servlet response. setConfig and
 * setSessionManager must be called before placeholders can be expanded; otherwise the failure is
 * caught and logged, and the path is left unexpanded.
 */
package br.com.elnoza.web.custodia.exception.handler;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.error.config.ExceptionConfigImpl;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.error.handler.BradescoApplicationExceptionHandler;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.custodia.exception.CustodiaException;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.HttpServletResponse;

/**
 * The Class CustodiaExceptionHandler.
 */
public class CustodiaExceptionHandler extends BradescoApplicationExceptionHandler {
	/**
	 * keys de leitura do propConfig url.base.
	 */
	private static final String URL_BASE = "url.base";
	
	/** The Constant URL_BASE_STATIC. */
	private static final String URL_BASE_STATIC = "url.base.estaticos";
	
	/** The config. */
	private PropConfig config;
	
	/** The session manager. */
	private ISessionManager sessionManager;
	
	/**
	 * Definir o config.
	 *
	 * @param pConfig o novo config
	 */
	public void setConfig(PropConfig pConfig){
		this.config = pConfig;
	}
	
	/**
	 * Definir o session manager.
	 *
	 * @param pSessionManager o novo session manager
	 */
	public void setSessionManager(ISessionManager pSessionManager){
		this.sessionManager = pSessionManager;
	}
	
	/* (sem Javadoc)
	 * @see br.com.elnoza.web.aq.application.error.handler.BradescoApplicationExceptionHandler#performRedirect(java.lang.Exception, br.com.elnoza.web.aq.application.error.config.IExceptionConfig)
	 */
	@Override
	protected void performRedirect(Exception exception, IExceptionConfig pConfig) {
		// By default the given config is used as-is, so other exception or config types redirect
		// to the unchanged path.
		IExceptionConfig auxConfig = pConfig;
		if(exception instanceof BradescoBaseException && pConfig instanceof ExceptionConfigImpl) {
			StringBuffer queryString = new StringBuffer();
			BradescoBaseException bradException = (BradescoBaseException) exception;
			// setPath below acts on this clone, not on pConfig.
			auxConfig = (IExceptionConfig) ((ExceptionConfigImpl) pConfig).clone();
			
			// The separator depends on whether a query already exists: "/erro.jsf" becomes
			// "/erro.jsf?erro=CODE", and "/erro.jsf?a=1" becomes "/erro.jsf?a=1&erro=CODE".
			if(auxConfig.getPath().indexOf('?') == -1){
				queryString.append("?erro=");
			}else{
				queryString.append("&erro=");	
			}
			queryString.append(bradException.getCode());
			
			if(exception instanceof CustodiaException){
				CustodiaException custodiaException = (CustodiaException)exception;
				// Each pair is appended as &key=value using the value's string form, in the map's
				// iteration order.
				Set<Map.Entry<String, Object>> params = custodiaException.getParamPair().entrySet();
				for (Map.Entry<String, Object> param : params) {
					queryString.append("&");
					queryString.append(param.getKey());
					queryString.append("=");
					queryString.append(param.getValue());
				}
			}
			
			auxConfig.setPath(auxConfig.getPath().concat(queryString.toString()));
		}
		
		// Outside a JSF request there is no FacesContext, so the superclass performs the redirect.
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext == null) {
			super.performRedirect(exception, auxConfig);
		} else {
			ServletResponseWrapper responseWrapper;
			HttpServletResponse response;
			
			// Unwraps every nested ServletResponseWrapper, such as the ExtensionsResponseWrapper
			// installed by CustodiaExtensionsFilter, so sendRedirect goes to the response beneath
			// all wrappers; the cast assumes that response is HTTP.
			if(facesContext.getExternalContext().getResponse() instanceof ServletResponseWrapper){
				responseWrapper = (ServletResponseWrapper) facesContext.getExternalContext().getResponse();
				
				while (responseWrapper.getResponse() instanceof ServletResponseWrapper) {
					responseWrapper = (ServletResponseWrapper) responseWrapper.getResponse();
				}
				
				response = (HttpServletResponse) responseWrapper.getResponse();
			}else{
				response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
			}
			
			try {
				response.sendRedirect(auxConfig.getPath());
				// Tells JSF the response is finished, so the rest of the lifecycle, including
				// rendering, is skipped after the redirect.
				facesContext.responseComplete();
			} catch (Exception except) {
				// A failed redirect is only logged; nothing else is tried.
				super.getLogger().error(this, "Erro ao realizar o forward", except);
			}			
		}	
	}
	
	/* (sem Javadoc)
	 * @see br.com.elnoza.web.aq.application.error.handler.BradescoApplicationExceptionHandler#handleException(java.lang.Exception, 
	 * br.com.elnoza.web.aq.application.error.config.IExceptionConfig, boolean)
	 */
	@Override
	public void handleException(Exception exception, IExceptionConfig eConfig, boolean redirect) {	
		// The caller's flag can be forced to true by the http check below.
		boolean redireciona = redirect;
		String ctl = "";
		String iniHolder = "${";
		String fimHolder = "}";
		
		try{
			// Expansion runs only when the path contains "${"; the supported placeholders are
			// ${url.base}, ${url.base.estaticos} and ${CTRL}.
			if(eConfig.getPath().indexOf(iniHolder)!=-1){
				String aux = eConfig.getPath();
				// If a property is missing, String.replace throws NullPointerException; the catch
				// below logs it and the path stays unchanged.
				aux = aux.replace("${url.base}", (String) this.config.getProperties().get(URL_BASE));
				aux = aux.replace("${url.base.estaticos}", (String) this.config.getProperties().get(URL_BASE_STATIC));
				if(sessionManager.getSecurityDataBean()!=null){
					ctl = (String) this.sessionManager.getSecurityDataBean().getDetailProperty("custodia_session_ctrl");
				}
				
				// A missing session control value becomes empty, so ${CTRL} is removed instead of
				// causing a NullPointerException.
				if(ctl==null){
					ctl = "";
				}
				
				aux = aux.replace("${CTRL}",ctl);
				// The passed config itself is modified.
				eConfig.setPath(aux);
			}			
		}catch(Exception except){
			this.getLogger().error(this,except);
		}
		// An absolute path (http or https, any case) always redirects; a relative path keeps the
		// caller's choice.
		if(eConfig.getPath().toLowerCase().startsWith("http")){
			redireciona = true;
		}
		
		super.handleException(exception, eConfig, redireciona);
	}
}
