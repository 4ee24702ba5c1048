package br.com.elnoza.web.aq.view.components.app;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.io.StringWriter;
import java.util.Iterator;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.RenderKitFactory;

import org.apache.myfaces.config.FacesConfigurator;
import org.apache.myfaces.context.servlet.ServletExternalContextImpl;
import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.apache.myfaces.webapp.webxml.WebXml;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Test stand-in for one JSF request of the started program: MyFaces configured from the
 * META-INF/faces-config.xml files of the classpath (this part's included), the framework beans and
 * this part's Spring fragment, the per-request data context, and 013's resource listener run after
 * RESTORE_VIEW.
 */
public final class AppFaces {

	/**
	 * Built by the first constructor call and then shared by every later instance in the JVM, so
	 * beans keep their state from one test to the next.
	 */
	private static GenericXmlApplicationContext spring;

	/**
	 * MyFaces is configured only once. The configuration lives in the static servlet context,
	 * which all instances share.
	 */
	private static boolean configured;

	private static final MockServletContext servletContext = new MockServletContext("webapp");

	public final MockHttpServletRequest request;

	public final MockHttpServletResponse response = new MockHttpServletResponse();

	public final FacesContext context;

	private final StringWriter out = new StringWriter();

	public final UIForm form;

	public AppFaces() {
		this("/exemplos/app.jsp");
	}

	/** A request for the view (a page, or a resource such as /faces/js/x.js). */
	public AppFaces(String viewId) {
		if (spring == null) {
			spring = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml",
					"classpath:META-INF/spring/014_app-context.xml");
		}
		request = new MockHttpServletRequest(servletContext, "POST", "/custodia/exemplos/app.jsf");
		request.setContextPath("/custodia");
		request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; rv:100.0) Gecko/20100101 Firefox/100.0");
		// getSession() creates the session here, so it exists before the data context is made for
		// this request.
		request.getSession();
		((IObjectManager) spring.getBean("objectManager")).createDataContext(request);
		if (!configured) {
			ServletExternalContextImpl external = new ServletExternalContextImpl(servletContext, request, response);
			new FacesConfigurator(external).configure();
			WebXml.init(external);
			configured = true;
		}
		context = new ServletFacesContextImpl(servletContext, request, response);
		UIViewRoot root = new UIViewRoot();
		root.setViewId(viewId);
		// Renderer types passed to add are looked up in the HTML basic render kit.
		root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
		context.setViewRoot(root);
		// Runs after the view id is set and before any response writer exists. A resource request
		// can be answered and completed here.
		new ComponentBaseBradescoPhaseListener().afterPhase(new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
		context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
		// Components sit under form "f", so their client ids read "f:<id>" and their posted names
		// read "f:<id>.<field>".
		form = new UIForm();
		form.setId("f");
		root.getChildren().add(form);
	}

	/**
	 * Null until the first AppFaces is constructed.
	 */
	public static GenericXmlApplicationContext spring() {
		return spring;
	}

	/** Creates the component registered under the type, with the tag's renderer type, in the form. */
	public UIComponent add(String componentType, String rendererType, String id) {
		UIComponent c = context.getApplication().createComponent(componentType);
		// With null, the component keeps whatever renderer type it already has.
		if (rendererType != null) {
			c.setRendererType(rendererType);
		}
		c.setId(id);
		form.getChildren().add(c);
		return c;
	}

	/** Renders the component as the page would (begin, children, end) and returns the HTML. */
	public String render(UIComponent c) throws Exception {
		// The writer targets this buffer, not the response. Clearing it makes each call return
		// only this component's markup.
		out.getBuffer().setLength(0);
		c.encodeBegin(context);
		if (c.getRendersChildren()) {
			c.encodeChildren(context);
		}
		c.encodeEnd(context);
		context.getResponseWriter().flush();
		return out.toString();
	}

	/** Runs the apply-values and validation phases on the component. */
	public void submit(UIComponent c) {
		c.processDecodes(context);
		c.processValidators(context);
	}

	/** The first message queued for the component, or null. */
	public String message(UIComponent c) {
		// Only the first message's summary is returned. Later messages for the same client id are
		// ignored.
		Iterator it = context.getMessages(c.getClientId(context));
		return it.hasNext() ? ((FacesMessage) it.next()).getSummary() : null;
	}

	/**
	 * Arguments alternate name and value, and an odd count throws ArrayIndexOutOfBoundsException
	 * on the last name. A name already present gets the new value appended, not replaced.
	 */
	public void param(String... nameValue) {
		for (int i = 0; i < nameValue.length; i += 2) {
			request.addParameter(nameValue[i], nameValue[i + 1]);
		}
	}

	/**
	 * Every instance must be released, in a finally block, so one request's data context does not
	 * carry into the next.
	 */
	public void release() {
		context.release();
		((IObjectManager) spring.getBean("objectManager")).releaseDataContext();
	}
}
