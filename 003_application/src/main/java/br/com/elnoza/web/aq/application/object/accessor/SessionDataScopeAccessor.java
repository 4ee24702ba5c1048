/*
 * Stores attributes in the session already linked to the stored request, without creating one.
 * When there is no session, or looking it up fails, writes and removals do nothing, reads return
 * null and existAttribute and isScopeReady return false. With no request stored, each operation
 * logs a warning and throws UnableToAccessScopeException.
 */
package br.com.elnoza.web.aq.application.object.accessor;

import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionDataScopeAccessor extends AbstractDataScopeAccessor {

	@Override
	protected void performSetAttribute(String key, Object value) {

		HttpSession session = getScope();

		if (session != null) {

			session.setAttribute(key, value);

		}

	}

	@Override
	protected Object performGetAttribute(String key) {

		HttpSession session = getScope();

		Object result = null;

		if (session != null) {

			result = session.getAttribute(key);

		}

		return result;

	}

	@Override
	protected void performRemoveAttribute(String key) {

		HttpSession session = getScope();

		if (session != null) {

			session.removeAttribute(key);

		}

	}

	private HttpSession getScope() {

		HttpServletRequest request = getHttpServletRequest();

		if (request == null) {

		   BradescoCommonServiceFactory.getLogManager().warn(this.getClass(), "Impossível acessar escopo 'session'");
			throw new UnableToAccessScopeException("session");

		}

		// Any exception from the session lookup is swallowed and turned into null, so a failure
		// here is handled the same way as a missing session.
		try {

			return request.getSession(false);

		}
		catch (Exception e) {

			return null;

		}

	}

	@Override
	public boolean existAttribute(String key) {

		boolean exists = false;

		HttpSession session = getScope();

		if (session != null) {

			// A key mapped to null is reported as absent.
			exists = session.getAttribute(key) != null;

		}

		return exists;

	}

	@Override
	public boolean isScopeReady() {

		// Throws rather than returning false when no request is stored.
		return (getScope() != null);

	}

}
