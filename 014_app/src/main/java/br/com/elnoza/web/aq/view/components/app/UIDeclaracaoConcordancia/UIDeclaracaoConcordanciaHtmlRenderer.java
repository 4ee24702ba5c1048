/*
 * Renders and decodes a declaration-of-agreement block. It is a table of three rows: a read-only
 * text area holding the message, an information label, and a checkbox with its own label. The
 * checkPosition attribute "top" swaps the text area and checkbox rows. On submit, decode joins the
 * posted message and checkbox state with "#@#" and converts that string through the component's
 * converter. encodeBegin first converts a plain string value into the typed value so rendering
 * starts from a converted object. Label texts come from component attributes or, failing that,
 * from the Messages bundle.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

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
import javax.servlet.http.HttpServletRequest;

/**
 * Implementação do Renderer que é responsavel por gerar o html para o componente de declaração de concordancia.
 * 
 */
public class UIDeclaracaoConcordanciaHtmlRenderer extends UIComponentHtmlRenderer {

	private static final String MESSAGE = ".message";
	private static final String CHECK = ".check";
	
	/**
	 * Placed between the message and the checkbox state, e.g. message "Termos" and a ticked box
	 * give "Termos#@#on".
	 */
	public static final String FIELD_SEPARATOR = "#@#";
		
	public void decode(FacesContext context, UIComponent component) {

		String submitedValue = "-";
		String message = null;
		String check = null;

		
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		String clientId = component.getClientId(context);

		message =(String)requestMap.get(clientId + MESSAGE); 
		check = (String)requestMap.get(clientId + CHECK); 

		
		// An unticked HTML checkbox sends no parameter at all, so a missing or blank value is
		// recorded as "off".
		if (check == null || check.trim().equals("")) {
			check = "off";
		}		
		// A missing message parameter is replaced by a fixed text, so the joined string always has
		// a message part.
		if (message == null) {
			message = "error.empty message.";
		}
		
		// The converted object is stored as value and submitted value, and the component is marked
		// valid without further checks.
		submitedValue = message.concat(FIELD_SEPARATOR).concat(check); 
		
		Converter converter = ((UIInput) component).getConverter();
		Object ovalue = converter.getAsObject(context, component, submitedValue);
		((UIInput) component).setValue(ovalue);
		((UIInput) component).setSubmittedValue(ovalue);
		((UIInput) component).setValid(true);
	}

	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();

		boolean isCheckTop = false;
		
		String clientId = component.getClientId(context);

		// Only a non-null value that is not yet a DeclaracaoConcordanciaDataType is treated as a
		// String and converted, while null is left as is.
		if (((UIInput) component).getValue() != null 
				&& !(((UIInput) component).getValue() instanceof DeclaracaoConcordanciaDataType)) {
			Converter converter = ((UIInput) component).getConverter();
			Object ovalue = converter.getAsObject(context, component, 
					(String)((UIInput) component).getValue());
			((UIInput) component).setValue(ovalue);
			((UIInput) component).setValid(true);
		}

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		// The stylesheet name is fixed here rather than taken from a constant.
		String href = request.getContextPath() + "/faces/"
				+ "defaultStylesDC.css";
		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
		
		writer.startElement("table", component);
		writeProperty(component, writer, "tableStyleClass", "class", null);

		// Any attribute whose toString is exactly "top" puts the checkbox first. A null value or
		// anything else keeps the text area first.
		Object checkPosition = component.getAttributes().get("checkPosition");
		
		if (checkPosition != null ) {
			isCheckTop = checkPosition.toString().equals("top");		
		}		

		/* 1a Row */
		
		writer.startElement("tr", component);

		writer.startElement("td", component);
		writeProperty(component, writer, "tr1StyleClass", "class", null);
		
		if (isCheckTop) {		
			encodeCheckBoxRow(writer, (UIInput) component, clientId);			
		} else {
			encodeTextArea(writer, (UIInput) component, clientId);
		}
		
		writer.endElement("td");
		writer.endElement("tr");
		
		/* 2a Row */
		
		writer.startElement("tr", component);
		
		writer.startElement("td", component);
		// The middle row always holds the information label and takes the tr3StyleClass class,
		// while the outer rows use tr1StyleClass and tr2StyleClass.
		writeProperty(component, writer, "tr3StyleClass", "class", null);
		encodeInfoLabel(writer, (UIInput) component, clientId);
		writer.endElement("td");

		writer.endElement("tr");

		/* 3a Row */
		
		writer.startElement("tr", component);
		
		writer.startElement("td", component);
		writeProperty(component, writer, "tr2StyleClass", "class", null);
		
		if (!isCheckTop) {
			encodeCheckBoxRow(writer, (UIInput) component, clientId);
		} else {
			encodeTextArea(writer, (UIInput) component, clientId);
		}
		

		writer.endElement("td");

		writer.endElement("tr");
		
		writer.endElement("table");
		
	}


	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeTextArea(ResponseWriter writer, UIInput component, String clientId) 
		throws IOException {
		writer.startElement("textarea", component); 
		writer.writeAttribute("name", clientId + MESSAGE, "clientId");
		// A read-only textarea is still posted with the form, unlike a disabled one, which is how
		// decode receives the message.
		writePropertyValue(component, writer, "readonly", "readonly", "true");		
		writeProperty(component, writer, "titleTextArea", "title", null);
		
		writeProperty(component, writer, "areaMessageStyle", "class", null);
		writeProperty(component, writer, "areaMessageCols", "cols", null);
		writeProperty(component, writer, "areaMessageRows", "rows", null);

		// The body comes from the areaMessageValue attribute. Without it writeText finds no bundle
		// key for "areaMessage" and writes empty text.
		writeText(component, writer, "areaMessageValue", "areaMessage");

		writer.endElement("textarea");
		
	}
	
	public void encodeCheckBoxRow(ResponseWriter writer, UIInput component, String clientId) 
			throws IOException {
			encodeCheckBox(writer, component, clientId);
			encodeInputSeparator(writer, component, clientId);
			encodeCheckLabel(writer, component, clientId);		
	}

	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeCheckBox(ResponseWriter writer, UIInput component, String clientId) 
		throws IOException {
		writer.startElement("input", component); 
		// The name must match clientId + CHECK because decode reads the tick state from that
		// parameter.
		writer.writeAttribute("name", clientId + CHECK, "clientId");
		writeProperty(component, writer, "titleCheck", "title", null);
		writePropertyValue(component, writer, "type", "type", "checkbox");
		writeProperty(component, writer, "checkStyle", "class", null);
		writer.endElement("input");
		
	}


	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput component, String clientId) 
		throws IOException {
		writer.startElement("font", component);
		writer.writeText("  ", null);
		writer.endElement("font");		
	}
	
	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeCheckLabel(ResponseWriter writer, UIInput component, String clientId) 
		throws IOException {
		writer.startElement("font", component); 
		writeProperty(component, writer, "labelCheckStyle", "class", null);
		writeProperty(component, writer, "titleLabelCheck", "title", null);
		writeText(component, writer, "labelCheckValue", "checkLabel");
		writer.endElement("font");
	}


	/**
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInfoLabel(ResponseWriter writer, UIInput component, String clientId) 
		throws IOException {
		writer.startElement("font", component);
		writeProperty(component, writer, "labelInfoStyle", "class", null);
		writeProperty(component, writer, "titleLabelInfo", "title", null);
		writeText(component, writer, "labelInfoValue", "infoLabel");
		writer.endElement("font");
	}

	/**
	 * A non-null attribute named by tagClassProperty is written as is. Otherwise sw picks a bundle
	 * key, "checkLabel" for label_declaracao_msg1 and "infoLabel" for label_declaracao_msg2, and
	 * any other sw writes empty text.
	 */
	public void writeText(UIComponent component, ResponseWriter writer,
			String tagClassProperty, String sw) throws IOException {

		String propertyType = (String) component.getAttributes().get(
				tagClassProperty);

		if (propertyType != null) {
			writer.writeText(propertyType, null);

		} else {

			FacesContext context = FacesContext.getCurrentInstance();
			Locale locale = getLocale(context);
			ClassLoader loader = getClassLoader();

			String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";
			ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle,
					locale, loader);
			
			if (sw.equals("checkLabel")) {
				writer.writeText(resourceBundle.getString("label_declaracao_msg1"), null);
			} else if (sw.equals("infoLabel")) {
				writer.writeText(resourceBundle.getString("label_declaracao_msg2"), null);
			} else {
				writer.writeText("", null);
			}
			
		}
	}


	/**
	 * Falls back to the JVM default locale when there is no view root or it carries no locale.
	 */
	public Locale getLocale(FacesContext context) {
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

		// Prefers the thread's context loader so the web application's bundle is found, with the
		// system loader as fallback.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();

		if (loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}

		return loader;
	}	

}
