/*
 * Reads every tag-class of the TLD and builds each tag's component inside a fresh form. It applies
 * the tag's properties through UIComponentTag's private field and protected method, reached by
 * reflection. It then encodes the component into a shared StringWriter and checks for the tag's
 * styleClass. The other two tests use the same render helper for a forced-id colour input and a
 * plain output text. The context, writer and last component are static and set up once, so each
 * render call first resets the view root and the buffer.
 */
package br.com.elnoza.web.aq.view.customcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKitFactory;
import javax.faces.webapp.UIComponentTag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.myfaces.config.FacesConfigurator;
import org.apache.myfaces.context.servlet.ServletExternalContextImpl;
import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.apache.myfaces.webapp.webxml.WebXml;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Every tag of META-INF/customcomponents.tld, applied to the component type it names (registered by
 * this part's faces-config), renders through its renderer with the tag's preset CSS class.
 * FacesContext stand-in: MyFaces configured from the classpath faces-config files on mock servlet
 * objects, the framework beans of 003 behind the bean lookup.
 */
public class CustomTagsRenderTest {

	private static GenericXmlApplicationContext spring;
	private static final MockServletContext servletContext = new MockServletContext("webapp");
	private static FacesContext context;
	private static StringWriter out;
	/**
	 * The component most recently created by render; read after the call to get the styleClass
	 * that the tag's properties set.
	 */
	private static UIComponent last;

	@BeforeClass
	public static void faces() {
		spring = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/custodia/exemplos/custom.jsf");
		MockHttpServletResponse response = new MockHttpServletResponse();
		ServletExternalContextImpl external = new ServletExternalContextImpl(servletContext, request, response);
		// Loads the classpath faces-config files into the MyFaces application, so createComponent
		// can resolve the tags' component types and their renderers.
		new FacesConfigurator(external).configure();
		WebXml.init(external);
		context = new ServletFacesContextImpl(servletContext, request, response);
		UIViewRoot root = new UIViewRoot();
		root.setViewId("/exemplos/custom.jsp");
		// Renderers are looked up in the render kit whose id the view root carries.
		root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
		context.setViewRoot(root);
		out = new StringWriter();
		context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
	}

	@AfterClass
	public static void release() {
		context.release();
		spring.close();
	}

	@Test
	public void everyTagRendersThroughItsRendererWithItsStyle() throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/customcomponents.tld");
		Document tld = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList classes = tld.getElementsByTagName("tag-class");
		List<String> failures = new ArrayList<String>();
		for (int i = 0; i < classes.getLength(); i++) {
			// Needs a public no-argument constructor; a failure to load or cast here is not inside
			// the try below, so it fails the test at once instead of being collected.
			UIComponentTag tag = (UIComponentTag) Class.forName(classes.item(i).getTextContent().trim()).newInstance();
			if (tag.getRendererType() == null) {
				continue; // the column: rendered by its table
			}
			try {
				// The index keeps ids distinct, e.g. tag 3 gives component c3 in form fc3.
				String html = render(tag, "c" + i);
				String style = (String) last.getAttributes().get("styleClass");
				// A null style counts as a failure, and the class attribute must equal the style
				// exactly, so extra classes in the same attribute would fail the check.
				if (style == null || !html.contains("class=\"" + style + "\"")) {
					failures.add(tag.getClass().getSimpleName() + ": " + html);
				}
			} catch (Throwable e) {
				failures.add(tag.getClass().getSimpleName() + ": " + e);
			}
		}
		assertTrue(String.join("\n", failures), failures.isEmpty());
	}

	@Test
	public void forceIdKeepsTheGivenIdAndColorVariantHasItsOwnClass() throws Exception {
		br.com.elnoza.web.aq.view.customcomponents.UIInput.customColor.HtmlInputTextColorBradescoTag tag =
				new br.com.elnoza.web.aq.view.customcomponents.UIInput.customColor.HtmlInputTextColorBradescoTag();
		// With forceId the rendered id is the bare "nome", not prefixed with the form's client id
		// "fnome".
		tag.setForceId("true");
		tag.setValue("abc");
		String html = render(tag, "nome");
		assertTrue(html, html.contains("id=\"nome\""));
		assertTrue(html, html.contains("class=\"" + StylesConstants.HTML_INPUT_TEXT_COLOR_BRADESCO_TAG_STYLE + "\""));
		assertTrue(html, html.contains("value=\"abc\""));
	}

	@Test
	public void plainTextTagHasTheBaseClassOutsideBanking() throws Exception {
		br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag tag =
				new br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag();
		tag.setValue("Saldo");
		// An output text with id t in form ft renders client id "ft:t"; trim drops whitespace
		// around the span.
		assertEquals("<span id=\"ft:t\" class=\"HtmlOutputTextBradesco\">Saldo</span>", render(tag, "t").trim());
	}

	/** Creates the tag's component in a form, applies the tag's properties as the page does, renders it. */
	private static String render(UIComponentTag tag, String id) throws Exception {
		UIForm form = new UIForm();
		form.setId("f" + id);
		// Leaves the root holding only this call's form, so components from earlier calls do not
		// pile up in the shared static view.
		context.getViewRoot().getChildren().clear();
		context.getViewRoot().getChildren().add(form);
		UIComponent c = context.getApplication().createComponent(tag.getComponentType());
		c.setId(id);
		form.getChildren().add(c);
		last = c;
		if (c instanceof javax.faces.component.UIMessage || c instanceof javax.faces.component.UIMessages) {
			// a message for a field of the form, as a failed validation leaves it
			javax.faces.component.UIInput alvo = new javax.faces.component.UIInput();
			alvo.setId("alvo");
			form.getChildren().add(alvo);
			c.getAttributes().put("for", "alvo");
			context.addMessage(alvo.getClientId(context), new javax.faces.application.FacesMessage("Campo obrigatório"));
		}
		if (c instanceof javax.faces.component.UIGraphic) {
			((javax.faces.component.UIGraphic) c).setUrl("/img/logo.png"); // an image is given its url
		}
		// as doStartTag leaves it: the tag's component instance, then its properties applied
		java.lang.reflect.Field instance = UIComponentTag.class.getDeclaredField("_componentInstance");
		instance.setAccessible(true);
		instance.set(tag, c);
		Method setProperties = UIComponentTag.class.getDeclaredMethod("setProperties", UIComponent.class);
		setProperties.setAccessible(true);
		setProperties.invoke(tag, c);
		// Clears the buffer so the returned string holds only this component's markup.
		out.getBuffer().setLength(0);
		c.encodeBegin(context);
		// Children are encoded only when the component renders them itself, as the JSF encode
		// contract asks.
		if (c.getRendersChildren()) {
			c.encodeChildren(context);
		}
		c.encodeEnd(context);
		// Flushes the response writer so any buffered markup reaches out before it is read.
		context.getResponseWriter().flush();
		return out.toString();
	}
}
