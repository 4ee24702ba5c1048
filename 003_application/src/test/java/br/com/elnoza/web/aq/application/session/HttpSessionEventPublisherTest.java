/*
 * Wires a HttpSessionEventPublisher to the shared servlet context by hand and drives one mock
 * session through creation and destruction. The test checks that the session manager returns the
 * same session for repeated requests until the session is destroyed, then a different one.
 */
package br.com.elnoza.web.aq.application.session;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.session.event.HttpSessionEventPublisher;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/**
 * The container's session events become Spring events (HttpSessionEventPublisher, web.xml);
 * the expired-session listener (bean httpSessionExpiredNotifier) then releases the session held by
 * the session manager.
 */
public class HttpSessionEventPublisherTest {

    @Test
    public void sessaoDestruidaLiberaSessaoDoCanal() {
        ISessionManager sessionManager = (ISessionManager) ContextoAplicacao.bean("sessionManager");
        HttpSessionEventPublisher publisher = new HttpSessionEventPublisher();
        // Called by hand, as the container would, before any session event is published.
        publisher.contextInitialized(new ServletContextEvent(ContextoAplicacao.SERVLET_CONTEXT));

        MockHttpSession sessao = new MockHttpSession(ContextoAplicacao.SERVLET_CONTEXT);
        MockHttpServletRequest request = new MockHttpServletRequest(ContextoAplicacao.SERVLET_CONTEXT);
        request.setSession(sessao);
        request.setRequestedSessionId(sessao.getId());
        publisher.sessionCreated(new HttpSessionEvent(sessao));
        HttpSession canal = sessionManager.buildSession(request);
        // A second call for the same request returns the session already held, not a new one.
        assertSame(canal, sessionManager.buildSession(request));

        publisher.sessionDestroyed(new HttpSessionEvent(sessao));

        // After sessionDestroyed the held session is released, so buildSession makes a new one for
        // the same request.
        assertNotSame(canal, sessionManager.buildSession(request));
    }
}
