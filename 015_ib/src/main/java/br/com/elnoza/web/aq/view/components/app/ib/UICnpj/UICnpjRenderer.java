/*
 * Renders a JSF input as five text boxes of 2, 3, 3, 4 and 2 characters, separated by '.', '.',
 * '/' and '-', and rebuilds one value from them on submit. Encoding first writes a script block
 * that creates and initialises a client-side UICnpj object. It then writes a one-row table holding
 * an optional label, the five inputs and the separator cells; each input is named from the
 * component's client id plus one of the five suffix constants. Decoding reads those same five
 * request parameters, replaces blank ones with '#', joins them and hands the string to the
 * component's converter, while writeValue shows a '#' part as an empty box. A separate DOM-based
 * preview builds the same layout without a request.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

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

/**
 * <p>
 * Classe Renderer para o componente UICnpj.
 * <p>
 * 
 */
public class UICnpjRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Component type passed to the base renderer together with the UICnpj class name.
	 */
	private static final String CTYPE = "UICnpj";
	
	/**
	 * Suffixes appended to the client id to name each of the five inputs. encodeBeginBradesco
	 * writes them and decodeBradesco reads request parameters under the same names, so the two
	 * must stay in step; for client id form:cnpj the first input is form:cnpj_cnpjCampo1.
	 */
	private static final String CNPJCAMPO1 = "_cnpjCampo1";
	
	private static final String CNPJCAMPO2 = "_cnpjCampo2";
	
	private static final String CNPJCAMPO3 = "_cnpjCampo3";
	
	private static final String CNPJCAMPO4 = "_cnpjCampo4";
	
	private static final String CNPJCAMPO5 = "_cnpjCampo5";


	private static final ILogManager log = BradescoCommonServiceFactory
			.getLogManager();

	/**
	 * Registers this renderer with the base class under CTYPE for the UICnpj component class.
	 */
	public UICnpjRenderer() {
		super(CTYPE, UICnpj.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		// The path is set first so that the two addResource calls below resolve the default script
		// and stylesheet inside this component's resources folder.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICnpj/resources");

		// Adiciona arquivo .js default
		addResource("defaultScriptUICnpjIB.js");

		// Adiciona arquivo .css default
		addResource("defaultStylesUICnpjIB.css");

		// Shared scripts come from the common resources, and jquery.js is also registered for the
		// two listed browsers through the browser-specific variant.
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addBrowserCommonResource("jquery.js", new Browser[] { Browser.MSIE5,
				Browser.NETEXPRESS2 });
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		String submitedValue = "-------";

		String cnpjCampo1 = null;

		String cnpjCampo2 = null;

		String cnpjCampo3 = null;

		String cnpjCampo4 = null;
		
		String cnpjCampo5 = null;

		// Each of the five parts arrives as its own request parameter keyed by client id plus
		// suffix, and any of them may be absent, which the map reports as null.
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		String clientId = component.getClientId(context);

		cnpjCampo1 = (String) requestMap.get(clientId + this.CNPJCAMPO1);

		cnpjCampo2 = (String) requestMap.get(clientId + this.CNPJCAMPO2);

		cnpjCampo3 = (String) requestMap.get(clientId + this.CNPJCAMPO3);

		cnpjCampo4 = (String) requestMap.get(clientId + this.CNPJCAMPO4);
		
		cnpjCampo5 = (String) requestMap.get(clientId + this.CNPJCAMPO5);

		// Campos nulos ou vazios são substituídos por "#"
		if (cnpjCampo1 == null || cnpjCampo1.trim().equals("")) {
			cnpjCampo1 = "#";
		}

		if (cnpjCampo2 == null || cnpjCampo2.trim().equals("")) {
			cnpjCampo2 = "#";
		}

		if (cnpjCampo3 == null || cnpjCampo3.trim().equals("")) {
			cnpjCampo3 = "#";
		}
		if (cnpjCampo4 == null || cnpjCampo4.trim().equals("")) {
			cnpjCampo4 = "#";
		}
		if (cnpjCampo5 == null || cnpjCampo5.trim().equals("")) {
			cnpjCampo5 = "#";
		}

		// The five parts are joined with no separator, and each blank part is held by a single
		// '#'. Example: parts 12, 345, empty, 0001 and empty give 12345#0001#.
		submitedValue = (new StringBuilder(String.valueOf(cnpjCampo1))).append(
				cnpjCampo2).append(cnpjCampo3).append(cnpjCampo4).append(
				cnpjCampo5).toString();

		// The component must carry a converter, because the joined string goes straight to
		// getAsObject. The converted object, not the raw string, is stored as both value and
		// submitted value before the component is marked valid.
		Converter converter = ((UIInput) component).getConverter();

		Object ovalue = converter.getAsObject(context, component,
				submitedValue);

		((UIInput) component).setValue(ovalue);

		((UIInput) component).setSubmittedValue(ovalue);

		((UIInput) component).setValid(true);

	}

	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		UICnpj uiCnpj = (UICnpj) component;

		// Identificador do componente
		String clientId = uiCnpj.getClientId(context);
		String inputCnpjId1 = clientId.concat(this.CNPJCAMPO1);
		String inputCnpjId2 = clientId.concat(this.CNPJCAMPO2);
		String inputCnpjId3 = clientId.concat(this.CNPJCAMPO3);
		String inputCnpjId4 = clientId.concat(this.CNPJCAMPO4);
		String inputCnpjId5 = clientId.concat(this.CNPJCAMPO5);
		// Widths of the five boxes, used for both maxlength and size: 2, 3, 3, 4 and 2 characters
		// in order, 14 in all.
		String maxLength_4 = "4";
		String maxLength_3 = "3";
		String maxLength_2 = "2";
		String separadorPonto = ".";
		String separadorTraco = "-";
		String separadorBarra = "/";
		String labelCnpj = uiCnpj.getLabelCnpj();

		// Adiciona o javascript do componente no HTML
		encodeJavaScript(writer, component, inputCnpjId1, inputCnpjId2,
				inputCnpjId3, inputCnpjId4, inputCnpjId5);

		// The script is written before the table, so it sits ahead of the inputs it refers to, and
		// its init call waits for document ready.
		writer.startElement("table", component);

		writer.startElement("tbody", component);

		writer.startElement("tr", component);

		// This td stays open across the whole row: encodeSeparador closes it and opens the next
		// one, and the endElement below closes the last.
		writer.startElement("td", component);

		// The label and an empty spacer cell appear only when labelCnpj is non-null and non-empty,
		// otherwise the first input sits in the first cell. With the label the row has eleven
		// cells, without it nine.
		if (labelCnpj != null && !labelCnpj.equals("")) {
			encodeOutputTextCnpj(writer, component);

			encodeSeparador(writer, component, "");
		}
		// The last argument is the position 1 to 5, which picks both the default style class and
		// the part of the value that writeValue shows.
		encodeInputTextCnpj(writer, component, inputCnpjId1, maxLength_2, 1);
		encodeSeparador(writer, component, separadorPonto);
		encodeInputTextCnpj(writer, component, inputCnpjId2, maxLength_3, 2);
		encodeSeparador(writer, component, separadorPonto);
		encodeInputTextCnpj(writer, component, inputCnpjId3, maxLength_3, 3);
		encodeSeparador(writer, component, separadorBarra);
		encodeInputTextCnpj(writer, component, inputCnpjId4, maxLength_4, 4);
		encodeSeparador(writer, component, separadorTraco);
		encodeInputTextCnpj(writer, component, inputCnpjId5, maxLength_2, 5);

		writer.endElement("td");

		writer.endElement("tr");

		writer.endElement("tbody");

		writer.endElement("table");

	}
	
	/**
	 * Expects a td to be open on entry and leaves a new one open on exit: it closes the current
	 * cell, writes the separator in a cell of its own, and starts the next cell. Called with an
	 * empty string it just adds an empty cell, as done after the label.
	 */
	public void encodeSeparador (ResponseWriter writer, UIComponent component, String separador) throws IOException{
		writer.endElement("td");
		writer.startElement("td", component);
		writer.write(separador);
		writer.endElement("td");
		writer.startElement("td", component);
	}

	/**
	 * Método para codificar a label do componente.
	 * 
	 * @param writer
	 *            - objeto para codificar a renderizacao
	 * @param component
	 *            - componente UIComponentBase a ser renderizado.
	 * @throws IOException
	 */
	public void encodeOutputTextCnpj(ResponseWriter writer,
			UIComponent component) throws IOException {

		UICnpj uiCnpj = ((UICnpj) component);

		String labelCnpj = uiCnpj.getLabelCnpj();

		String titleLabelCnpj = uiCnpj.getTitleLabelCnpj();

		String styleClassLabel = uiCnpj.getStyleClassLabel();

		String bClazz = this.getBaseStyleClass();

		// The default label class is the base style class plus -label-cnpj, passed through
		// formatClass, and it is used only when styleClassLabel is blank after trimming.
		String clazzLabel = (new StringBuilder(String.valueOf(bClazz)))
				.append("-label-cnpj").toString();

		if (labelCnpj != null) {
			// Se o atributo 'styleClassLabel' estiver vazio, usa a
			// classe padrão formatada.
			if (styleClassLabel == null || styleClassLabel.trim().equals(""))
				styleClassLabel = this.formatClass(clazzLabel);

			writer.startElement("label", component);

			writer.writeAttribute("class", styleClassLabel,
					"styleClassLabel");

			// The title attribute is left out entirely when titleLabelCnpj is null or blank.
			if (titleLabelCnpj != null && !titleLabelCnpj.trim().equals(""))
				writer.writeAttribute("title", titleLabelCnpj,
						"titleLabelCnpj");

			// The label text goes through write, not writeText, so it is output as given.
			writer.write(labelCnpj);

			writer.endElement("label");

		}

	}

	/**
	 * Método para codificar um dos campos de entrada do componente
	 * 
	 * @param writer
	 *            - objeto para codificar a renderizacao
	 * @param component
	 *            - componente UIComponentBase a ser renderizado.
	 * @param inputCnpjId
	 *            - id do campo
	 * @param maxLength
	 *            - tamanho máximo do campo
	 * @param valueType
	 *            - posição do campo (1 a 5)
	 * @throws IOException
	 */
	public void encodeInputTextCnpj(ResponseWriter writer,
			UIComponent component, String inputCnpjId, String maxLength, int valueType)
			throws IOException {

		UICnpj uiCnpj = ((UICnpj) component);

		String styleClassCnpj = uiCnpj.getStyleClassCnpj();

		String baseClass = this.getBaseStyleClass();

		String clazzCnpj = (new StringBuilder(String.valueOf(baseClass)))
				.append("-input-cnpj").toString();
		String clazzCnpjMiddle = (new StringBuilder(String.valueOf(baseClass)))
		.append("-input-cnpj-middle").toString();
                
		String clazzCnpjFirst = (new StringBuilder(String.valueOf(baseClass)))
		.append("-input-cnpj-first").toString();
                
		String clazzCnpjLast = (new StringBuilder(String.valueOf(baseClass)))
		.append("-input-cnpj-last").toString();

		Boolean readOnly = uiCnpj.isReadOnly();
                
		Boolean disabled = uiCnpj.isDisabled();

		String tabIndexCnpj = uiCnpj.getTabindex();

		String titleCamposCnpj = uiCnpj.getTitleInputsCnpj();

		String autoComplete = uiCnpj.getAutoComplete();

		
		// With no styleClassCnpj set, the default depends on position: 1 gets -input-cnpj-first, 5
		// gets -input-cnpj-last, 4 gets -input-cnpj-middle, and 2 and 3 get plain -input-cnpj,
		// each on the base class and passed through formatClass. A set styleClassCnpj applies to
		// all five boxes alike.
		if (styleClassCnpj == null || styleClassCnpj.trim().equals("")) {
			if (valueType == 1) {
				styleClassCnpj = this.formatClass(clazzCnpjFirst);
			} else if (valueType == 5) {
				styleClassCnpj = this.formatClass(clazzCnpjLast);
			} else if (valueType == 4){
				styleClassCnpj = this.formatClass(clazzCnpjMiddle);
			} else {
				styleClassCnpj = this.formatClass(clazzCnpj);
			}
		}

		writer.startElement("input", component);
		// name and id are the same suffixed client id, so the name is the request parameter that
		// decode looks up.
		writer.writeAttribute("name", inputCnpjId, null);
		writer.writeAttribute("id", inputCnpjId, null);
		// The value attribute is filled from the part of the component value that matches this
		// position.
		this.writeValue(uiCnpj, writer, valueType);
		writer.writeAttribute("class", styleClassCnpj, "styleClassInputs");
		// readonly and disabled are checked separately, so both can be written on the same input.
		if (readOnly)
			writer.writeAttribute("readonly", "readOnly", null);
                        
                if (disabled)
                    writer.writeAttribute("disabled", "disabled", null);
			

		// The same tabindex and title go on each of the five inputs.
		if (tabIndexCnpj != null && !tabIndexCnpj.trim().equals(""))
			writer.writeAttribute("tabindex", tabIndexCnpj, "tabindex");

		if (titleCamposCnpj != null && !titleCamposCnpj.trim().equals(""))
			writer.writeAttribute("title", titleCamposCnpj, "titleCamposCnpj");
		// maxlength and size both take the width passed in, so each box is as wide as the number
		// of characters it accepts.
		writer.writeAttribute("maxlength", maxLength, null);
		writer.writeAttribute("size", maxLength, null);
                
    	// autocomplete is written as given, only when it is set and non-empty.
    	if (autoComplete != null && !autoComplete.equals("")) {
    		writer.writeAttribute("autocomplete", autoComplete, null);
    	}

		writer.endElement("input");
	}

	/**
	 * Método para atribuir valor aos campos do componente
	 * 
	 * @param uiCnpj
	 *            - componente a ser utilizado internamente
	 * @param writer
	 *            - objeto para codificar a renderizacao
	 * @param valueType
	 *            1 para o primeiro campo, 2 para o segundo, 3 para o terceiro e
	 *            assim sucessivamente
	 * @throws IOException
	 */
	public void writeValue(UICnpj uiCnpj, ResponseWriter writer, int valueType)
			throws IOException {

		// For positions 1 to 5 this writes exactly one value attribute: the matching part of the
		// value, or an empty string when there is no value, the part is null, or the part is the
		// '#' placeholder. A non-null value must be a CnpjDataType, or the cast fails.
		if (uiCnpj.getValue() != null) {
			CnpjDataType c = (CnpjDataType) uiCnpj.getValue();
			if (valueType == 1) {
				if (c != null && c.getCnpjCampo1() != null
						&& !c.getCnpjCampo1().equals("#")) {
					writer.writeAttribute("value", c.getCnpjCampo1(), null);
				}
				else {
					writer.writeAttribute("value", "", null);
				}
			}
			if (valueType == 2) {
				if (c != null && c.getCnpjCampo2() != null
						&& !c.getCnpjCampo2().equals("#")) {
					writer.writeAttribute("value", c.getCnpjCampo2(), null);
				}
				else {
					writer.writeAttribute("value", "", null);
				}
			}
			if (valueType == 3) {
				if (c != null && c.getCnpjCampo3() != null
						&& !c.getCnpjCampo3().equals("#")) {
					writer.writeAttribute("value", c.getCnpjCampo3(), null);
				}
				else {
					writer.writeAttribute("value", "", null);
				}
			}
			if (valueType == 4) {
				if (c != null && c.getCnpjCampo4() != null
						&& !c.getCnpjCampo4().equals("#")) {
					writer.writeAttribute("value", c.getCnpjCampo4(), null);
				}
				else {
					writer.writeAttribute("value", "", null);
				}
			}
			if (valueType == 5) {
				if (c != null && c.getCnpjCampo5() != null
						&& !c.getCnpjCampo5().equals("#")) {
					writer.writeAttribute("value", c.getCnpjCampo5(), null);
				}
				else {
					writer.writeAttribute("value", "", null);
				}
			}
			
		}
		else{
			writer.writeAttribute("value", "", null);
		}
	}

	/**
	 * Nothing is written here, because the whole markup, closing table tags included, is produced
	 * in encodeBeginBradesco.
	 */
	public void encodeEndBradesco(FacesContext facesContext,
			UIComponent uiComponent) throws IOException {
		//Nenhum encode adicional será adicionado, estes já foram adicionados no início.
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

		// The preview builds the same style class names as encoding, so it shows the same
		// position-based classes.
		String bClass = this.getBaseStyleClass();

		String clazzLabel = (new StringBuilder(String.valueOf(bClass)))
				.append("-label-cnpj").toString();

		String clazzCnpj = (new StringBuilder(String.valueOf(bClass)))
				.append("-input-cnpj").toString();

		String clazzCnpjMiddle = (new StringBuilder(String.valueOf(bClass)))
		.append("-input-cnpj-middle").toString();
                
                String clazzCnpjFirst = (new StringBuilder(String.valueOf(bClass)))
		.append("-input-cnpj-first").toString();
                
                String clazzCnpjLast = (new StringBuilder(String.valueOf(bClass)))
		.append("-input-cnpj-last").toString();
                
		Document doc = null;
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		
		try {
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.newDocument();
		} catch (ParserConfigurationException e1) {
		}

		
		// Cells td0 to td9 hold, in order, the label, input1, '.', input2, '.', input3, '/',
		// input4, '-' and input5. Unlike the rendered row, the label cell is always present and no
		// empty spacer cell follows it.
		Element table = doc.createElement("table");
		Element tbody = doc.createElement("tbody");
		Element tr = doc.createElement("tr");
		Element td0 = doc.createElement("td");
		Element td1 = doc.createElement("td");
		Element td2 = doc.createElement("td");
		Element td3 = doc.createElement("td");
		Element td4 = doc.createElement("td");
		Element td5 = doc.createElement("td");
		Element td6 = doc.createElement("td");
		Element td7 = doc.createElement("td");
		Element td8 = doc.createElement("td");
		Element td9 = doc.createElement("td");
		Element labelCnpj = doc.createElement("label");
		Element input1 = doc.createElement("input");
		Element input2 = doc.createElement("input");
		Element input3 = doc.createElement("input");
		Element input4 = doc.createElement("input");
		Element input5 = doc.createElement("input");
		Text labelPonto = doc.createTextNode(".");
		Text labelPonto2 = doc.createTextNode(".");
		Text labelBarra = doc.createTextNode("/");
		Text labelTraco = doc.createTextNode("-");
		
        
        

		// Without a labelCnpj parameter the preview shows the text "CNPJ: ".
		if (parameters.get("labelCnpj") != null) {
			labelCnpj.setTextContent((String) parameters.get("labelCnpj"));
		} else {
			labelCnpj.setTextContent("CNPJ: ");
		}
		// Each validatePreviewAttribute call gets the element, the attribute name, a parameter
		// value and a default. The defaults repeat what encoding uses, and the single styleClass,
		// size and maxlength parameters are passed to every element they apply to.
		this.validatePreviewAttribute(labelCnpj, "class",
				(String) parameters.get("styleClass"), clazzLabel);
		
		
		
		this.validatePreviewAttribute(input1, "size",
				(String) parameters.get("size"), "2");
		this.validatePreviewAttribute(input1, "maxlength",
				(String) parameters.get("maxlength"), "2");
		this.validatePreviewAttribute(input1, "class",
				(String) parameters.get("styleClass"), clazzCnpjFirst);
		
		
		this.validatePreviewAttribute(input2, "size",
				(String) parameters.get("size"), "3");
		this.validatePreviewAttribute(input2, "maxlength",
				(String) parameters.get("maxlength"), "3");
		this.validatePreviewAttribute(input2, "class",
				(String) parameters.get("styleClass"), clazzCnpj);
		
		
		this.validatePreviewAttribute(input3, "size",
				(String) parameters.get("size"), "3");
		this.validatePreviewAttribute(input3, "maxlength",
				(String) parameters.get("maxlength"), "3");
		this.validatePreviewAttribute(input3, "class",
				(String) parameters.get("styleClass"), clazzCnpj);


		
		this.validatePreviewAttribute(input4, "size",
				(String) parameters.get("size"), "4");
		this.validatePreviewAttribute(input4, "maxlength",
				(String) parameters.get("maxlength"), "4");
		this.validatePreviewAttribute(input4, "class",
				(String) parameters.get("styleClass"), clazzCnpjMiddle);
		
		
		this.validatePreviewAttribute(input5, "size",
				(String) parameters.get("size"), "2");
		this.validatePreviewAttribute(input5, "maxlength",
				(String) parameters.get("maxlength"), "2");
		this.validatePreviewAttribute(input5, "class",
				(String) parameters.get("styleClass"), clazzCnpjLast);
 
        // The table becomes the document root before the row is filled, and the table element, not
        // the Document, is returned.
        doc.appendChild(table);
        table.appendChild(tbody);
        tbody.appendChild(tr);
        tr.appendChild(td0);
        td0.appendChild(labelCnpj);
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
        td6.appendChild(labelBarra);
        tr.appendChild(td7);
        td7.appendChild(input4);
        tr.appendChild(td8);
        td8.appendChild(labelTraco);
        tr.appendChild(td9);
        td9.appendChild(input5);

		
		
		
		return table;
	}

	/**
	 * Método responsável por escrever o javascript dos componente UICnpj.
	 * 
	 * @param writer
	 *            - objeto para codificar a renderizacao
	 * @param component
	 *            - componente UIComponentBase a ser renderizado.
	 * @param inputCnpjIdCampo1
	 *            - id do primeiro campo do componente
	 * @param inputCnpjIdCampo2
	 *            - id do segundo campo do componente
	 * @param inputCnpjIdCampo3
	 *            - id do terceiro campo do componente
	 * @param inputCnpjIdCampo4
	 *            - id do quarto campo do componente
	 * @param inputCnpjIdCampo5
	 *            - id do quinto campo do componente
	 * @throws IOException
	 */
	private void encodeJavaScript(ResponseWriter writer, UIComponent component,
			String inputCnpjIdCampo1, String inputCnpjIdCampo2, String inputCnpjIdCampo3, 
			String inputCnpjIdCampo4, String inputCnpjIdCampo5) throws IOException {

		UICnpj uiCnpj = (UICnpj) component;

		// eventsMap becomes the first UICnpj constructor argument and parametersMap the second,
		// and buildParametersJS turns each into script text.
		HashMap<String, String> eventsMap = buildJSEventsMap(uiCnpj);
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		StringBuilder jsBuffer = new StringBuilder();
		String jsId = uiCnpj.getId();
		String tabindex = uiCnpj.getTabindex();

		// The keys are passed exactly as spelled here, spaces included. cnpjID takes the plain id,
		// read before the colon replacement below.
		parametersMap.put("cnpjID ", jsId);
		parametersMap.put("cnpjIDCampo_1 ", inputCnpjIdCampo1);
		parametersMap.put("cnpjIDCampo_2 ", inputCnpjIdCampo2);
		parametersMap.put("cnpjIDCampo_3 ", inputCnpjIdCampo3);
		parametersMap.put("cnpjIDCampo_4 ", inputCnpjIdCampo4);
		parametersMap.put("cnpjIDCampo_5 ", inputCnpjIdCampo5);

		// tabindex is added only when non-blank, and it is trimmed.
		if (tabindex != null && !tabindex.trim().equals("")) {
			parametersMap.put("tabindex", tabindex.trim());
		}

		// The id becomes the script variable name, so colons are swapped for underscores; a:b
		// becomes a_b. getId returns the component's own id, not the full client id.
		jsId = jsId.replace(":", "_");

		// The script takes the shape var X = new UICnpj(events,params);$jBR(document).ready
		// (function () { X.init();}); so the object is constructed at once and init waits for the
		// document to be ready.
		jsBuffer.append("var ").append(jsId).append(" = new UICnpj(")
				.append(buildParametersJS(eventsMap)).append(",")
				.append(buildParametersJS(parametersMap)).append(");")
				.append("$jBR(document).ready (function () {").append(" ")
				.append(jsId).append(".init();").append("});");

		// The script element gets type text/javascript, and the built text is written unescaped.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write(jsBuffer.toString());
		writer.endElement("script");

	}

	/**
	 * Método responsável por preencher um HashMap com os eventos descritos no
	 * componente.
	 * 
	 * @param uicnpj
	 *            - componente a ser parametrizado pelo HashMap de retorno desse
	 *            método.
	 * @return HashMap<String, String>
	 * @throws UnsupportedEncodingException
	 */
	private HashMap<String, String> buildJSEventsMap(UICnpj uicnpj)
			throws UnsupportedEncodingException {

		// Keys are the event names without the on prefix, so onkeyup becomes keyup. Null and empty
		// handlers are left out, giving an empty map when none are set. Whitespace-only handlers
		// are not trimmed and so do pass.
		HashMap<String, String> map = new HashMap<String, String>();
		String onblur = uicnpj.getOnblur();
		String onclick = uicnpj.getOnclick();
		String ondblclick = uicnpj.getOndblclick();
		String onkeydown = uicnpj.getOnkeydown();
		String onkeypress = uicnpj.getOnkeypress();
		String onkeyup = uicnpj.getOnkeyup();
		String onchange = uicnpj.getOnchange();

		if (onblur != null) {
			if (!onblur.equals("")) {
				map.put("blur", onblur);
			}
		}

		if (onclick != null) {
			if (!onclick.equals("")) {
				map.put("click", onclick);
			}
		}

		if (ondblclick != null) {
			if (!ondblclick.equals("")) {
				map.put("dblclick", ondblclick);
			}
		}

		if (onkeydown != null) {
			if (!onkeydown.equals("")) {
				map.put("keydown", onkeydown);
			}
		}

		if (onkeypress != null) {
			if (!onkeypress.equals("")) {
				map.put("keypress", onkeypress);
			}
		}

		if (onkeyup != null) {
			if (!onkeyup.equals("")) {
				map.put("keyup", onkeyup);
			}
		}

		if (onchange != null) {
			if (!onchange.equals("")) {
				map.put("change", onchange);
			}
		}

		// Only blur, click, dblclick, keydown, keypress, keyup and change are collected.
		return map;
	}

}
