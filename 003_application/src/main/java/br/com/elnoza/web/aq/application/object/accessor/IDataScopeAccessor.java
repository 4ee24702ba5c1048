/*
 * Contract of an accessor for one storage scope: it is given a request through init or
 * setHttpServletRequest, stores, reads and removes attributes in its scope, and is detached with
 * release.
 */
package br.com.elnoza.web.aq.application.object.accessor;

import javax.servlet.http.HttpServletRequest;

public interface IDataScopeAccessor {

	public abstract void init(HttpServletRequest request);

	public abstract void release();

	public abstract void setAttribute(String nome, Object o);

	public abstract Object getAttribute(String nome);

	public abstract void removeAttribute(String key);

	public abstract void setHttpServletRequest(HttpServletRequest httpServletRequest);

	public abstract HttpServletRequest getHttpServletRequest();

	/**
	 * The implementations shown report a key as present only when its value is not null.
	 */
	public abstract boolean existAttribute(String key);

	public abstract boolean isScopeReady();

}
