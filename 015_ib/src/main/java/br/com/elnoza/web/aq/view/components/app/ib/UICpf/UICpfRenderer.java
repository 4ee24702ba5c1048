/*
 * Renders a CPF entry as four text inputs of 3, 3, 3 and 2 characters, separated by ".", "." and
 * "-", and reads them back on submit. encodeBeginBradesco first writes a script that builds a
 * client-side UICpf object from the event handlers and input ids. It then writes a one-row table
 * whose cells are opened and closed by encodeSeparador, encodeOutputTextCpf and
 * encodeInputTextCpf. decodeBradesco reads the four inputs under the same clientId-plus-suffix
 * names, replaces blanks with "#" and hands the joined string to the component's converter.
 * writeValue turns any "#" part back into an empty input, and getVisualPreviewBradesco builds the
 * same layout as a DOM tree for the editor.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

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
import org.w3c.dom.Text;

public class UICpfRenderer extends UIComponentBaseBradescoRenderer {

	/** Constante referente ao tipo de UICpf da aplicacao. */
	private static final String CTYPE = "UICpf";

	/** Constantes referentes aos ids atribuidos ao campo1 do cpf. */
	private static final String CPFCAMPO1 = "_cpfCampo1";

	/** Constantes referentes aos ids atribuidos ao campo2 do cpf. */
	private static final String CPFCAMPO2 = "_cpfCampo2";

	/** Constantes referentes aos ids atribuidos ao campo3 do cpf. */
	private static final String CPFCAMPO3 = "_cpfCampo3";

	/** Constantes referentes aos ids atribuidos ao campo4 do cpf. */
	private static final String CPFCAMPO4 = "_cpfCampo4";

	/**
	 * Instantiates a new CPF renderer.
	 */
	public UICpfRenderer() {
		super(CTYPE, UICpf.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// The two local files are taken from this path, while brquery.js and jquery.js are added
		// as common resources.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICpf/resources");
		addResource("defaultScriptUICpfIB.js");
		addResource("defaultStylesUICpfIB.css");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		// jquery.js is also registered as a browser-specific common resource for the two listed
		// browser types.
		addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		// This initial value is always overwritten by the join further down.
		String submitedValue = "-------";
		String cpfCampo1 = null;
		String cpfCampo2 = null;
		String cpfCampo3 = null;
		String cpfCampo4 = null;

		// Parameters are keyed by clientId plus suffix, which matches the name attribute written
		// by encodeInputTextCpf.
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);

		// Recuperar os valores dos campos
		cpfCampo1 = (String) requestMap.get(clientId + CPFCAMPO1);
		cpfCampo2 = (String) requestMap.get(clientId + CPFCAMPO2);
		cpfCampo3 = (String) requestMap.get(clientId + CPFCAMPO3);
		cpfCampo4 = (String) requestMap.get(clientId + CPFCAMPO4);

		// Aqui formatamos os valores se por um acaso a pessoa deixar algum
		// campo de digitar um cpf em branco
		final String BRANCODEFAULT = "#";
		// A missing or whitespace-only part becomes "#" so that each part keeps its place in the
		// joined string. writeValue treats "#" as empty when the field is rendered again.
		if (cpfCampo1 == null || cpfCampo1.trim().equals("")) {
			cpfCampo1 = BRANCODEFAULT;
		}

		if (cpfCampo2 == null || cpfCampo2.trim().equals("")) {
			cpfCampo2 = BRANCODEFAULT;
		}

		if (cpfCampo3 == null || cpfCampo3.trim().equals("")) {
			cpfCampo3 = BRANCODEFAULT;
		}

		if (cpfCampo4 == null || cpfCampo4.trim().equals("")) {
			cpfCampo4 = BRANCODEFAULT;
		}

		// Example: the parts "123", "456", "  " and "09" join to "123456#09". When no parts are
		// submitted, the result is "####".
		submitedValue = cpfCampo1 + cpfCampo2 + cpfCampo3 + cpfCampo4;

		// The converter turns the joined string into the value object. writeValue later casts that
		// object to CpfDataType.
		Converter converter = ((UIInput) component).getConverter();

		// The converted object becomes both the value and the submitted value, and the component
		// is marked valid without any further check in this method.
		Object ovalue = converter.getAsObject(context, component, submitedValue);
		((UIInput) component).setValue(ovalue);
		((UIInput) component).setSubmittedValue(ovalue);
		((UIInput) component).setValid(true);
	}

	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		UICpf uiCpf = (UICpf) component;

		String clientId = uiCpf.getClientId(context);

		String inputCpfId1 = clientId.concat(CPFCAMPO1);
		String inputCpfId2 = clientId.concat(CPFCAMPO2);
		String inputCpfId3 = clientId.concat(CPFCAMPO3);
		String inputCpfId4 = clientId.concat(CPFCAMPO4);

		String maxLength_Tres = "3";
		String maxLength_Dois = "2";

		String separadorPonto = ".";
		String separadorTraco = "-";

		final String labelCpf = uiCpf.getLabelCpf();

		// The script is written before the table, but it calls init only inside a document-ready
		// callback, so the inputs exist by the time init runs.
		encodeJavaScript(writer, component, inputCpfId1, inputCpfId2,inputCpfId3, inputCpfId4);

		// Only one td is opened here. Each encodeSeparador call closes the current cell, writes a
		// separator cell and opens the next one. The final endElement("td") closes the cell that
		// holds the fourth input.
		writer.startElement("table", component);

			writer.startElement("tbody", component);

				writer.startElement("tr", component);

					writer.startElement("td", component);

					// Only write the label if one was given
					if (labelCpf != null && !labelCpf.equals("")) {
						
						// With a label, the row starts with the label cell and then an empty
						// separator cell before the first input. Without a label, the first input
						// sits in the first cell.
						encodeOutputTextCpf(writer, component);
						// Funcao utilizada para colocar o separador dos campos do CPF
						encodeSeparador(writer, component, "");
						
					}
					
					// The trailing number is passed as valueType. It chooses which CpfDataType
					// part writeValue shows and, for 4, the -last style class.
					encodeInputTextCpf(writer, component, inputCpfId1, maxLength_Tres, 1);
										
					// Funcao utilizada para colocar o separador dos campos do CPF
					encodeSeparador(writer, component, separadorPonto);
	
					encodeInputTextCpf(writer, component, inputCpfId2, maxLength_Tres, 2);
	
					// Funcao utilizada para colocar o separador dos campos do CPF
					encodeSeparador(writer, component, separadorPonto);
	
					encodeInputTextCpf(writer, component, inputCpfId3, maxLength_Tres, 3);
	
					// Funcao utilizada para colocar o separador dos campos do CPF
					encodeSeparador(writer, component, separadorTraco);
	
					encodeInputTextCpf(writer, component, inputCpfId4, maxLength_Dois, 4);
	
					writer.endElement("td");
	
				writer.endElement("tr");
	
			writer.endElement("tbody");
	
		writer.endElement("table");

	}

	/**
	 * Nothing is written here, because encodeBeginBradesco closes every element it opens.
	 */
	@Override
	public void encodeEndBradesco(FacesContext faces, UIComponent uicomponent) throws IOException {
	}

	/**
	 * Metodo utilizado para colocar os separadores entre os campos do CPF
	 * @param writer, component, separador
	 * @throws IOException
	 */
	public void encodeSeparador(ResponseWriter writer, UIComponent component, String separador) throws IOException {
		// Expects a td to be open on entry and leaves a new td open on return. With an empty
		// separator it writes an empty cell.
		writer.endElement("td");
		writer.startElement("td", component);
		writer.write(separador);
		writer.endElement("td");
		writer.startElement("td", component);
	}

	/**
	 * Metodo utilizado para recuperar os atributos inseridos no label do CPF
	 * @param component, writer
	 * @throws IOException
	 */
	public void encodeOutputTextCpf(ResponseWriter writer, UIComponent component) throws IOException {
		// In this class it is called only when the label is non-null and non-empty, so the null
		// check below always passes from encodeBeginBradesco.
		UICpf uiCpf = (UICpf) component;

		String labelCpf = uiCpf.getLabelCpf();
		String titleLabelCpf = uiCpf.getTitleLabelCpf();
		String styleClassLabel = uiCpf.getStyleClassLabel();

		String bClazz = getBaseStyleClass();
		String clazzLabel = bClazz + "-label-cpf";

		if (labelCpf != null) {
			// When no label class is set, it falls back to the base style class plus -label-cpf,
			// passed through formatClass.
			if (styleClassLabel == null || styleClassLabel.trim().equals("")) {
				styleClassLabel = formatClass(clazzLabel);
			}
			writer.startElement("label", component);
			writer.writeAttribute("class", styleClassLabel, "styleClassLabel");

			// A blank title is left out rather than written as an empty attribute.
			if (titleLabelCpf != null && !titleLabelCpf.trim().equals("")) {
				writer.writeAttribute("title", titleLabelCpf, "titleLabelCpf");
			}

			writer.write(labelCpf);
			writer.endElement("label");
		}
	}

	/**
	 * Metodo utilizado para recuperar todos os atributos inseridos para cada campo do CPF
	 * @param component, writer, inputcpfid, valuetype
	 * @throws IOException
	 */
	public void encodeInputTextCpf(ResponseWriter writer, UIComponent component,String inputCpfId, String maxLength, int valueType) throws IOException {
		UICpf uiCpf = (UICpf) component;

		String styleClassCpf = uiCpf.getStyleClassCpf();

		String bClazz = getBaseStyleClass();
		String clazzCpf = bClazz + "-input-cpf";
		String clazzCpfLastInput = bClazz + "-input-cpf-last";

		Boolean readOnly = uiCpf.isReadOnly();
		Boolean disabled = uiCpf.isDisabled();

		String tabIndexCpf = uiCpf.getTabindex();
		String titleCamposCpf = uiCpf.getTitleInputsCpf();
		String autoComplete = uiCpf.getAutoComplete();

		// O ultimo campo usa uma classe propria
		if (styleClassCpf == null || styleClassCpf.trim().equals("")) {
			// When no input class is set, inputs 1 to 3 share the -input-cpf class and input 4
			// gets -input-cpf-last. A class that is set applies to all four inputs alike.
			if (valueType != 4) {
				styleClassCpf = formatClass(clazzCpf);
			} else {
				styleClassCpf = formatClass(clazzCpfLastInput);
			}
		}

		writer.startElement("input", component);
		// Name and id are the same string, so the request parameter that decodeBradesco reads
		// carries this id.
		writer.writeAttribute("name", inputCpfId, null);
		writer.writeAttribute("id", inputCpfId, null);

		writeValue(uiCpf, writer, valueType);

		writer.writeAttribute("class", styleClassCpf, "styleClassInputs");

		if (readOnly) {
			writer.writeAttribute("readonly", "readOnly", null);
		}

		if (disabled) {
			writer.writeAttribute("disabled", "disabled", null);
		}

		if (tabIndexCpf != null && !tabIndexCpf.trim().equals("")) {
			writer.writeAttribute("tabindex", tabIndexCpf, "tabindex");
		}

		if (titleCamposCpf != null && !titleCamposCpf.trim().equals("")) {
			writer.writeAttribute("title", titleCamposCpf, "labelCamposCpf");
		}

		// size equals maxlength, so each box is as wide as the characters it accepts: 3 for the
		// first three inputs and 2 for the last.
		writer.writeAttribute("maxlength", maxLength, null);
		writer.writeAttribute("size", maxLength, null);
		
		if(autoComplete != null && !autoComplete.equals("")){
			writer.writeAttribute("autocomplete", autoComplete, null);
		}

		writer.endElement("input");
	}

	/**
	 * Metodo utilizado para fazer o preview do componente no editor
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

		// Uses the same class names as the live render, so the preview picks up the same styles.
		String bClass = getBaseStyleClass();
		String clazzCpf = bClass + "-input-cpf";
		String clazzCpfLastInput = bClass + "-input-cpf-last";
		String clazzLabel = bClass + "-label-cpf";

		// Obter document
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;
		Document doc = null;

		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.newDocument();
		} catch (ParserConfigurationException e) {
		}

		Element table = doc.createElement("table");
		Element tbody = doc.createElement("tbody");
		Element tr = doc.createElement("tr");

		// Eight cells hold, in order, the label, an input, a dot, an input, a dot, an input, a
		// dash and an input. This is the live order without the empty cell after the label and
		// without the script.
		Element td0 = doc.createElement("td");
		Element td1 = doc.createElement("td");
		Element td2 = doc.createElement("td");
		Element td3 = doc.createElement("td");
		Element td4 = doc.createElement("td");
		Element td5 = doc.createElement("td");
		Element td6 = doc.createElement("td");
		Element td7 = doc.createElement("td");

		Element labelCpf = doc.createElement("label");

		Element input1 = doc.createElement("input");
		Element input2 = doc.createElement("input");
		Element input3 = doc.createElement("input");
		Element input4 = doc.createElement("input");

		Text labelPonto = doc.createTextNode(".");
		Text labelPonto2 = doc.createTextNode(".");
		Text labelTraco = doc.createTextNode("-");

		// The preview always shows a label, defaulting to "CPF: " when the editor gives none. The
		// live render leaves out an empty label.
		if (parameters.get("labelCpf") != null) {
			labelCpf.setTextContent((String) parameters.get("labelCpf"));
		} else {
			labelCpf.setTextContent("CPF: ");
		}

		// Tratamento das classes do componente e dos tamanhos dos campos do CPF
		validatePreviewAttribute(labelCpf, "class", (String) parameters.get("styleClass"), clazzLabel);

		// All four inputs read the same size and maxlength parameters, with 3, 3, 3 and 2 given
		// alongside to match the live maxlength values. The label and the inputs also share one
		// styleClass parameter.
		validatePreviewAttribute(input1, "size", (String) parameters.get("size"), "3");
		validatePreviewAttribute(input1, "maxlength", (String) parameters.get("maxlength"), "3");
		validatePreviewAttribute(input1, "class", (String) parameters.get("styleClass"), clazzCpf);

		validatePreviewAttribute(input2, "size", (String) parameters.get("size"), "3");
		validatePreviewAttribute(input2, "maxlength", (String) parameters.get("maxlength"), "3");
		validatePreviewAttribute(input2, "class", (String) parameters.get("styleClass"), clazzCpf);

		validatePreviewAttribute(input3, "size", (String) parameters.get("size"), "3");
		validatePreviewAttribute(input3, "maxlength", (String) parameters.get("maxlength"), "3");
		validatePreviewAttribute(input3, "class", (String) parameters.get("styleClass"), clazzCpf);

		validatePreviewAttribute(input4, "size", (String) parameters.get("size"), "2");
		validatePreviewAttribute(input4, "maxlength", (String) parameters.get("maxlength"), "2");
		validatePreviewAttribute(input4, "class", (String) parameters.get("styleClass"), clazzCpfLastInput);

		// Montar estrutura do elemento
		doc.appendChild(table);
		// Appending the table to the document makes it the document element, yet the method
		// returns the table rather than the document.
		table.appendChild(tbody);
		tbody.appendChild(tr);
		tr.appendChild(td0);
		td0.appendChild(labelCpf);
		tr.appendChild(td1);
		td1.appendChild(input1);
		tr.appendChild(td2);
		td2.appendChild(labelPonto);
		tr.appendChild(td3);
		td3.appendChild(input2);
		tr.appendChild(td4);
		td4.appendChild(labelPonto2);
		tr.appendChild(td5);
		td5.appendChild(input3);
		tr.appendChild(td6);
		td6.appendChild(labelTraco);
		tr.appendChild(td7);
		td7.appendChild(input4);

		// A partir deste ponto o elemento já esta montado
		return table;
	}

	/**
	 * Metodo utilizado para escrever o atributo value do campo do CPF
	 * indicado por valueType, a partir do valor atual do componente
	 * 
	 * @param uiCpf, writer, valueType
	 * @throws IOException
	 */
	public void writeValue(UICpf uiCpf, ResponseWriter writer, int valueType) throws IOException {
		// A null component value gives every input an empty value attribute.
		if (uiCpf.getValue() != null) {
			// The value must be a CpfDataType; any other type fails this cast.
			CpfDataType c = (CpfDataType) uiCpf.getValue();

			// Each part is written unless it is null or the "#" blank marker. For example, parts
			// "123", "456", "#" and "09" fill inputs 1, 2 and 4 and leave input 3 empty. A
			// non-null value with a valueType outside 1 to 4 writes no value attribute at all.
			if (valueType == 1) {
				if (c != null && c.getCpfCampo1() != null && !c.getCpfCampo1().equals("#")) {
					writer.writeAttribute("value", c.getCpfCampo1(), null);
				} else {
					writer.writeAttribute("value", "", null);
				}
			}

			if (valueType == 2) {
				if (c != null && c.getCpfCampo2() != null && !c.getCpfCampo2().equals("#")) {
					writer.writeAttribute("value", c.getCpfCampo2(), null);
				} else {
					writer.writeAttribute("value", "", null);
				}
			}

			if (valueType == 3) {
				if (c != null && c.getCpfCampo3() != null && !c.getCpfCampo3().equals("#")) {
					writer.writeAttribute("value", c.getCpfCampo3(), null);
				} else {
					writer.writeAttribute("value", "", null);
				}
			}

			if (valueType == 4) {
				if (c != null && c.getCpfCampo4() != null && !c.getCpfCampo4().equals("#")) {
					writer.writeAttribute("value", c.getCpfCampo4(), null);
				} else {
					writer.writeAttribute("value", "", null);
				}
			}
		} else {
			writer.writeAttribute("value", "", null);
		}
	}

	/**
	 * Logger log
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	/**
	 * Encode java script.
	 * 
	 * @param writer
	 * @param component
	 * @param inputCpfIdCampo1 campo 1
	 * @param inputCpfIdCampo2 campo 2
	 * @param inputCpfIdCampo3 campo 3
	 * @param inputCpfIdCampo4 campo 4
	 * @throws IOException
	 * */
	private void encodeJavaScript(ResponseWriter writer, UIComponent component, String inputCpfIdCampo1,
			String inputCpfIdCampo2, String inputCpfIdCampo3, String inputCpfIdCampo4) throws IOException {
		UICpf uiCpf = ((UICpf) component);

		HashMap<String, String> eventsMap = buildJSEventsMap(uiCpf);
		HashMap<String, String> parametersMap = new HashMap<String, String>();

		StringBuilder jsBuffer = new StringBuilder();
		// getId is used here rather than getClientId, so the script variable name comes from the
		// component's own id while the inputs use the client id.
		String jsId = uiCpf.getId();
		String tabindex = uiCpf.getTabindex();

		// The id is stored before colons are replaced, so this parameter keeps the unmodified id.
		parametersMap.put("cpfID ", jsId);
		parametersMap.put("cpfIDCampo_1 ", inputCpfIdCampo1);
		parametersMap.put("cpfIDCampo_2 ", inputCpfIdCampo2);
		parametersMap.put("cpfIDCampo_3 ", inputCpfIdCampo3);
		parametersMap.put("cpfIDCampo_4 ", inputCpfIdCampo4);

		// tabindex is passed trimmed, and only when it is not blank.
		if (tabindex != null && !tabindex.trim().equals("")) {
			parametersMap.put("tabindex", tabindex.trim());
		}

		// Colons are not valid in a JavaScript identifier, so they become underscores; for
		// example, "a:cpf" gives the variable a_cpf.
		jsId = jsId.replace(":", "_");

		// Produces "var <id> = new UICpf(<events>,<parameters>);" and then registers "<id>.init()"
		// to run on document ready. Both maps are serialized by buildParametersJS.
		jsBuffer.append("var ").append(jsId).append(" = new UICpf(").append(buildParametersJS(eventsMap)).append(",")
				.append(buildParametersJS(parametersMap)).append(");")
				.append("$jBR(document).ready (function () {").append(" ").append(jsId).append(".init();")
				.append("});");

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write(jsBuffer.toString());
		writer.endElement("script");
	}

	/**
	 * Builds the HashMap for Java Script Events.
	 * 
	 * @param uicpf
	 *            the uicpf
	 * @return the hash map
	 * @throws UnsupportedEncodingException
	 *             the unsupported encoding exception
	 */
	private HashMap<String, String> buildJSEventsMap(UICpf uicpf) throws UnsupportedEncodingException {
		// Only handlers that are non-null and non-empty are added, keyed by the event name without
		// its "on" prefix (onblur becomes blur). The map is empty when no handlers are set.
		HashMap<String, String> map = new HashMap<String, String>();

		String onblur = uicpf.getOnblur();
		String onclick = uicpf.getOnclick();
		String ondblclick = uicpf.getOndblclick();
		String onkeydown = uicpf.getOnkeydown();
		String onkeypress = uicpf.getOnkeypress();
		String onkeyup = uicpf.getOnkeyup();
		String onchange = uicpf.getOnchange();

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
