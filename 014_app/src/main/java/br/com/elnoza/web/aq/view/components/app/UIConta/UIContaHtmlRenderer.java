/*
 * Renders and decodes an account field made of a label, a main text input and an optional second
 * input. encodeBegin writes a link and a script tag pointing at the files ContaPhaseListener
 * serves, then the label, the inputs and separators. On submit, decode reads both inputs by client
 * id plus a suffix and joins them as "conta-dc". It passes that string to the component's
 * converter and stores the result as value and submitted value. The "#" placeholder that decode
 * uses for an empty main field is turned back into an empty box when rendering. Labels come from a
 * component attribute or the Messages bundle.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

public class UIContaHtmlRenderer extends UIComponentHtmlRenderer {

	/**
	 * These suffixes name the rendered inputs, and decode reads the same names back, so renaming
	 * one breaks the round trip.
	 */
	private static final String CONTA = ".conta";

	private static final String DC = ".dc";
	
	public void decode(FacesContext context, UIComponent component) {

		String submitedValue = "--";
		String conta     = null;
		String dc  = null;
		
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		String clientId = component.getClientId(context);

		conta =(String)requestMap.get(clientId + CONTA); 
		dc =(String)requestMap.get(clientId + DC); 
				
		// A blank or missing main field becomes "#", so the joined string always has text before
		// the hyphen. For example, a blank main field with "5" in the second gives "#-5".
		if (conta == null || conta.trim().equals("")) {
			conta = "#";
		}
		
		// When the second input was not rendered its parameter is null, and string concatenation
		// yields e.g. "1234567-null".
		submitedValue = conta + "-" + dc ; 
		
		Converter converter = ((UIInput) component).getConverter();
		// The converted object is stored as both value and submitted value, and the component is
		// forced valid.
		Object ovalue = converter.getAsObject(context, component, submitedValue);
		((UIInput) component).setValue(ovalue);
		((UIInput) component).setSubmittedValue(ovalue);
		((UIInput) component).setValid(true);
				
	}

	/**
	 * @see javax.faces.component.UIComponent#encodeBegin(javax.faces.context.FacesContext)
	 */
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		Converter converter = ((UIInput) component).getConverter();

		String cdt = null;
		// While the value is not yet a ContaDataType, the bound value is read as a String and
		// converted, so a String bean property must hold the "conta-dc" form.
		if (!(((UIInput) component).getValue() instanceof ContaDataType) && component.getValueBinding("value") != null) {
			ValueBinding value = component.getValueBinding("value");
			cdt = (String)value.getValue(context);
			ContaDataType oValue = (ContaDataType)converter.getAsObject(context, component, cdt);
			((UIInput) component).setValue(oValue);
		}
		
		// With context path "/app", this href becomes "/app/faces/defaultStylesUIConta.css", which
		// ContaPhaseListener matches by suffix.
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		HttpServletRequest request = (HttpServletRequest) context
				.getExternalContext().getRequest();
		String href = request.getContextPath() + "/faces/"
				+ ContaPhaseListener.CSS_VIEW_ID;
		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		String src = request.getContextPath() + "/faces/"
				+ ContaPhaseListener.SCRIPT_VIEW_ID;
		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");

		
		// The order is label, separator, main input, separator, second input, separator. The
		// separators are written even when the second input is skipped.
		encodeOutputTextConta(writer, (UIInput) component, component.getClientId(context));
		
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		
		encodeInputTextConta(writer, (UIInput) component, component.getClientId(context));

		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		
		encodeInputTextDC(writer, (UIInput) component, component.getClientId(context));

		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		
		
	}

	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeOutputTextConta(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {
		writer.startElement("font", component); 
		writeProperty(component, writer, "styleClass", "class", "conta");
		writeProperty(component, writer, "titleLabelConta", "title", null);
		writeText(component, writer, "labelConta", "conta");
		writer.endElement("font");

	}

	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputTextConta(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {
		writer.startElement("input", component); 
		writer.writeAttribute("name", clientId + CONTA, "clientId");
		writeProperty(component, writer, "id", "id", clientId + CONTA);
		
		// Hides the "#" placeholder written by decode, so a previously blank field shows empty
		// rather than "#".
		if (component.getValue() != null) {
			ContaDataType c = (ContaDataType)component.getValue();
			if (c != null && c.getConta() != null && !c.getConta().equals("#")) {
				writer.writeAttribute("value", c.getConta(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}
		writeProperty(component, writer, "styleClass", "class", "conta");
		writeProperty(component, writer, "sizeConta", "size", "8");
		writeProperty(component, writer, "maxlengthConta", "maxlength", "7");
		writeProperty(component, writer, "titleConta", "title", null);
		
		
		// Reads maxlengthConta again so the autotab script uses the same limit as the maxlength
		// attribute. With no attribute this gives "autotab(event.keyCode, this, 7);", and with "6"
		// it passes 6.
		String propertyType = (String) component.getAttributes().get("maxlengthConta");
		if (propertyType == null) {
			propertyType = "7";
		}		
		writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, "+ propertyType + ");");	
		writer.endElement("input");
	}

	private void encodeInputTextDC(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {
		
		String renderDc = (String) component.getAttributes().get("renderDc");
		
		// Only the exact string "true" renders this input. In every other case no parameter is
		// submitted for it, and decode appends "null".
		if (renderDc != null && renderDc.equals("true")) {
		
			writer.startElement("input", component); 
			writer.writeAttribute("name", clientId + DC, "clientId");
			writeProperty(component, writer, "id", "id", clientId + DC);
			if (component.getValue() != null) {
				ContaDataType c = (ContaDataType)component.getValue();
				if (c != null && c.getDc() != null) {
					writer.writeAttribute("value", c.getDc(), "value");
				} else {
					writer.writeAttribute("value", "", "value");
				}
			} else {
				writer.writeAttribute("value", "", "value");
			}
			// This input takes the "agenciaConta" class by default, unlike the "conta" default of
			// the other elements.
			writeProperty(component, writer, "styleClass", "class", "agenciaConta");
			writeProperty(component, writer, "sizeDc", "size", "1");
			writeProperty(component, writer, "maxlengthDc", "maxlength", "1");
			writeProperty(component, writer, "titleDc", "title", null);
			writer.endElement("input");
		}
	}

	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {
			writer.startElement("font", component);
			writeProperty(component, writer, "styleClass", "class", "conta");
			writer.writeText("  ", null);
			writer.endElement("font");
	}

	/**
	 * @param component
	 * @param writer
	 * @param tagClassProperty
	 * @param sw
	 * @throws IOException
	 */
	public void writeText(UIComponent component, ResponseWriter writer,
			String tagClassProperty, String sw) throws IOException {

		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = getLocale(context);
		ClassLoader loader = getClassLoader();

		String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";
		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle,
				locale, loader);

		String propertyTypeConta = (String) component.getAttributes().get(
				"labelConta");

		// Only sw "conta", in any letter case, writes text. The labelConta attribute wins, and
		// otherwise the bundle key label_conta is used.
		if (sw.equalsIgnoreCase("conta")) {
			if (propertyTypeConta != null) {
				writer.writeText(propertyTypeConta, null);
			} else {
				writer.writeText(resourceBundle.getString("label_conta"), null);
			}
		}

		
	}
	
	/**
	 * Get locale from the view root.
	 * 
	 * @param context
	 *            The context
	 * @return The locale
	 */
	public Locale getLocale(FacesContext context) {
		// Uses the view root's locale and falls back to the JVM default when there is no view root
		// or it has no locale.
		Locale locale = null;
		UIViewRoot viewRoot = context.getViewRoot();
		if (viewRoot != null) {
			locale = viewRoot.getLocale();
		}
		if (locale == null) {
			locale = Locale.getDefault();
		}

		return locale;
	}

	/**
	 * @return Returns the current thread's context ClassLoader.
	 */
	public static ClassLoader getClassLoader() {

		// The context class loader sees the web application's bundles, and the system loader is
		// used only when the thread has none.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();

		if (loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}

		return loader;
	}
	
}
