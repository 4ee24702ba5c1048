/*
 * Handles denied access by redirecting to the configured error page. Before redirecting, it
 * inserts a session control value right after a configured parameter name in that page's URL. The
 * parameter name comes from the "propConfig" bean, which is fetched once when the class loads, and
 * the value comes from the session manager's security data. Any failure, including one in the
 * redirect itself, is logged and not rethrown.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.acesso.exception.handler;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.AccessDeniedException;
import org.springframework.security.ui.AccessDeniedHandler;

public class MenuDinamicoAccessDeniedHandlerImpl implements AccessDeniedHandler {
	/**
	 * Página de erro
	 */
	private String errorPage;
	
	/**
	 * Gerenciador de sessão do service
	 */
	private ISessionManager sessionManager;
	
	/**
	 * Gerenciador de Log do service
	 */
	private ILogManager logManager;
	
	/**
     * Configurações da aplicação
     */
    private static PropConfig config = (PropConfig)BradescoSpringUtils.getBeanById(
        "propConfig");
	
	@Override
	public void handle(ServletRequest request, ServletResponse response,
			AccessDeniedException accessDeniedException) throws IOException,
			ServletException {
		try {
			
			// A missing property leaves ctlName null, so the concat below throws and the catch
			// logs it without redirecting.
			String ctlName = (String)config.getProperties().get("securityManager.sessioncheck.ctlName");
			String ctl = "";
			
			String aux = errorPage;
			int index = -1;
			
			if (!"".equals(ctlName)) {
				
				ctlName = ctlName.concat("=");
				
				// Only the first occurrence of "name=" is filled, and a match at position 0 is not
				// treated as a match.
				index = aux.indexOf(ctlName);
				
				if(index > 0) {
			
					ctl = (String)sessionManager.getSecurityDataBean().getDetailProperty(
			            "custodia_session_ctrl");
		
					// Splices the value right after "name=". For example, errorPage
					// "/erro.jsp?ctl=&x=1" with ctlName "ctl" gives index 10, and the result is
					// "/erro.jsp?ctl=" + value + "&x=1".
					aux = aux.substring(0, index + ctlName.length()).concat(ctl).concat(aux.substring(index+ctlName.length()));
				}
			}
			
			((HttpServletResponse)response).sendRedirect(aux);
			
		} catch (Exception except) {
			// The response may be left without a redirect here, since the exception is swallowed
			// after logging.
			logManager.error(this, "Erro ao realizar o redirect para a página de acesso negado.", except);
		}
	}
	
	public void setErrorPage(String errorPage) {
		this.errorPage = errorPage;
	}

	
	public void setSessionManager(ISessionManager pSessionManager) {
		sessionManager = pSessionManager;
	}

	
	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

}
