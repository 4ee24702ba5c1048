package br.com.elnoza.web.aq.view.components.arq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.Jsf;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlInputText;

import org.junit.After;
import org.junit.Test;

/**
 * Each component, created by its registered type as its tag does, renders through
 * the renderer its faces-config entry names.
 */
public class ArqComponentsTest {

	/**
	 * JUnit makes a new instance for every test method, so each test gets its own Jsf, and
	 * release() frees it after the test.
	 */
	private final Jsf jsf = new Jsf();

	@After
	public void release() {
		jsf.release();
	}

	/**
	 * Attributes come in name/value pairs. An odd count makes the last name read past the array
	 * and throw ArrayIndexOutOfBoundsException.
	 */
	private UIComponent create(String type, String id, String... attributes) {
		UIComponent c = jsf.create(type, id);
		for (int i = 0; i < attributes.length; i += 2) {
			c.getAttributes().put(attributes[i], attributes[i + 1]);
		}
		return c;
	}

	/**
	 * Creates the UIParam by its registered type and gives it no id, which is why the expected
	 * param elements carry no id attribute.
	 */
	private static UIComponent param(Jsf jsf, String name, String value) {
		UIComponent p = jsf.context.getApplication().createComponent("UIParam");
		p.getAttributes().put("name", name);
		p.getAttributes().put("value", value);
		return p;
	}

	/** applet, object and embed: their attributes, the UIParam children inside, the embed in the object. */
	@Test
	public void appletObjectAndEmbedWithParams() throws Exception {
		// "code" and "width" are written in the order they were put.
		UIComponent applet = create("UIApplet", "relogio", "code", "Relogio.class", "width", "100");
		applet.getChildren().add(param(jsf, "cor", "azul"));
		assertEquals("<applet id=\"relogio\" code=\"Relogio.class\" width=\"100\"><param name=\"cor\" value=\"azul\" /></applet>",
				jsf.render(applet));

		UIComponent object = create("UIObject", "video", "type", "video/mp4");
		object.getChildren().add(param(jsf, "autoplay", "false"));
		UIComponent embed = jsf.context.getApplication().createComponent("UIEmbed");
		embed.setId("fallback");
		embed.getAttributes().put("src", "filme.mp4");
		object.getChildren().add(embed);
		String html = jsf.render(object);
		assertTrue(html, html.startsWith("<object"));
		assertTrue(html, html.contains("<param name=\"autoplay\" value=\"false\" />"));
		assertTrue(html, html.contains("<embed id=\"fallback\" src=\"filme.mp4\""));
		assertTrue(html, html.endsWith("</object>"));
	}

	/** UIDiv writes its element through the UIHtmlTag renderer, with class and style. */
	@Test
	public void divAndHtmlTag() throws Exception {
		UIComponent div = create("UIDiv", "caixa", "styleClass", "quadro");
		assertEquals("<div id=\"caixa\" class=\"quadro\"></div>", jsf.render(div));
		// The UIHtmlTag renderer takes the element name from the component's value, so "span"
		// gives a span element.
		UIComponent span = create("UIHtmlTag", "rotulo");
		((javax.faces.component.UIOutput) span).setValue("span");
		assertEquals("<span id=\"rotulo\"></span>", jsf.render(span));
	}

	/** Stylesheet and script links are mapped to the context path. */
	@Test
	public void stylesheetAndJavascript() throws Exception {
		UIComponent css = create("UIStylesheet", "estilo", "href", "/css/arq.css", "media", "print");
		// The "/custodia" prefix comes from the context path of Jsf's request, not from the href.
		// The tag ends with a line break.
		assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"/custodia/css/arq.css\" media=\"print\" />\n",
				jsf.render(css));
		UIComponent js = create("UIJavascript", "script", "src", "/js/arq.js");
		assertEquals("<script type=\"text/javascript\" src=\"/custodia/js/arq.js\"></script>\n", jsf.render(js));
	}

	/** Left zeros and next focus add their handlers to the parent input and write their script once. */
	@Test
	public void leftZerosAndNextFocusOnTheirInput() throws Exception {
		HtmlForm form = new HtmlForm();
		// The form id "f" becomes the prefix of client ids, so the forId "conta" is written as
		// "f:conta".
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
		HtmlInputText agencia = new HtmlInputText();
		agencia.setId("agencia");
		agencia.setMaxlength(4);
		form.getChildren().add(agencia);
		UIComponent zeros = jsf.context.getApplication().createComponent("UILeftZeros");
		zeros.getAttributes().put("quantCasas", "4");
		agencia.getChildren().add(zeros);
		UIComponent focus = jsf.context.getApplication().createComponent("UINextFocus");
		focus.getAttributes().put("forId", "conta");
		agencia.getChildren().add(focus);

		// zeros is rendered twice on purpose: its function must be written on the first render
		// only.
		String html = jsf.render(zeros) + jsf.render(focus) + jsf.render(zeros);
		assertEquals("UILeftZeros_addZeros(this, 4);", agencia.getOnblur());
		assertEquals("UINextFocus_pulaCampo(this, 4, \"f:conta\");", agencia.getOnkeypress());
		// split(...).length - 1 counts occurrences, so one occurrence gives two pieces. This holds
		// only while the text does not end with the searched string, because split drops trailing
		// empty strings.
		assertEquals(1, html.split("function UILeftZeros_addZeros").length - 1);
		assertTrue(html, html.contains("function UINextFocus_pulaCampo"));
	}

	/** Keep alive: the server operator writes the hidden field and the script; no operator is refused. */
	@Test
	public void keepAlive() throws Exception {
		UIComponent ka = create("UIKeepAlive", "ka", "operator", "server", "timer", "20");
		String html = jsf.render(ka);
		assertTrue(html, html.contains("id=\"_keepAliveServerka\""));
		assertTrue(html, html.contains("new UIKeepAlive ("));
		assertTrue(html, html.contains("20"));
		// With no operator attribute the render must throw a RuntimeException whose message
		// mentions "operador".
		try {
			jsf.render(create("UIKeepAlive", "semOperador"));
			org.junit.Assert.fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("operador"));
		}
	}

	/** Data user and object manager: their stylesheet (resources-config.xml), the label and the value read from the security/object managers. */
	@Test
	public void dataUserAndObjectManager() throws Exception {
		UIComponent du = create("UIDataUser", "usuario", "valueLabel", "Usuario:", "param", "agencia");
		String html = jsf.render(du);
		assertTrue(html, html.startsWith("<link type=\"text/css\" rel=\"stylesheet\" href=\"/custodia/faces/css/defaultStylesDU.css\" />"));
		assertTrue(html, html.contains("<font class=\"infoLabel\">Usuario:</font>"));
		assertTrue(html, html.contains("<font id=\"usuario.value\" name=\"usuario.value\" class=\"outputValue\">"));

		jsf.request.getSession().setAttribute("saudacao", "Bom dia");
		UIComponent om = create("UIObjectManager", "obj", "valueLabel", "Msg:", "param", "saudacao", "scope", "session");
		html = jsf.render(om);
		assertTrue(html, html.contains(">Bom dia</font>"));
	}

	/** Object manager: a stored attribute that is not text, such as a number, is shown as its text. */
	@Test
	public void objectManagerShowsANumber() throws Exception {
		// The attribute is stored in both request and session, so the test passes whichever scope
		// the component uses when none is given.
		jsf.request.setAttribute("limite", Integer.valueOf(500));
		jsf.request.getSession().setAttribute("limite", Integer.valueOf(500));
		String html = jsf.render(create("UIObjectManager", "padrao", "valueLabel", "Limite:", "param", "limite"));
		assertTrue(html, html.contains(">500</font>"));
		html = jsf.render(create("UIObjectManager", "sessao", "valueLabel", "Limite:", "param", "limite", "scope", "session"));
		assertTrue(html, html.contains(">500</font>"));
	}

	/** The media player object carries its url as FileName and in the embed. */
	@Test
	public void mediaPlayer() throws Exception {
		UIComponent player = create("UIMediaPlayer", "player");
		((javax.faces.component.UIOutput) player).setValue("/midia/aula.wmv");
		String html = jsf.render(player);
		assertTrue(html, html.startsWith("<object id=\"player\" class=\"mediaPlayer\""));
		assertTrue(html, html.contains("<param name=\"FileName\" value=\"/midia/aula.wmv\" />"));
		assertTrue(html, html.contains("src=\"/midia/aula.wmv\""));
	}
}
