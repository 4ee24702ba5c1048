/*
 * Checks the SEI JSF components by rendering each one outside a container. For each call,
 * renderiza builds one mock request, places the component in a form "f" under a new view root,
 * applies the tag's properties through reflection and returns the HTML written. MyFaces
 * configuration runs only once, guarded by the static flag, while the data context is opened and
 * released on every call. The tests cover every TLD tag, the script and style files listed in
 * resources-config.xml, the API form, and how the settings and action tags pass values to their
 * parent or to the client.
 */
package br.com.elnoza.web.aq.view.components.sei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.sei.ContextoSei;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.RenderKitFactory;
import javax.faces.webapp.UIComponentTag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.myfaces.config.FacesConfigurator;
import org.apache.myfaces.context.servlet.ServletExternalContextImpl;
import org.apache.myfaces.context.servlet.ServletFacesContextImpl;
import org.apache.myfaces.renderkit.html.HtmlResponseWriterImpl;
import org.apache.myfaces.webapp.webxml.WebXml;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Every tag of META-INF/sei.tld names a component type and renderer type that this part's
 * faces-config registers, and the component renders through that renderer. FacesContext stand-in:
 * MyFaces configured from the classpath faces-config files on mock servlet objects, 003's beans, the
 * request's data context and 013's resource listener after RESTORE_VIEW (as 014's tests do).
 */
public class SeiTagsRenderTest {

	private static final MockServletContext servletContext = new MockServletContext("webapp");
	/**
	 * Set after the first FacesConfigurator run, so later calls reuse the configuration held in
	 * the shared servlet context.
	 */
	private static boolean configurado;

	@Test
	public void cadaTagRenderizaPeloSeuRenderer() throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/sei.tld");
		Document tld = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList classes = tld.getElementsByTagName("tag-class");
		List<String> falhas = new ArrayList<String>();
		for (int i = 0; i < classes.getLength(); i++) {
			// Tags are instantiated from their tag-class text, so every class named in the TLD
			// must exist and be creatable without arguments.
			UIComponentTag tag = (UIComponentTag) Class.forName(classes.item(i).getTextContent().trim()).newInstance();
			if (tag instanceof br.com.elnoza.web.aq.view.components.sei.UISeiSettings.UISeiSettingsTag) {
				continue; // writes no markup: see asConfiguracoesDoPdfVaoParaAAcaoQueAsContem
			}
			try {
				// The loop index gives each component a distinct id, such as "c0" or "c1".
				String html = renderiza(tag, "c" + i);
				// Output with no "<" means the renderer wrote no element, and it is counted as a
				// failure.
				if (!html.contains("<")) {
					falhas.add(tag.getComponentType() + ": " + html);
				}
			} catch (Throwable e) {
				falhas.add(tag.getComponentType() + ": " + e);
			}
		}
		assertTrue(String.join("\n", falhas), falhas.isEmpty());
	}

	@Test
	public void scriptsEEstilosDoResourcesConfigSaoServidos() throws Exception {
		InputStream in = getClass().getResourceAsStream("/META-INF/resources-config.xml");
		String config = new String(in.readAllBytes(), "UTF-8");
		// The pattern is non-greedy with DOTALL, so each match stops at its own closing
		// default-resource-list tag, even across lines. Group 1 is the resource path and group 2
		// the list.
		Matcher component = Pattern.compile("resource-path=\"([^\"]+)\">\\s*<default-resource-list>(.*?)</default-resource-list>", Pattern.DOTALL).matcher(config);
		int arquivos = 0;
		while (component.find()) {
			Matcher arquivo = Pattern.compile("<resource content=\"([^\"]+)\\.(js|css)\"").matcher(component.group(2));
			while (arquivo.find()) {
				// For example, resource-path "/x" with content "menu.js" gives "/x/js/menu.js",
				// because the extension is also the folder name.
				String nome = component.group(1) + "/" + arquivo.group(2) + "/" + arquivo.group(1) + "." + arquivo.group(2);
				assertNotNull(nome, getClass().getResource(nome));
				arquivos++;
			}
		}
		// The count is over all components, so adding a file to the config or dropping one changes
		// this number.
		assertEquals(8, arquivos);
	}

	@Test
	public void aApiEscreveOFormularioQueOClienteDoSeiEnvia() throws Exception {
		String html = renderiza(new br.com.elnoza.web.aq.view.components.sei.UISeiApi.UISeiApiTag(), "api");
		assertTrue(html, html.contains("action=\"/custodia/extrato.jsf\""));
		for (String campo : new String[] {"7169e62063c6b2972b552977fbb7d841", "0844697adeaed8aa0cf2f5a4d37f1c74",
				"19029b075913f47cec1c1afe2d69eb49", "9c124d16ae15e28030ae6714ec6298fb", "40271f73511b33b3e403b2f306593eec"}) {
			assertTrue(campo, html.contains("name=\"" + campo + "\""));
		}
		// Splitting on "<form" leaves one more piece than there are occurrences. The wrapper form
		// "f" is never encoded, so this counts only the forms the API writes.
		assertEquals(1, html.split("<form").length - 1);
	}

	@Test
	public void asConfiguracoesDoPdfVaoParaAAcaoQueAsContem() throws Exception {
		br.com.elnoza.web.aq.view.components.sei.UISeiSettings.UISeiSettingsTag tag =
				new br.com.elnoza.web.aq.view.components.sei.UISeiSettings.UISeiSettingsTag();
		tag.setPageOrientation("landscape");
		br.com.elnoza.web.aq.view.components.sei.UISeiAction.UISeiAction acao =
				new br.com.elnoza.web.aq.view.components.sei.UISeiAction.UISeiAction();
		acao.setId("acao");
		// With the action as parent, the settings are expected to end up in the action's
		// parameters under JS_ATTR_NAME instead of in markup.
		renderiza(tag, "config", acao);
		String parametros = acao.getParameters().get(
				br.com.elnoza.web.aq.view.components.sei.UISeiSettings.UISeiSettings.JS_ATTR_NAME);
		assertTrue(parametros, parametros.contains("pageOrientation") && parametros.contains("landscape"));
	}

	@Test
	public void aAcaoRecebeARegiaoPeloIdDoClienteEUmConvertOnPrintNulo() throws Exception {
		br.com.elnoza.web.aq.view.components.sei.UISeiAction.UISeiActionTag tag =
				new br.com.elnoza.web.aq.view.components.sei.UISeiAction.UISeiActionTag();
		tag.setContentRegion("regiao");
		tag.setConvertOnPrint("#{semValor}");
		javax.faces.component.UIPanel regiao = new javax.faces.component.UIPanel();
		regiao.setId("regiao");
		String html = renderiza(tag, "acao", regiao);
		// "f:regiao" is the panel's client id, its id prefixed by the enclosing form's id. That is
		// why the panel is passed as the parent inside form "f".
		assertTrue(html, html.contains("contentRegion : 'f:regiao'"));
		// The expression resolves to no value here, and the rendered script is expected to carry
		// it as the text 'null'.
		assertTrue(html, html.contains("convertOnPrint : 'null'"));
	}

	private static String renderiza(UIComponentTag tag, String id) throws Exception {
		return renderiza(tag, id, null);
	}

	/** One request: the tag's component in a form, the tag's properties applied, rendered. */
	private static String renderiza(UIComponentTag tag, String id, UIComponent pai) throws Exception {
		// The request URI, with the /custodia context path, is also the action the API form is
		// expected to post to.
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/custodia/extrato.jsf");
		request.setContextPath("/custodia");
		request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; rv:100.0) Gecko/20100101 Firefox/100.0");
		MockHttpServletResponse response = new MockHttpServletResponse();
		IObjectManager objetos = (IObjectManager) ContextoSei.SPRING.getBean("objectManager");
		// Each call opens the request's data context, and the finally block releases it so the
		// next call starts from a fresh one.
		objetos.createDataContext(request);
		if (!configurado) {
			ServletExternalContextImpl external = new ServletExternalContextImpl(servletContext, request, response);
			new FacesConfigurator(external).configure();
			WebXml.init(external);
			configurado = true;
		}
		FacesContext context = new ServletFacesContextImpl(servletContext, request, response);
		try {
			UIViewRoot root = new UIViewRoot();
			root.setViewId("/extrato.jsp");
			root.setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
			context.setViewRoot(root);
			// The listener runs once the view root is set, as the lifecycle would call it after
			// restoring the view.
			new ComponentBaseBradescoPhaseListener().afterPhase(new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
			StringWriter out = new StringWriter();
			context.setResponseWriter(new HtmlResponseWriterImpl(out, "text/html", "UTF-8"));
			UIForm form = new UIForm();
			form.setId("f");
			root.getChildren().add(form);
			// The component is created by the tag's component type, which throws if faces-config
			// does not register that type.
			UIComponent c = context.getApplication().createComponent(tag.getComponentType());
			c.setId(id);
			if (pai != null) {
				form.getChildren().add(pai);
				pai.getChildren().add(c);
			} else {
				form.getChildren().add(c);
			}
			// The component field and setProperties are not public on UIComponentTag, so both are
			// reached by reflection. The field is set first so the tag applies its properties to
			// this component.
			Field instancia = UIComponentTag.class.getDeclaredField("_componentInstance");
			instancia.setAccessible(true);
			instancia.set(tag, c);
			Method setProperties = UIComponentTag.class.getDeclaredMethod("setProperties", UIComponent.class);
			setProperties.setAccessible(true);
			setProperties.invoke(tag, c);
			c.encodeBegin(context);
			// Only components that render their own children get encodeChildren; for the others,
			// encodeEnd follows encodeBegin directly.
			if (c.getRendersChildren()) {
				c.encodeChildren(context);
			}
			c.encodeEnd(context);
			context.getResponseWriter().flush();
			return out.toString();
		} finally {
			context.release();
			objetos.releaseDataContext();
		}
	}
}
