package br.com.elnoza.web.aq.view.components.app.UIAgencia;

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
 * Nome: UIAgenciaRendererApp Funcao: Realizar o processamento da logica de
 * renderizacao HTML.
 */

public class UIAgenciaRendererApp extends UIComponentBaseBradescoRenderer {
    
    /**
     * Campo utilizado para pegar o nome deste tipo de componente
     */
    public static final String CTYPE = "UIAgencia";
    
    /**
     * Sufixo do id do campo.
     */
    private static final String AGENCIA = ".agencia";
    
    private static final String DC = ".dc";
    
    public UIAgenciaRendererApp() {
        
        // Constroi o Renderer com o seu componente principal
        super(CTYPE, UIAgencia.class.getName());
    }
    
    /**
     * Realiza a adicao dos arquivos JavaScript e CSS definidos neste
     * renderizador
     */
    public void addResources() throws Exception {
        
        // Indica o caminho do javascript <script> e css <style> utilizados pelo
        // renderizador
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/UIAgencia/resources");
        
        // Adiciona a tag <script> e <style> para impressao do JavaScripts e CSS
        addResource("defaultScriptUIAgencia.js");
        addResource("defaultStylesUIAgencia.css");
    }
    
    /**
     * Metodo principal para decodificar a informacao vinda da requisicao,
     * realiza a conversao do objeto.
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
        
        // Only a starting value; it is always replaced by the concatenation below.
        String submitedValue = "--";
        
        String agencia = null;
        String dc = null;
        
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        
        Converter converter = null;
        Object ovalue = null;
        
        // Obtem as informacoes enviadas pelos campos html
        agencia = (String) requestMap.get(clientId + AGENCIA);
        // Null when the check digit field was not rendered (renderDc not "true").
        dc = (String) requestMap.get(clientId + DC);
        
        // "#" marks a blank agency so the text still has a token before "-"; otherwise the
        // converter would take the check digit as the agency. The validator and encoder both treat
        // "#" as empty.
        if (agencia == null || agencia.trim().equals(""))
            agencia = "#";
        
        // A missing dc is concatenated as the literal "null", e.g. "1234-null"; the validator
        // skips a dc equal to "null".
        submitedValue = agencia + "-" + dc;
        
        // Seta o submitedValue recebido
        converter = ((UIInput) component).getConverter();
        // Assumes a converter is registered on the component; a null converter throws
        // NullPointerException here.
        ovalue = converter.getAsObject(context, component, submitedValue);
        
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        
        ((UIInput) component).setValid(true);
    }
    
    /**
     * Metodo para codificar a visualizacao do componente.
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
        
        ResponseWriter writer = context.getResponseWriter();
        
        // Realiza a formatacao do valor a ser exibido em tela
        Converter converter = ((UIInput) component).getConverter();
        String adt = null;
        
        // Only when the value is not yet an AgenciaDataType is the bound value read; it must be a
        // String in "agencia-dc" form, since it is cast to String and parsed by the converter.
        if (!(((UIInput) component).getValue() instanceof AgenciaDataType)) {
            if (component.getValueBinding("value") != null) {
                ValueBinding value = component.getValueBinding("value");
                AgenciaDataType oValue = null;
                
                adt = (String) value.getValue(context);
                
                oValue = (AgenciaDataType) converter.getAsObject(context, component, adt);
                
                ((UIInput) component).setValue(oValue);
            }
        }
        
        // Output order is label, separator, agency input, separator, check digit input, separator;
        // the separators are written even when the check digit input is not rendered.
        encodeOutputTextAgencia(writer, (UIInput) component, component.getClientId(context));
        encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
        encodeInputTextAgencia(writer, (UIInput) component, component.getClientId(context));
        encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
        encodeInputTextDC(writer, (UIInput) component, component.getClientId(context));
        encodeInputSeparator(writer, (UIInput) component, component.getClientId(context));
    }
    
    /**
     * Metodo para codificar a visualizacao do componente.
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        
        return;
    }
    
    /**
     * Realiza a encodifacao da label para o campo de agencia
     */
    private void encodeOutputTextAgencia(ResponseWriter writer, UIInput component, String clientId)
        throws IOException {
        
        /* inicializa tag <font> */
        writer.startElement("font", component);
        writeProperty(component, writer, "styleClass", "class", "agenciaConta");
        writeProperty(component, writer, "titleLabelAgencia", "title", null);
        writeText(component, writer, "labelAgencia", "agencia");
        writer.endElement("font");
    }
    
    /**
     * Realiza a encodifacao da tag <input> para o campo de agencia.
     */
    private void encodeInputTextAgencia(ResponseWriter writer, UIInput component, String clientId)
        throws IOException {
        
        String propertyType = null;
        
        /* Obtem o valor do autocomplete no campo agencia */
        UIAgencia uiAgencia = (UIAgencia) component;
        String autoComplete = uiAgencia.getAutoComplete();
        
        /* inicializa tag <input> */
        writer.startElement("input", component);
        // The name must match clientId + AGENCIA, which decodeBradesco reads from the request
        // parameters.
        writer.writeAttribute("name", clientId + AGENCIA, "clientId");
        writer.writeAttribute("id", clientId + AGENCIA, "clientId");
        
        /* Configura o valor da tag 'autocomplete' informado ao convert */
        if (autoComplete != null && autoComplete != "") {
            
            writer.writeAttribute("autocomplete", autoComplete, null);
        }
        
        /*
         * Recebe o valor corrente (submetido) e exibe formatada em tela.
         */
        if (component.getValue() != null) {
            
            AgenciaDataType c = (AgenciaDataType) component.getValue();
            
            // "#" is the blank marker set during decode, so it is shown as an empty field instead
            // of being echoed back.
            if (c != null && c.getAgencia() != null && !c.getAgencia().equals("#"))
                writer.writeAttribute("value", c.getAgencia(), "value");
            else
                writer.writeAttribute("value", "", "value");
        }
        else {
            
            writer.writeAttribute("value", "", "value");
        }
        
        writeProperty(component, writer, "styleClass", "class", "agenciaConta");
        
        writeProperty(component, writer, "sizeAgencia", "size", "4");
        writeProperty(component, writer, "maxlengthAgencia", "maxlength", "4");
        writeProperty(component, writer, "titleAgencia", "title", null);
        
        // Uses the same length as the maxlength attribute so autotab moves focus after that many
        // characters; "4" matches the default used above.
        propertyType = (String) component.getAttributes().get("maxlengthAgencia");
        
        if (propertyType == null)
            propertyType = "4";
        
        writePropertyValue(component, writer, "onKeyUp", "onKeyUp", "autotab(event.keyCode, this, "
            + propertyType + ");");
        
        /* Finaliza a tag <input> para agencia */
        writer.endElement("input");
    }
    
    /**
     * Realiza a encodifacao da tag <input> para digito verificador.
     */
    private void encodeInputTextDC(ResponseWriter writer, UIInput component, String clientId)
        throws IOException {
        
        String renderDc = (String) component.getAttributes().get("renderDc");
        
        /* Obtem o valor do autocomplete no campo digito */
        UIAgencia uiAgencia = (UIAgencia) component;
        String autoComplete = uiAgencia.getAutoComplete();
        
        // The check digit input is written only when renderDc is exactly the string "true";
        // without it no dc parameter is submitted.
        if (renderDc != null && renderDc.equals("true")) {
            
            /* inicializa tag <input> */
            writer.startElement("input", component);
            // The name must match clientId + DC, which decodeBradesco reads.
            writer.writeAttribute("name", clientId + DC, "clientId");
            writer.writeAttribute("id", clientId + DC, "clientId");
            
            /*
             * Recebe o valor corrente (submetido) e exibe formatada em tela.
             */
            if (component.getValue() != null) {
                
                AgenciaDataType c = (AgenciaDataType) component.getValue();
                
                if (c != null && c.getDc() != null)
                    writer.writeAttribute("value", c.getDc(), "value");
                else
                    writer.writeAttribute("value", "", "value");
            }
            else {
                
                writer.writeAttribute("value", "", "value");
            }
            
            writeProperty(component, writer, "styleClass", "class", "agenciaConta");
            writeProperty(component, writer, "sizeDc", "size", "1");
            writeProperty(component, writer, "maxlengthDc", "maxlength", "1");
            writeProperty(component, writer, "titleDc", "title", null);
            
            /* Configura o valor da tag 'autocomplete' informado ao convert */
            if (autoComplete != null && autoComplete != "") {
                
                writer.writeAttribute("autocomplete", autoComplete, null);
            }
            
            /* Finaliza a tag <input> */
            writer.endElement("input");
        }
    }
    
    /**
     * Encodifica o espacamento separador entre os campos do UIAgencia.
     */
    private void encodeInputSeparator(ResponseWriter writer, UIInput component, String clientId)
        throws IOException {
        
        writer.startElement("font", component);
        writeProperty(component, writer, "styleClass", "class", "agenciaConta");
        // Writes two spaces of text between the fields.
        writer.writeText("  ", null);
        writer.endElement("font");
    }
    
    /**
     * Writes the label only when property is "agencia" (case ignored); any other property writes
     * nothing. A labelAgencia attribute takes priority over the bundle entry label_agencia.
     */
    public void writeText(UIComponent component, ResponseWriter writer, String tagClassProperty,
        String property) throws IOException {
        
        // Obtem o Resource Bundle de mensagens
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = getLocale(context);
        ClassLoader loader = getClassLoader();
        String bundle = "br.com.elnoza.web.aq.view.bundle.app.Messages";
        // Throws MissingResourceException when the bundle or the key is not found.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(bundle, locale, loader);
        
        String propertyTypeAgencia = (String) component.getAttributes().get("labelAgencia");
        
        if (property.equalsIgnoreCase("agencia")) {
            
            if (propertyTypeAgencia != null) {
                writer.writeText(propertyTypeAgencia, null);
            }
            else {
                writer.writeText(resourceBundle.getString("label_agencia"), null);
            }
        }
    }
    
    /**
     * Obtem a Locale utilizada
     */
    public Locale getLocale(FacesContext context) {
        
        Locale locale = null;
        UIViewRoot viewRoot = context.getViewRoot();
        
        if (viewRoot != null) {
            
            // Falls back to the JVM default locale when there is no view root or it has no locale.
            locale = viewRoot.getLocale();
        }
        
        if (locale == null) {
            
            locale = Locale.getDefault();
        }
        
        return locale;
    }

    /**
     * Obtem o ClassLoader utilizado nas chamadas das resources.
     */
    public static ClassLoader getClassLoader() {
    
        // Falls back to the system class loader when the thread has no context loader.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        
        if (loader == null) {
        
            loader = ClassLoader.getSystemClassLoader();
        }
        
        return loader;
    }
    
    /**
     * Previa visual do componente; este componente nao fornece previa.
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        
        return null;
    }
}
