package br.com.elnoza.web.aq.view.components.app.ib;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.StringWriter;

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
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Test support: a MyFaces FacesContext configured the way the started program is, from every
 * META-INF/faces-config.xml on the classpath (this part's and 013_view's), with the component
 * resources of META-INF/resources-config.xml loaded by 013's phase listener.
 */
public final class IbFaces {

	/**
	 * Shared by every test in the JVM: the Spring context is built once and never closed here.
	 */
	private static GenericXmlApplicationContext spring;

	/**
	 * configure() runs once per JVM; later instances reuse the application it set up.
	 */
	private static boolean configured;

	private final MockServletContext servletContext = new MockServletContext();

	public final MockHttpServletRequest request;

	public final FacesContext context;

	public final MockHttpServletResponse response = new MockHttpServletResponse();

	private final StringWriter out = new StringWriter();

	public final UIForm form;

	public IbFaces() {
		if (spring == null) {
			spring = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		}
		// The context path and this URI are what rendered links carry, as in the breadcrumb's href
		// /custodia/exemplos/ib.jsf.
		request = new MockHttpServletRequest(servletContext, "POST", "/custodia/exemplos/ib.jsf");
		request.setContextPath("/custodia");
		request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; rv:100.0) Gecko/20100101 Firefox/100.0");
		request.getSession();
		// The data context the program's BradescoDataContextInterceptionFilter opens per request.
		((IObjectManager) spring.getBean("objectManager")).createDataContext(request);
		if (!configured) {
			new FacesConfigurator(new ServletExternalContextImpl(servletContext, request, response)).configure();
			configured = true;
		}
		context = new ServletFacesContextImpl(servletContext, request, response);
		UIViewRoot root = new UIViewRoot();
		root.setViewId("/exemplos/ib.jsp");
		root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
		context.setViewRoot(root);
		// Runs 013's listener as after restore-view, which loads the component resources. It must
		// follow setViewRoot.
		new ComponentBaseBradescoPhaseListener().afterPhase(new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
		// All rendering goes to one StringWriter, which render() clears first.
		context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
		form = new UIForm();
		form.setId("f");
		root.getChildren().add(form);
	}

	/** Creates the component registered under the type and adds it to the form. */
	public UIComponent add(String componentType, String rendererType, String id, Object... attributes) {
		UIComponent c = context.getApplication().createComponent(componentType);
		if (rendererType != null) {
			c.setRendererType(rendererType);
		}
		// The id is set before adding the component to the form, so its client id is f:<id>.
		c.setId(id);
		// Attributes come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < attributes.length; i += 2) {
			c.getAttributes().put((String) attributes[i], attributes[i + 1]);
		}
		form.getChildren().add(c);
		return c;
	}

	/** Renders the component as the page would (begin, children, end) and returns the HTML. */
	public String render(UIComponent c) throws Exception {
		// Drops output from earlier renders so the result holds only this component.
		out.getBuffer().setLength(0);
		c.encodeBegin(context);
		if (c.getRendersChildren()) {
			c.encodeChildren(context);
		}
		c.encodeEnd(context);
		// Flushed before reading, so nothing buffered by the writer is missing from the result.
		context.getResponseWriter().flush();
		return out.toString();
	}

	/** Runs the request's apply-values and validation phases on the component. */
	public void submit(UIComponent c) {
		// Decode then validate, as the apply-request-values and process-validations phases do;
		// update-model and later phases are not run.
		c.processDecodes(context);
		c.processValidators(context);
	}

	/** The first message queued for the component, or null. */
	public String message(UIComponent c) {
		// Only the first summary is returned; tests that need the count iterate the messages
		// themselves.
		java.util.Iterator it = context.getMessages(c.getClientId(context));
		return it.hasNext() ? ((javax.faces.application.FacesMessage) it.next()).getSummary() : null;
	}

	/** Submits the request parameters: one per name/value pair. */
	public void param(String... nameValue) {
		for (int i = 0; i < nameValue.length; i += 2) {
			// addParameter appends, so a name sent twice holds two values.
			request.addParameter(nameValue[i], nameValue[i + 1]);
		}
	}

	/**
	 * Must run after each test: it releases the FacesContext and the data context opened in the
	 * constructor.
	 */
	public void release() {
		context.release();
		((IObjectManager) spring.getBean("objectManager")).releaseDataContext();
	}
}
