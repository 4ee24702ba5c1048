package br.com.elnoza.web.aq.application.object.context;

import javax.servlet.http.HttpServletRequest;

/**
 * Esta classe e a factory para criar scopes data contexts (estes objetos contemplam objetos particulares de um escopo: Http scope).
 */
public interface IDataContextFactory {

	/**
	 * Cria uma instancia de um <code>IDataContext</code>.
	 *
	 * @param request <code>HttpServletRequest</code>
	 * @return <code>IDataContext</code>
	 */
	public IDataContext createDataContext(HttpServletRequest request);
}
