package br.com.elnoza.web.custodia.application.cache.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.application.cache.ICustodiaCacheManager;
import br.com.elnoza.web.custodia.application.cache.bean.CacheSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Routes session and request scope to the object manager and application scope to per-chaveCache
 * CacheSets created on demand.
 */
public class CustodiaCacheManagerImpl implements ICustodiaCacheManager, InitializingBean {

	/**
	 * Prefixo do log. É utilizado para identificar a que cache se refere o log.
	 */
	private static final String CACHE_SET = "CacheSet ";

	private static final String MSG_ESCOPO_INVALIDO = "O parametro scope esta definido com um valor invalido. scope = ";

	private static final String APPLICATION_KEY = "application";

	private static final String SESSION_KEY = "session";

	private static final String REQUEST_KEY = "request";

	private static final int CACHE_SIZE_DEFAULT = 500;

	/**
	 * Timeout (em segundos) padrão para os CacheSets abrigados pelo CacheManager.
	 * Este valor será atribuído ao CacheSet se os timeouts específicos não forem especificados.
	 * 
	 * @see CustodiaCacheManagerImpl#cacheTimeout
	 */
	private static final int CACHE_TIMEOUT_DEFAULT = 600;

	/**
	 * Limite (em milisegundos) entre cada traço do hit rate de cada CacheSet.
	 */
	private static final long INTERVAL_STAT_CACHE = 600;

	private int cacheSize = CACHE_SIZE_DEFAULT;

	/**
	 * Limite de tempo (em segundos) de cada objeto mantido no cache.
	 * Ao atingir o limite de tempo, o objeto no cache será desprezado pelo
	 * método obterDado. 
	 * 
	 * @see CacheSet
	 */
	private int cacheTimeout = CACHE_TIMEOUT_DEFAULT;

	/**
	 * Accessed only inside synchronized getCacheSet, which makes the plain HashMap usable across
	 * threads.
	 */
	private Map<String, CacheSet> cacheSets = new HashMap<String, CacheSet>();

	/**
	 * Quantidade de elementos de cada classe de objetos abrigada pelo CacheManager.
	 * A chave é o ID do cache, passado pelo método {@link ICustodiaCacheManager#get(String, String, String)},
	 * o valor será o tamanho do conjunto.
	 */
	private Map<String, Integer> specificCacheSize = new HashMap<String, Integer>();

	/**
	 * Timeout dos objetos de cada CacheSet.
	 * A chave é o ID do cache, passado pelo método {@link ICustodiaCacheManager#get(String, String, String)},
	 * o valor será o tempo limite (timeout) de cada objeto gravado no referido CacheSet.
	 */
	private Map<String, Integer> specificTimeout = new HashMap<String, Integer>();

	private ILogManager logManager;

	private boolean debugEnabled;

	private IObjectManager objectManager;

	/** Timestamp, em milisegundos, da última vez que foi realizado um log. (Veja {@link #INTERVAL_STAT_CACHE}). */
	private long tsLastTrace;

	@Override
	public Object get(String scope, String chaveCache, String chaveBusca) {
		Object retorno = null;

		if (SESSION_KEY.equalsIgnoreCase(scope)) {
			retorno = this.objectManager.getSessionAttribute(chaveBusca);
		}
		else if (REQUEST_KEY.equalsIgnoreCase(scope)) {
			retorno = this.objectManager.getRequestAttribute(chaveBusca);
		}
		else if (APPLICATION_KEY.equalsIgnoreCase(scope)) {
			// application scope
			CacheSet cacheSet = this.getCacheSet(chaveCache);
			retorno = cacheSet.obterDado(chaveBusca);
		}
		else {
			// scope não preenchido ou com valor inválido.
			this.logManager.warn(this, MSG_ESCOPO_INVALIDO + scope);
		}

		return retorno;
	}

	@Override
	public void put(String scope, String chaveCache, String chaveBusca, Object objeto) {

		if (SESSION_KEY.equalsIgnoreCase(scope)) {
			this.objectManager.setSessionAttribute(chaveBusca, objeto);
		}
		else if (REQUEST_KEY.equalsIgnoreCase(scope)) {
			this.objectManager.setRequestAttribute(chaveBusca, objeto);
		}
		else if (APPLICATION_KEY.equalsIgnoreCase(scope)) {
			// application scope
			CacheSet cacheSet = this.getCacheSet(chaveCache);
			cacheSet.atualizarDado(chaveBusca, objeto);
		}
		else {
			// scope não preenchido ou com valor inválido.
			this.logManager.warn(this, MSG_ESCOPO_INVALIDO + scope);
		}

	}

	@Override
	public void remove(String scope, String chaveCache, String chaveBusca) {

		if (SESSION_KEY.equalsIgnoreCase(scope)) {
			this.objectManager.removeSessionAttribute(chaveBusca);
		}
		else if (REQUEST_KEY.equalsIgnoreCase(scope)) {
			this.objectManager.removeRequestAttribute(chaveBusca);
		}
		else if (APPLICATION_KEY.equalsIgnoreCase(scope)) {
			// application scope
			CacheSet cacheSet = this.getCacheSet(chaveCache);
			cacheSet.removerDado(chaveBusca);
		}
		else {
			// scope não preenchido ou com valor inválido.
			this.logManager.warn(this, MSG_ESCOPO_INVALIDO + scope);
		}

	}

	/**
	 * Obtem o CacheSet correspondente a chaveCache. Caso o mesmo não exista,
	 * cria e já o coloca no mapa.
	 * 
	 * @param chaveCache
	 *            a chave/ID do CacheSet
	 * @return o CacheSet correspondente a chaveCache
	 */
	private CacheSet getCacheSet(String chaveCache) {
		CacheSet retorno = null;

		// bloqueia o objeto para não haver race condition na criação de um CacheSet.
		synchronized (this.cacheSets) {

			retorno = this.cacheSets.get(chaveCache);

			if (retorno == null) {
				this.debug(CACHE_SET + chaveCache + " não encontrado");

				// instância o objeto utilizando o valor específico, se houver
				Integer specSize = this.specificCacheSize.get(chaveCache);
				Integer specTimeout = this.specificTimeout.get(chaveCache);

				// Each missing specific value falls back independently to the manager-wide
				// default.
				if (specSize == null && specTimeout == null) {
					// não definiu nem size, nem timeout; a criação do objeto usará os valores padrão
					retorno = new CacheSet(this.cacheSize, this.cacheTimeout);
				}
				else if (specSize == null && specTimeout != null) {
					// definiu timeout, mas não size; a criação do objeto usará o tamanho padrão
					retorno = new CacheSet(this.cacheSize, specTimeout);
				}
				else if (specSize != null && specTimeout == null) {
					// definiu size, mas não timeout; a criação do objeto usará o timeout padrão
					retorno = new CacheSet(specSize, this.cacheTimeout);
				}
				else {
					// definiu tanto size, quanto timeout
					retorno = new CacheSet(specSize, specTimeout);
				}

				this.cacheSets.put(chaveCache, retorno);
				this.debug(CACHE_SET + chaveCache + " criado");
				this.debug("Total de CacheSets: " + this.cacheSets.size());
			}

			// Hit-rate logging runs at most once per interval and only while holding the map lock,
			// so all sets are listed consistently.
			if (debugEnabled && System.currentTimeMillis() > this.tsLastTrace + INTERVAL_STAT_CACHE) {

				Set<Map.Entry<String, CacheSet>> entrys = cacheSets.entrySet();
				for (Map.Entry<String, CacheSet> entry : entrys) {
					this.debug("Cache global \"" + entry.getKey() + "\": Hit rate=" + entry.getValue().matchRate());
				}

				tsLastTrace = System.currentTimeMillis();
			}

		}

		return retorno;
	}
	
	/**
	 * Spring calls this after injection, so a misconfigured bean fails at startup instead of on
	 * first use.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(this.logManager, "logManager não foi configurado.");
		Assert.notNull(this.objectManager, "objectManager não foi configurado.");
	}

	/**
	 * Loga a mensagem argumento se a propriedade {@link #debugEnabled} estiver configurada para <code>TRUE</code>.
	 * Caso contrário, não realiza operação alguma. A mensagem vem do argumento msg e é colocada no log sem alterações.
	 * 
	 * @param msg
	 *            a mensagem a ser logada.
	 * @see #debugEnabled
	 */
	private void debug(String msg) {
		if (this.debugEnabled) {
			this.logManager.debug(this, msg);
		}
	}

	public int getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(int paramCacheSize) {
		this.cacheSize = paramCacheSize;
	}

	public Map<String, Integer> getSpecificCacheSize() {
		return specificCacheSize;
	}

	/**
	 * Replacing the map with null makes getCacheSet throw NullPointerException on the next new
	 * set.
	 */
	public void setSpecificCacheSize(Map<String, Integer> paramSpecificCacheSize) {
		this.specificCacheSize = paramSpecificCacheSize;
	}

	public int getCacheTimeout() {
		return cacheTimeout;
	}

	public void setCacheTimeout(int pCacheTimeout) {
		this.cacheTimeout = pCacheTimeout;
	}

	public Map<String, Integer> getSpecificTimeout() {
		return specificTimeout;
	}

	public void setSpecificTimeout(Map<String, Integer> pSpecificTimeout) {
		this.specificTimeout = pSpecificTimeout;
	}

	public ILogManager getLogManager() {
		return this.logManager;
	}

	/**
	 * debugEnabled is captured once here; later changes to the log level are not seen, and a null
	 * argument throws.
	 */
	public void setLogManager(ILogManager paramLogManager) {
		this.logManager = paramLogManager;
		this.debugEnabled = this.logManager.isDebugEnabled(this);
	}

	public IObjectManager getObjectManager() {
		return this.objectManager;
	}

	public void setObjectManager(IObjectManager paramObjectManager) {
		this.objectManager = paramObjectManager;
	}

}
