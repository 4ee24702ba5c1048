/*
 * Exercises the objectManager bean: a data context is opened on a mock request, and values written
 * to request, session and application scope must land on the request, its session and the shared
 * servlet context. The After method releases the context after each test, so a failing test does
 * not leave one open for the next.
 */
package br.com.elnoza.web.aq.application.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.object.exception.UnableToAccessScopeException;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The object manager (bean objectManager) with the request's data context (bean dataContext).
 */
public class ObjectManagerTest {

    private final IObjectManager objectManager = (IObjectManager) ContextoAplicacao.bean("objectManager");

    @After
    public void fechar() {
        objectManager.releaseDataContext();
    }

    /** Values go to the request, session or application of the request the context was opened on. */
    @Test
    public void escoposDaRequisicao() {
        MockHttpServletRequest request = new MockHttpServletRequest(ContextoAplicacao.SERVLET_CONTEXT);
        // the session is opened by the request filters before the data context
        request.getSession();
        // The context is bound to this request, and the scope setters below reach its attributes
        // through it, as the assertions show.
        objectManager.createDataContext(request);
        assertTrue(objectManager.existsDataContext());
        assertNotNull(objectManager.getIdDataContext());

        objectManager.setAttribute("pedido", "1");
        objectManager.setSessionAttribute("usuario", "maria");
        objectManager.setApplicationAttribute("versao", "2");

        assertEquals("1", request.getAttribute("pedido"));
        assertEquals("maria", request.getSession().getAttribute("usuario"));
        assertEquals("2", ContextoAplicacao.SERVLET_CONTEXT.getAttribute("versao"));
        // usuario exists only in the session, so this shows the all-scopes lookup reaches session
        // scope.
        assertEquals("maria", objectManager.getAttributeInAllScopes("usuario"));
        assertSame(objectManager.getRequestAssociada(), request);

        objectManager.releaseDataContext();
        assertFalse(objectManager.existsDataContext());
    }

    @Test(expected = UnableToAccessScopeException.class)
    public void escopoDesconhecido() {
        objectManager.createDataContext(new MockHttpServletRequest(ContextoAplicacao.SERVLET_CONTEXT));
        // conversa is not a scope the manager knows, so this lookup must throw
        // UnableToAccessScopeException.
        objectManager.getAttributeByScope("conversa", "x");
    }
}
