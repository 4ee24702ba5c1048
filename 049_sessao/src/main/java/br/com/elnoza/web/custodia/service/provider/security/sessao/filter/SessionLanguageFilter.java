/*
 * Switches the current JSF view's locale to the language stored in the custody session, then
 * passes the request down the chain. Only HTTP requests and responses are accepted, and without a
 * session or a view root the locale is left unchanged.
 */
package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.io.IOException;
import java.util.Locale;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Filtro responsável pela trocar o idioma anterior para o da sessão
 */
public class SessionLanguageFilter implements Filter {

	/*
	 * (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig paramFilterConfig) throws ServletException {
		// This method is empty
	}

	public void doFilter(ServletRequest httpRequest,
			ServletResponse httpResponse, FilterChain chain)
			throws IOException, ServletException {

		// A non-HTTP request or response ends here with a ServletException and never reaches the
		// chain.
		if (!(httpRequest instanceof HttpServletRequest)) {
			throw new ServletException("Unicamente é suportada HttpServletRequest");
		}
		if (!(httpResponse instanceof HttpServletResponse)) {
			throw new ServletException("Unicamente é suportada HttpServletResponse");
		}
		
		HttpServletRequest request = (HttpServletRequest) httpRequest;
		HttpServletResponse response = (HttpServletResponse) httpResponse;
		
		
		SessaoCustodia sessao = SessaoFactory.getSessaoCustodiaService().obterSessao();
		
		UIViewRoot uiViewRoot = FacesContext.getCurrentInstance().getViewRoot();
		 
		// Code 1 maps to pt_BR and code 2 to en_US; any other code keeps the view's current
		// locale.
		if (sessao != null && uiViewRoot != null){
			if (sessao.getCodigoIdiomaSessao().intValue() == 1){
				uiViewRoot.setLocale(new Locale("pt", "BR"));
			} 
			if (sessao.getCodigoIdiomaSessao().intValue() == 2){
				uiViewRoot.setLocale(new Locale("en", "US"));
			}
		}
		
		// The locale is set before the chain runs, so later filters and the rendered page see it.
		chain.doFilter(request, response);
	}

	/**
	 * Finaliza a instância deste Filter.
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
		// This method is empty
	}
}
