package br.com.elnoza.web.aq.application.object.context;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.accessor.IDataScopeAccessor;
import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementacao para acessar atributos http de um escopo em particular: session, request ou application.
 * <p>
 * Para acessar o scope  <code>session, request ou application</code> esta classe confia em uma chamada previa para
 * <code>init(request)</code> antes de fazer uso dela.
 */
public class DataContextHttpImpl implements IDataContext {

	private String dataContextId = null;

	/**
	 * Scope id to accessor. The scope ids "request", "session" and "application" are used
	 * literally by getAttributeInAllScopes.
	 */
	private Map accessorMap = null;

	/**
	 * Used by the single-key methods. It must match a key of accessorMap, or those calls throw
	 * UnableToAccessScopeException.
	 */
	private String defaultScopeId = null;

	private ILogManager logger = null;

	/**
	 * Construtor padrao.
	 */
	public DataContextHttpImpl() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Inicializa o dataContext.
	 *
	 * @param request <code>HttpServletRequest</code>
	 */
	public void init(HttpServletRequest request) {
		// accessorMap must be set before init. Unlike release, there is no null guard here.
		Iterator it = accessorMap.values().iterator();

		while (it.hasNext()) {
			IDataScopeAccessor accessor = (IDataScopeAccessor) it.next();
			// Every accessor is bound to the same request, including those whose scope is wider
			// than the request.
			accessor.init(request);
		}
	}

	/**
	 * Libera.
	 */
	public void release() {

		// Guarded so that release on a context never initialised with a map does nothing.
		if (accessorMap != null) {
			Iterator it = accessorMap.values().iterator();

			while (it.hasNext()) {
				IDataScopeAccessor accessor = (IDataScopeAccessor) it.next();
				accessor.release();
			}
		}
	}

	/**
	 *  Obtém o Id.
	 *
	 * @return Id
	 */
	public String getId() {
		return this.dataContextId;
	}

	/**
	 * Seta o Id
	 *
	 * @param id
	 */
	public void setId(String id) {
		this.dataContextId = id;
	}

	/**
	 * Obtém o atributo associado ao escopo e chave informada.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 * @return the value para a chave informada.
	 */
	public Object getAttributeByScope(String scopeId, String key) {
		// Never sees a null accessor, since an unknown scopeId throws in getAccessorByScopeId.
		return getAccessorByScopeId(scopeId).getAttribute(key);
	}

	/**
	 * Inclui um objeto no escopo informado do dataContext em questão.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 * @param attribute atributo para setar.
	 */
	public void setAttributeByScope(String scopeId, String key, Object attribute) {
		getAccessorByScopeId(scopeId).setAttribute(key, attribute);
	}

	/**
	 * Remove o objeto do escopo particular e a chave informada.
	 *
	 * @param scopeId id do escopo.
	 * @param key chave utilizada para localizar o atributo.
	 */
	public void removeAttributeByScope(String scopeId, String key) {
		getAccessorByScopeId(scopeId).removeAttribute(key);
	}

	/**
	 * Obtem o objeto no escopo default e a chave informada.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @return the value para a chave informada.
	 */
	public Object getAttribute(String key) {
		return getAttributeByScope(defaultScopeId, key);
	}

	/**
	 * Inclui um objeto no escopo default do dataContext.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @param attribute atributo para setar.
	 */
	public void setAttribute(String key, Object attribute) {
		setAttributeByScope(defaultScopeId, key, attribute);
	}

	/**
	 * Remove o objeto do escopo default e a chave informada.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 */
	public void removeAttribute(String key) {
		removeAttributeByScope(defaultScopeId, key);
	}

	/**
	 * Obtem um objeto dos escopos <code>request</code>, <code>session</code>
	 *  e <code>application</code>, nesta ordem.
	 *
	 * @param key chave utilizada para localizar o atributo.
	 * @return objeto associado ao id especificado.
	 */
	public Object getAttributeInAllScopes(String key) {
		// A key stored with a null value in a narrower scope counts as absent, so the search
		// continues to the next scope.
		Object result = null;

		// Recuperando na requisicao
		result = getAttributeByScope("request", key);

		// Temos na sessao ?
		if (result == null) {
			// The session scope is consulted only when the request scope had nothing for the key.
			result = getAttributeByScope("session", key);
		}

		// Temos na aplicacao ?
		if (result == null) {
			// The application scope is the last resort. A null here is returned as "not found".
			result = getAttributeByScope("application", key);
		}

		return result;
	}

	/**
	 * Obtem o acessor associado com o scopeId informado.
	 *
	 * @param scopeId identificador do acessor associado ao escopo em particular.
	 * @return the <code>IDataScopeAccessor</code> para usar com o session, request ou application.
	 */
	public IDataScopeAccessor getAccessorByScopeId(String scopeId) {
		// A missing entry and an entry mapped to null are treated alike.
		IDataScopeAccessor accessor = (IDataScopeAccessor) accessorMap
				.get(scopeId);

		if (accessor == null) {
			// Throws rather than returning null. Every caller therefore gets a usable accessor or
			// an exception.
			throw new UnableToAccessScopeException(scopeId);
		}

		return accessor;
	}

	/**
	 * Seta o mapa de acessores.
	 *
	 * @param pAccessorMap the accessorMap to set
	 */
	public void setAccessorMap(Map pAccessorMap) {
		this.accessorMap = pAccessorMap;
	}

	/**
	 * Seta o escopo default.
	 *
	 * @param pDefaultScopeId the defaultScopeId to set
	 */
	public void setDefaultScopeId(String pDefaultScopeId) {
		this.defaultScopeId = pDefaultScopeId;
	}

	/**
	 * Seta logger.
	 *
	 * @param pLogger o logger para setar
	 */
	public void setLogger(ILogManager pLogger) {
		this.logger = pLogger;
	}

	/**
	 * Obtem o logger.
	 *
	 * @return a instancia do <code>ILogManager</code>.
	 */
	public ILogManager getLogger() {
		return this.logger;
	}

	/**
	 * Verifica se o escopo e pronto para uso.
	 *
	 * @param scopeId id do escopo.
	 * @return <code>true</code> se o escopo solicitado e pronto para uso, caso contrario <code>false</code> e retornado.
	 */
	public boolean isScopeReady(String scopeId) {
		// An unknown scopeId throws UnableToAccessScopeException here instead of yielding false.
		IDataScopeAccessor accessor = getAccessorByScopeId(scopeId);

		if (accessor != null) {
			return accessor.isScopeReady();
		}

		return false;
	}
}
