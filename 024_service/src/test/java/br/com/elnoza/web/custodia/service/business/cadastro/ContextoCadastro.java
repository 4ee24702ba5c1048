package br.com.elnoza.web.custodia.service.business.cadastro;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.File;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The tests' start, once per JVM: the framework context (003_application), the stand-in
 * databases, the DAO parent (045_business) and this part's context, as the webapp loads them.
 */
public final class ContextoCadastro {

	public static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

	public static final XmlWebApplicationContext CONTEXTO;

	static {
		try {
			// The property is set before refresh so that anything reading it while the beans are
			// built sees it. If app.properties is not on the classpath, getResource returns null
			// and the NullPointerException ends up in the catch below.
			System.setProperty("app.properties", new File(ContextoCadastro.class.getResource("/app.properties").toURI()).getPath());
			CONTEXTO = new XmlWebApplicationContext();
			CONTEXTO.setServletContext(SERVLET_CONTEXT);
			// Order matters: when two files define the same bean id, Spring keeps the later
			// definition.
			CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
					"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
					"classpath:META-INF/spring/025_service-context.xml", "classpath:META-INF/spring/024_service-context.xml"});
			CONTEXTO.refresh();
			// The context is published as root only after refresh, so lookups through the servlet
			// context always get a fully built one.
			SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
		} catch (Exception e) {
			// After this error the class stays unusable for the rest of the JVM, and every later
			// use fails with NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	private ContextoCadastro() {
	}

	public static Object bean(String id) {
		return CONTEXTO.getBean(id);
	}

	public static JdbcTemplate base() {
		return new JdbcTemplate((DataSource) bean("custodiaDataSource"));
	}

	/** Opens the data context of a request in a new session, as the request filters do. */
	public static MockHttpServletRequest novaSessao() {
		MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
		// The session exists before the data context is created from this request.
		request.getSession(true);
		IObjectManager objectManager = (IObjectManager) bean("objectManager");
		// Releases a context left by an earlier call, so each test gets a new one.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
		return request;
	}
}
