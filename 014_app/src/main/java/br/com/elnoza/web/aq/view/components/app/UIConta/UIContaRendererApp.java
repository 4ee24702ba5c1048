/*
 * Renders the account field as a label, an account input and an optional check-digit input, each
 * followed by a separator, and rebuilds the value from the two inputs on submit. decodeBradesco
 * reads the "<clientId>.conta" and "<clientId>.dc" request parameters, joins them as "conta-dc"
 * and passes that through the component's converter. encodeBeginBradesco reads the same two parts
 * back out of the ContaDataType to fill the inputs. "#" stands for an empty account in decode and
 * the validator, and is never written back into the input.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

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

public class UIContaRendererApp extends UIComponentBaseBradescoRenderer {

    /**
     * Passed to the base renderer together with the UIConta class name.
     */
    public static final String CTYPE = "UIConta";

    /**
     * Suffixes added to the client id to name the two inputs; decode reads the request parameters
     * under these same names, so encode and decode must keep using them together.
     */
    private static final String CONTA = ".conta";

    private static final String DC = ".dc";

    /**
     * "1" is the size and maxlength passed for the check-digit input, "7" the account maxlength
     * and autotab length, and "8" the account input size.
     */
    private static final String UM = "1";

    private static final String SETE = "7";

    private static final String OITO = "8";

    /**
     * Standard constructor
     */
    public UIContaRendererApp() {
        super(CTYPE, UIConta.class.getName());
    }

    /**
     * Add resource.
     *
     */
    @Override
    public void addResources() throws Exception {
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIConta/resources");
        addResource("defaultScriptUIConta.js");
        addResource("defaultStylesUIConta.css");
    }

    public void decodeBradesco(FacesContext context, UIComponent component) {

        // This starting value is always replaced further down.
        String submitedValue = "--";
        String conta = null;
        String dc = null;
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        Converter converter = null;
        Object ovalue = null;

        conta = (String) requestMap.get(clientId + UIContaRendererApp.CONTA);
        dc = (String) requestMap.get(clientId + UIContaRendererApp.DC);

        // CONTA VAZIA E SUBSTITUIDA POR "#", MARCADOR DE VALOR AUSENTE
        if (conta == null || conta.trim().equals("")) {
        	conta = "#";
        }

        // When the check-digit input was not rendered, dc is null and the text becomes e.g.
        // "123-null", so the converter stores the literal "null", which the validator skips; an
        // empty account with dc "5" becomes "#-5".
        submitedValue = conta + "-" + dc;

        // Requires a UIInput with a converter attached; with none, the next line throws
        // NullPointerException.
        converter = ((UIInput) component).getConverter();

        // The converted object is set as both the local and the submitted value and the component
        // is marked valid.
        ovalue = converter.getAsObject(context, component, submitedValue);
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
    }

    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

        ResponseWriter writer = context.getResponseWriter();
        Converter converter = ((UIInput) component).getConverter();
        String cdt = null;

        // Only while the value is not yet a ContaDataType is the bound value fetched; the cast
        // assumes the bound property is then a String in "conta-dc" form.
        if (!(((UIInput) component).getValue() instanceof ContaDataType) && component.getValueBinding("value") != null) {
            ContaDataType oValue = null;
            ValueBinding value = component.getValueBinding("value");
            // A null bound value reaches the converter as null and comes back as an empty
            // ContaDataType.
            cdt = (String) value.getValue(context);
            oValue = (ContaDataType) converter.getAsObject(context, component, cdt);
            ((UIInput) component).setValue(oValue);
        }

        // The fixed order is label, separator, account input, separator, check-digit input (only
        // when renderDc is "true"), separator.
        this.encodeOutputTextConta(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputTextConta(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputTextDC(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
    }

    /**
     * Metodo que gerencia o texto de conta.
     *
     * @param writer
     * @param component
     * @param clientId
     * @throws IOException
     */
    private void encodeOutputTextConta(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("font", component);

        this.writeProperty(component, writer, "styleClass", "class", "conta");
        this.writeProperty(component, writer, "titleLabelConta", "title", null);
        this.writeText(component, writer, "labelConta", "conta");

        writer.endElement("font");
    }

    /**
     * Metodo que gerencia o componente de conta.
     *
     * @param writer
     * @param component
     * @param clientId
     * @throws IOException
     */
    private void encodeInputTextConta(ResponseWriter writer, UIInput component, String clientId) throws IOException {

    	String propertyType = null;
    	UIConta conta = (UIConta)component;
    	String autoComplete = conta.getAutoComplete();

    	writer.startElement("input", component);
        // Name and id both use the suffix that decodeBradesco reads back.
        writer.writeAttribute("name", clientId + UIContaRendererApp.CONTA, "clientId");
        writer.writeAttribute("id", clientId + UIContaRendererApp.CONTA, "clientId");

        if (component.getValue() != null) {
            ContaDataType c = (ContaDataType) component.getValue();
            // The "#" placeholder from decode is shown as an empty field, so a resubmitted blank
            // account does not show the marker.
            if (c != null && c.getConta() != null && !c.getConta().equals("#")) {
                writer.writeAttribute("value", c.getConta(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        }
        else {
            writer.writeAttribute("value", "", "value");
        }

        this.writeProperty(component, writer, "styleClass", "class", "conta");
        // The component attributes sizeConta, maxlengthConta and titleConta feed the size,
        // maxlength and title attributes, with the constants passed as the last argument.
        this.writeProperty(component, writer, "sizeConta", "size", UIContaRendererApp.OITO);
        this.writeProperty(component, writer, "maxlengthConta", "maxlength", UIContaRendererApp.SETE);
        this.writeProperty(component, writer, "titleConta", "title", null);

        // The same maxlength drives autotab, falling back to "7" when unset; maxlengthConta "5"
        // gives "autotab(event.keyCode, this, 5);".
        propertyType = (String) component.getAttributes().get("maxlengthConta");
        if (propertyType == null) {
        	propertyType = UIContaRendererApp.SETE;
        }
        this.writePropertyValue(component, writer, "onKeyUp",
                "onKeyUp", "autotab(event.keyCode, this, " + propertyType + ");");

        // autocomplete is written only for a non-empty value.
        if ((autoComplete != null) && !autoComplete.equals("")) {
        	writer.writeAttribute("autocomplete", autoComplete, null);
        }

        writer.endElement("input");
     }

    /**
     * Metodo que gerencia o componente de digito.
     *
     * @param writer
     * @param component
     * @param clientId
     * @throws IOException
     */
    private void encodeInputTextDC(ResponseWriter writer, UIInput component, String clientId) throws IOException {
    	// The check-digit input is rendered only when renderDc is exactly the string "true";
    	// otherwise no dc parameter is posted and decode sees null.
    	String renderDc = (String )component.getAttributes().get("renderDc");
    	UIConta conta = (UIConta)component;
    	String autoComplete = conta.getAutoComplete();
    	if (renderDc != null && renderDc.equals("true")) {
            writer.startElement("input", component);

            writer.writeAttribute("name", clientId + UIContaRendererApp.DC, "clientId");
            writer.writeAttribute("id", clientId + UIContaRendererApp.DC, "clientId");

            if (component.getValue() != null) {
                ContaDataType c = (ContaDataType) component.getValue();
                if (c != null && c.getDc() != null) {
                	writer.writeAttribute("value", c.getDc(), "value");
                } else {
                	writer.writeAttribute("value", "", "value");
                }
            }
            else {
            	writer.writeAttribute("value", "", "value");
            }

            // This input uses the class "agenciaConta", unlike the account input and label.
            this.writeProperty(component, writer, "styleClass", "class", "agenciaConta");
            this.writeProperty(component, writer, "sizeDc", "size", UIContaRendererApp.UM);
            this.writeProperty(component, writer, "maxlengthDc", "maxlength", UIContaRendererApp.UM);
            this.writeProperty(component, writer, "titleDc", "title", null);
            if ((autoComplete != null) && !autoComplete.equals("")) {
            	writer.writeAttribute("autocomplete", autoComplete, null);
            }
            writer.endElement("input");
    	}
    }

    /**
     * Metodo que gerencia o separador.
     *
     * @param writer
     * @param component
     * @param clientId
     * @throws IOException
     */
    private void encodeInputSeparator(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("font", component);

        this.writeProperty(component, writer, "styleClass", "class", "conta");
        // Each separator is a font element holding two spaces.
        writer.writeText("  ", null);

        writer.endElement("font");
    }

    /**
     * Escreve titulo no componente
     */
    public void writeText(UIComponent component, ResponseWriter writer,
            String tagClassProperty, String sw) throws IOException {
        // The label text is the labelConta attribute when set, else the "label_conta" entry of the
        // Messages bundle for the view locale; only the switch value "conta" writes anything. The
        // bundle is loaded even when the attribute is set, and ResourceBundle.getBundle throws
        // MissingResourceException if it cannot be found.
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = this.getLocale(context);
        ClassLoader loader = UIContaRendererApp.getClassLoader();
        String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";
        ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, locale, loader);
        String propertyTypeConta = (String) component.getAttributes().get("labelConta");

        if (sw.equalsIgnoreCase("conta")) {
            if (propertyTypeConta != null) {
                writer.writeText(propertyTypeConta, null);
            } else {
                writer.writeText(resourceBundle.getString("label_conta"), null);
            }
        }
    }

    /**
     * The view root locale is used, falling back to the JVM default when there is no view root or
     * it has no locale.
     */
    public Locale getLocale(FacesContext context)
    {
        Locale locale=null;

        UIViewRoot viewRoot=context.getViewRoot();
        if (viewRoot!=null) locale=viewRoot.getLocale();
        if (locale==null) locale=Locale.getDefault();

        return locale;
    }

    /**
     * The thread context class loader is used, falling back to the system class loader.
     */
    public static ClassLoader getClassLoader()
    {
        ClassLoader loader=Thread.currentThread().getContextClassLoader();

        if (loader==null) loader=ClassLoader.getSystemClassLoader();

        return loader;
    }

    /**
     * All markup is written in encodeBeginBradesco, so nothing is left for the end tag.
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {}

    public Element getVisualPreviewBradesco(HashMap parameters)
    {
        return null;
    }

}
