/*
 * Renders and decodes a money-interval widget: two text inputs joined by a separator label and
 * followed by a monetary unit, all in a one-row table. The inputs' names are the client id with
 * "_valueInicio" or "_valueFinal" appended. Decoding reads those two request parameters, joins
 * them with a space and hands the result to the component's converter. encodeBeginBradesco first
 * emits a script that builds a client-side UIValueInterval object from the event handlers, ids and
 * separators. It then writes the table, which the first input method opens and encodeMonetaryUnit
 * closes, so these calls must stay in this order. getVisualPreviewBradesco builds a matching DOM
 * preview from a parameter map.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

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

public class UIValueIntervalRenderer extends UIComponentBaseBradescoRenderer {
	/**
	 * Tipo do componente
	 */
	private static final	String		CTYPE				= "UIValueInterval";
	/**
	 * _valueInicio
	 */
	private static final String		VALUEINICIO		= "_valueInicio";
	/**
	 * _valueFinal
	 */
	private static final String		VALUEFINAL		= "_valueFinal";
	/**
	 * log
	 */
	private static final ILogManager log 			= BradescoCommonServiceFactory.getLogManager();

	/**
	 * Constructor.
	 */
	public UIValueIntervalRenderer() {
		// Registers the component type string and the UIValueInterval class name with the base
		// renderer.
		super(CTYPE, UIValueInterval.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// The two component-specific files below are loaded from this path; the jQuery-based
		// scripts come through the common-resource calls.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UIValueInterval/resources");

		addResource("defaultScriptUIValueInterval.js");

		addResource("defaultStylesUIValueInterval.css");

		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addCommonResource("jquery.price.js");

		// jquery.js is also registered as a browser-specific resource for the two listed browsers.
		addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
	}

	/**
	 * Builds the converter's input string from the two posted fields and stores the converted
	 * object as both value and submitted value. The component is then marked valid.
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) 
	{
		String submitedValue = "--";

		String valueInicio = null;
		String valueFinal = null;

		Converter converter = ((UIInput)component).getConverter();

		Object ovalue = null;

		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);

		valueInicio = (String) requestMap.get(clientId + VALUEINICIO);
		valueFinal = (String) requestMap.get(clientId + VALUEFINAL);

		// A missing or blank start field becomes "#". The converter cannot parse it, so it leaves
		// the start bound unset while the end value stays as the second token.
		if(valueInicio == null || valueInicio.trim().equals("")){
			valueInicio = "#";
		}

		// Example: start "1.000,00" and end "2.500,50" give "1.000,00 2.500,50". If the end
		// parameter is absent, the string ends in "null" and the end bound is left unset.
		submitedValue = valueInicio + " " + valueFinal;

		// The component's converter is assumed present; the result goes straight into the
		// component.
		ovalue = converter.getAsObject(context, component, submitedValue);

		((UIInput)component).setValue(ovalue);
		((UIInput)component).setSubmittedValue(ovalue);
		((UIInput)component).setValid(true);
	}

	@Override	
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException 
	{
		ResponseWriter writer = context.getResponseWriter();

		UIValueInterval uiValueInterval = (UIValueInterval)component;

		String clientId = uiValueInterval.getClientId(context);

		String valueInicioId = clientId.concat(VALUEINICIO);
		String valueFinalId = clientId.concat(VALUEFINAL);

		// The script is emitted before the table. Its init call is registered with
		// $jBR(document).ready rather than run immediately.
		encodeJavaScript(writer, component, valueInicioId, valueFinalId);

		encodeInputTextValueInicio(writer, component, valueInicioId);

		encodeSeparator(writer, component);

		encodeInputTextValueFinal(writer, component, valueFinalId);

		encodeMonetaryUnit(writer, component);
	}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException 
	{

	}

	/**
	 * Builds a static table preview with the same four cells as the live widget. Missing size and
	 * maxlength parameters fall back to "22". The separator text defaults to " até " and the
	 * monetary unit to "R$". The styleClass parameter or the derived base classes are passed to
	 * validatePreviewAttribute for each element.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) 
	{
		String bClazz = this.getBaseStyleClass();

		String clazzValue = bClazz + "-input-value";
		String clazzSeparator = bClazz + "-labelSeparator";
		String clazzMonetaryUnit = bClazz + "-monetaryUnit";

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

		Document doc = null;

		try 
		{
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.newDocument();
		} 
		catch (ParserConfigurationException ex) 
		{

		}

		// The element nesting below mirrors the live HTML: table > tbody > tr > four td cells.
		Element table = doc.createElement("table");
		Element body = doc.createElement("tbody");
		Element tr = doc.createElement("tr");

		Element td1 = doc.createElement("td");
		Element td2 = doc.createElement("td");
		Element td3 = doc.createElement("td");
		Element td4 = doc.createElement("td");

		Element valueInicioInput = doc.createElement("input");
		Element labelValueInterval = doc.createElement("label");
		Element valueFinalInput = doc.createElement("input");
		// The monetary unit is itself a td element that gets appended inside the fourth td.
		Element monetaryUnit = doc.createElement("td");

		validatePreviewAttribute(valueInicioInput, "size", (String) parameters.get("sizeValueInicio"), "22");
		validatePreviewAttribute(valueInicioInput , "maxlength", (String) parameters.get("maxlengthValueInicio"), "22");
		validatePreviewAttribute(valueInicioInput, "class", (String) parameters.get("styleClass"), clazzValue);

		if(parameters.get("labelSeparator") != null){
			labelValueInterval.setTextContent((String) parameters.get("labelSeparator"));
		}
		//texto default		
		else{
			labelValueInterval.setTextContent(" até ");
		}

		validatePreviewAttribute(labelValueInterval, "class", (String) parameters.get("styleClass"), clazzSeparator);

		validatePreviewAttribute(valueFinalInput, "size", (String) parameters.get("sizeValueFinal"), "22");
		validatePreviewAttribute(valueFinalInput, "maxlength", (String) parameters.get("maxlengthValueFinal"), "22");
		validatePreviewAttribute(valueFinalInput, "class", (String) parameters.get("styleClass"), clazzValue);

		if(parameters.get("monetaryUnit") != null)
			monetaryUnit.setTextContent((String) parameters.get("monetaryUnit"));
		else
			monetaryUnit.setTextContent("R$");	

		validatePreviewAttribute(monetaryUnit, "class", (String) parameters.get("styleClass"), clazzMonetaryUnit);	

		// The tree is attached to the document, but only the table element is returned.
		doc.appendChild(table);
		table.appendChild(body);		
		body.appendChild(tr);

		tr.appendChild(td1);
		td1.appendChild(valueInicioInput);

		tr.appendChild(td2);
		td2.appendChild(labelValueInterval);

		tr.appendChild(td3);
		td3.appendChild(valueFinalInput);

		tr.appendChild(td4);
		td4.appendChild(monetaryUnit);

		return table;
	}

	/**
	 * Metodo que renderize o campo Valor Inicio
	 * @param writer
	 * @param component
	 * @param valueInicioId
	 * @throws IOException 
	 */
	private void encodeInputTextValueInicio( ResponseWriter writer, UIComponent component, String valueInicioId) throws IOException
	{
		/* Atributos com os valores de cada propriedade do componente */
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		// Size and maxlength fall back to "22" when blank. The CSS class falls back to the
		// formatted base class plus "-input-value".
		String sizeValueInicio = uiValueInterval.getSizeValueInicio();
		String maxLenValueInicio = uiValueInterval.getMaxlengthValueInicio();
		String styleClassValueInicio = uiValueInterval.getStyleClassValueInicio();
		String bClazz = this.getBaseStyleClass();
		String clazzValueInicio = bClazz + "-input-value"; 
		String titleValueInicio = uiValueInterval.getTitleValueInicio();
		String autoComplete = uiValueInterval.getAutoComplete();
		Boolean readOnly = uiValueInterval.getReadOnly();
		Boolean disabled = uiValueInterval.getDisabled();

		if(sizeValueInicio == null || sizeValueInicio.trim().equals(""))
			sizeValueInicio = "22";

		if(maxLenValueInicio == null || maxLenValueInicio.trim().equals(""))
			maxLenValueInicio = "22";

		if(styleClassValueInicio == null || styleClassValueInicio.trim().equals(""))
			styleClassValueInicio = formatClass(clazzValueInicio);		

		/* Abre a tabela e a celula do campo Valor Inicio */
		writer.startElement("table", component);
		writer.startElement("tbody", component);
		writer.startElement("tr", component);

		writer.startElement("td", component);

		writer.startElement("input", component);
		// name and id are both the suffixed client id, which is the key decodeBradesco later reads
		// from the request parameters.
		writer.writeAttribute("name", valueInicioId, null);
		writer.writeAttribute("id", valueInicioId, null);

		// Shows the start bound with two decimals through DecimalFormat("0.00"), which uses the
		// default locale's decimal symbol. For example, 1234.5 is written as "1234.50" or
		// "1234,50". An unset bound writes an empty value.
		if(uiValueInterval.getValue() != null){
			ValueIntervalDataType v = (ValueIntervalDataType)uiValueInterval.getValue();

			if (v != null && v.getValueInicio() != null && !v.getValueInicio().equals("#")){
				DecimalFormat df = new DecimalFormat("0.00");
				writer.writeAttribute("value", df.format(v.getValueInicio()), null);
			}
			else{
				writer.writeAttribute("value", "", null);	
			}
		}
		else{
			writer.writeAttribute("value", "", null);
		}

		//tem que ser um styleClassValueInicio --NÃO USAR STYLE
		writer.writeAttribute("class", styleClassValueInicio, "styleClassValueInicio");
		// The third writeAttribute argument names the component property the attribute came from.
		writer.writeAttribute("size", sizeValueInicio, "sizeValueInicio");
		writer.writeAttribute("maxlength", maxLenValueInicio, "maxLenValueInicio");

		/* Caso o component esteja somente para leitura cria a linha proporcionada no readOnly*/
		if (readOnly)
			writer.writeAttribute("readonly", "readonly", null);
		/* Caso o component esteja desabilitado cria a linha proporcionada no disabled*/
		if (disabled)
			writer.writeAttribute("disabled", "disabled", null);

		/* Atributo title */
		if(titleValueInicio != null && !titleValueInicio.trim().equals(""))
			writer.writeAttribute("title", titleValueInicio, "titleValueInicio");

		/* Atributo autocomplete */
		if(autoComplete != null && autoComplete != "")
			writer.writeAttribute("autocomplete", autoComplete, null);

		writer.endElement("input");

		writer.endElement("td");
	}

	/**
	 * Metodo que renderize o label separador
	 * @param writer
	 * @param component
	 * @throws IOException 
	 */
	private void encodeSeparator(ResponseWriter writer, UIComponent component) throws IOException
	{
		// Label text and title both fall back to the bundle entry "UIValueInterval_labelSeparator"
		// when the component's own values are blank.
		ResourceBundle bundle = getBundle();

		String label = "";
		String titleSeparator = "";

		/* Atributos com os valores de cada propriedade do componente */
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		String labelSeparator = uiValueInterval.getLabelSeparator();
		String titleLabelSeparator = uiValueInterval.getTitleLabelSeparator();
		String styleClassLabelSeparator = uiValueInterval.getStyleClassLabelSeparator();
		String bClazz = this.getBaseStyleClass(); 
		String clazzSeparator = bClazz + "-labelSeparator"; 

		if(labelSeparator != null && !labelSeparator.trim().equals(""))
			label = labelSeparator;
		else
			label = bundle.getString("UIValueInterval_labelSeparator");

		if(titleLabelSeparator != null && !titleLabelSeparator.trim().equals(""))
			titleSeparator = titleLabelSeparator;
		else
			titleSeparator = bundle.getString("UIValueInterval_labelSeparator");

		if(styleClassLabelSeparator == null || styleClassLabelSeparator.trim().equals(""))
			styleClassLabelSeparator = formatClass(clazzSeparator);		

		writer.startElement("td", component);

		/* Inicia uma tag label e na sequência renderiza o texto*/
		writer.startElement("label", component);

		// The separator's title is written even when it is only the bundle fallback.
		writer.writeAttribute("class", styleClassLabelSeparator, "styleClassLabelSeparator");
		writer.writeAttribute("title", titleSeparator, "titleLabelSeparator");

		/* Escreve o texto do componente no html */
		writer.writeText(label, "labelSeparator");

		/* Fecha a tag label*/
		writer.endElement("label");

		writer.endElement("td");
	}

	/**
	 * Metodo que renderize o campo Valor Final
	 * @param writer
	 * @param component
	 * @param valueFinalId
	 * @throws IOException 
	 */
	private void encodeInputTextValueFinal( ResponseWriter writer, UIComponent component, String valueFinalId) throws IOException
	{
		/* Atributos com os valores de cada propriedade do componente */
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		// Same defaults as the start field: "22" for size and maxlength and the "-input-value"
		// class.
		String sizeValueFinal = uiValueInterval.getSizeValueFinal();
		String maxLenValueFinal = uiValueInterval.getMaxlengthValueFinal();
		String styleClassValueFinal = uiValueInterval.getStyleClassValueFinal();
		String bClazz = this.getBaseStyleClass();
		String clazzValueFinal = bClazz + "-input-value"; 
		String titleValueFinal = uiValueInterval.getTitleValueFinal();
		String autoComplete = uiValueInterval.getAutoComplete();
		Boolean readOnly = uiValueInterval.getReadOnly();
		Boolean disabled = uiValueInterval.getDisabled();

		if(sizeValueFinal == null || sizeValueFinal.trim().equals(""))
			sizeValueFinal = "22";

		if(maxLenValueFinal == null || maxLenValueFinal.trim().equals(""))
			maxLenValueFinal = "22";

		if(styleClassValueFinal == null || styleClassValueFinal.trim().equals(""))
			styleClassValueFinal = formatClass(clazzValueFinal);	

		/* Abre a celula do campo Valor Final */
		writer.startElement("td", component);

		writer.startElement("input", component);
		writer.writeAttribute("name", valueFinalId, null);
		writer.writeAttribute("id", valueFinalId, null);

		// Uses the same two-decimal, locale-dependent display as the start field, but for the end
		// bound.
		if(uiValueInterval.getValue() != null){
			ValueIntervalDataType v = (ValueIntervalDataType)uiValueInterval.getValue();

			if (v != null && v.getValueFinal() != null && !v.getValueFinal().equals("#")){
				DecimalFormat df = new DecimalFormat("0.00");
				writer.writeAttribute("value", df.format(v.getValueFinal()), null);
			}
			else{
				writer.writeAttribute("value", "", null);	
			}
		}
		else{
			writer.writeAttribute("value", "", null);
		}

		//tem que ser um styleClassValueFinal --NÃO USAR STYLE
		writer.writeAttribute("class", styleClassValueFinal, "styleClassValueFinal");
		writer.writeAttribute("size", sizeValueFinal, "sizeValueFinal");
		writer.writeAttribute("maxlength", maxLenValueFinal, "maxLenValueFinal");

		/* Caso o component esteja somente para leitura cria a linha proporcionada no readOnly*/
		if (readOnly)
			writer.writeAttribute("readonly", "readonly", null);
		/* Caso o component esteja desabilitado cria a linha proporcionada no disabled*/
		if (disabled)
			writer.writeAttribute("disabled", "disabled", null);

		/* Atributo title */
		if(titleValueFinal != null && !titleValueFinal.trim().equals(""))
			writer.writeAttribute("title", titleValueFinal, "titleValueFinal");

		/* Atributo autocomplete */
		if(autoComplete != null && autoComplete != "")
			writer.writeAttribute("autocomplete", autoComplete, null);

		writer.endElement("input");
		writer.endElement("td");
	}

	/**
	 * Metodo que renderize a unidade monetária
	 * @param writer
	 * @param component
	 * @throws IOException 
	 */
	private void encodeMonetaryUnit(ResponseWriter writer, UIComponent component) throws IOException
	{		
		/* Atributos com os valores de cada propriedade do componente */
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		String monetaryUnit = uiValueInterval.getMonetaryUnit();
		String styleClassMonetaryUnit = uiValueInterval.getStyleClassMonetaryUnit();
		String bClazz = this.getBaseStyleClass();
		String clazzMonetaryUnit = bClazz + "-monetaryUnit";

		String _monetaryUnit = "";

		// Only null falls back to "(R$)". An empty string is kept and gives an empty cell.
		if(monetaryUnit != null)
			_monetaryUnit = monetaryUnit;
		else
			_monetaryUnit = "(R$)";

		if(styleClassMonetaryUnit == null || styleClassMonetaryUnit.trim().equals(""))
			styleClassMonetaryUnit = formatClass(clazzMonetaryUnit);	

		/* Uma tag td com a unidade monetária, depois fecha a tabela */		
		writer.startElement("td", component);		
		writer.writeAttribute("class", styleClassMonetaryUnit, "styleClassMonetaryUnit");
		// The unit text is written directly with write(), without the escaping that writeText
		// applies.
		writer.write(_monetaryUnit);		
		writer.endElement("td");

		// Closes the tr, tbody and table opened in encodeInputTextValueInicio. This is why this
		// method must be the last encode step.
		writer.endElement("tr");
		writer.endElement("tbody");
		writer.endElement("table");
	}

	/** 
	 * Renderiza o script de inicialização do componente
	 * @param writer
	 * @param component
	 * @param valueInicioId
	 * @param valueFinalId
	 * @throws IOException 
	 */
	private void encodeJavaScript(ResponseWriter writer, UIComponent component, String valueInicioId, String valueFinalId) throws IOException {
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		// Event handlers go in one map and the widget settings in another; the two maps become the
		// constructor's two arguments.
		HashMap<String,String> eventsMap = buildJSEventsMap(uiValueInterval);

		HashMap<String,String> parametersMap = new HashMap<String,String>();

		StringBuilder jsBuffer = new StringBuilder();

		String jsId = valueInicioId;

		String _centsSeparator = uiValueInterval.getCentsSeparator();
		String _thousandsSeparator = uiValueInterval.getThousandsSeparator();

		String centsSeparator = "";
		String thousandsSeparator = "";

		String tabindex = uiValueInterval.getTabindex();
		String _callBackValidation = uiValueInterval.getCallBackValidation(); 

		String callBackValidation = "";

		// tabindex is passed to the script trimmed and only when it is non-blank.
		if((tabindex != null) && (!tabindex.trim().equals("")))
			parametersMap.put("tabindex", tabindex.trim());

		// Blank separators fall back to "," for cents and "." for thousands, the same defaults the
		// converter uses, so client formatting and server parsing agree.
		if(_centsSeparator != null && !_centsSeparator.trim().equals(""))
			centsSeparator = _centsSeparator;
		else{
			centsSeparator = ",";
		}
		if(_thousandsSeparator != null && !_thousandsSeparator.trim().equals(""))
			thousandsSeparator = _thousandsSeparator;
		else{
			thousandsSeparator = ".";
		}

		//possivel função de callbackValidation
		if(_callBackValidation != null && !_callBackValidation.trim().equals("")){
			callBackValidation = _callBackValidation;
		}

		parametersMap.put("valueInicioId", valueInicioId);
		parametersMap.put("valueFinalId", valueFinalId);
		parametersMap.put("centsSeparator", centsSeparator);
		parametersMap.put("thousandsSeparator", thousandsSeparator);
		parametersMap.put("callBackValidation", callBackValidation);

		// Client ids can contain ":" naming-container separators, which are not allowed in
		// JavaScript identifiers. For example, "form:ivl_valueInicio" becomes the variable
		// "form_ivl_valueInicio".
		jsId = jsId.replace(":", "_");		

		// Emits "var id = new UIValueInterval(events, params);" and registers id.init() to run on
		// document ready.
		jsBuffer.append("var ").append(jsId)
		.append(" = new UIValueInterval(")
		.append(buildParametersJS(eventsMap)).append(",")
		.append(buildParametersJS(parametersMap)).append(");")
		.append("$jBR(document).ready (function () {")
		.append(" ").append(jsId).append(".init();")
		.append("});");

		writer.startElement("script", component);

		writer.writeAttribute("type", "text/javascript", null);

		writer.write(jsBuffer.toString());

		writer.endElement("script");
	}

	/**
	 * Constrói o mapa de eventos referente ao JS
	 * 
	 * @param uiValueInterval
	 * @return mapa de evento para o script do evento
	 */
	private HashMap<String,String> buildJSEventsMap(UIValueInterval uiValueInterval) {
		// Keys drop the "on" prefix, such as "blur" for onblur. Null or empty handlers are left
		// out of the map.
		HashMap<String,String> map = new HashMap<String,String>();

		String onblur = uiValueInterval.getOnblur();
		String onclick = uiValueInterval.getOnclick();
		String ondblclick = uiValueInterval.getOndblclick();
		String onkeydown = uiValueInterval.getOnkeydown();
		String onkeypress = uiValueInterval.getOnkeypress();
		String onkeyup = uiValueInterval.getOnkeyup();
		String onchange = uiValueInterval.getOnchange();		

		if(onblur != null && !onblur.equals("")) map.put("blur",onblur);
		if(onclick != null && !onclick.equals("")) map.put("click",onclick);
		if(ondblclick != null && !ondblclick.equals("")) map.put("dblclick",ondblclick);
		if(onkeydown != null && !onkeydown.equals("")) map.put("keydown",onkeydown);
		if(onkeypress != null && !onkeypress.equals("")) map.put("keypress",onkeypress);
		if(onkeyup != null && !onkeyup.equals("")) map.put("keyup",onkeyup);
		if(onchange != null && !onchange.equals("")) map.put("change",onchange);

		return map;
	}	
}
