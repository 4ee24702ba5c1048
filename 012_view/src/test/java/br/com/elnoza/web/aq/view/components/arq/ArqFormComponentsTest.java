package br.com.elnoza.web.aq.view.components.arq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.view.Jsf;
import br.com.elnoza.web.aq.view.components.arq.UICalendarValidator.CalendarValidator;
import br.com.elnoza.web.aq.view.components.arq.UICalendarValidator.UICalendarValidator;
import br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.UISubmitCheck;
import br.com.elnoza.web.aq.view.components.base.interfaces.common.ICalendar;
import br.com.elnoza.web.aq.view.components.commandbutton.AWBCommanButtonRenderer;
import br.com.elnoza.web.aq.view.components.commandbutton.AWBCommandButton;
import br.com.elnoza.web.aq.view.components.pdc.commandbutton.PdcCommanButtonRenderer;
import br.com.elnoza.web.aq.view.components.pdc.commandbutton.PdcCommandButton;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlForm;
import javax.faces.validator.ValidatorException;

import org.junit.After;
import org.junit.Test;

/**
 * Forms and their helpers: frame, bundle writer, calendar validator, cryptography,
 * form, submit check, JS value set, data list and the AWB/PDC command buttons, each created by its
 * registered type and rendered through its registered renderer.
 */
public class ArqFormComponentsTest {

	/**
	 * Every test attaches its components under the form "f", so client ids read "f:app", "f:token"
	 * and so on.
	 */
	private final Jsf jsf = new Jsf();
	private final HtmlForm form = new HtmlForm();

	/**
	 * The form is added in the constructor because JUnit makes a new instance, and so a new form,
	 * for each test.
	 */
	public ArqFormComponentsTest() {
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
	}

	@After
	public void release() {
		jsf.release();
	}

	/**
	 * Creates by registered type and attaches to the parent before rendering, because client ids
	 * and lookups of the enclosing form or input depend on the parent.
	 */
	private UIComponent add(UIComponent parent, String type, String id) {
		UIComponent c = jsf.context.getApplication().createComponent(type);
		c.setId(id);
		parent.getChildren().add(c);
		return c;
	}

	/** A calendar of the app/ib parts, as the validator sees it. */
	public static class Calendario extends UIInput implements ICalendar {
		final Map<String, String> mapa = new HashMap<String, String>();

		public Map getValidationMap() {
			return mapa;
		}
	}

	/** The frame: its script (resources-config.xml), hidden field, iframe on the same host with the parameters. */
	@Test
	public void appFrame() throws Exception {
		UIComponent frame = add(form, "UIAppFrame", "app");
		frame.getAttributes().put("appSrc", "/outra/app.jsf");
		frame.getAttributes().put("appParameters", "conta=1");
		String html = jsf.render(frame);
		assertTrue(html, html.contains("src=\"/custodia/faces/js/defaultScriptUIAppFrame.js\""));
		assertTrue(html, html.contains("<input type=\"hidden\" id=\"f:app:hiddenField\""));
		// "localhost:80" comes from the host and port of Jsf's request. appParameters is appended
		// after "?".
		assertTrue(html, html.contains("<iframe id=\"f:app\" name=\"f:app\" src=\"http://localhost:80/outra/app.jsf?conta=1\" frameborder=\"0\""));
	}

	/** The bundle writer writes the asked keys of the application message bundle as a JS function. */
	@Test
	public void bundleWriter() throws Exception {
		jsf.context.getApplication().setMessageBundle("br.com.elnoza.web.aq.view.bundle.arq.Messages");
		UIComponent writer = add(form, "UIBundleWriter", "textos");
		writer.getAttributes().put("functionName", "textos");
		writer.getAttributes().put("messageKeys", "errors.required,errors.email");
		String html = jsf.render(writer);
		assertTrue(html, html.contains("function textos() { \n var bundleKeys = new Array(); \n"));
		// Accented letters are written as numeric entities: é becomes &#233; and ó becomes &#243;.
		assertTrue(html, html.contains("bundleKeys[\"errors.required\"] = \"{0} &#233; obrigat&#243;rio.\"; \n"));
		assertTrue(html, html.contains("bundleKeys[\"errors.email\"]"));
	}

	/** Messages of a bundle with a quote and a line break, for the bundle writer. */
	public static class Textos extends java.util.ListResourceBundle {
		protected Object[][] getContents() {
			// The message holds a double quote and a line break, the two characters that would
			// otherwise end or split the JS string.
			return new Object[][] {{"aviso", "Clique em \"Enviar\".\nAguarde."}};
		}
	}

	/** The bundle writer keeps its script valid for a message with quotes and a line break. */
	@Test
	public void bundleWriterEscapesTheMessage() throws Exception {
		jsf.context.getApplication().setMessageBundle(Textos.class.getName());
		UIComponent writer = add(form, "UIBundleWriter", "textos");
		writer.getAttributes().put("functionName", "textos");
		writer.getAttributes().put("messageKeys", "aviso");
		String html = jsf.render(writer);
		// In Java source "\\\"" is the output \" and "\\n" is the two characters \n, so the JS
		// literal stays on one line.
		assertTrue(html, html.contains("bundleKeys[\"aviso\"] = \"Clique em \\\"Enviar\\\".\\nAguarde.\"; \n"));
	}

	/** The calendar validator: client script on a calendar; on the server an impossible date is refused. */
	@Test
	public void calendarValidator() throws Exception {
		Calendario calendario = new Calendario();
		calendario.setId("data");
		calendario.mapa.put("calendarType", "single");
		form.getChildren().add(calendario);
		UICalendarValidator validator = (UICalendarValidator) add(calendario, "UICalendarValidator", "valida");
		validator.setSide("both");
		validator.setType("date");
		validator.setMessage("Data inválida");
		String html = jsf.render(validator);
		assertTrue(html, html.contains("new UICalendarValidator ("));

		calendario.setSubmittedValue("10/12/2026");
		// The value argument is null, yet validation still runs on the calendar's submitted value.
		// The validator reads it from its parent calendar, not from this argument.
		new CalendarValidator().validate(jsf.context, validator, null);
		// "31/02/2026" names no real date and must be refused, not rolled over into another month.
		calendario.setSubmittedValue("31/02/2026");
		try {
			new CalendarValidator().validate(jsf.context, validator, null);
			fail();
		} catch (ValidatorException e) {
			assertTrue(e.getFacesMessage().getSummary(), e.getFacesMessage().getSummary().contains("Data inválida"));
		}
	}

	/** A period calendar given one date only: the date check refuses it, the limits and period checks pass it by. */
	@Test
	public void calendarValidatorOnAPeriodOfOneDate() throws Exception {
		Calendario calendario = new Calendario();
		calendario.setId("periodo");
		calendario.mapa.put("calendarType", "period");
		calendario.mapa.put("startLimit", "01/01/2026");
		calendario.mapa.put("endLimit", "31/12/2026");
		form.getChildren().add(calendario);
		UICalendarValidator validator = (UICalendarValidator) add(calendario, "UICalendarValidator", "valida");
		validator.setSide("server");
		validator.setMessage("Período inválido");
		// A single date on a "period" calendar: only the type set on the validator decides whether
		// it is refused.
		calendario.setSubmittedValue("10/12/2026");
		validator.setType("date");
		try {
			new CalendarValidator().validate(jsf.context, validator, null);
			fail();
		} catch (ValidatorException e) {
			assertTrue(e.getFacesMessage().getSummary(), e.getFacesMessage().getSummary().contains("Período inválido"));
		}
		// The same validator is reused and only its type changes between checks.
		validator.setType("limits");
		new CalendarValidator().validate(jsf.context, validator, null);
		validator.setType("period");
		new CalendarValidator().validate(jsf.context, validator, null);
	}

	/** Cryptography inside a command of a form binds the form's encryption script to the command. */
	@Test
	public void cryptography() throws Exception {
		HtmlCommandButton enviar = new HtmlCommandButton();
		enviar.setId("enviar");
		form.getChildren().add(enviar);
		UIComponent crypto = add(enviar, "UICryptography", "cripto");
		String html = jsf.render(crypto);
		assertTrue(html, html.contains("new UICryptography ("));
		// The script names the enclosing command by client id, "f:enviar".
		assertTrue(html, html.contains("f:enviar"));
	}

	/** The arq form renders the form element with its hidden command field. */
	@Test
	public void form() throws Exception {
		// Rendered on its own under id "cadastro", so the form's ids carry no prefix.
		UIComponent arqForm = jsf.create("UIForm", "cadastro");
		String html = jsf.render(arqForm);
		assertTrue(html, html.startsWith("<form id=\"cadastro\""));
		assertTrue(html, html.contains("action=\"javascript:formSubmit('cadastro', "));
		assertTrue(html, html.contains("_input_hidden_command_button_suport_"));
		assertTrue(html, html.contains("function formSubmit(formId, actionUrl)"));
		assertTrue(html, html.endsWith("</form>"));
	}

	/** Submit check: the rendered token is accepted once; the same token again is a repeated submit. */
	@Test
	public void submitCheck() throws Exception {
		UISubmitCheck check = (UISubmitCheck) add(form, "UISubmitCheck", "token");
		String html = jsf.render(check);
		// (?s) lets . cross line breaks. The leading greedy .* makes the capture the last
		// value="..." in the output.
		String token = html.replaceAll("(?s).*value=\"([^\"]*)\".*", "$1");
		assertTrue(html, html.startsWith("<input id=\"f:token\" name=\"f:token\" type=\"hidden\""));

		check.setSubmittedValue(token);
		check.validate(jsf.context);
		assertTrue(check.isValid());
		// The same token a second time fails, and the message is queued under the client id
		// "f:token".
		check.setSubmittedValue(token);
		check.validate(jsf.context);
		assertFalse(check.isValid());
		assertEquals("Formulário já enviado; a submissão repetida foi ignorada.",
				((javax.faces.application.FacesMessage) jsf.context.getMessages("f:token").next()).getSummary());

		HtmlCommandButton enviar = new HtmlCommandButton();
		enviar.setId("enviar");
		form.getChildren().add(enviar);
		// Rendering this child changes the parent button's onclick; the render output itself is
		// not checked.
		jsf.render(add(enviar, "UISubmitCheckClient", "umaVez"));
		assertTrue(enviar.getOnclick(), enviar.getOnclick().contains("disableCommand(this)"));
	}

	/** The JS value set and the data list, Tomahawk's components under the arq types. */
	@Test
	public void jsValueSetAndDataList() throws Exception {
		UIComponent set = add(form, "UIJsValueSet", "valores");
		// The renderer type is set by hand before rendering.
		set.setRendererType("UIJsValueSetRenderer");
		set.getAttributes().put("name", "limite");
		((javax.faces.component.UIOutput) set).setValue(Integer.valueOf(500));
		String html = jsf.render(set);
		assertTrue(html, html.contains("limite"));
		assertTrue(html, html.contains("500"));

		javax.faces.component.UIData lista = (javax.faces.component.UIData) add(form, "UIDataList", "lista");
		lista.setRendererType("UIDataListRenderer");
		lista.getAttributes().put("layout", "unorderedList");
		lista.setValue(Arrays.asList("a", "b"));
		// trim() removes surrounding whitespace so startsWith sees the ul first. Two list values
		// give exactly two li elements.
		html = jsf.render(lista).trim();
		assertTrue(html, html.startsWith("<ul"));
		assertEquals(2, html.split("<li").length - 1);
	}

	/** The AWB and PDC buttons put their parameters into the form before submitting. */
	@Test
	public void commandButtons() throws Exception {
		String[][] buttons = {{AWBCommandButton.COMPONENT_TYPE, AWBCommanButtonRenderer.RENDERER_TYPE},
				{PdcCommandButton.COMPONENT_TYPE, PdcCommanButtonRenderer.RENDERER_TYPE}};
		for (String[] b : buttons) {
			// The id is built before add() attaches the button, so the first button is "b0" and
			// the second "b1", keeping ids unique inside the form.
			HtmlCommandButton button = (HtmlCommandButton) add(form, b[0], "b" + form.getChildCount());
			button.setRendererType(b[1]);
			button.setValue("Consultar");
			UIParameter param = new UIParameter();
			param.setName("agencia");
			param.setValue("1234");
			button.getChildren().add(param);
			String html = jsf.render(button);
			assertTrue(html, html.contains("type=\"submit\" value=\"Consultar\""));
			// The form is addressed by its id "f", and the parameter by its name.
			assertTrue(html, html.contains("document.forms['f'].elements['agencia'].value='1234';"));
		}
	}
}
