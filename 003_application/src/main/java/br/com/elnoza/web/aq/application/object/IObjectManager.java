/*
 * Contract for a data context bound to an HTTP request that stores and reads attributes in
 * application, session and request scope. A context is created from a request, checked with
 * existsDataContext, identified by getIdDataContext and released when done. Each scope has its own
 * get, set, remove and readiness methods, and the ByScope variants choose the scope by a string.
 * Every attribute method declares DataContextNotFoundException and UnableToAccessScopeException,
 * and every setter also declares InvalidValueBoundScopeException, so callers handle the same
 * failures whichever scope they use.
 */
package br.com.elnoza.web.aq.application.object;

import br.com.elnoza.web.aq.application.object.exception.DataContextNotFoundException;
import br.com.elnoza.web.aq.application.object.exception.InvalidValueBoundScopeException;
import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;

import javax.servlet.http.HttpServletRequest;

public interface IObjectManager {

	/**
	 * Declares DataContextNotFoundException, so callers that are unsure whether a context exists
	 * can check existsDataContext first.
	 */
	public abstract String getIdDataContext() throws DataContextNotFoundException;

	/**
	 * Unlike the attribute methods, creation, release and the existence check declare no checked
	 * exceptions.
	 */
	public abstract void createDataContext(HttpServletRequest requestDecode);

	public abstract void releaseDataContext();

	public abstract boolean existsDataContext();

	/**
	 * The unscoped get, set and remove methods leave the choice of scope to the implementation.
	 */
	public abstract void setAttribute(String chave, Object dados) throws DataContextNotFoundException,
			UnableToAccessScopeException, InvalidValueBoundScopeException;

	public abstract Object getAttribute(String chave) throws DataContextNotFoundException, UnableToAccessScopeException;

	void removeAttribute(String key) throws DataContextNotFoundException, UnableToAccessScopeException;

	/**
	 * Differs from getAttribute by searching more than one scope; the order in which scopes are
	 * searched is not fixed by this contract.
	 */
	public abstract Object getAttributeInAllScopes(String name) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	public abstract Object getApplicationAttribute(String chave) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	void setApplicationAttribute(String chave, Object dados) throws DataContextNotFoundException,
			UnableToAccessScopeException, InvalidValueBoundScopeException;

	/**
	 * Each scope pairs its accessors with a readiness query that reports whether that scope can be
	 * used without declaring any exception.
	 */
	public abstract boolean isApplicationScopeReady();

	public abstract void removeApplicationAttribute(String chavePDC) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	public abstract Object getSessionAttribute(String chavePDC) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	void setSessionAttribute(String chave, Object dados) throws DataContextNotFoundException,
			UnableToAccessScopeException, InvalidValueBoundScopeException;

	public abstract boolean isSessionScopeReady();

	public abstract void removeSessionAttribute(String chavePDC) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	public abstract Object getRequestAttribute(String nome) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	void setRequestAttribute(String chave, Object dados) throws DataContextNotFoundException,
			UnableToAccessScopeException, InvalidValueBoundScopeException;

	public abstract boolean isRequestScopeReady();

	public abstract void removeRequestAttribute(String chavePDC) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	/**
	 * The scope is passed as a plain string, so an unexpected value is not rejected by the type
	 * system.
	 */
	public abstract Object getAttributeByScope(String escopo, String chave) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	void setAttributeByScope(String escopo, String chave, Object dados) throws DataContextNotFoundException,
			UnableToAccessScopeException, InvalidValueBoundScopeException;

	public abstract void removeAttributeByScope(String escopo, String chavePDC) throws DataContextNotFoundException,
			UnableToAccessScopeException;

	/**
	 * Gives the request the context is associated with.
	 */
	public abstract HttpServletRequest getRequestAssociada();

}
