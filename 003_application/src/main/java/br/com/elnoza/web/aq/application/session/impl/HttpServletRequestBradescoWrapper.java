/*
 * Request wrapper that hands out a session built by the session manager instead of the container
 * session. It caches that session until the session, or the container session it wraps, becomes
 * null.
 */
package br.com.elnoza.web.aq.application.session.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

public class HttpServletRequestBradescoWrapper extends HttpServletRequestWrapper {

	private HttpSession session;
	
	public HttpServletRequestBradescoWrapper(HttpServletRequest pRequest) {
		super(pRequest);
	}

	public HttpSession getSession() {
		return getSession(true);
	}

	/**
	 * If pFromManager is false and no container session exists, null is cached and returned. In
	 * every other case the manager builds a session from the wrapped request. A cached session is
	 * reused as long as isValidSession holds.
	 */
	public HttpSession getSession(boolean pFromManager) {
		if (!isValidSession()) {
			HttpServletRequest httpRequest = this.getWrappedHttpServletRequest();
			if (httpRequest != null) {
				if (!pFromManager && httpRequest.getSession(false) == null) {
		    		session = null;
		    	}
		    	else {
		    		session = BradescoCommonServiceFactory.getSessionManager().buildSession(httpRequest);
		    	}
			}			
		}
		return session;
	}

	public HttpServletRequest getWrappedHttpServletRequest() {
		return (HttpServletRequest) super.getRequest();
	}

	private boolean isValidSession() {
		HttpSession internalSession = session;
		boolean valid = session != null;
		if (valid) {
			if (session instanceof HttpBradescoSession) {
				internalSession = ((HttpBradescoSession) session).getSession();
			}
			valid = internalSession != null;
		}
		return valid;
	}

}
