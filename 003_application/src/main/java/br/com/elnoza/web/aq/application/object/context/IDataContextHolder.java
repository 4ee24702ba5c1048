package br.com.elnoza.web.aq.application.object.context;

import javax.servlet.http.HttpServletRequest;

/**
 * Classe utilizada para obter e encapsular o <code>IDataContext</code> atual.
 * <p>
 *  Ele pode ter disponibilidade global via ThreadLocal.
 */
public interface IDataContextHolder {

	/**
	 * Obtém o <code>IDataContext</code> atual.
	 *
	 * @return <code>IDataContext</code>
	 */
	IDataContext getDataContext();

	/**
	 * Descarta o <code>IDataContext</code> atual.
	 */
	void releaseDataContext();

	/**
	 * Cria uma nova instancia de um DataContext atualmente em uso.
	 *
	 * @param request <code>HttpServletRequest</code> 
	 * @return <code>IDataContext</code>
	 */
	IDataContext createDataContext(HttpServletRequest request);

	/**
	 * Indica se o <code>IDataContext</code> existe
	 *
	 * @return <code>true</code> se o <code>IDataContext</code> existe, caso contrário <code>false</code>.
	 */
	boolean existsDataContext();

}
