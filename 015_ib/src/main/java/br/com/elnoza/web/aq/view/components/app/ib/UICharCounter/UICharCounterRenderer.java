/*
 * Renders a character counter tied to another component and reads its state back on submit.
 * encodeBeginBradesco resolves the target's client id through findIdViewRoot, writes a script that
 * builds and initializes a UICharCounter object, then writes the bracketed span the counter shows
 * in. decodeBradesco reads the request parameter named by the client id plus "_id", puts "#" in
 * its place when it is missing or blank, and stores the converter's result as both value and
 * submitted value. Nothing is written at encode end.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICharCounter;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;

import org.w3c.dom.Element;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICharCounter.UICharCounterRenderer
 */
public class UICharCounterRenderer extends UIComponentBaseBradescoRenderer {

    /**
     * Variaveis do atributo CTYPE utilizada pelo componente UICharCounter. CTYPE
     */
	private static final String CTYPE = "UICharCounter";
	/**
	 * Suffix added to the client id to form the name of the request parameter that decodeBradesco
	 * reads.
	 */
	private static final String ID = "_id";  

	public UICharCounterRenderer() {
		super(CTYPE, UICharCounter.class.getName());
	}
	
	/**
	 * desc: registra os scripts e estilos usados pelo componente<BR>
     * 
     * @throws Exception .
     *  
	 */
	public void addResources() throws Exception {
		// Registers the scripts, styles and jQuery; the last call adds jquery.js again for the
		// listed browsers.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICharCounter/resources");
        addResource("defaultScriptUICharCounter.js");
        addResource("textarea-maxlength.js");
        addResource("defaultStylesUICharCounter.css");
        addCommonResource("brquery.js");
        addCommonResource("jquery.js");
        addBrowserCommonResource("jquery.js", new Browser[] {Browser.MSIE5, Browser.NETEXPRESS2});
    }
	
	
    /**
     * Desc: escreve o script de inicializacao e o contador<BR>
     * 
     * @param context
     *            .
     * @param component
     *            .
     * 
     * @throws IOException
     */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		
        ResponseWriter writer = context.getResponseWriter();

        UICharCounter uiCharCounter = (UICharCounter)component;
        String clientId = uiCharCounter.getClientId(context);
        String forId = uiCharCounter.getForId();
        String maxlength =  uiCharCounter.getMaxlength();
		
        // forId is resolved relative to this component, so the script gets the target's full
        // client id rather than the id written in the page.
        String clientForId = findIdViewRoot(forId, context, component);
		
		encodeJavaScript(writer, component, clientId, clientForId, maxlength);
		encodeContador(writer, component, uiCharCounter, context);
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {

        String submitedValue = "", charcounter = null;

		Converter converter = ((UIInput)component).getConverter();
		
		Object ovalue = null;
		
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		String clientId = component.getClientId(context);		

		charcounter = (String)requestMap.get(clientId+ID);

		// A missing or blank parameter becomes "#", which the converter turns into a data type
		// whose value is "#" and whose numberValue is null.
		if (charcounter == null || charcounter.trim().equals("")) {  
			charcounter = "#";
		}

		submitedValue = charcounter;
		
		// The converter comes from the component; the UICharCounter constructor sets a
		// UICharCounterConverter, which splits the text at '-'.
		ovalue = converter.getAsObject(context, component, submitedValue);
		
		((UIInput)component).setValue(ovalue);
		((UIInput)component).setSubmittedValue(ovalue);
		((UIInput)component).setValid(true);
	}	

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

	}

	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
	
	/**
	 * Looks the target up through the component tree from this component and returns the client id
	 * that target renders with.
	 */
	public String findIdViewRoot(String forId, FacesContext context, UIComponent component){
		UIComponent uiComponent = component.findComponent(forId);
		
		return uiComponent.getClientId(context);
	}
	
	private void encodeContador(ResponseWriter writer, UIComponent component, UICharCounter uiCharCounter, FacesContext context) throws IOException {

//		<table>
//		<tbody>
//		<tr>
//		<td>[<span id="ID_form-counter">contador</span>]</td>
//		</tr>
//		</tbody>
//		</table>
		
		writer.startElement("table", component);
		writer.startElement("tbody", component);
		writer.startElement("tr", component);
		writer.startElement("td", component);
		writer.write("[");
		writer.startElement("span", component);
		// The span id is this counter's own client id plus "-counter", so "form:cc" gives
		// "form:cc-counter".
		writer.writeAttribute("id", component.getClientId(context)+"-counter", null);
		writer.endElement("span");
		writer.write("]");
		writer.endElement("td");
		writer.endElement("tr");
		writer.endElement("tbody");
		writer.endElement("table");
		writer.flush();

	}



	/**
	 * Desc: escreve o script que cria e inicializa o contador no cliente<BR>
	 * 
	 * @param writer
	 *            .
	 * @param component
	 *            .
	 * @param id .
	 * @param forId .
	 * @param maxlength .
	 * @throws IOException .
	 */
	private void encodeJavaScript(ResponseWriter writer, UIComponent component, String id, String forId, String maxlength) throws IOException {
		// The counter's id, the resolved target id and maxlength go to buildParametersJS as the
		// script constructor's arguments.
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		parametersMap.put("id", id);
		parametersMap.put("forId", forId);
		parametersMap.put("maxlength", maxlength);
		
		StringBuilder jsBuffer = new StringBuilder();
		
		// The client id also names a global script variable; with ':' replaced by '_', "form:cc"
		// becomes "form_cc", which is a valid identifier.
		String jsId = id;
		
//		removendo : da String para não dar erro
		jsId = jsId.replace(":", "_");
		
//		Criando o Script
		jsBuffer.append("var ").append(jsId)
				.append(" = new UICharCounter(")
				.append(buildParametersJS(parametersMap)).append(");")
				.append("$jBR(document).ready (function () {").append(" ")
				.append(jsId).append(".init();").append("});");
		
//		Escrevendo o script
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write(jsBuffer.toString());
		writer.endElement("script");
	}
}
