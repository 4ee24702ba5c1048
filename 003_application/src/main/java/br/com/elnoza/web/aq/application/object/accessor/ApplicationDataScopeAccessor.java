/*
 * Reaches the servlet context only through the session that already exists for the stored request.
 * Without a session, writes and removals do nothing, reads return null, and existAttribute and
 * isScopeReady return false. Without a request, every operation logs a warning and throws
 * UnableToAccessScopeException.
 */
package br.com.elnoza.web.aq.application.object.accessor;

import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ApplicationDataScopeAccessor extends AbstractDataScopeAccessor {

	@Override
	protected void performSetAttribute(String key, Object value) {

		ServletContext context = getScope();

		if (context != null) {

			context.setAttribute(key, value);

		}

	}

	@Override
	protected Object performGetAttribute(String key) {

		Object result = null;

		ServletContext context = getScope();

		if (context != null) {

			result = context.getAttribute(key);

		}

		return result;

	}

	@Override
	protected void performRemoveAttribute(String key) {

		ServletContext context = getScope();

		if (context != null) {

			context.removeAttribute(key);

		}

	}

	/**
	 * The exception is thrown here with no throws clause, so UnableToAccessScopeException must be
	 * unchecked and reaches callers of every public method.
	 */
	private ServletContext getScope() {

		HttpServletRequest httpServletRequest = getHttpServletRequest();

		ServletContext servletContext = null;

		if ((httpServletRequest == null) || !(httpServletRequest instanceof HttpServletRequest)) {

             BradescoCommonServiceFactory.getLogManager().warn(this.getClass(), "Impossível acessar escopo 'application'");
			throw new UnableToAccessScopeException("application");

		}

		// Passing false keeps this lookup from creating a session, so a request with no session
		// yields a null context.
		HttpSession session = httpServletRequest.getSession(false);

		if (session != null) {

			servletContext = session.getServletContext();

		}

		return servletContext;

	}

	@Override
	public boolean existAttribute(String key) {

		boolean exists = false;

		ServletContext servletContext = getScope();

		if (servletContext != null) {

			// A key mapped to null counts as absent.
			exists = servletContext.getAttribute(key) != null;

		}

		return exists;

	}

	@Override
	public boolean isScopeReady() {

		// Returns false when no session exists, but throws instead of returning false when no
		// request is stored.
		return (getScope() != null);

	}

}
