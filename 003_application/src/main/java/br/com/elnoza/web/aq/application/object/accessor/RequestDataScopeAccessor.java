/*
 * Uses the stored request itself as the storage scope, so every operation goes straight to the
 * request's attributes. With no request stored, each operation logs a warning and throws
 * UnableToAccessScopeException.
 */
package br.com.elnoza.web.aq.application.object.accessor;

import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

public class RequestDataScopeAccessor extends AbstractDataScopeAccessor {

	@Override
	protected void performSetAttribute(String key, Object value) {

		getScope().setAttribute(key, value);

	}

	@Override
	protected Object performGetAttribute(String key) {

		return getScope().getAttribute(key);

	}

	@Override
	protected void performRemoveAttribute(String key) {

		getScope().removeAttribute(key);

	}

	private HttpServletRequest getScope() {

		HttpServletRequest request = getHttpServletRequest();

		if (request == null) {

		   BradescoCommonServiceFactory.getLogManager().warn(this.getClass(), "Impossível acessar escopo 'request'");
			throw new UnableToAccessScopeException("Impossível acessar o escopo da request");

		}

		return request;

	}

	@Override
	public boolean existAttribute(String key) {

		// A key mapped to null is reported as absent.
		return getScope().getAttribute(key) != null;

	}

	@Override
	public boolean isScopeReady() {

		// Returns true whenever a request is stored and otherwise throws, so this method never
		// returns false.
		return (getScope() != null);

	}

}
