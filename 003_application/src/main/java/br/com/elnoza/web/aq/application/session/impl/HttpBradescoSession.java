/*
 * Wraps a container HttpSession and delegates the standard calls to it, adding accessors that keep
 * the web channel session id and TTL as session attributes. releaseWrappedSession drops the
 * wrapped session and setSession replaces it. While it is null, the guarded getters return 0, null
 * or false and the setters do nothing. The request wrapper checks getSession for null to decide
 * whether to rebuild, so releasing the session makes the next request lookup fetch a new one.
 */
package br.com.elnoza.web.aq.application.session.impl;

import br.com.elnoza.web.aq.application.session.SessionManagerConstants;
import br.com.elnoza.web.aq.application.session.SessionUtils;

import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

public class HttpBradescoSession implements HttpSession {
    private HttpSession session;
    
    public HttpBradescoSession(HttpSession pSession) {
        // Null is refused here and in setSession, so the field becomes null only through
        // releaseWrappedSession.
        if (pSession == null) {
            throw new IllegalArgumentException("Parâmetro session não pode ser nulo");
        }
        this.session = pSession;
    }
    
    public long getCreationTime() {
        long creationTime = 0;
        if (session != null) {
            creationTime = session.getCreationTime();
        }
        return creationTime;
    }
    
    public String getId() {
        String id = null;
        if (session != null) {
            id = session.getId();
        }
        return id;
    }
    
    public long getLastAccessedTime() {
        long lastAccessedTime = 0;
        if (session != null) {
            lastAccessedTime = session.getLastAccessedTime();
        }
        return lastAccessedTime;
    }
    
    public ServletContext getServletContext() {
        ServletContext context = null;
        if (session != null) {
            context = session.getServletContext();
        }
        return context;
    }
    
    public void setMaxInactiveInterval(int maxInactiveInterval) {
        if (session != null) {
            session.setMaxInactiveInterval(maxInactiveInterval);
        }
    }
    
    public int getMaxInactiveInterval() {
        int maxInactiveInterval = 0;
        if (session != null) {
            maxInactiveInterval = session.getMaxInactiveInterval();
        }
        return maxInactiveInterval;
    }
    
    public HttpSessionContext getSessionContext() {
        HttpSessionContext sessionContext = null;
        if (session != null) {
            sessionContext = session.getSessionContext();
        }
        return sessionContext;
    }
    
    public Object getAttribute(String key) {
        Object attribute = null;
        if (session != null) {
            attribute = session.getAttribute(key);
        }
        return attribute;
    }
    
    public Object getValue(String key) {
        Object value = null;
        if (session != null) {
            value = session.getValue(key);
        }
        return value;
    }
    
    public Enumeration getAttributeNames() {
        Enumeration attributeNames = null;
        if (session != null) {
            attributeNames = session.getAttributeNames();
        }
        return attributeNames;
    }
    
    public String[] getValueNames() {
        String[] valueNames = null;
        if (session != null) {
            valueNames = session.getValueNames();
        }
        return valueNames;
    }
    
    public void setAttribute(String key, Object value) {
        if (session != null) {
            session.setAttribute(key, value);
        }
    }
    
    public void putValue(String key, Object value) {
        if (session != null) {
            session.putValue(key, value);
        }
    }
    
    public void removeAttribute(String key) {
        if (session != null) {
            session.removeAttribute(key);
        }
    }
    
    /**
     * The value-style removal goes through removeAttribute on the wrapped session, so both remove
     * methods act on the same attribute store.
     */
    public void removeValue(String key) {
        if (session != null) {
            session.removeAttribute(key);
        }
    }
    
    public void invalidate() {
        getSession().invalidate();
    }
    
    public boolean isNew() {
        boolean isNew = false;
        if (session != null) {
            isNew = session.isNew();
        }
        return isNew;
    }
    
    /**
     * After this call, getWrappedHttpSession and getSession return null, and the guarded methods
     * fall back to their defaults until setSession supplies a new session.
     */
    public void releaseWrappedSession() {
        session = null;
    }
    
    public HttpSession getWrappedHttpSession() {
        return session;
    }
    
    /**
     * Package-private: the session factory calls this at creation, passing the container session
     * id.
     */
    void setWebChannelSessionId(String pWebChannelSessionId) {
    	this.setAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_ID, pWebChannelSessionId);
    }
    
    String getWebChannelSessionId() {
    	return (String) getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_ID);
    }

    /**
     * The TTL is stored boxed as a Long attribute, so the value lives in the wrapped session's
     * attributes; getTTL reads it back through SessionUtils.getLongValue.
     */
    void setTTL(long pTTL) {
        setAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL, new Long(pTTL));
    }
    
    long getTTL() {
        return SessionUtils.getLongValue(getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL));
    }

    public HttpSession getSession() {
        return session;
    }

    /**
     * Rebinds the wrapper to another container session; null is rejected as in the constructor.
     */
    public void setSession(HttpSession pSession) {
        if (pSession == null) {
            throw new IllegalArgumentException("Parâmetro session não pode ser nulo");
        }
        this.session = pSession;
    }
}
