/*
 * Base class for scope accessors that keeps the current request and a logger and routes attribute
 * calls to per-scope hooks. setAttribute and getAttribute are final, so subclasses change their
 * behaviour only through performSetAttribute and performGetAttribute, while removeAttribute can
 * still be overridden. The request must be supplied through init or setHttpServletRequest before
 * any attribute call, and release clears it again.
 */
package br.com.elnoza.web.aq.application.object.accessor;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

public abstract class AbstractDataScopeAccessor implements IDataScopeAccessor {

	private ILogManager logger = null;

	private HttpServletRequest request = null;

	public AbstractDataScopeAccessor() {

		// The logger comes from the common service factory at construction and can be replaced
		// later through setLogger.
		logger = BradescoCommonServiceFactory.getLogManager();

	}

	public void init(HttpServletRequest pRequest) {

		// Does the same as setHttpServletRequest; both store the request the subclasses read their
		// scope from.
		this.request = pRequest;

	}

	public void release() {

		// After release the stored request is null, so subclasses that look up their scope through
		// it treat it as missing.
		this.setHttpServletRequest(null);

	}

	@Override
	public void setHttpServletRequest(HttpServletRequest pRequest) {

		this.request = pRequest;

	}

	@Override
	public HttpServletRequest getHttpServletRequest() {

		return request;

	}

	@Override
	public final void setAttribute(String key, Object value) {

		performSetAttribute(key, value);

	}

	@Override
	public final Object getAttribute(String key) {

		return performGetAttribute(key);

	}

	@Override
	public void removeAttribute(String key) {

		performRemoveAttribute(key);

	}

	protected abstract void performSetAttribute(String key, Object value);

	protected abstract Object performGetAttribute(String key);

	protected abstract void performRemoveAttribute(String key);

	@Override
	public abstract boolean isScopeReady();

	public void setLogger(ILogManager pLogger) {

		this.logger = pLogger;

	}

	public ILogManager getLogger() {

		return logger;

	}

}
