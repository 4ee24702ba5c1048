package br.com.elnoza.web.aq.application.pdc;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The tests' start, once per JVM: the framework context (003_application) and this part's
 * context, as the webapp loads them; each test then opens a request of a new user session.
 */
public final class ContextoPdc {

    public static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

    public static final XmlWebApplicationContext CONTEXTO;

    static {
        try {
            // The settings file is named by a file path; the test-jar copy is written out first.
            File settings = File.createTempFile("app", ".properties");
            settings.deleteOnExit();
            InputStream in = ContextoPdc.class.getResourceAsStream("/app.properties");
            try {
                Files.copy(in, settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                in.close();
            }
            // Set before refresh, so the context finds the settings path while it loads.
            System.setProperty("app.properties", settings.getPath());
            CONTEXTO = new XmlWebApplicationContext();
            CONTEXTO.setServletContext(SERVLET_CONTEXT);
            // The framework context is listed first, so this part's beans load after it and can
            // refer to its beans.
            CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
                "classpath:META-INF/spring/004_application-context.xml"});
            CONTEXTO.refresh();
            // Registered as the root web context so that code looking it up through the servlet
            // context finds this one.
            SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ContextoPdc() {
    }

    public static Object bean(String id) {
        return CONTEXTO.getBean(id);
    }

    /** Opens the data context of a request in a new session, as the request filters do. */
    public static MockHttpServletRequest novaSessao() {
        MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
        request.getSession(true);
        IObjectManager objectManager = (IObjectManager) bean("objectManager");
        // A data context left open by an earlier test is released first, so each test starts on
        // its own session.
        if (objectManager.existsDataContext()) {
            objectManager.releaseDataContext();
        }
        objectManager.createDataContext(request);
        return request;
    }
}
