package br.com.elnoza.web.custodia.view;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;

import java.io.File;
import java.io.StringWriter;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKitFactory;
import javax.sql.DataSource;

import org.apache.myfaces.config.FacesConfigurator;
import org.apache.myfaces.context.servlet.ServletExternalContextImpl;
import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.apache.myfaces.webapp.webxml.WebXml;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Test stand-in for one JSF request of the started program: the Spring fragments the webapp loads
 * for this part's jobs (framework, stand-in databases, custody infrastructure with propConfig, the
 * services the modals call), MyFaces configured from the META-INF/faces-config.xml files of the
 * classpath (this part's included), the request's data context (session attributes of the
 * modals) and a view with a form to put components in.
 */
public final class CustodiaFaces {

	private static final MockServletContext SERVLET_CONTEXT = new MockServletContext("webapp");

	private static XmlWebApplicationContext spring;

	private static boolean configured;

	public final MockHttpServletRequest request;

	public final MockHttpServletResponse response = new MockHttpServletResponse();

	public final FacesContext context;

	private final StringWriter out = new StringWriter();

	public final UIForm form;

	/**
	 * The application context is built once and shared by every test in the JVM. The method is
	 * synchronized because the static field is checked and then set.
	 */
	public static synchronized XmlWebApplicationContext spring() {
		if (spring == null) {
			try {
				// The path of the test app.properties is published as a system property before the
				// context files are loaded by refresh.
				System.setProperty("app.properties", new File(CustodiaFaces.class.getResource("/app.properties").toURI()).getPath());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			spring = new XmlWebApplicationContext();
			spring.setServletContext(SERVLET_CONTEXT);
			spring.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
					"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
					"classpath:META-INF/spring/018_custodia-context.xml", "classpath:META-INF/spring/025_service-context.xml",
					"classpath:META-INF/spring/028_service-context.xml", "classpath:META-INF/spring/036_service-context.xml",
					"classpath:META-INF/spring/042_service-context.xml",
					"classpath:META-INF/spring/043_service-context.xml", "classpath:META-INF/spring/050_view-context.xml"});
			spring.refresh();
			// The context is registered as the root web application context so that code looking
			// it up through the servlet context finds this one.
			SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);
		}
		return spring;
	}

	/**
	 * The argument is a bean name. The cast fails if that bean is not a DataSource.
	 */
	public static JdbcTemplate base(String dataSource) {
		return new JdbcTemplate((DataSource) spring().getBean(dataSource));
	}

	public CustodiaFaces() {
		spring();
		request = new MockHttpServletRequest(SERVLET_CONTEXT, "POST", "/custodia/exemplos/custodia.jsf");
		request.setContextPath("/custodia");
		// The session as the request filters open it (the session manager keeps it by id).
		((ISessionManager) spring.getBean("sessionManager")).buildSession(request);
		IObjectManager objectManager = (IObjectManager) spring.getBean("objectManager");
		// A data context left by an earlier instance that was never released is dropped before
		// this request's context is created.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
		// MyFaces is configured once per JVM. The flag is static, so the check and the set are
		// done under the class lock.
		synchronized (CustodiaFaces.class) {
			if (!configured) {
				ServletExternalContextImpl external = new ServletExternalContextImpl(SERVLET_CONTEXT, request, response);
				new FacesConfigurator(external).configure();
				WebXml.init(external);
				configured = true;
			}
		}
		// The faces context is created only after configuration, so the application and the HTML
		// render kit are already registered.
		context = new ServletFacesContextImpl(SERVLET_CONTEXT, request, response);
		UIViewRoot root = new UIViewRoot();
		root.setViewId("/exemplos/custodia.jsp");
		root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
		context.setViewRoot(root);
		context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "ISO-8859-1"));
		form = new UIForm();
		// The form id "f" gives every component added under it a client id starting with "f:", as
		// the tests expect.
		form.setId("f");
		root.getChildren().add(form);
	}

	/** Creates the component registered under the type, as its tag does, inside the given parent. */
	public UIComponent add(UIComponent parent, String componentType, String id) {
		UIComponent c = context.getApplication().createComponent(componentType);
		c.setId(id);
		parent.getChildren().add(c);
		return c;
	}

	/** Renders the component and its children as the page does and returns the HTML. */
	public String render(UIComponent c) throws Exception {
		// The buffer is shared by all renders, so it is cleared first. Each call then returns only
		// its own output.
		out.getBuffer().setLength(0);
		encode(c);
		// The writer is flushed before the buffer is read, so markup still held by the writer is
		// included.
		context.getResponseWriter().flush();
		return out.toString();
	}

	/**
	 * This follows page rendering. A component that is not rendered writes nothing, its children
	 * included. A component that renders its own children gets encodeChildren; otherwise each
	 * child is encoded in turn.
	 */
	private void encode(UIComponent c) throws Exception {
		if (!c.isRendered()) {
			return;
		}
		c.encodeBegin(context);
		if (c.getRendersChildren()) {
			c.encodeChildren(context);
		} else {
			for (Object child : c.getChildren()) {
				encode((UIComponent) child);
			}
		}
		c.encodeEnd(context);
	}

	public void release() {
		context.release();
		((IObjectManager) spring.getBean("objectManager")).releaseDataContext();
	}
}
