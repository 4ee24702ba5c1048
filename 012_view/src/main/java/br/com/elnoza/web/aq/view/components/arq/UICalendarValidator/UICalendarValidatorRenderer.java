package br.com.elnoza.web.aq.view.components.arq.UICalendarValidator;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.components.base.interfaces.common.ICalendar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderiza callendar validator. Em cada campo de texto um UICalendarValidator
 * pode estar contido.
 * 
 *
 */
public class UICalendarValidatorRenderer extends UIComponentBaseBradescoRenderer {

	// triplete do componente para ser buscado na calendar - function
	public static final String COMPONENT_VALIDATION_KEY = "validationCallback";
	public static final String COMPONENT_FUNCTION_KEY = "fieldsFunctionName";
	public static final String ERROR_MESSAGE_KEY = "errorMessage";
	public static final String COMPONENT_VALIDATION_TYPE_KEY = "validationType";

	// scripts de componente
	public static final String COMMON_SCRIPT_BRQUERY = "brquery.js";
	public static final String COMMON_SCRIPT_JQUERY = "jquery.js";

	// nome do arquivo javascript de sistema para validar campos
	public static final String COMPONENT_MAIN_SCRIPT = "defaultScriptUICalendarValidatior.js";

	/**
	 * Construtor com o nome do componente e a classe.
	 */
	public UICalendarValidatorRenderer(String componentType, String className) {
		super(componentType, className);
	}

	/**
	 * Construtor padrao.
	 */
	public UICalendarValidatorRenderer() {
		super(UICalendarValidator.COMPONENT_TYPE, UICalendarValidator.class.getName());
	}

	/**
	 * Gerencia recursos do componente.
	 */
	public void addResources() throws Exception {
		setResourcePath("/br/com/elnoza/web/aq/view/components/arq/UICalendarValidator/resources");

		// scripts
		addCommonResource(COMMON_SCRIPT_JQUERY);
		addCommonResource(COMMON_SCRIPT_BRQUERY);

		addResource(COMPONENT_MAIN_SCRIPT);
	}

	/**
	 * Decodifica componente.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

		UICalendarValidator calendarValidator = (UICalendarValidator) component;
		// The validator itself never keeps a submitted value; it is cleared on each decode and the
		// component is marked valid, so that rejected input from an earlier request is not reused.
		calendarValidator.setSubmittedValue(""); // faz um reset
		calendarValidator.setValid(true);
	}

	/**
	 * encodeBegin para escrever o javascript de inicializacao do componente.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException {

		UIComponent parent = component.getParent();
		ICalendar calendar = null;

		UICalendarValidator cVal = (UICalendarValidator) component;
		String side = cVal.getSide();

		Map validationMap = null;

		// nao renderiza nada se for somente do lado SERVER
		// em caso de both vamos renderizar
		if (side.equals(UICalendarValidator.SIDE_SERVER)) {
			return;
		}

		// ICalendar (parent) deve existir e implementar ICalendar
		// nas validações somente para o lado client (side)
		if (parent instanceof ICalendar) {

			calendar = (ICalendar) parent;
			validationMap = calendar.getValidationMap();	
			
			if (validationMap != null) {
				// Writes into the calendar's own validation map, so these keys stay in that map
				// after rendering.
				validationMap.put(COMPONENT_VALIDATION_KEY, cVal
						.getOnValidate());

				validationMap.put(COMPONENT_VALIDATION_TYPE_KEY, cVal.getType());

				// o Uicalendar valitor chama seu "getErrorMessage"

				validationMap.put(ERROR_MESSAGE_KEY, cVal
						.getErrorMessage(context));

				writeValidator(context, component, buildParametersMap(validationMap));
			}

		}
	}

	/**
	 * EncodeEnd para finalizar o componente.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {
	}

	public String buildParametersMap(Map parametersMap) {
		StringBuilder parameters = new StringBuilder("{");

		Iterator iterator = parametersMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// Entries with a null key or value are dropped, and a non-String key is skipped
			// entirely; a value that is neither a String nor a Map is written as an empty string.
			if (entry.getKey() != null && entry.getValue() != null) {
				String key = "";
				String value = "";
				String valueSeparator = "\"";
				if (entry.getKey() instanceof String) {
					key = (String) entry.getKey();
					// Double quotes become single quotes so they cannot close the double-quoted
					// literal; backslashes and newlines are not escaped.
					key = key.replaceAll("\"", "'");
					if (entry.getValue() instanceof String) {
						value = (String) entry.getValue();
						value = value.replaceAll("\"", "'");
					} else if (entry.getValue() instanceof Map) {
						value = buildParametersMap((Map) entry.getValue());
						valueSeparator = "'";
					}
					parameters.append(key);
					parameters.append(": ");
					parameters.append(valueSeparator + value + valueSeparator + ", ");
				}
			}
		}
		// This removes the single quote from the last "' " it finds, which can be inside a value
		// or the closing quote of a nested map, and it leaves the trailing ", " before "}" in
		// place.
		if (parameters.lastIndexOf("' ") > -1) {
			parameters.deleteCharAt(parameters.lastIndexOf("' "));
		}
		parameters.append("}");
		return parameters.toString();
	}
	
	public void writeValidator(FacesContext context, UIComponent component,
			String parameters) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		
		// Colons in the client id become underscores so the name is a valid JavaScript identifier;
		// for example form:cal gives calendarValidatorform_cal.
		String validatorInstance = new StringBuilder("var calendarValidator").append(
				component.getClientId(context).replaceAll(":", "_")).append("= ").append(
				"new UICalendarValidator (" + parameters + ");").append(
				"  $jBR(document).ready (function () { ").append(
				" calendarValidator").append(
						component.getClientId(context).replaceAll(":", "_")).append(".init();}); ").toString();
		
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		// writeText lets the ResponseWriter escape this text, so any characters it escapes appear
		// changed in the script.
		writer.writeText(validatorInstance, null);
		writer.endElement("script");
	}
	
	/**
	 * Escreve um javascript inline que será responsável para recuperar os
	 * campos que serão utilizados para validacao. Ou seja, esta função é feita
	 * após o componente ser renderizado.
	 * 
	 */
	public String writeFieldsFunction(FacesContext context,
			UIComponent component, Map validationMap) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		String parameterMap = null;

		Iterator iterator = validationMap.entrySet().iterator();

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		// começa a função
		writer.write(new StringBuilder("function get").append(
				component.getId()).append("() {").toString());

		writeLineSeparator(context, component);

		// começa o mapa dos campos
		writer.write("var parameterMap = new Array();");
		writeLineSeparator(context, component);

		while (iterator.hasNext()) {

			Map.Entry entry = (Map.Entry) iterator.next();

			// Keys and values are written as bare JavaScript expressions, not string literals.
			writer.write(new StringBuilder("parameterMap[").append(entry.getKey())
					.append("] = ").append("parameterMap[").append(
					entry.getValue()).append("];").toString());

			writeLineSeparator(context, component);

		}

		// fecha o mapa de parametros
		writer.write("return parameterMap; }");
		writer.endElement("script");

		// This always returns null; the output goes only to the writer.
		return parameterMap;
	}

	/**
	 * Insere uma quebra de linha para o javascript inline
	 * 
	 */
	public void writeLineSeparator(FacesContext context, UIComponent component)
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		writer.write("\n");

	}

	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

}
