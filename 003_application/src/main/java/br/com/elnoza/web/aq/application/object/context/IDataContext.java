package br.com.elnoza.web.aq.application.object.context;

import br.com.elnoza.web.aq.application.object.accessor.IDataScopeAccessor;

import javax.servlet.http.HttpServletRequest;

/**
 * Esta interface encapsula dados particulares do escopo em um context.
 *
 */
public interface IDataContext {

	/**
	 * Inicializa o dataContext.
	 *
	 * @param request <code>HttpServletRequest</code>
	 */
	void init(HttpServletRequest request);

	/**
	 * Libera.
	 */
	void release();

	/**
	 * Obtém o Id.
	 *
	 * @return id
	 */
	String getId();

	/**
	 * Seta o Id.
	 *
	 * @param id o id para setar o dataContext
	 */
	void setId(String id);

	/**
	 * Obtém o atributo no escopo, utilizando o atributo key.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 * @return objeto associado ao id especificado.
	 */
	Object getAttributeByScope(String scopeId, String key);

	/**
	 * Inclui um objeto em determinado escopo.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 * @param attribute atributo para setar.
	 */
	void setAttributeByScope(String scopeId, String key, Object attribute);

	/**
	 * Remove o objeto em determinado escopo.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 */
	void removeAttributeByScope(String scopeId, String key);

	/**
	 * Obtém o atributo no escopo default, utilizando atributo
	 * chave para recuperar o valor no escopo default.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @return objeto associado ao id especificado.
	 */
	Object getAttribute(String key);

	/**
	 * Inclui um objeto no escopo default.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @param attribute atributo para setar.
	 */
	void setAttribute(String key, Object attribute);

	/**
	 * Remove o objeto no escopo default.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 */
	void removeAttribute(String key);

	/**
	 * Obtem o objeto com o id especificado através dos escopos <code>request</code>, <code>session</code>
	 *  e <code>application</code>.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @return objeto associado ao id especificado.
	 */
	Object getAttributeInAllScopes(String key);

	/**
	 * Verifica se o escopo e pronto para uso.
	 *
	 * @param scopeId id do escopo.
	 * @return <code>true</code> se o escopo solicitado e pronto para uso, caso contrario <code>false</code> e retornado.
	 */
	boolean isScopeReady(String scopeId);

	/**
	 * Obtem o acessor associado com o scopeId informado.
	 *
	 * @param scopeId identificador do acessor associado ao escopo em particular.
	 * @return the <code>IDataScopeAccessor</code> para usar com o session, request ou application.
	 */
	IDataScopeAccessor getAccessorByScopeId(String scopeId);

}
