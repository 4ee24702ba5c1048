/*
 * Keeps objects under string keys in one of two named stores, application or session, by passing
 * each read and write to the injected object manager and logging every step through the injected
 * log manager. Each public method first checks its arguments in paramValidate, then picks the
 * store by comparing the scope string with the two constants, and logs and throws a plain
 * Throwable for any other scope. put stores an absent key directly and hands a stored key to
 * flush, which replaces the entry; flush and remove both reject keys that are not stored. Both
 * setters must run before any other method.
 */
package br.com.elnoza.web.aq.application.cache.impl;

import br.com.elnoza.web.aq.application.cache.ICacheManager;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;

public class CacheManagerImpl implements ICacheManager {

	/**
	 * Scopes are matched with equals, so the match is exact and case-sensitive: "Session" passes
	 * validation but then reaches the invalid-scope branch.
	 */
	private static final String APPLICATION_SCOPE = "application";

	private static final String SESSION_SCOPE = "session";

	/**
	 * Both collaborators start null and are set only by the setters; every public method calls
	 * logManager.info first, so using the instance before setLogManager fails with a
	 * NullPointerException.
	 */
	private ILogManager logManager = null;

	private IObjectManager objectManager = null;

	/********************************************************************************************************************* 
	 * 
	 * 
	 * (none-javadoc)
	 * @see br.com.elnoza.web.aq.application.cache.ICacheManager#get(java.lang.String, java.lang.String)
	 * 
	 *      ********************************************************************************************************************/
	public Object get(String key, String scope) throws Throwable {
		// get takes no object, so this non-null placeholder only satisfies the object check in
		// paramValidate; the variable is later reused to hold the Throwable for an unknown scope.
		Object object = this;

		this.logManager.info(CacheManagerImpl.class, "Executando o método get");

		// Validation runs before the scope dispatch, so a null or empty key or scope fails here
		// with its own message rather than the invalid-scope one.
		this.paramValidate(object, key, scope);

		if (APPLICATION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Recuperando o objeto identificado pela key " + key
							+ " do cache de escopo application");

			// Returns whatever the object manager holds for the key; unlike flush and remove, get
			// adds no presence check of its own.
			return this.objectManager.getApplicationAttribute(key);
		} else if (SESSION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Recuperando o objeto identificado pela key " + key
							+ " do cache de escopo session");

			return this.objectManager.getSessionAttribute(key);
		} else {
			// Any non-empty scope other than the two constants ends here, for example "request";
			// the Throwable is logged and then thrown, so the caller receives the same instance
			// that was logged.
			object = new Throwable(
					"O parametro scope esta definido com um valor inválido. scope = "
							+ scope);
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}

	}// Fim do método get
	
	/********************************************************************************************************************* 
	 * 
	 * 
	 * (none-javadoc)
	 * @see br.com.elnoza.web.aq.application.cache.ICacheManager#flush(java.lang.Object, java.lang.String, java.lang.String)
	 * 
	 *      ********************************************************************************************************************/
	public void flush(Object object, String key, String scope)
			throws Throwable {
		// Holds the Throwable raised on failure; the value to store is the object parameter, which
		// paramValidate has already required to be non-null.
		Object nullObject = null;

		this.logManager.info(CacheManagerImpl.class, "Executando o método flush");

		this.paramValidate(object, key, scope);

		if (APPLICATION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Efetuando o flush no objeto identificado pela key \t" + key
							+ " do cache de escopo application");

			// flush only replaces: an absent key is an error here, which is why put checks for
			// absence itself and calls flush only for a key that is already stored.
			if (this.objectManager.getApplicationAttribute(key) == null) {
				nullObject = new Throwable(
						"Não é possivel atualizar o objeto porque o mesmo não existe no cache do escopo application");
				this.logManager.error(CacheManagerImpl.class,
						(Throwable) nullObject);
				throw (Throwable) nullObject;
			} else {
				// The old entry is removed before the new object is set under the same key, so
				// afterwards the key maps to the new object.
				this.objectManager.removeApplicationAttribute(key);
				this.objectManager.setApplicationAttribute(key, object);
			}
		} else if (SESSION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Efetuando o flush no objeto identificado pela key \t" + key
							+ " do cache de escopo session");

			if (this.objectManager.getSessionAttribute(key) == null) {
				nullObject = new Throwable(
						"Não é possivel atualizar o objeto porque o mesmo não existe \t"
								+ "no cache do escopo session");
				this.logManager.error(CacheManagerImpl.class,
						(Throwable) nullObject);
				throw (Throwable) nullObject;
			} else {
				this.objectManager.removeSessionAttribute(key);
				this.objectManager.setSessionAttribute(key, object);
			}
		} else {
			// Same invalid-scope handling as in get; neither store has been touched when this
			// branch is reached.
			nullObject = new Throwable(
					"O parametro scope esta definido com um valor inválido. scope = "
							+ scope);
			this.logManager.error(CacheManagerImpl.class,
					(Throwable) nullObject);
			throw (Throwable) nullObject;
		}
	}// Fim do método Flush

	/********************************************************************************************************************* 
	 * 
	 * 
	 * (none-javadoc)
	 * @see br.com.elnoza.web.aq.application.cache.ICacheManager#put(java.lang.Object, java.lang.String, java.lang.String)
	 * 
	 *      ********************************************************************************************************************/
	public void put(Object object, String key, String scope) throws Throwable {
		
		this.logManager.info(CacheManagerImpl.class, "Executando o método put");

		this.paramValidate(object, key, scope);

		if (APPLICATION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Armazenando o objeto identificado pela key " + key
							+ " do cache de escopo application");

			// A key with no stored value is written directly; a stored key goes to the else
			// branch, so put never fails just because the key already exists.
			if (this.objectManager.getApplicationAttribute(key) == null) {
				this.objectManager.setApplicationAttribute(key, object);

			} else {
				this.logManager.info(CacheManagerImpl.class,
						"O objeto identificado pela key " + key
								+ " já existe no cache de escopo application"
								+ " e será atualizado");
				// Delegating repeats the whole flush path, including paramValidate and the
				// presence check, before the remove and set. Example: put(order, "cart",
				// "session") with "cart" already stored logs the update notice, flush finds "cart"
				// present, removes it and sets order under "cart".
				this.flush(object, key, scope);
			}
		} else if (SESSION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Armazenando o objeto identificado pela key " + key
							+ " do cache de escopo session");

			if (this.objectManager.getSessionAttribute(key) == null) {
				this.objectManager.setSessionAttribute(key, object);

			} else {
				this.logManager.info(CacheManagerImpl.class,
						"O objeto identificado pela key " + key
								+ " já existe no cache de escopo session"
								+ " e será atualizado");
				this.flush(object, key, scope);
			}
		} else {
			object = new Throwable(
					"O parametro scope esta definido com um valor inválido. scope = "
							+ scope);
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}
		
	}// Fim do método put

	/********************************************************************************************************************* 
	 *
	 * (none-javadoc)
	 * @see br.com.elnoza.web.aq.application.cache.ICacheManager#remove(java.lang.String, java.lang.String)
	 * 
	 *      ********************************************************************************************************************/
	public void remove(String key, String scope) throws Throwable {
		// As in get, this placeholder only satisfies the object check in paramValidate and is
		// replaced by a Throwable on failure.
		Object nullObject = this;
		
		this.logManager.info(CacheManagerImpl.class,
				"Executando o método remove");

		this.paramValidate(nullObject, key, scope);

		if (APPLICATION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Efetuando a remoção do objeto identificado pela key \t"
							+ key + " do cache de escopo application");

			// Removing a key that is not stored is an error rather than a no-op, so a caller
			// unsure of presence can call contains first.
			if (this.objectManager.getApplicationAttribute(key) == null) {
				nullObject = new Throwable(
						"Não é possivel remover o objeto porque o mesmo não existe "
								+ "no cache do escopo application");
				this.logManager.error(CacheManagerImpl.class,
						(Throwable) nullObject);
				throw (Throwable) nullObject;
			}

			this.objectManager.removeApplicationAttribute(key);
		} else if (SESSION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Efetuando a remoção no objeto identificado pela key " + key
							+ " do cache de escopo session");

			if (this.objectManager.getSessionAttribute(key) == null) {
				nullObject = new Throwable(
						"Não é possivel remover o objeto porque o mesmo não existe "
								+ "no cache do escopo session");
				this.logManager.error(CacheManagerImpl.class,
						(Throwable) nullObject);
				throw (Throwable) nullObject;
			}

			this.objectManager.removeSessionAttribute(key);

		} else {
			nullObject = new Throwable(
					"O parametro scope esta definido com um valor inválido. scope = "
							+ scope);
			this.logManager.error(CacheManagerImpl.class,
					(Throwable) nullObject);
			throw (Throwable) nullObject;
		}

	}// Fim do método remove

	/********************************************************************************************************************* 
	 *
	 * (none-javadoc)
	 * @see br.com.elnoza.web.aq.application.cache.ICacheManager#contains(java.lang.String, java.lang.String)
	 * 
	 *      ********************************************************************************************************************/
	public Boolean contains(String key, String scope) throws Throwable {
		Object object = this;

		this.logManager
				.info(CacheManagerImpl.class, "Executando o método contains");

		this.paramValidate(object, key, scope);

		if (APPLICATION_SCOPE.equals(scope)) {
			this.logManager
					.info(CacheManagerImpl.class,
							"Verificando se existe o objeto identificado pela key "
									+ key
									+ " do cache de escopo application");

			// Presence means a non-null stored value; the boolean is autoboxed to the Boolean
			// return type, so a valid scope always yields true or false and any other scope
			// throws.
			return ((this.objectManager.getApplicationAttribute(key)) != null);

		} else if (SESSION_SCOPE.equals(scope)) {
			this.logManager.info(CacheManagerImpl.class,
					"Verificando se existe o objeto identificado pela key \t"
							+ key + " do cache de escopo session");
			return this.objectManager.getSessionAttribute(key) != null;

		} else {
			object = new Throwable(
					"O parametro scope esta definido com um valor inválido. scope = "
							+ scope);
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}

	}// Fin del método contains

	/********************************************************************************************************************* 
	 *
	 * Efetua as validações dos parâmetros recebidos
	 *  por este gerenciador
	 * 
	 * @param object
	 *            - objeto a ser mantido em cache. 
	 * @param key
	 *            - identificar do objeto a ser mantido em cache
	 * @param scope
	 *            - indica em que escopo o objeto sera mantido ( application OU session)
	 * 
	 * @throw - O throw retorna um parametros para a camada superior do sistema
	 * apontando um "mensagem de erro" de acordo com a validação efetuada
	 * 
	 *      ********************************************************************************************************************/
	private void paramValidate(Object object, String key, String scope)
			throws Throwable {
		this.logManager.info(
				CacheManagerImpl.class,
				"Efetuando validações dos parametros de entrada dos métodos do gestor de "
						+ "cache");

		// Checks run in the order object, key, scope and stop at the first failure, each logging
		// its Throwable before throwing it; reassigning the parameter changes only the local copy.
		if (object == null) {
			object = new Throwable(
					"O parametro objeto deve ser um objeto válido");
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}

		// Only null and the empty string are rejected; a key made of spaces such as " " passes.
		if (key == null || "".equals(key)) {
			object = new Throwable("O parametro key deve ser um valor de válido");
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}

		// Only null or empty scopes are rejected here; whether the scope names a known store is
		// decided by the callers' equals checks.
		if (scope == null || "".equals(scope)) {
			object = new Throwable(
					"O parametro scope deve ser um valor de válido");
			this.logManager.error(CacheManagerImpl.class, (Throwable) object);
			throw (Throwable) object;
		}

	}// Fim do método paramValidate

	/**
	 * Must be called before any public method, since each one logs as its first step.
	 */
	public void setLogManager(ILogManager logManager) {
		this.logManager = logManager;
	}

	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}
}
