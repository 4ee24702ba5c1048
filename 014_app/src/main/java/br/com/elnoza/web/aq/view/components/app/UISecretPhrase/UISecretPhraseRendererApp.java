/*
 * Draws a secret-phrase input as a phrase field, a spacer and a read-only count field, and reads
 * both fields back on submit. Rendering takes the phrase and count from the component's
 * SecretPhraseDataType, or converts the "value" binding first when the component holds no local
 * value. Decoding joins the two request parameters as "phrase-count" and hands the result to the
 * component's converter, so the field suffixes, the '-' separator and the converter's split rule
 * must stay in step.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;

import org.w3c.dom.Element;

/**
 *  Renderer responsável por renderizar o componente UISecretPhrase.
 *
 */
public class UISecretPhraseRendererApp extends UIComponentBaseBradescoRenderer {

	public static final String CTYPE = UISecretPhrase.COMPONENT_NAME;

	/**
	 * Suffixes added to the client id to name the two fields; decoding reads the request
	 * parameters under the same names.
	 */
	private static final String PHRASE = ".phrase";
	private static final String COUNT = ".count";
	/**
	 * Values written into the markup: "0" for an empty count, "3" for the count field's size and
	 * maxlength, and "12", "40" and "45" passed for the phrase field's minlength, maxlength and
	 * size.
	 */
	private static final String _ZERO = "0";
	private static final String _TRES = "3";
	private static final String _DOZE = "12";
	private static final String _QUARENTA = "40";
	private static final String _QUARENTA_E_CINCO = "45";


	/**
	 * Construtor padrão
	 */
	public UISecretPhraseRendererApp() {
		super(CTYPE, UISecretPhrase.class.getName());
	}

	/**
	 * Método responsável por adicionar os recursos necessários para implementação do componente.
	 *
	 */
    public void addResources() throws Exception {
    	setResourcePath("/br/com/elnoza/web/aq/view/components/app/UISecretPhrase/resources");
		addResource("defaultStylesSP.css");
		addResource("defaultScriptSP.js");
    }

    /**
     * Método responsável por decodificar os valores submetidos (frase e contador) e
     * atribuí-los ao componente.
     *
     * @param context {@link FacesContext}
     * @param component {@link UIComponent}
     */
	public void decodeBradesco(FacesContext context, UIComponent component) {

        String submitedValue = "";
        String phrase = null;
        String count = null;
		Map requestMap = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        Converter converter = null;
        Object ovalue = null;

        // When the phrase parameter is absent, as happens when the field was rendered disabled and
        // the browser did not submit it, the current value is reused:
        // SecretPhraseDataType.toString gives its phrase, and a null value becomes the empty
        // string.
        phrase = (String) requestMap.get(clientId + PHRASE);
        count = (String) requestMap.get(clientId + COUNT);
        if (phrase == null) {
        	Object current = ((UIInput) component).getValue();
        	phrase = (current == null) ? null : current.toString();
        	if (phrase == null) {
            	phrase = "";
        	}
        }
        // The converter splits at the last '-', so a phrase containing '-' survives; for example
        // phrase "ab-cd" and count "5" give "ab-cd-5", which converts back to value "ab-cd" and
        // numberValue "5".
        submitedValue = phrase.concat("-").concat(count);
    	converter = ((UIInput) component).getConverter();
        // This is the converter set on the component; the UISecretPhrase constructor installs
        // UISecretPhraseConverter.
        ovalue = converter.getAsObject(context, component, submitedValue);
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
	}

	/**
	 * Renderer responsavel pela saida para o browser
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

        ResponseWriter writer = context.getResponseWriter();
    	Converter converter = ((UIInput) component).getConverter();
        String spdt = null;

        // Runs only when the component has no local value yet. The binding must yield a String in
        // "phrase-count" form; a bound "abc-12" becomes phrase "abc" and count "12".
        if ((((UIInput) component).getValue() == null) && (component.getValueBinding("value") != null)) {
        	SecretPhraseDataType oValue = null;
        	ValueBinding value = component.getValueBinding("value");
        	spdt = (String) value.getValue(context);
    		oValue = (SecretPhraseDataType) converter.getAsObject(context, component, spdt);
    		((UIInput) component).setValue(oValue);
    	}

		// The three pieces are written in this order, phrase, spacer, count, all named from the
		// same client id.
		encodeInputTextPhrase(context, writer, (UIInput) component, component.getClientId(context));
		encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
		encodeInputTextCount(writer, (UIInput) component, component.getClientId(context));
    }

	/**
	 * Nada a renderizar no fechamento do componente.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	}

	/**
	 * Renderiza o campo da frase secreta.
	 */
	private void encodeInputTextPhrase(FacesContext context, ResponseWriter writer, UIInput component, String clientId) throws IOException {

		// textType and disabled are read from the component's attributes, which the tag fills;
		// disabled must be a Boolean for the cast to succeed.
		String textType = (String) component.getAttributes().get("textType");
		Boolean disabled = (Boolean) component.getAttributes().get("disabled");

		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + PHRASE, "clientId");
    	// The field shows the local value's phrase, or "" when it has none; only without a local
    	// value is the binding's toString used directly.
    	if (component.getValue() != null) {
    		SecretPhraseDataType c = (SecretPhraseDataType) component.getValue();
    		if (c != null && c.getValue() != null) {
    			writer.writeAttribute("value", c.getValue(), "value");
    		}
    		else {
    			writer.writeAttribute("value", "", "value");
    		}
		}
    	else {
    		if (component.getValueBinding("value") != null) {
    			ValueBinding value = component.getValueBinding("value");
    			Object bound = value.getValue(context);
            	writer.writeAttribute("value", (bound == null) ? "" : bound.toString(), "value");
    		}
	    	else {
	    		writer.writeAttribute("value", "", "value");
	    	}
    	}
		writer.writeAttribute("id",  clientId + PHRASE, "clientId");
		// The key-up handler passes the count field's id to the client-side Contar function, tying
		// the phrase field to its counter.
		writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "Contar(this,'" + clientId + COUNT + "');");
		// Without a textType attribute the field becomes a password field, so the phrase is
		// masked.
		if (textType == null){
			textType = "password";
		}
		// disabled is written only when true; a null or false attribute leaves the field enabled.
		if (disabled != null && disabled) {
			writePropertyValue(component, writer, "disabled", "disabled", "true");
		}
		writePropertyValue(component, writer, "type", "type", textType);
		writeProperty(component, writer, "styleClass", "class", "phraseField");
		writeProperty(component, writer, "size", "size", _QUARENTA_E_CINCO);
		writeProperty(component, writer, "maxlength", "maxlength", _QUARENTA);
		writeProperty(component, writer, "minlength", "minlength", _DOZE);
		writeProperty(component, writer, "titlePhrase", "title", null);
		writer.endElement("input");
	}

	/**
	 *  Renderiza o separador entre os campos de senha e quantidade de caracteres.
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput component, String clientId) throws IOException {
		writer.startElement("font", component);
		writeProperty(component, writer, "styleClass", "class", "phraseField");
		// Two spaces inside a styled font element separate the two fields visually.
		writer.writeText("  ", null);
		writer.endElement("font");
	}

	/**
	 * Renderiza o campo somente leitura com a quantidade de caracteres.
	 */
	private void encodeInputTextCount(ResponseWriter writer, UIInput component, String clientId) throws IOException {
		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + COUNT, "clientId");
    	// The count shown is numberValue when set; otherwise the phrase length, so phrase "abcdef"
    	// gives "6"; otherwise "0".
    	if (component.getValue() != null) {
    		SecretPhraseDataType c = (SecretPhraseDataType) component.getValue();
    		if (c != null && c.getNumberValue() != null) {
    			writer.writeAttribute("value", c.getNumberValue(), "value");
    		}
    		else {
    			if (c != null && c.getValue() != null && c.getValue().length() > 0) {
        			writer.writeAttribute("value", c.getValue().length() + "", "value");
        		}
    			else {
        			writer.writeAttribute("value", _ZERO, "value");
    			}
    		}
		}
    	else {
    		writer.writeAttribute("value", _ZERO, "value");
    	}
		writer.writeAttribute("id", clientId + COUNT, "clientId");
		writeProperty(component, writer, "styleClass", "class", "phraseField");
		// The count field is read-only and three characters wide, so counts of up to three digits
		// fit.
		writePropertyValue(component, writer, "readonly", "readonly", "true");
		writePropertyValue(component, writer, "size", "size", _TRES);
		writePropertyValue(component, writer, "maxlength", "maxlength", _TRES);
		writeProperty(component, writer, "titleCount", "title", null);
		writer.endElement("input");
	}

	/**
	 * Retorna preview do componente
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// No design-time preview is built; null is returned.
		return null;
	}
}
