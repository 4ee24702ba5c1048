/*
 * Renders a UICep as a label span, a code input, a hyphen span and a suffix input, followed by a
 * script that builds a client-side UICep object from the user's event handlers. On submit,
 * decodeBradesco reads the two inputs by name, joins them with a hyphen and passes the text
 * through the component's converter into a CepDataType. On render, each input gets its part of the
 * text from the converter's getAsString, split on the hyphen. getVisualPreviewBradesco builds the
 * same four-element layout as a DOM fragment with fixed classes.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICep;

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

/**
 * Renderizador do componente UICep.
 */
public class UICepRenderer extends UIComponentBaseBradescoRenderer {
	
	/**
	 * Used here only to log a parser configuration failure in the preview.
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
	private String onClickEvent = "";
	private String onUserClick = "";
	private String onUserOnkeyup = "";
	private String onUserBlur = "";
	private String onUseronchange = "";
	private String onUserondblclick = "";
	private String onUseronkeydown = "";
	private String onUseronkeypress = "";
	private String sValue = "";
	private StringTokenizer st = null;
	private UICep UICP = null;
	
	/**
	 * Constantes utilizadas para gerar Id dos elementos.
	 */
	private static final String CNAME = "UICep";
	
	/**
	 * Appended to the client id to form the request parameter names of the two inputs. The element
	 * ids use "-codigo" and "-sufixo" instead, and decodeBradesco relies on the names.
	 */
	private static final String CODIGO = ".codigo";
	private static final String SUFIXO = ".sufixo";
	
	/**
	 * Message bundle key used when the tabindex attribute is not an integer.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";
	
	/**
	 * Construtor padrão.
	 */
	public UICepRenderer() {
		
		super(CNAME, UICep.class.getName());
	}
	
	/**
	 * Adiciona os recursos utilizados pelo componente.
	 * 
	 * @throws Exception - exceção
	 */
	@Override
	public void addResources() throws Exception {
		
		
		// The inline script from encodeBeginBradesco calls a UICep constructor and $jBR, which are
		// not defined in this class and have to come from scripts loaded with the page.
		this.setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICep/resources");
		this.addResource("defaultScriptUICep.js");
		this.addResource("defaultStylesUICep.css");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
	}
	
	/**
	 * Lê os valores submetidos dos sub-componentes e os atribui ao componente pai.
	 * 
	 * @param context - faces context
	 * @param component - ui component
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		
		String submitedValue = "--";
		String codigo = null;
		String sufixo = null;
		Converter converter = null;
		Object ovalue = null;
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		String clientId = component.getClientId(context);
		codigo = (String) requestMap.get(clientId + CODIGO);
		sufixo = (String) requestMap.get(clientId + SUFIXO);
		
		// A blank part is replaced with "#" so that both tokens keep their places: code blank and
		// suffix "678" give "#-678", which converts to code "#" and suffix "678". Without it,
		// "-678" would put "678" in the code. When rendered again, "#" fails parseInt in
		// getAsString, so both inputs show empty.
		if (codigo == null || codigo.trim().equals("")) {
			codigo = "#";
		}
		if (sufixo == null || sufixo.trim().equals("")) {
			sufixo = "#";
		}
		submitedValue = codigo + "-" + sufixo;
		
		// The component must have a converter; the UICep constructor sets one.
		converter = ((UIInput) component).getConverter();
		// The converted object becomes both the local value and the submitted value, and the
		// component is marked valid here during decode.
		ovalue = converter.getAsObject(context, component, submitedValue);
		((UIInput) component).setValue(ovalue);
		((UIInput) component).setSubmittedValue(ovalue);
		((UIInput) component).setValid(true);
		
	}
	
	/**
	 * Faz a codificação do inicio das tags do componente.
	 * 
	 * @param context - faces context
	 * @param component - ui component
	 * @throws IOException - io exception
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		Converter converter = ((UIInput) component).getConverter();
		ValueBinding value = null;
		CepDataType oValue = null;
		String cepdt = null;
		String clientId = component.getClientId(context);
		// A local value, such as the one set during decode, takes priority. Otherwise the bound
		// value is read as a String (for example "12345-678") and converted. It is stored as the
		// local value so that both input encoders see it.
		if (((UIInput) component).getValue() == null && component.getValueBinding("value") != null) {
			value = component.getValueBinding("value");
			cepdt = (String) value.getValue(context);
			oValue = (CepDataType) converter.getAsObject(context, component, cepdt);
			((UIInput) component).setValue(oValue);
		}
		// The call order sets the DOM order: label, code input, hyphen, suffix input. The preview
		// uses the same order.
		encodeOutputTextCodigo(writer, (UIInput) component, clientId);
		encodeInputTextCodigo(writer, (UIInput) component, clientId, context);
		encodeInputSeparator(writer, (UIInput) component, clientId);
		encodeInputTextSufixo(writer, (UIInput) component, clientId, context);
		
		UICep UICP = (UICep) component;
		String id = component.getClientId(context);
		
		HashMap<String, String> params = new HashMap<String, String>();
		// Each handler is URL-encoded as UTF-8 before it goes to buildParametersJS; a handler that
		// is not set is passed as null.
		params.put("userOnChange", UICP.getOnchange() != null ? URLEncoder.encode(UICP.getOnchange(), "UTF-8") : null);
		params.put("userOnClick", UICP.getOnclick() != null ? URLEncoder.encode(UICP.getOnclick(), "UTF-8") : null);
		params.put("userOnKeyPress", UICP.getOnkeypress() != null ? URLEncoder.encode(UICP.getOnkeypress(), "UTF-8") : null);
		params.put("userOnKeyUp", UICP.getOnkeyup() != null ? URLEncoder.encode(UICP.getOnkeyup(), "UTF-8") : null);
		params.put("userOnKeyDown", UICP.getOnkeydown() != null ? URLEncoder.encode(UICP.getOnkeydown(), "UTF-8") : null);
		params.put("userOnDblClick", UICP.getOndblclick() != null ? URLEncoder.encode(UICP.getOndblclick(), "UTF-8") : null);
		params.put("userOnBlur", UICP.getOnblur() != null ? URLEncoder.encode(UICP.getOnblur(), "UTF-8") : null);
		params.put("id", id);
		
		String jsParameters = buildParametersJS(params);
		
		// The script variable is "cep" plus the client id with every ":" replaced by "_", so
		// "form:cep1" gives "cepform_cep1". init() runs only once the document is ready.
		String jsObject = "var cep" + id.replace(":", "_") + "= new UICep (" + jsParameters + ");  $jBR(document).ready (function () { ";
		
		jsObject += " cep" + id.replace(":", "_") + ".init();}); ";
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}
	
	/**
	 * Codifica o componente input para o código.
	 * 
	 * @param writer - response writer
	 * @param component - ui input
	 * @param id - id
	 * @param context - faces context
	 * @throws IOException - io exception
	 */
	private void encodeInputTextCodigo(ResponseWriter writer, UIInput component, String id, FacesContext context) throws IOException {
		
		
		String bClazz = getBaseStyleClass();
		String clazzCEP = bClazz + "-CEP";
		ArrayList cep = new ArrayList();
		String clientId = component.getClientId(context);
		
		UICep uiCep = (UICep) component;
		String autoComplete = uiCep.getAutoComplete();
		
		Converter converter = component.getConverter();
		
		// Read from the component's attributes and defaulted to CINCO; the maxlength actually
		// written comes from writeProperty below.
		String size = (String) component.getAttributes().get("maxlengthCodigo");
		
		writer.startElement("input", component);
		writer.writeAttribute("name", id + CODIGO, null);
		writer.writeAttribute("id", id + "-codigo", null);
		
		// The input text is rebuilt from the value and not from the raw request, so it is empty
		// whenever the value doesn't hold two integers.
		String sValue = converter.getAsString(context, component, component.getValue());
		if (size == null) {
			size = Numeros.CINCO.toString();
		}
		StringTokenizer st = new StringTokenizer(sValue, "-");
		// At most two tokens are kept: "12345-678" gives ["12345", "678"], and the code input
		// takes the first.
		for (int cont = 0; st.hasMoreTokens() && cont <= 1; cont++) {
			cep.add(st.nextToken());
		}
		
		if (cep.size() <= 0) {
			writer.writeAttribute("value", "", "value");
		} else {
			writer.writeAttribute("value", cep.get(0), "value");
		}
		
		// The literal "tabindex" class is added after the formatted base class on both inputs.
		writer.writeAttribute("class", formatClass(clazzCEP) + " tabindex", null);

		// Verifica se o atributo foi preenchido (tira espaco em branco inicial e final).
		String tabindex = ((UICep) component).getTabindex();

		// The attribute is written only if it parses as an int. Otherwise it is left out and an
		// info message is queued under the component's client id.
		if (tabindex != null && !tabindex.trim().equals("")) {
			try {
				// Verifica se é um valor inteiro (se for exception).
				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException nfe) {
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[]{CNAME});

				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(clientId, message);
			}
		}
		

		
		// CINCO is passed as the fallback for size and maxlength; the preview uses "5" for both.
		writeProperty(component, writer, "sizeCodigo", "size", Numeros.CINCO.toString());
		writeProperty(component, writer, "maxlengthCodigo", "maxlength", Numeros.CINCO.toString());
		writeProperty(component, writer, "titleCodigo", "title", null);
		
		UICep UICP = (UICep) component;
		// getDisabled and getReadOnly evaluate their bindings again, and each attribute is written
		// only when its flag is true.
		if (UICP.getDisabled()) {
			writer.writeAttribute("disabled", UICP.getDisabled().toString(), null);
		}
		if (UICP.getReadOnly()) {
			writer.writeAttribute("readonly", UICP.getReadOnly().toString(), null);
		}
		
		// autocomplete is written only when set and not empty.
		if (autoComplete != null && !autoComplete.equals("")) {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}
		
		writer.endElement("input");
	}
	
	/**
	 * Codifica o componente label para o código.
	 * 
	 * @param writer - response writer
	 * @param component - ui input
	 * @param id - id
	 * @throws IOException - io exception
	 */
	private void encodeOutputTextCodigo(ResponseWriter writer, UIInput component, String id) throws IOException {
		
		
		String bClazz = getBaseStyleClass();
		String clazzLabel = bClazz + "-label";
		
		// The span's title comes from titleLabelCodigo, and its text from labelCodigo.
		writer.startElement("span", component);
		writer.writeAttribute("class", formatClass(clazzLabel), null);
		writeProperty(component, writer, "titleLabelCodigo", "title", null);
		writeText(component, writer, "labelCodigo");
		writer.endElement("span");
	}
	
	/**
	 * Codifica o componente input para o sufixo do código.
	 * 
	 * @param writer - response writer
	 * @param component - ui input
	 * @param id - id
	 * @param context - faces context
	 * @throws IOException - io exception
	 */
	private void encodeInputTextSufixo(ResponseWriter writer, UIInput component, String id, FacesContext context) throws IOException {
		
		
		String bClazz = getBaseStyleClass();
		String clazzCEP = bClazz + "-CEP";
		ArrayList cep = new ArrayList();
		UICep uiCep = (UICep) component;
		String autoComplete = uiCep.getAutoComplete();
		Converter converter = component.getConverter();
		String size = (String) component.getAttributes().get("maxlengthSufixo");
		
		
		UICep UICP = (UICep) component;
		
		writer.startElement("input", component);
		writer.writeAttribute("name", id + SUFIXO, null);
		writer.writeAttribute("id", id + "-sufixo", null);
		
		// Same derivation as the code input, giving either "" or two integers joined by a hyphen.
		String sValue = converter.getAsString(context, component, component.getValue());
		if (size == null) {
			size = Numeros.TRES.toString();
		}
		StringTokenizer st = new StringTokenizer(sValue, "-");
		for (int cont = 0; st.hasMoreTokens() && cont <= 1; cont++) {
			cep.add(st.nextToken());
		}
		// A non-empty result from getAsString always splits into two tokens, because each side
		// holds at least one digit, so index 1 is the suffix.
		if (cep.size() <= 0) {
			writer.writeAttribute("value", "", "value");
		} else {
			writer.writeAttribute("value", cep.get(1), "value");
		}
		
		
		writer.writeAttribute("class", formatClass(clazzCEP) + " tabindex", null);

		// Verifica se o atributo foi preenchido (tira espaco em branco inicial e final).
		String tabindex = ((UICep) component).getTabindex();


		// Both inputs run this check, so a tabindex that is not an integer adds the message once
		// from each.
		if (tabindex != null && !tabindex.trim().equals("")) {

			try {

				// Verifica se é um valor inteiro (se for exception).

				Integer.parseInt(tabindex);
				writer.writeAttribute("tabindex", tabindex, null);

			} catch (NumberFormatException nfe) {

				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[]{CNAME});

				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);

			}

		}
		
		// TRES is the fallback here, matching the "3" used by the preview; no title is written on
		// the suffix input.
		writeProperty(component, writer, "sizeSufixo", "size", Numeros.TRES.toString());
		writeProperty(component, writer, "maxlengthSufixo", "maxlength", Numeros.TRES.toString());
		
		if (UICP.getDisabled()) {
			writer.writeAttribute("disabled", UICP.getDisabled().toString(), null);
		}
		if (UICP.getReadOnly()) {
			writer.writeAttribute("readonly", UICP.getReadOnly().toString(), null);
		}
		
		if (autoComplete != null && !autoComplete.equals("")) {
			writer.writeAttribute("autocomplete", autoComplete, null);
		}
		
		writer.endElement("input");
	}
	
	/**
	 * Codifica o separador do componente codigo e sufixo.
	 * 
	 * @param writer - response writer
	 * @param component - ui input
	 * @param id - id
	 * @throws IOException - io exception
	 */
	private void encodeInputSeparator(ResponseWriter writer, UIInput component, String id) throws IOException {
		
		
		String bClazz = getBaseStyleClass();
		String clazzSeparator = bClazz + "-separator";
		
		// A plain span holding the hyphen between the two inputs, separate from the inputs'
		// values.
		writer.startElement("span", component);
		writer.writeAttribute("class", formatClass(clazzSeparator), null);
		writer.writeText("-", null);
		writer.endElement("span");
		
	}
	
	/**
	 * Faz a codificação do fim das tags do componente.
	 * 
	 * @param context - faces context
	 * @param component - ui component
	 * @throws IOException - io exception
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {}
	
	/**
	 * Visualiza o componente na pagina.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		
		// The preview classes use CNAME directly instead of getBaseStyleClass, and the label gets
		// the plain class "label".
		String clazzCEP = CNAME + "-CEP";
		String clazzLabel = "label";
		String clazzSeparator = CNAME + "-separator";
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}
		Document doc = docBuilder.newDocument();
		
		Element span = doc.createElement("span");
		Element labelCep = doc.createElement("label");
		Element hifen = doc.createElement("label");
		Element codigoInput = doc.createElement("input");
		Element sufixoInput = doc.createElement("input");
		// Without a labelCodigo parameter the label reads "CEP: ".
		if (parameters.get("labelCodigo") != null) {
			labelCep.setTextContent((String) parameters.get("labelCodigo"));
		} else {
			labelCep.setTextContent("CEP: ");
		}
		
		// Fallbacks of 5 and 3 match the rendered defaults for the code and suffix inputs.
		validatePreviewAttribute(codigoInput, "size", (String) parameters.get("sizeCodigo"), "5");
		validatePreviewAttribute(sufixoInput, "size", (String) parameters.get("sizeSufixo"), "3");
		validatePreviewAttribute(codigoInput, "maxlength", (String) parameters.get("maxlengthCodigo"), "5");
		validatePreviewAttribute(sufixoInput, "maxlength", (String) parameters.get("maxlengthSufixo"), "3");
		hifen.setTextContent("-");
		sufixoInput.setAttribute("class", clazzCEP);
		codigoInput.setAttribute("class", clazzCEP);
		hifen.setAttribute("class", clazzSeparator);
		labelCep.setAttribute("class", clazzLabel);
		// The span becomes the document root and gets its children in the rendered order; the span
		// is returned, not the document.
		doc.appendChild(span);
		span.appendChild(labelCep);
		span.appendChild(codigoInput);
		span.appendChild(hifen);
		span.appendChild(sufixoInput);
		
		return span;
	}
	
}
