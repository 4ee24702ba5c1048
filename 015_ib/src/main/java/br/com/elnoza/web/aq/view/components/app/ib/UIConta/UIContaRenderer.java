/*
 * Renders an account-entry widget as HTML and reads it back on submit. encodeBeginBradesco writes
 * a script block, an optional label, the account input and, when renderDc is true, a separator and
 * a second DC input. Both inputs are named from the client id plus the "_conta" and "_dc"
 * suffixes, so decodeBradesco can find them again. decodeBradesco joins the two parameters into a
 * "conta-dc" string, using "#" for an empty account, and runs it through the component's
 * converter. The encoders then write a ContaDataType value back into the inputs, turning "#" into
 * an empty field. getVisualPreviewBradesco builds a separate DOM span from a map of attribute
 * strings for a static preview.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UIContaRenderer extends UIComponentBaseBradescoRenderer {
	/**
	 * Component type handed to the base renderer; it is the same string the tag class returns from
	 * getComponentType.
	 */
	private static final String CTYPE = "UIContaIB";

	/**
	 * Suffixes appended to the client id to name the two inputs; encode and decode both use them,
	 * so changing one breaks the round trip of the submitted value.
	 */
	private static final String CONTA = "_conta";
	private static final String DC = "_dc";

	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	/***
	 * Construtor
	 */
	public UIContaRenderer () {
    	super(CTYPE, UIConta.class.getName());
	}
	
	/***
	 * Add resources do componente
	 */
	public void addResources() throws Exception {
		// Script and style resources are loaded from this classpath folder; the jQuery entries are
		// added as common resources.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UIConta/resources");
		addResource("defaultScriptUIContaIB.js");
		addResource("defaultStylesUIContaIB.css");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		// jquery.js is also added for the MSIE5 and NETEXPRESS2 browser values, on top of the
		// common entry above.
		addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
	}
	
	/***
	 * Decode do componente
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
		String submitedValue = "--";
		String conta = null;
		String dc = null;
		// A converter must be set on the component, because getAsObject is called on it without a
		// null check.
		Converter converter = ((UIInput) component).getConverter();
		Object ovalue = null;
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);
		// For a client id "f:c", these read the parameters "f:c_conta" and "f:c_dc"; dc stays null
		// when no DC input was rendered.
		conta = (String) requestMap.get(clientId + CONTA);
		dc = (String) requestMap.get(clientId + DC);

		// conta vazia é enviada como "#"
		if (conta == null || conta.trim().equals("")) {
			conta = "#";
		}
		
		// Example: conta "1234567" and dc "8" give "1234567-8"; a blank account with no DC input
		// gives "#-null", because concatenating a null String yields "null".
		submitedValue = conta + "-" + dc;		
		ovalue = converter.getAsObject(context, component, submitedValue);		
		((UIInput) component).setValue(ovalue);
		((UIInput) component).setSubmittedValue(ovalue);		
		((UIInput) component).setValid(true);
	}
	
	/***
	 * Encode Begin do componente
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UIConta uiConta = (UIConta) component;
		String clientId = uiConta.getClientId(context);
		String inputContaId = clientId.concat(CONTA);
		String inputDcId = clientId.concat(DC);
		Boolean renderDc = uiConta.getRenderDc();

		// The script goes out before the inputs, but the object's init() runs only on document
		// ready, so both input ids already exist when it looks them up.
		encodeJavaScript(writer, component, inputContaId, inputDcId);
		encodeOutputTextConta(writer, component);		
		encodeInputTextConta(writer, component, inputContaId);

		// A null renderDc counts as false, so no DC input is written. The separator shows " - "
		// only when renderSeparator is true, and "&nbsp;" otherwise.
		if (renderDc != null && renderDc) {					
			encodeInputSeparator(writer, component, uiConta.getRenderSeparator() == null ? false : uiConta.getRenderSeparator());
			encodeInputTextDC(writer, component, inputDcId);
		}
	}	
	
	/***
	 * Encode End do componente
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	}
	
	/***
	 * Gera preview visual do componente
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {   
		// Preview class names use only the "-…" variants of the base class, unlike the live
		// render, which also prepends the bare base class.
		String bClazz = getBaseStyleClass();
		String clazzConta = bClazz + "-input-conta";
		String clazzDC = bClazz + "-input-dc";
		String clazzLabel = bClazz + "-label";
		String clazzSeparator = bClazz + "-separator";
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch(ParserConfigurationException e){
			log.error(this,e.getMessage(),e);
		}
		
		Document doc = docBuilder.newDocument();
		
		Element span = doc.createElement("span");
		Element labelConta = doc.createElement("label");
		Element dCInput = doc.createElement("input");		
		Element contaInput = doc.createElement("input");
		
		Element hifen = doc.createElement("label"); 
		
		// When no labelConta parameter is given, the preview falls back to the fixed label text
		// "Conta: ".
		if(parameters.get("labelConta") != null){
			labelConta.setTextContent((String) parameters.get("labelConta"));
		}else{
			labelConta.setTextContent("Conta: ");
		}
		validatePreviewAttribute(labelConta, "class", (String) parameters.get("styleClass"), clazzLabel);
		
		// The defaults 8 and 7 match the size and maxlength defaults used by encodeInputTextConta.
		validatePreviewAttribute(contaInput, "size", (String) parameters.get("sizeAgencia"), "8");
		validatePreviewAttribute(contaInput, "maxlength", (String) parameters.get("maxlengthConta"), "7");
		validatePreviewAttribute(contaInput, "class", (String) parameters.get("styleClass"), clazzConta);
		
		hifen.setTextContent("-");
		validatePreviewAttribute(hifen, "class", (String) parameters.get("styleClass"), clazzSeparator);
		
		// DC attributes are applied when renderDc is "true" or blank; any other value turns the DC
		// element into a hidden input.
		if(parameters.get("renderDc").toString().trim().equals("true") || parameters.get("renderDc").toString().trim().equals("")){			
			validatePreviewAttribute(dCInput, "maxlength", (String) parameters.get("maxlengthDc"), "1");
			validatePreviewAttribute(dCInput, "size", (String) parameters.get("sizeDDD"), "1");
			validatePreviewAttribute(dCInput, "class", (String) parameters.get("styleClass"), clazzDC);
		}else{
			dCInput.setAttribute("type", "hidden");
		}
				
		// The span becomes the document root, and all four elements are appended to it in display
		// order.
		doc.appendChild(span);
		span.appendChild(labelConta);
		span.appendChild(contaInput);
		span.appendChild(hifen);
		span.appendChild(dCInput);
		
		return span; 
	}
	
	/***
	 * Gera o <font> do componente
	 */
	private void encodeOutputTextConta(ResponseWriter writer, UIComponent component) throws IOException {
		UIConta uiConta = (UIConta) component;
		String labelConta = uiConta.getLabelConta();
		String titleLabelConta = uiConta.getTitleLabelConta();
		String styleClassLabel = uiConta.getStyleClassLabel();
		String bClazz = getBaseStyleClass();
		// With base class "x", this gives "x x-label", which is then passed through formatClass
		// unless styleClassLabel overrides it.
		String clazzLabel = bClazz + " " + bClazz + "-label";
		
		// With no labelConta, neither the font element nor the separator after it is written.
		if (labelConta != null) {
			if (styleClassLabel == null || styleClassLabel.trim().equals("")) {
				styleClassLabel = formatClass(clazzLabel);
			}
			writer.startElement("font", component);
			writer.writeAttribute("class", styleClassLabel, "styleClass");
			if (titleLabelConta != null && !titleLabelConta.trim().equals("")) {
				writer.writeAttribute("title", titleLabelConta, "titleLabelConta");
			}
			writer.write(labelConta);
			writer.endElement("font");	
			
			// After the label, the separator always shows "&nbsp;" rather than a hyphen.
			encodeInputSeparator(writer, component, false);		
		}
	}
	
	/***
	 * Gera o <input> conta do componente
	 */
	private void encodeInputTextConta(ResponseWriter writer, UIComponent component, String inputContaId) throws IOException {
		UIConta uiConta = (UIConta) component;
		String sizeConta = uiConta.getSizeConta();
		String maxLenConta = uiConta.getMaxlengthConta();
		String styleClassConta = uiConta.getStyleClassConta();
		String titleConta = uiConta.getTitleConta();
		String baseClass = getBaseStyleClass();
		String clazzConta = baseClass + " " + baseClass + "-input-conta";
		Boolean readOnly = uiConta.getReadOnly();
		Boolean disabled = uiConta.getDisabled();
		String autoComplete = uiConta.getAutoComplete();

		// Blank or missing size and maxlength fall back to 8 and 7 characters.
		if (sizeConta == null || sizeConta.trim().equals("")) {
			sizeConta = "8";
		}
		if (maxLenConta == null || maxLenConta.trim().equals("")) {
			maxLenConta = "7";
		}
		if (styleClassConta == null || styleClassConta.trim().equals("")) {
			styleClassConta = formatClass(clazzConta);
		}

		writer.startElement("input", component);
		writer.writeAttribute("name", inputContaId, null);
		writer.writeAttribute("id", inputContaId, null);
		
		// "#" representa conta vazia
		if (uiConta.getValue() != null) {
			ContaDataType c = (ContaDataType) uiConta.getValue();	
			
			// The "#" marker for an empty account is shown as an empty field, so the user never
			// sees it.
			if (c != null && c.getConta() != null && !c.getConta().equals("#")) {
				writer.writeAttribute("value", c.getConta(), null);
			}
			else {
				writer.writeAttribute("value", "", null);
			}
		}
		else {
			writer.writeAttribute("value", "", null);
		}
		
		writer.writeAttribute("class", styleClassConta, "contaStyleClass");
		writer.writeAttribute("size", sizeConta, "sizeConta");
		writer.writeAttribute("maxlength", maxLenConta, "maxlengthConta");
		// readOnly and disabled are unboxed directly, so the component must supply non-null
		// Booleans here.
		if (readOnly) {
			writer.writeAttribute("readonly", "readonly", null);
		}
		if (disabled) {
			writer.writeAttribute("disabled", "disabled", null);
		}
		if (titleConta != null && !titleConta.trim().equals("")) {
			writer.writeAttribute("title", titleConta, "titleConta");
		}
		// The same autocomplete value is written on both the account and the DC input.
		if (autoComplete != null && autoComplete != "") {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}		
		writer.endElement("input");
	}
	
	/***
	 * Gera o <input> DC do componente
	 */
	private void encodeInputTextDC(ResponseWriter writer, UIComponent component, String inputDcId) throws IOException {
		UIConta uiConta = (UIConta) component;
		String sizeDc = uiConta.getSizeDc();
		String maxLenDc = uiConta.getMaxlengthDc();
		String styleClassDc = uiConta.getStyleClassDc();
		String titleDc = uiConta.getTitleDc();
		String baseClass = getBaseStyleClass();
		String clazzDc = baseClass + " " + baseClass + "-input-dc";
		Boolean readOnly = uiConta.getReadOnly();
		Boolean disabled = uiConta.getDisabled();
		String autoComplete = uiConta.getAutoComplete();
		
		// The DC input defaults to one character for both size and maxlength.
		if (sizeDc == null || sizeDc.trim().equals("")) {
			sizeDc = "1";
		}
		if (maxLenDc == null || maxLenDc.trim().equals("")) {
			maxLenDc = "1";
		}
		if (styleClassDc == null || styleClassDc.trim().equals("")) {
			styleClassDc = formatClass(clazzDc);
		}

		writer.startElement("input", component);
		writer.writeAttribute("name", inputDcId, null);
		writer.writeAttribute("id", inputDcId, null);
		
		if (uiConta.getValue() != null) {
			ContaDataType c = (ContaDataType) uiConta.getValue();
			
			// Unlike the account input, the DC value is written as stored, with no "#" check; a dc
			// decoded as "null" would appear as that text.
			if (c != null && c.getDc() != null) {
				writer.writeAttribute("value", c.getDc(), null);
			}
			else {
				writer.writeAttribute("value", "", null);
			}
		}
		else {
			writer.writeAttribute("value", "", null);
		}
		
		writer.writeAttribute("class", styleClassDc, "dcStyleClass");
		writer.writeAttribute("size", sizeDc, "sizeDc");
		writer.writeAttribute("maxlength", maxLenDc, "maxlengthDc");
		if (readOnly) {
			writer.writeAttribute("readonly", "readonly", null);
		}
		if (disabled) {
			writer.writeAttribute("disabled", "disabled", null);
		}
		if (titleDc != null && !titleDc.trim().equals("")) {
			writer.writeAttribute("title", titleDc, "titleDc");
		}
		if (autoComplete != null && autoComplete != "") {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}				
		writer.endElement("input");
	}
	
	/***
	 * Gera o <span> separador do componente
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIComponent component, boolean renderHyphen) throws IOException {
		String bClazz = getBaseStyleClass();
		String clazzSeparator = bClazz + "-separator";
		writer.startElement("span", component);
		// write() outputs text without escaping, so "&nbsp;" reaches the page as an HTML entity.
		writer.writeAttribute("class", formatClass(clazzSeparator), "styleClass");
		if (renderHyphen) {
			writer.write(" - ");
		}
		else{
			writer.write("&nbsp;");
		}
		writer.endElement("span");	
	}
	
	/***
	 * Gera o JavaScript do componente
	 */
	private void encodeJavaScript(ResponseWriter writer, UIComponent component, String inputContaId, String inputDcId) throws IOException {
		UIConta uiConta = (UIConta) component;
		// tabindex is trimmed and forwarded only when non-blank.
		String tabindex = uiConta.getTabindex();
		HashMap<String, String> eventsMap = buildJSEventsMap(uiConta);
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		StringBuilder jsBuffer = new StringBuilder();
		String jsId = inputContaId;
		Boolean onlyNumber = uiConta.getOnlyNumber();
		Boolean autoTab = uiConta.getAutoTab();
		
		parametersMap.put("contaInputId", inputContaId);
		parametersMap.put("dcInputId", inputDcId);		
		
		if (tabindex != null && !tabindex.trim().equals("")) {
			parametersMap.put("tabindex", tabindex.trim());
		}
		// onlyNumber and autoTab keys are added only when true, so the script sees them as absent
		// otherwise.
		if (onlyNumber != null && onlyNumber) {
			parametersMap.put("onlyNumber", onlyNumber.toString());
		}
		if (autoTab != null && autoTab) {
			parametersMap.put("autoTab", autoTab.toString());
		}
		
		// Colons are replaced so the id is a usable JavaScript variable name, e.g. "f:c_conta"
		// becomes "f_c_conta".
		jsId = jsId.replace(":", "_");
		
		//Monta o script necessário
		jsBuffer.append("var ").append(jsId).append(" = new UIConta(").append(buildParametersJS(eventsMap)).append(",").append(buildParametersJS(parametersMap)).append(");")
				.append("$jUIConta(document).ready (function () {")				
				.append(" ")
				.append(jsId).append(".init();")
				.append("});");
		
		// The emitted text has the form "var f_c_conta = new
		// UIConta(<events>,<params>);$jUIConta(document).ready (function () {
		// f_c_conta.init();});", with both argument lists built by buildParametersJS.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write(jsBuffer.toString());
		writer.endElement("script");
	}
	
	/***
	 * Gera map de events do JavaScript
	 */
	private HashMap<String, String> buildJSEventsMap(UIConta uiConta) throws UnsupportedEncodingException {
		// Keys are event names without the "on" prefix, such as "blur" and "change"; null or empty
		// handlers are left out, so only the events that are set reach the script.
		HashMap<String, String> map = new HashMap<String, String>();
		String onblur = uiConta.getOnblur();
		String onclick = uiConta.getOnclick();
		String ondblclick = uiConta.getOndblclick();
		String onkeydown = uiConta.getOnkeydown();
		String onkeypress = uiConta.getOnkeypress();
		String onkeyup = uiConta.getOnkeyup();
		String onchange = uiConta.getOnchange();
		
		if (onblur != null && !onblur.equals("")) {
			map.put("blur", onblur);
		}
		if (onclick != null && !onclick.equals("")) {
			map.put("click", onclick);
		}
		if (ondblclick != null && !ondblclick.equals("")) {
			map.put("dblclick", ondblclick);
		}
		if (onkeydown != null && !onkeydown.equals("")) {
			map.put("keydown", onkeydown);
		}
		if (onkeypress != null && !onkeypress.equals("")) {
			map.put("keypress", onkeypress);
		}
		if (onkeyup != null && !onkeyup.equals("")) {
			map.put("keyup", onkeyup);
		}
		if (onchange != null && !onchange.equals("")) {
			map.put("change", onchange);
		}
		
		return map;
	}
}
