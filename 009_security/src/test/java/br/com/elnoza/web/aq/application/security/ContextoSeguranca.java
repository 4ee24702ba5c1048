package br.com.elnoza.web.aq.application.security;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.File;

import javax.servlet.Filter;

import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The tests' start, once per JVM: the framework context (003), the PDC context (004), this part's
 * context as the webapp loads it, and the part's other stacks (base tree, intranet LDAP). The LDAP
 * server of the intranet stack is started on localhost before the context (its address is the
 * setting security.ldap.url).
 */
public final class ContextoSeguranca {

    public static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

    public static final XmlWebApplicationContext CONTEXTO;

    static {
        try {
            // Must be set before refresh so the contexts loaded below can find app.properties.
            System.setProperty("app.properties",
                new File(ContextoSeguranca.class.getResource("/app.properties").toURI()).getPath());
            // Started before refresh: it sets security.ldap.url, which the intranet context needs
            // while it is built.
            ServidorLdap.iniciar();
            CONTEXTO = new XmlWebApplicationContext();
            CONTEXTO.setServletContext(SERVLET_CONTEXT);
            CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
                "classpath:META-INF/spring/004_application-context.xml",
                "classpath:META-INF/spring/009_security-context.xml",
                "classpath:META-INF/spring/security/009_security-base-context.xml",
                "classpath:META-INF/spring/security/009_security-intranet-context.xml"});
            CONTEXTO.refresh();
            // Registered as the root web context so components that look it up from the servlet
            // context find this one.
            SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
        } catch (Exception e) {
            // Any failure leaves the class unusable; later uses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private ContextoSeguranca() {
    }

    public static Object bean(String id) {
        return CONTEXTO.getBean(id);
    }

    /** A request of a new user session, with its data context open as the request filters do. */
    public static MockHttpServletRequest novaSessao(String method, String uri) {
        // Clears the thread's security context so nothing from a previous request or test leaks
        // in.
        SecurityContextHolder.clearContext();
        MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT, method, uri);
        request.setServletPath(uri);
        request.getSession(true);
        abrirContexto(request);
        return request;
    }

    /** The next request of the same session. */
    public static MockHttpServletRequest mesmaSessao(MockHttpServletRequest anterior, String method, String uri) {
        SecurityContextHolder.clearContext();
        MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT, method, uri);
        request.setServletPath(uri);
        request.setSession(anterior.getSession());
        abrirContexto(request);
        return request;
    }

    /**
     * Releases any data context still open on this thread before creating one for the new request.
     */
    private static void abrirContexto(MockHttpServletRequest request) {
        IObjectManager objectManager = (IObjectManager) bean("objectManager");
        if (objectManager.existsDataContext()) {
            objectManager.releaseDataContext();
        }
        objectManager.createDataContext(request);
    }

    /** Runs the request through the filter chain bean given; the chain passed on is returned. */
    public static MockFilterChain filtrar(String cadeia, MockHttpServletRequest request, MockHttpServletResponse response)
            throws Exception {
        // The chain records whether the filter passed the request on; if the filter redirected
        // instead, chain.getRequest() is null.
        MockFilterChain chain = new MockFilterChain();
        ((Filter) bean(cadeia)).doFilter(request, response, chain);
        return chain;
    }
}
