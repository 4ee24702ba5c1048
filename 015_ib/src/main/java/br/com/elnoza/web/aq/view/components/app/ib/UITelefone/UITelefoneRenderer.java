/*
 * Renders the phone component as a label span, a DDD input and a number input, followed by a
 * script that creates a client-side UITelefone object and calls its init on document ready. Decode
 * reads the two request parameters named by the client id plus .ddd and .telefone, joins them with
 * a hyphen and turns the result into the value object through the component's converter. Encode
 * goes the other way: each input asks the converter for the joined string and shows its first or
 * second token. getVisualPreviewBradesco builds a static DOM preview of the same three elements
 * from a parameter map.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UITelefoneRenderer extends UIComponentBaseBradescoRenderer {
	
	/**
	 * Used only to log a failure to create the XML parser in the preview.
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
	private static final String CNAME = "UITelefone";
	/**
	 * Appended to the client id to form each input's name, which is the request parameter key that
	 * decode reads; the element id uses a hyphenated suffix instead.
	 */
	private static final String DDD = ".ddd";
	private static final String TELEFONE = ".telefone";
	
	/**
	 * Bundle key for the message added when tabindex is not an integer.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";
	
	/**
	 * These fields are shared by all renders of this renderer; the render methods use local
	 * variables instead, and none of these fields carries state between calls.
	 */
	private String bClazz = "";
	private String onClickEvent = "";
	private String onUserClick = "";
	private String onUserKeyUp = "";
	private String onUserKeyPress = "";	
	private String onUserBlur = ""; 
	private String onUserKeyDown = "";
	private String onUserChange = "";
	private String size = "";
	private String onUserOndblclick = "";
	private String sValue = "";
	private StringTokenizer st = null;
	private UITelefone uITel = null;
	
	public UITelefoneRenderer() {
		super(CNAME, UITelefone.class.getName());
	}
	
	@Override
	public void addResources() throws Exception {		
		// The path is set before the two component-specific files are added; brquery.js and
		// jquery.js are added as common resources instead.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UITelefone/resources");		
		addResource("defaultScriptUITelefone.js");
		addResource("defaultStylesUITelefone.css");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");		
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		String submitedValue = "--";
		String ddd = null;
		String telefone = null;
		Converter converter = null;
		Object ovalue = null;
		
		Map requestMap = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        
        ddd = (String) requestMap.get(clientId + DDD);
        telefone = (String) requestMap.get(clientId + TELEFONE);
        
        // The "#" placeholder keeps each side a non-empty token. Without it, an empty DDD gives
        // "-12345678", which the converter's tokenizer reads as ddd "12345678". With it,
        // "#-12345678" splits into "#" and "12345678", and getAsString later renders such a value
        // as empty inputs.
        if (ddd == null || ddd.trim().equals("")) {
        	ddd = "#";
        }
        
        if (telefone == null || telefone.trim().equals("")) {
        	telefone = "#";
        }
        
        submitedValue = ddd + "-" + telefone;        
        // Assumes the component is a UIInput with a converter set, as the UITelefone constructor
        // provides.
        converter = ((UIInput) component).getConverter();
        // The converted object, which UITelefoneConverter never returns as null, becomes both the
        // local value and the submitted value. The component is then marked valid without running
        // conversion again.
        ovalue = converter.getAsObject(context, component, submitedValue);
        
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(ovalue);
        ((UIInput) component).setValid(true);
	}

	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();		
		
		// Retrieve Converter
		Converter converter = ((UIInput) component).getConverter();
		
		ValueBinding value = null;		
		TelefoneDataType oValue = null;		
		String teldt = null;
		
		// The value binding is read directly only when getValue returns null. Its result is cast
		// to String, so the bound property must hold a "ddd-telefone" string; a null result still
		// yields an empty value object, which the inputs encode as blank.
		if (((UIInput) component).getValue() == null) {
			if (component.getValueBinding("value") != null) {
				value = component.getValueBinding("value");
				teldt = (String) value.getValue(context);
				 
				oValue = (TelefoneDataType) converter.getAsObject (context, component, teldt);					
				((UIInput) component).setValue(oValue);

			}
		}

		// The write order fixes the markup order: label, then DDD input, then number input, then
		// the script.
		encodeOutputTextTelefone(writer, (UIInput) component, component
				.getClientId(context));
				
		encodeInputTextDDD(writer, (UIInput) component, component
				.getClientId(context), context);
		
		encodeInputTextTelefone(writer, (UIInput) component,
				component.getClientId(context), context);
		
		UITelefone UIPhone = (UITelefone) component;
		String id=UIPhone.getClientId(context);
		HashMap<String,String> params = new HashMap<String, String>();
		// Each user handler is URL-encoded as UTF-8 before it goes into the script parameters, and
		// an unset handler is put in as null rather than left out.
		params.put("userOnChange",(UIPhone.getOnchange()!=null?URLEncoder.encode(UIPhone.getOnchange(), "UTF-8"):null));
		params.put("userOnClick", (UIPhone.getOnclick()!=null?URLEncoder.encode(UIPhone.getOnclick(), "UTF-8"):null));
		
		params.put("userOnKeyPress", (UIPhone.getOnkeypress()!=null?URLEncoder.encode(UIPhone.getOnkeypress(), "UTF-8"):null));
		params.put("userOnKeyUp", (UIPhone.getOnkeyup()!=null?URLEncoder.encode(UIPhone.getOnkeyup(), "UTF-8"):null));
		
		params.put("userOnKeyDown",(UIPhone.getOnkeydown()!=null?URLEncoder.encode(UIPhone.getOnkeydown(), "UTF-8"):null));
		
		params.put("userOnDblClick", (UIPhone.getOndblclick()!=null?URLEncoder.encode(UIPhone.getOndblclick(), "UTF-8"):null));
		
		params.put("userOnBlur", (UIPhone.getOnblur()!=null?URLEncoder.encode(UIPhone.getOnblur(), "UTF-8"):null));
		
		params.put("id",id);
		
		String jsParameters = buildParametersJS(params);
		
		// Colons in the client id become underscores so the variable name is a valid JavaScript
		// identifier. For client id form1:tel, the script declares telefoneform1_tel and calls
		// telefoneform1_tel.init() once the document is ready.
		String jsObject = "var telefone"+id.replace(":", "_")+"= new UITelefone (" +jsParameters+ ")" +
		";  $jBR(document).ready (function () { ";
		
				jsObject += " telefone"+id.replace(":", "_")+".init();}); ";
				
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);		
		writer.endElement("script");
		writer.write("\n");


		
	}

	/**
	 * Left empty because encodeBeginBradesco writes all the markup, including the script.
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}

	/**
	 * The label span takes its class from styleClass, falling back to "label", and its text from
	 * labelTelefone.
	 */
	private void encodeOutputTextTelefone(ResponseWriter writer,
			UIInput component, String clientId) throws IOException {
		writer.startElement("span", component);
		writeProperty(component, writer, "styleClass", "class", "label");
		writeText(component, writer, "labelTelefone");
		writer.endElement("span");

	}

	
	/**
	 * Writes the number input; its local variables shadow the renderer's fields of the same names,
	 * which stay untouched.
	 */
	private void encodeInputTextTelefone(ResponseWriter writer,
			UIInput component, String clientId, FacesContext context) throws IOException {		
		
		UITelefone uITel = (UITelefone) component;		
		String bClazz = getBaseStyleClass();
		String clazzTelefone = bClazz + "-telefone tabindex";
		String sValue;
		String size;
		StringTokenizer st;
		
		ArrayList tel = new ArrayList();
		Converter converter = null;
		
		int cont = 0;
		String autoComplete = uITel.getAutoComplete();
		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + TELEFONE, "clientId");
		writer.writeAttribute("id", clientId + "-telefone", null);
		
		
		converter = component.getConverter();		
		// With UITelefoneConverter, this is either "" or two integer parts around one hyphen, e.g.
		// "11-12345678".
		sValue = converter.getAsString(context, component, component.getValue());
		
		size = (String) component.getAttributes().get("maxlengthTelefone");
		if (size == null) {
			size = Numeros.OITO.toString();
		}				
		
		st = new StringTokenizer(sValue, "-");
		// At most two tokens are kept: the DDD at index 0 and the number at index 1.
		while (st.hasMoreTokens() && cont <= 1) {
			tel.add(st.nextToken());
			cont++;
		}

		// Definicao do Valor
		if( tel.size() <= 0 ){
			writer.writeAttribute("value", "", "value");
		} else {
			// Index 1 exists whenever the list is non-empty, since non-empty output from
			// UITelefoneConverter has digits on both sides of the hyphen and so always splits into
			// two tokens.
			writer.writeAttribute("value", tel.get(1), "value");
		}
		
		
		writer.writeAttribute("class", formatClass(clazzTelefone), null);

		String tabindex = ((UITelefone) component).getTabindex();
		// A non-integer tabindex is dropped and an info message is queued under the client id.
		// Because the DDD input runs the same check, one bad value queues the message twice.
		if (tabindex != null && !tabindex.trim().equals("")) {
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { CNAME });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		// Numeros.OITO is passed as the fallback for both size and maxlength.
		writeProperty(component, writer, "sizeTelefone", "size", Numeros.OITO.toString());
		writeProperty(component, writer, "maxlengthTelefone", "maxlength", Numeros.OITO.toString());
		
		// getDisabled and getReadonly re-evaluate their bindings here, and each attribute is
		// written only when true, with the value "true".
		if( uITel.getDisabled() ) {
			writer.writeAttribute("disabled", uITel.getDisabled().toString(), null);
		}
		
		if( uITel.getReadonly() ) {
			writer.writeAttribute("readOnly", uITel.getReadonly().toString(), null);
		}
		
		// autocomplete is copied through only when the component has one set.
		if ((autoComplete != null) && (autoComplete != "")) {
			writer.writeAttribute("autocomplete", autoComplete, null); 			
		}
		
		
		writer.endElement("input");

	}

	/**
	 * Mirrors encodeInputTextTelefone for the DDD part: the input is named with the .ddd suffix,
	 * shows token 0 and uses Numeros.DOIS as the fallback for size and maxlength.
	 */
	private void encodeInputTextDDD(ResponseWriter writer,
			UIInput component, String clientId, FacesContext context) throws IOException {		
		
		UITelefone uITel = (UITelefone) component;		
		String bClazz = getBaseStyleClass();
		String clazzDDD = bClazz + "-DDD tabindex";		
		String sValue;
		String size;
		StringTokenizer st;

		Converter converter = component.getConverter();		
		ArrayList tel = new ArrayList();
		int cont = 0;
		String autoComplete = uITel.getAutoComplete();
		
		writer.startElement("input", component);
		writer.writeAttribute("name", clientId + DDD, null);
		writer.writeAttribute("id", clientId + "-ddd", null);
		
		sValue = converter.getAsString(context, component, component.getValue());
		
		size = (String) component.getAttributes().get("maxlengthDDD");
		if (size == null) {
			size = Numeros.DOIS.toString();
		}		
			
		st = new StringTokenizer(sValue, "-");
		while (st.hasMoreTokens() && cont <= 1) {
			tel.add(st.nextToken());
			cont++;
		}
		
		// Definicao do Valor
		if( tel.size() <= 0 ){
			writer.writeAttribute("value", "", "value");
		} else {
			writer.writeAttribute("value", tel.get(0), "value");
		}
		
		
		
		writer.writeAttribute("class", formatClass(clazzDDD), null);

		String tabindex = ((UITelefone) component).getTabindex();
		if (tabindex != null && !tabindex.trim().equals("")) {
			try {
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { CNAME });
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}

		writeProperty(component, writer, "sizeDDD", "size", Numeros.DOIS.toString());
		writeProperty(component, writer, "maxlengthDDD", "maxlength", Numeros.DOIS.toString());

		if( uITel.getDisabled() ) {
			writer.writeAttribute("disabled", uITel.getDisabled().toString(), null);
		}
		
		if( uITel.getReadonly() ) {
			writer.writeAttribute("readonly", uITel.getReadonly().toString(), null);
		}
		
		if ((autoComplete != null) && (autoComplete != "")) {
			writer.writeAttribute("autocomplete", autoComplete, null); 				
		}
		
		writer.endElement("input");

	}
	
	/**
	 * M&eacute;todo respons&aacute;vel por gerar o preview do componente UITelefone.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

		// The preview classes use the base class without the " tabindex" suffix that the live
		// inputs carry.
		String bClazz = this.getBaseStyleClass();
		String clazzDDD = bClazz + "-DDD";
		String clazzTelefone = bClazz + "-telefone";
		String clazzLabel = "label";	
		
		Document doc;
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}

		// cria o documento
		doc = docBuilder.newDocument();

		// The preview uses a label element where the live render writes a span.
		Element span = doc.createElement("span");
		Element labelTelefone = doc.createElement("label");
		Element dddInput = doc.createElement("input");
		Element telefoneInput = doc.createElement("input");


		// Without a labelTelefone parameter, the label reads "Telefone ".
		if(parameters.get("labelTelefone") != null){
			labelTelefone.setTextContent((String) parameters.get("labelTelefone"));
		} else {
			labelTelefone.setTextContent("Telefone ");
		}
		
		// validatePreviewAttribute receives each parameter together with a fallback. The single
		// styleClass parameter is offered to the label and both inputs, each with its own fallback
		// class.
		validatePreviewAttribute(labelTelefone, "class", (String) parameters.get("styleClass"), clazzLabel);
		validatePreviewAttribute(telefoneInput, "size", (String) parameters.get("sizeTelefone"), "8");
		validatePreviewAttribute(telefoneInput, "maxlength", (String) parameters.get("maxlengthTelefone"), "8");
		validatePreviewAttribute(telefoneInput, "class", (String) parameters.get("styleClass"), clazzTelefone);
		
		validatePreviewAttribute(dddInput, "maxlength", (String) parameters.get("maxlengthDDD"), "2");
		validatePreviewAttribute(dddInput, "size", (String) parameters.get("sizeDDD"), "2");
		validatePreviewAttribute(dddInput, "class", (String) parameters.get("styleClass"), clazzDDD);
		
		// The span becomes the document root before its children are added, and the method returns
		// the span rather than the document.
		doc.appendChild(span);		
		span.appendChild(labelTelefone);			
		span.appendChild(dddInput);
		span.appendChild(telefoneInput);

		return span;
	}
	
}
