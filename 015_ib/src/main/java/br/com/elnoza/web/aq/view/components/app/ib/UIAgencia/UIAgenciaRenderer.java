package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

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

/**
 * Renders a bank branch field (agencia) with an optional check-digit (DC) input, and decodes the
 * two request parameters back into one domain value through the component's converter.
 */
public class UIAgenciaRenderer extends UIComponentBaseBradescoRenderer {

	private static final String CTYPE = "UIAgenciaIB";
	private static final String AGENCIA = "_agencia";
	private static final String DC = "_dc";

	/**
	 * Logger - static final para não ser serializado.
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
	
	public UIAgenciaRenderer() {
		super(CTYPE, UIAgencia.class.getName());
	}

	@Override
	public void addResources() throws Exception{
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UIAgencia/resources");
		addResource("defaultScriptUIAgenciaIB.js");
		addResource("defaultStylesUIAgenciaIB.css");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		// The placeholder is always overwritten before use.
		String submitedValue = "--";
		//essas duas variaveis sao os submited values dos dois elementos possiveis
		String agencia = null;
		String dc = null;
		//o converter do componente
		Converter converter = ((UIInput)component).getConverter();      
		//o valor final a ser atribuido ao componente
		Object convertedValue = null;
		//obtem os parametros da request
		Map<String,String> requestMap = (Map<String, String>)context.getExternalContext().getRequestParameterMap();         
		//pega o id do componente
		String clientId = component.getClientId(context);
        
		//atribui na ordem os dois valores de submitedValue	        
		agencia = requestMap.get(clientId + AGENCIA);		
		// When the DC input was not rendered this parameter is absent, so dc is null here.
		dc = requestMap.get(clientId + DC);
		
		// A blank branch becomes "#" so the converter always gets a non-empty left side. The
		// encoder treats "#" as no branch and writes an empty value.
		if(agencia == null || agencia.trim().equals("")) {
		   agencia = "#";
		}
		
		// Builds "agencia-dc" for the converter. With agencia "1234" and no DC parameter this
		// gives "1234-null", and with a blank branch and DC "5" it gives "#-5".
		submitedValue = agencia + "-" + dc;

		//converte o valor submetido para o formato objeto de dominio		
		convertedValue = converter.getAsObject(context, component, submitedValue);

		//seta no componente o valor recebido no tipado no objeto de dominio
		((UIInput)component).setValue(convertedValue);
		
		//seta no componente o valor recebido como objeto de dominio
		((UIInput)component).setSubmittedValue(convertedValue);
		
		//valida o componente
		((UIInput)component).setValid(true);
		
	}

	/**
	 * Writes, in order, the script, the optional label, the branch input, and then, only when
	 * renderDc is true, the separator and the DC input.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		//recupero o response
		ResponseWriter writer = context.getResponseWriter();
		//recupera o componente como componente customizado
		UIAgencia uiAgencia = (UIAgencia)component;
		//id do componente -- agencia
		String clientId = uiAgencia.getClientId(context);
		
		//id do input
		String inputAgenciaId = clientId.concat(AGENCIA);
		// These ids must match the parameter names read in decodeBradesco, since the inputs post
		// under these names.
		String inputDcId      = clientId.concat(DC);
		
		//recebe do componente o parametro para renderizar o DC
		Boolean renderDc = uiAgencia.getRenderDc();
		
		//Encoda o java script
		encodeJavaScript(writer, component, inputAgenciaId, inputDcId);
		//Encoda a label da agencia
		encodeOutputTextAgencia(writer, component);
						
		//Encoda o input text da agencia
		encodeInputTextAgencia(writer, component, inputAgenciaId);
		
		//Encoda o separador e o input text do DC
		if(renderDc != null && renderDc){
			// A null renderSeparator counts as false, so the separator is a non-breaking space
			// instead of a hyphen.
			encodeInputSeparator(writer, component, uiAgencia.getRenderSeparator() == null?false:uiAgencia.getRenderSeparator().booleanValue());
			encodeInputTextDC(writer, component, inputDcId);
		}

	}

	
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {

	}
	
	
	/**
	 * Builds a static DOM preview of the label and both inputs from the given design-time
	 * parameters. The DC input always appears here, whatever renderDc says.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		//gera a base das styleClass
		String bClazz = getBaseStyleClass();
		String clazzAgencia = bClazz + "-input-ag";
		String clazzDC = bClazz + "-input-dc";
		String clazzLabel = bClazz + "-label";
		
		// Cria um documento em branco e prepara o parsiador
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();

		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}
		// If the parser configuration failed, docBuilder is still null at this point and this call
		// throws.
		Document doc = docBuilder.newDocument();

		Element span = doc.createElement("span");
		Element labelAgencia = doc.createElement("label");
		Element dCInput = doc.createElement("input");
		Element agenciaInput = doc.createElement("input");

		//gera o label agencia
		if(parameters.get("labelAgencia") != null){
			labelAgencia.setTextContent((String) parameters.get("labelAgencia"));
		}else{
			labelAgencia.setTextContent("Agência: ");
		}
		validatePreviewAttribute(labelAgencia, "class", (String)parameters.get("styleClass"), clazzLabel);
		
		// Defaults of size 4 and maxlength 4 for the branch and 1 for the DC match the runtime
		// defaults in the encode methods.
		validatePreviewAttribute(agenciaInput, "size", (String) parameters.get("sizeAgencia"), "4");
		validatePreviewAttribute(agenciaInput, "maxlength", (String) parameters.get("maxlengthAgencia"), "4");
		validatePreviewAttribute(agenciaInput, "class", (String) parameters.get("styleClass"), clazzAgencia);
		
		validatePreviewAttribute(dCInput, "maxlength", (String) parameters.get("maxlengthDc"), "1");
		// The DC size is read from the "sizeDDD" key, not "sizeDc".
		validatePreviewAttribute(dCInput, "size", (String) parameters.get("sizeDDD"), "1");
		validatePreviewAttribute(dCInput, "class", (String) parameters.get("styleClass"), clazzDC);
		
		doc.appendChild(span);
		span.appendChild(labelAgencia);

		span.appendChild(agenciaInput);
		span.appendChild(dCInput);

		return span;
	}

	
	/**
     * Encoda a label da agencia
     * @param writer
     * @param component
     * @throws IOException
     */
    private void encodeOutputTextAgencia(ResponseWriter writer, UIComponent component) throws IOException {

    	UIAgencia uiAgencia      = (UIAgencia)component;
    	String labelAgencia      = uiAgencia.getLabelAgencia();
    	String titleLabelAgencia = uiAgencia.getTitleLabelAgencia();
    	String styleClassLabel   = uiAgencia.getStyleClassLabel(); 
    	
    	String bClazz =  getBaseStyleClass();
        // A class pair like "base base-label" is passed through formatClass before it is written.
        String clazzLabel = bClazz + " " + bClazz +"-label";
    	
    	// The label, and the spacing separator after it, are written only when labelAgencia is
    	// set. An empty string still renders.
    	if(labelAgencia != null){
    		
    		if( styleClassLabel == null || styleClassLabel.trim().equals("") ){
    			styleClassLabel = formatClass(clazzLabel);
    		}
    		
    		writer.startElement("font", component);
    		
    		writer.writeAttribute("class", styleClassLabel, "styleClass"); 
    		
    		if(titleLabelAgencia == null || titleLabelAgencia.trim().equals("")){
    			
    		}else{
    			writer.writeAttribute("title", titleLabelAgencia, "titleLabelAgencia");
    		}
    		
    		// The label text goes through write, not writeText, so it is not escaped.
    		writer.write(labelAgencia);
    		
    		writer.endElement("font");

    		encodeInputSeparator(writer, component, false);
    	}
		
	}

    /**
     * Encoda um input text para a agencia.
     * @param writer
     * @param component
     * @throws IOException
     */
    private void encodeInputTextAgencia(ResponseWriter writer, UIComponent component, String inputAgenciaId) throws IOException {
    	//coleta todos os atributos necessarios
    	
    	UIAgencia uiAgencia = (UIAgencia)component;
    	
    	String sizeAg      = uiAgencia.getSizeAgencia();
    	String maxLenAg    = uiAgencia.getMaxlengthAgencia();
    	String styleClassAg= uiAgencia.getStyleClassAgencia();
    	String baseClass   = getBaseStyleClass();
    	String clazzAg     = baseClass + " " + baseClass + "-input-ag";
    	String titleAg     = uiAgencia.getTitleAgencia();
    	// readOnly and disabled are unboxed in the if tests further down, so a null value throws
    	// NullPointerException.
    	Boolean readOnly   = uiAgencia.getReadOnly();
    	Boolean disabled   = uiAgencia.getDisabled();
    	String autoComplete = uiAgencia.getAutoComplete();
    	
    	
    	if(sizeAg == null || sizeAg.trim().equals("")){
    		sizeAg = "4";
    	}
    	
    	if(maxLenAg == null || maxLenAg.trim().equals("")){
    		maxLenAg = "4";
    	}
    	
    	if(styleClassAg == null || styleClassAg.trim().equals("")){
    		styleClassAg = formatClass(clazzAg);
    	}
		
		writer.startElement("input", component);
		
		//attributo id
		writer.writeAttribute("name", inputAgenciaId, null);
		writer.writeAttribute("id",   inputAgenciaId, null);
		
		if(uiAgencia.getValue() != null){
			AgenciaDataType agenciaData = (AgenciaDataType)uiAgencia.getValue();
			// A stored branch of "#" is the blank marker set in decodeBradesco and is shown as an
			// empty value.
			if(agenciaData != null && agenciaData.getAgencia() != null && !agenciaData.getAgencia().equals("#")){
				writer.writeAttribute("value", agenciaData.getAgencia(), null);
			}else{
				writer.writeAttribute("value", "", null);
			}
		}else{
			writer.writeAttribute("value", "", null);
		}
				
		writer.writeAttribute("class"    , styleClassAg, "agenciaStyleClass");
		writer.writeAttribute("size"     , sizeAg      , "sizeAgencia");
		writer.writeAttribute("maxlength", maxLenAg    , "maxlengthAgencia");
		
		if(readOnly){
			writer.writeAttribute("readonly", "readonly", null);
		}
		
		if(disabled){
			writer.writeAttribute("disabled", "disabled", null);
		}

		if(titleAg == null || titleAg.trim().equals("")){
			
		}else{
			writer.writeAttribute("title",   titleAg, "titleAgencia");
		}
		
		
		if( autoComplete != null  && !autoComplete.equals("") ){
			writer.writeAttribute("autocomplete", autoComplete, null);
		}
		
		writer.endElement("input");
		
	}

    /**
     * Encoda o input text para o DC.
     * @param writer
     * @param component
     * @throws IOException
     */
    private void encodeInputTextDC(ResponseWriter writer, UIComponent component, String inputDcId) throws IOException {
    	//coleta todos os atributos necessarios
    	
    	UIAgencia uiAgencia = (UIAgencia)component;
    	
    	String sizeDc      = uiAgencia.getSizeDc();
    	String maxLenDc    = uiAgencia.getMaxlengthDc();
    	String styleClassDc= uiAgencia.getStyleClassDc();
    	String baseClass   = getBaseStyleClass();
    	String clazzDc     = baseClass + " " + baseClass + "-input-dc";
    	String titleDc     = uiAgencia.getTitleDc();
    	Boolean readOnly   = uiAgencia.getReadOnly();
    	Boolean disabled   = uiAgencia.getDisabled();
    	String autoComplete = uiAgencia.getAutoComplete();
    	
    	
    	if(sizeDc == null || sizeDc.trim().equals("")){
    		sizeDc = "1";
    	}
    	
    	if(maxLenDc == null || maxLenDc.trim().equals("")){
    		maxLenDc = "1";
    	}
    	
    	if(styleClassDc == null || styleClassDc.trim().equals("")){
    		styleClassDc = formatClass(clazzDc);
    	}
		
		writer.startElement("input", component);
		
		//attributo id
		writer.writeAttribute("name", inputDcId, null);
		writer.writeAttribute("id", inputDcId, null);
		
		if(uiAgencia.getValue() != null){
			AgenciaDataType agenciaData = (AgenciaDataType)uiAgencia.getValue();
			// Unlike the branch input, the DC value is written as stored, with no "#" check.
			if(agenciaData != null && agenciaData.getDc() != null){
				writer.writeAttribute("value", agenciaData.getDc(), null);
			}else{
				writer.writeAttribute("value", "", null);
			}
		}else{
			writer.writeAttribute("value", "", null);
		}
				
		writer.writeAttribute("class"    , styleClassDc , "dcStyleClass");
		writer.writeAttribute("size"     , sizeDc       , "sizeDc");
		writer.writeAttribute("maxlength", maxLenDc     , "maxlengthDc");
		
		if(readOnly){
			writer.writeAttribute("readonly", "readonly", null);
		}
		
		if(disabled){
			writer.writeAttribute("disabled", "disabled", null);
		}

		if(titleDc == null || titleDc.trim().equals("")){
			
		}else{
			writer.writeAttribute("title"    , titleDc      , "titleDc");
		}
		
		
		if( autoComplete != null  && !autoComplete.equals("") ){
			writer.writeAttribute("autocomplete", autoComplete, null);
		}
		writer.endElement("input");
		
	}
    
    /**
     * Encoda um separador (hifen ou espaco).
     * @param writer
     * @param component
     * @param renderHyphen
     * @throws IOException
     */
    private void encodeInputSeparator(ResponseWriter writer, UIComponent component, boolean renderHyphen) throws IOException {
    	//gera a base das styleClass
  	  String bClazz           = getBaseStyleClass();
  	  String clazzSeparator    = bClazz +" "+ bClazz+ "-separator";
  	  
  	  // caso o valor seja verdadeiro: renderiza o hifen
		if (renderHyphen) {
			writer.startElement("span", component);
			writer.writeAttribute("class", formatClass(clazzSeparator), "styleClass");
			writer.write(" - ");
			writer.endElement("span");
		} 
		// caso seja falso: renderiza &nbsp;
		else {
			writer.startElement("span", component);
			writer.writeAttribute("class", formatClass(clazzSeparator), "styleClass");
			// "&nbsp;" is written raw so the browser sees the entity and not escaped text.
			writer.write("&nbsp;");
			writer.endElement("span");				
		}

		    	
	}

    /**
     * Renderiza a tag script contendo o javascript gerado dinamicamente.
     * 
     * @param writer
     * @param component
     * @throws IOException
     */
    private void encodeJavaScript(ResponseWriter writer, UIComponent component, String inputAgenciaId, String inputDcId) throws IOException {
    	//recupera o componente customizavel
		UIAgencia uiAgencia = (UIAgencia)component;
		//recebe o valor do tabindex
		String tabindex     = uiAgencia.getTabindex();
		//recupera os valores do eventos
		HashMap<String, String> eventsMap = buildJSEventsMap(uiAgencia);
		
		//cria o parametro
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		
		// Buffer para composição da string a ser renderizada.
		StringBuilder jsBuffer = new StringBuilder();
		
		//nome da variavel javascript do componente
		String jsId        = inputAgenciaId;
		
		// onlyNumber and autoTab are passed to the script only when they are true. Otherwise the
		// client script gets no key for them.
		Boolean onlyNumber = uiAgencia.getOnlyNumber();
		Boolean autoTab    = uiAgencia.getAutoTab();
	
		// Configura os parâmetros com os ids utilizados
		parametersMap.put("agenciaInputId", inputAgenciaId);
		parametersMap.put("dcInputId", inputDcId);
		
		//preenche o parametro de tabindex
		if (tabindex != null  && !tabindex.trim().equals("")) {
			parametersMap.put("tabindex", tabindex.trim());
		}
		
		if(onlyNumber != null && onlyNumber.booleanValue() == true ){
			parametersMap.put("onlyNumber", onlyNumber.toString());
		}
		
		if(autoTab != null && autoTab.booleanValue() == true ){
			parametersMap.put("autoTab", autoTab.toString());
		}
		
		//troca ':' por '_' para formar um nome de variavel javascript valido
		jsId = jsId.replace(":", "_");
		
		//cria o comando
		jsBuffer.append("var ")
				.append(jsId)
				.append(" = new UIAgencia(")
				.append(buildParametersJS(eventsMap))
				.append(",")
				.append(buildParametersJS(parametersMap))
				.append(");")
		        .append("$jUIAgencia(document).ready (function () {")
		        .append(" ")
		        .append(jsId)
		        .append(".init();")
		        .append("});");


		// Renderiza tag script
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write(jsBuffer.toString());
		writer.endElement("script");
	
    }
    
    /**
     * Includes only the handlers that are non-null and non-empty, keyed by the DOM event name
     * without "on".
     */
    private HashMap<String, String> buildJSEventsMap(UIAgencia uiAgencia) throws UnsupportedEncodingException {
		// Prepara o mapa de eventos javascript
		HashMap<String, String> map = new HashMap<String, String>();

		String onblur	  = uiAgencia.getOnblur();
		String onclick	  = uiAgencia.getOnclick();
		String ondblclick	  = uiAgencia.getOndblclick();
		String onkeydown	  = uiAgencia.getOnkeydown();
		String onkeypress	  = uiAgencia.getOnkeypress();
		String onkeyup	  = uiAgencia.getOnkeyup();
		String onchange	  = uiAgencia.getOnchange();

		// Popula o mapa de eventos javascript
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
