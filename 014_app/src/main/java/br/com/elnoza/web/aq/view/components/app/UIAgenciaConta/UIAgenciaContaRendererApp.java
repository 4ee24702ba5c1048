/*
 * Renders a bank agency-and-account field as three text inputs (agencia, conta, dc) and turns the
 * submitted inputs back into one value. On decode it reads the three request parameters named by
 * the client id plus a suffix, puts "#" in any blank one, joins them with "-", and lets the
 * component's converter build the value. On encode it first converts a String from the "value"
 * binding if the component has no AgenciaContaDataType yet. It then writes labels, inputs and
 * separators in a fixed order, showing "#" parts as empty. The encode and decode steps share the
 * same suffix constants, so input names and parameter keys always match.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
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

import org.w3c.dom.Element;

/**
 * <b>Description:</b><br>
 * <p>
 * Classe responsavel por criar os campo do agencia e conta.
 * <p>
 * 
 */
public class UIAgenciaContaRendererApp extends UIComponentBaseBradescoRenderer {

	/**
	 * Type do componente
	 */
	public static final String CTYPE = "UIAgenciaConta";

	/**
	 * Appended to the client id as both the input's name and the request parameter key read in
	 * decodeBradesco, so changing it affects both sides at once.
	 */
	private static final String AGENCIA = ".agencia";

	private static final String CONTA = ".conta";

	private static final String DC = ".dc";

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#UIComponentBaseBradescoRenderer(String,
	 *      String)
	 */
	public UIAgenciaContaRendererApp() {
		super(UIAgenciaContaRendererApp.CTYPE, UIAgenciaConta.class.getName());
	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	@Override
	public void addResources() throws Exception {

		setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIAgenciaConta/resources");
		addResource("defaultScriptAC.js");
		addResource("defaultStylesAC.css");
	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(FacesContext,
	 *      UIComponent)
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {

		String submitedValue = "--";
		String agencia = null;
		String conta = null;
		String dc = null;
		Converter converter = null;
		Object ovalue = null;

		// Parameters are keyed by input name, which encodeInputText* set to clientId plus the
		// suffix.
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		String clientId = component.getClientId(context);

		agencia = (String) requestMap.get(clientId + AGENCIA);
		conta = (String) requestMap.get(clientId + CONTA);
		dc = (String) requestMap.get(clientId + DC);

		// Empty fields are marked with "#"
		if (agencia == null || agencia.trim().equals("")) {
			// The "#" placeholder keeps each part non-empty, so the converter fills every field;
			// e.g. agencia "", conta "123", dc "4" gives "#-123-4" and agencia "#". The
			// validator's verifyNumber treats "#" as empty and reports it only when the field is
			// required.
			agencia = "#";
		}
		if (conta == null || conta.trim().equals("")) {
			conta = "#";
		}

		if (dc == null || dc.trim().equals("")) {
			dc = "#";
		}

		// Part order here must match the converter's split order: agencia, conta, dc.
		submitedValue = agencia + "-" + conta + "-" + dc;

		// The component must be a UIInput with a converter set; the converted object becomes both
		// the value and the submitted value, and the component is marked valid.
		converter = ((UIInput) component).getConverter();
		ovalue = converter.getAsObject(context, component, submitedValue);

		((UIInput) component).setValue(ovalue);

		((UIInput) component).setSubmittedValue(ovalue);

		((UIInput) component).setValid(true);

	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(FacesContext,
	 *      UIComponent)
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		Converter converter = ((UIInput) component).getConverter();

		// Covers a first render where the value is not yet the data type: the bound value must be
		// a String such as "1234-567-8", which the converter splits into agencia "1234", conta
		// "567", dc "8"; a null binding value yields an empty data type.
		if (!(((UIInput) component).getValue() instanceof AgenciaContaDataType)) {
			if (component.getValueBinding("value") != null) {

				ValueBinding value = component.getValueBinding("value");

				String acdt = (String) value.getValue(context);

				AgenciaContaDataType oValue = null;

				oValue = (AgenciaContaDataType) converter.getAsObject(context, component, acdt);

				((UIInput) component).setValue(oValue);

			}
		}

		// Output order is agencia label, agencia input, conta label, conta input, then dc input,
		// with a separator after each element; the dc input has no label of its own.
		encodeOutputTextAgencia(writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		encodeInputTextAgencia(writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		encodeOutputTextConta(writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		encodeInputTextConta(writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		encodeInputTextDC(writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
	}

	/**
	 * Método responsável en fazer o desenho do label na tela.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeOutputTextAgencia(ResponseWriter writer, UIInput component, String clientId) throws IOException {
		writer.startElement("font", component);

		/*
		 * Append the label's class attribute if required
		 */
		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		// No default title is passed, unlike the "agenciaConta" class default.
		writeProperty(component, writer, "titleLabelAgencia", "title", null);

		// The "agencia" switch makes writeText print the agencia label.
		writeText(component, writer, "labelAgencia", "agencia");

		writer.endElement("font");

	}

	/**
	 * Método responsável en fazer o desenho do caixa de texto referente a agencia.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputTextAgencia(ResponseWriter writer, UIInput component, String clientId) throws IOException {

		String propertyType = null;

		UIAgenciaConta uiAgenciaConta = (UIAgenciaConta) component;

		String autoComplete = uiAgenciaConta.getAutoComplete();

		writer.startElement("input", component);
		// Name and id are the same, so the decode lookup finds this input by its name.
		writer.writeAttribute("name", clientId + AGENCIA, "clientId");
		writer.writeAttribute("id", clientId + AGENCIA, "clientId");

		// autocomplete is written only when the component has a non-empty value for it.
		if (autoComplete != null && !autoComplete.equals("")) {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}

		if (component.getValue() != null) {
			AgenciaContaDataType c = (AgenciaContaDataType) component.getValue();

			// A "#" placeholder left by decode is shown as an empty box, so a blank field stays
			// blank when redisplayed.
			if (c != null && c.getAgencia() != null && !c.getAgencia().equals("#")) {
				writer.writeAttribute("value", c.getAgencia(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		writeProperty(component, writer, "sizeAgencia", "size", "4");
		writeProperty(component, writer, "maxlengthAgencia", "maxlength", "4");
		writeProperty(component, writer, "titleAgencia", "title", null);

		// The maxlength is read again to feed autotab; its fallback "4" must equal the maxlength
		// default above. With maxlengthAgencia "5" the handler becomes "autotab(event.keyCode,
		// this, 5);".
		propertyType = (String) component.getAttributes().get("maxlengthAgencia");

		if (propertyType == null) {
			propertyType = "4";
		}

		writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, " + propertyType + ");");

		writer.endElement("input");

	}

	/**
	 * Método responsável en fazer o desenho do label referente a conta.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeOutputTextConta(ResponseWriter writer, UIInput component, String clientId) throws IOException {
		writer.startElement("font", component);

		/*
		 * Append the label's class attribute if required
		 */
		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		writeProperty(component, writer, "titleLabelConta", "title", null);
		// The "conta" switch makes writeText print the conta label.
		writeText(component, writer, "labelConta", "conta");

		writer.endElement("font");
	}

	/**
	 * Método responsável en fazer o desenho do caixa de texto referente a conta.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputTextConta(ResponseWriter writer, UIInput component, String clientId) throws IOException {

		String propertyType = null;

		UIAgenciaConta uiAgenciaConta = (UIAgenciaConta) component;

		String autoComplete = uiAgenciaConta.getAutoComplete();

		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + CONTA, "clientId");
		writer.writeAttribute("id", clientId + CONTA, "clientId");

		if (autoComplete != null && !autoComplete.equals("")) {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}

		if (component.getValue() != null) {
			AgenciaContaDataType c = (AgenciaContaDataType) component.getValue();

			// As for agencia, "#" from decode is rendered as an empty value.
			if (c != null && c.getConta() != null && !c.getConta().equals("#")) {
				writer.writeAttribute("value", c.getConta(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		// Defaults are size 8 and maxlength 7, so the box is one column wider than the longest
		// allowed input.
		writeProperty(component, writer, "sizeConta", "size", "8");
		writeProperty(component, writer, "maxlengthConta", "maxlength", "7");
		writeProperty(component, writer, "titleConta", "title", null);

		// Fallback "7" matches the maxlength default so autotab moves on at the same length the
		// browser enforces.
		propertyType = (String) component.getAttributes().get("maxlengthConta");

		if (propertyType == null) {
			propertyType = "7";
		}

		writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, " + propertyType + ");");

		writer.endElement("input");
	}

	/**
	 * Método responsável en fazer o desenho do caixa de texto referente ao digito de conta.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputTextDC(ResponseWriter writer, UIInput component, String clientId) throws IOException {

		// Unlike the other two inputs, the dc input gets no onKeyUp autotab handler.
		UIAgenciaConta uiAgenciaConta = (UIAgenciaConta) component;

		String autoComplete = uiAgenciaConta.getAutoComplete();

		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + DC, "clientId");
		writer.writeAttribute("id", clientId + DC, "clientId");

		if (autoComplete != null && !autoComplete.equals("")) {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}

		if (component.getValue() != null) {
			AgenciaContaDataType c = (AgenciaContaDataType) component.getValue();

			// The "#" placeholder for an empty dc is again shown as an empty value.
			if (c != null && c.getDc() != null && !c.getDc().equals("#")) {
				writer.writeAttribute("value", c.getDc(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		// Size and maxlength default to one character, matching the single digit that
		// verifyModule11 returns.
		writeProperty(component, writer, "sizeDc", "size", "1");
		writeProperty(component, writer, "maxlengthDc", "maxlength", "1");
		writeProperty(component, writer, "titleDc", "title", null);

		writer.endElement("input");

	}

	/**
	 * Método responsável en fazer o desenho o separador para a alinhar no HTML.
	 * 
	 * @param writer
	 * @param component
	 * @param clientId
	 * @throws IOException
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput component, String clientId) throws IOException {
		writer.startElement("font", component);
		writeProperty(component, writer, "styleClass", "class", "agenciaConta");
		// Two spaces inside a styled font element give the gap between elements.
		writer.writeText("  ", null);
		writer.endElement("font");

	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(FacesContext,
	 *      UIComponent)
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(HashMap)
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// No visual preview is produced for this component.
		return null;
	}

	/**
	 * Method responsible to return the text to show.
	 * 
	 * @param component
	 * @param writer
	 * @param tagClassProperty
	 * @param sw
	 * @throws IOException
	 */
	public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty, String sw) throws IOException {
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = getLocale(context);
		ClassLoader loader = getClassLoader();
		// Fallback label texts come from keys label_agencia and label_conta in this bundle.
		String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";

		// The bundle is looked up on every call, using the view locale and the context class
		// loader; ResourceBundle.getBundle throws MissingResourceException if the bundle is
		// absent.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, locale, loader);

		// A labelAgencia or labelConta attribute on the component overrides the bundle text.
		String propertyTypeAgencia = (String) component.getAttributes().get("labelAgencia");
		String propertyTypeConta = (String) component.getAttributes().get("labelConta");

		// Only "agencia" and "conta" (any case) write text; any other switch value writes nothing.
		if (sw.equalsIgnoreCase("agencia")) {
			if (propertyTypeAgencia != null) {
				writer.writeText(propertyTypeAgencia, null);
			} else {
				String value = resourceBundle.getString("label_agencia");
				writer.writeText(value, null);
			}
		}

		if (sw.equalsIgnoreCase("conta")) {
			if (propertyTypeConta != null) {
				writer.writeText(propertyTypeConta, null);
			} else {
				String value = resourceBundle.getString("label_conta");
				writer.writeText(value, null);
			}
		}

	}

	/**
	 * Internal utility method for getting the current locale.
	 * 
	 * @param context
	 * @return Locale for the current instance.
	 */
	public Locale getLocale(FacesContext context) {
		Locale locale = null;
		UIViewRoot viewRoot = context.getViewRoot();

		if (viewRoot != null) {
			// The view root's locale is preferred; Locale.getDefault is used when there is no view
			// root or it has no locale.
			locale = viewRoot.getLocale();
		}

		if (locale == null) {
			locale = Locale.getDefault();
		}

		return locale;
	}

	/**
	 * Internal utility method for getting the current ClassLoader.
	 * 
	 * @return ClassLoader for the current instance.
	 */
	public static ClassLoader getClassLoader() {
		// The thread's context class loader is tried first, so bundles on the web application's
		// class path are found; the system class loader is the fallback.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();

		if (loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}

		return loader;
	}

}
