/*
 * Builds a MyFaces FacesContext for tests over a mock request and response, with an HTML response
 * writer that writes into `out` and a view root for a fixed view id. Before that context exists,
 * configure points the application and render kit factories at the MyFaces classes. The first Jsf
 * built also has MyFaces read web.xml and registers what faces-config.xml declares, guarded by the
 * static `configured` flag. Every instance then runs the resource phase listener's afterPhase for
 * RESTORE_VIEW. Tests add components with create, take markup from render and call release
 * afterwards.
 */
package br.com.elnoza.web.aq.view;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.converters.impl.CNPJConverter;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;

import javax.faces.FactoryFinder;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;
import javax.faces.render.Renderer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlRenderKitImpl;
import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The tests' JSF request: a MyFaces FacesContext over mock servlet objects of the framework's
 * Spring start (003+004, ContextoPdc), with this part's META-INF/faces-config.xml applied as JSF
 * applies it: its components, renderers, converters and validators registered, its managed beans
 * in their scope.
 */
public final class Jsf {

	/**
	 * Shared by all instances: registration runs only for the first Jsf built, and later instances
	 * depend on what it added to the Application and the render kit factory.
	 */
	private static boolean configured;

	public final MockHttpServletRequest request;
	public final MockHttpServletResponse response = new MockHttpServletResponse();
	public final FacesContext context;
	/**
	 * Collects everything rendered through this instance, and render returns a slice of it.
	 */
	public final StringWriter out = new StringWriter();

	public Jsf() {
		request = ContextoPdc.novaSessao();
		request.setContextPath("/custodia");
		request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; rv:100.0) Gecko/20100101 Firefox/100.0");
		// The factories must be set before the FacesContext is built and before the Application or
		// render kit factory is looked up, so those lookups get the MyFaces implementations.
		configure();
		context = new ServletFacesContextImpl(ContextoPdc.SERVLET_CONTEXT, request, response);
		context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
		UIViewRoot root = new UIViewRoot();
		root.setViewId("/exemplos/arq.jsp");
		// Matches the id under which register adds its render kit, so renderer lookups for this
		// view use that kit.
		root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
		context.setViewRoot(root);
		if (!configured) {
			// MyFaces' start (StartupServletContextListener) reads web.xml; the form renderer asks it.
			org.apache.myfaces.webapp.webxml.WebXml.init(context.getExternalContext());
			// Needs the context built above for its Application and external context.
			register(context);
			configured = true;
		}
		// 013_view's phase listener, after RESTORE_VIEW, reads the META-INF/resources-config.xml files.
		new ComponentBaseBradescoPhaseListener().afterPhase(
				new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
	}

	private static void configure() {
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
	}

	/** Reads 012_view's faces-config.xml and registers what it declares. */
	private static void register(FacesContext context) {
		try {
			// Locates the classes that hold CNPJConverter, so faces-config.xml is read from that
			// location and not from another copy on the classpath.
			URL base = CNPJConverter.class.getProtectionDomain().getCodeSource().getLocation();
			javax.xml.parsers.DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// The JSF 1.1 DTD is not fetched.
			builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
			// The resolver set above answers the DOCTYPE with empty input, so parsing needs no
			// network.
			Document doc = builder.parse(new URL(base, "META-INF/faces-config.xml").openStream());
			Application app = context.getApplication();
			// getElementsByTagName matches descendants at any depth, not only direct children of
			// the root.
			for (Element e : elements(doc.getDocumentElement(), "component")) {
				app.addComponent(text(e, "component-type"), text(e, "component-class"));
			}
			for (Element e : elements(doc.getDocumentElement(), "converter")) {
				app.addConverter(text(e, "converter-id"), text(e, "converter-class"));
			}
			for (Element e : elements(doc.getDocumentElement(), "validator")) {
				app.addValidator(text(e, "validator-id"), text(e, "validator-class"));
			}
			// Each bean is created now with its no-arg constructor and stored in the application
			// map under its declared name, so EL lookups find it.
			for (Element e : elements(doc.getDocumentElement(), "managed-bean")) {
				context.getExternalContext().getApplicationMap().put(text(e, "managed-bean-name"),
						Class.forName(text(e, "managed-bean-class")).newInstance());
			}
			RenderKitFactory factory = (RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY);
			// A new HTML kit is registered under the HTML_BASIC id, and the renderers from
			// faces-config.xml are added to it.
			RenderKit kit = new HtmlRenderKitImpl();
			factory.addRenderKit(RenderKitFactory.HTML_BASIC_RENDER_KIT, kit);
			for (Element e : elements(doc.getDocumentElement(), "renderer")) {
				kit.addRenderer(text(e, "component-family"), text(e, "renderer-type"),
						(Renderer) Class.forName(text(e, "renderer-class")).newInstance());
			}
		} catch (Exception e) {
			// Any parse, class loading or instantiation failure surfaces from the constructor, so
			// the test fails during setup.
			throw new IllegalStateException(e);
		}
	}

	private static java.util.List<Element> elements(Element parent, String name) {
		java.util.List<Element> list = new java.util.ArrayList<Element>();
		NodeList nodes = parent.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private static String text(Element e, String child) {
		// Takes the first matching descendant; if the child is absent, item(0) is null and the
		// NullPointerException reaches register's catch.
		return e.getElementsByTagName(child).item(0).getTextContent().trim();
	}

	/** A component of the given type, as a tag creates it, under the view root. */
	public UIComponent create(String type, String id) {
		UIComponent c = context.getApplication().createComponent(type);
		c.setId(id);
		// Giving the component a parent lets client ids and the renderers' tree lookups work as
		// they would under a tag.
		context.getViewRoot().getChildren().add(c);
		return c;
	}

	/** Encodes the component as the render phase does and returns the markup written. */
	public String render(UIComponent component) throws IOException {
		// Remembers the buffer length so that only this call's markup is returned; with 120
		// characters already written and 40 more encoded, substring(120) gives those 40.
		int start = out.getBuffer().length();
		encode(component);
		// Flushes first because the writer may still hold output that the buffer has not yet
		// received.
		context.getResponseWriter().flush();
		return out.getBuffer().substring(start);
	}

	private void encode(UIComponent component) throws IOException {
		component.encodeBegin(context);
		// A component that renders its own children encodes them itself; otherwise each child is
		// encoded recursively, as in the render phase.
		if (component.getRendersChildren()) {
			component.encodeChildren(context);
		} else {
			for (Iterator it = component.getChildren().iterator(); it.hasNext();) {
				encode((UIComponent) it.next());
			}
		}
		component.encodeEnd(context);
	}

	public void release() {
		context.release();
	}
}
