package br.com.elnoza.web.custodia.service.provider.security.sessao;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.File;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The tests' start, once per JVM: the framework (003, 004), security (009), custody (018), the
 * stand-in database with the custody session (045, 041), the dynamic menu (032) and this part's context, as the webapp loads
 * them. The FacesContext of a request is a mock made current, as the Faces servlet would.
 */
public final class ContextoSessao {

	/**
	 * One servlet context for every request, so the root context registered on it is found from
	 * any of them.
	 */
	public static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

	public static final XmlWebApplicationContext CONTEXTO;

	static {
		try {
			// Set before refresh, pointing at the app.properties copy on the test classpath.
			System.setProperty("app.properties",
					new File(ContextoSessao.class.getResource("/app.properties").toURI()).getPath());
			CONTEXTO = new XmlWebApplicationContext();
			CONTEXTO.setServletContext(SERVLET_CONTEXT);
			// The order is the webapp's loading order; a bean id defined again in a later file
			// replaces the earlier one.
			CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
					"classpath:META-INF/spring/004_application-context.xml",
					"classpath:META-INF/spring/009_security-context.xml",
					"classpath:META-INF/spring/018_custodia-context.xml",
					"classpath:META-INF/spring/stubs-db-context.xml",
					"classpath:META-INF/spring/045_business-context.xml",
					"classpath:META-INF/spring/041_service-context.xml",
					"classpath:META-INF/spring/032_service-context.xml",
					"classpath:META-INF/spring/049_sessao-context.xml"});
			CONTEXTO.refresh();
			// Registered as the root web context, so code that looks it up through the servlet
			// context finds this one.
			SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
		} catch (Exception e) {
			// After this, any later use of the class fails with NoClassDefFoundError, so every
			// test that touches it fails.
			throw new ExceptionInInitializerError(e);
		}
	}

	private ContextoSessao() {
	}

	public static Object bean(String id) {
		return CONTEXTO.getBean(id);
	}

	/** A request of a new user session, with its data context open as the request filters do. */
	public static MockHttpServletRequest novaSessao(String uri) {
		MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT, "GET", uri);
		request.setServletPath(uri);
		// The session exists before the data context is opened on the request.
		request.getSession(true);
		abrirContexto(request);
		return request;
	}

	/** The next request of the same session. */
	public static MockHttpServletRequest mesmaSessao(MockHttpServletRequest anterior, String uri) {
		MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT, "GET", uri);
		request.setServletPath(uri);
		// The same session object, so its id and attributes carry over to this request.
		request.setSession(anterior.getSession());
		abrirContexto(request);
		return request;
	}

	private static void abrirContexto(MockHttpServletRequest request) {
		// Drops any authentication a previous test left on this thread.
		SecurityContextHolder.clearContext();
		IObjectManager objectManager = (IObjectManager) bean("objectManager");
		// A data context still open from an earlier request is released first, so each request
		// gets its own.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
	}

	/** A FacesContext of the request made current (the Faces servlet's), or none. */
	public static FacesContext facesContext(MockHttpServletRequest request) {
		FacesContext facesContext = null;
		if (request != null) {
			facesContext = mock(FacesContext.class);
			ExternalContext externo = mock(ExternalContext.class);
			when(facesContext.getExternalContext()).thenReturn(externo);
			when(externo.getRequest()).thenReturn(request);
		}
		// With null this clears the current instance, which the tests do after each case.
		Corrente.definir(facesContext);
		return facesContext;
	}

	/** Reaches FacesContext.setCurrentInstance. */
	private abstract static class Corrente extends FacesContext {
		static void definir(FacesContext facesContext) {
			setCurrentInstance(facesContext);
		}
	}
}
