/*
 * Renders a UIInput as eight separate text fields and decodes them back into one value.
 * encodeBegin first makes sure the component's value is a BoletoPagamentoDataType, converting the
 * bound string with the component's converter when needed. It then writes a stylesheet link and a
 * script tag aimed at the phase listener's file names. Finally it writes eight inputs named
 * clientId plus ".input1" to ".input8", each pre-filled from the data type's matching getter.
 * decode reads those eight request parameters, puts "#" in place of a blank one, joins them with
 * "-" and hands that string to the same converter. The component must be a UIInput with a
 * converter attached, and the eight fields alternate between 11-character and 1-character lengths.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoPagamento;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

/**
 * Renderer HTML para o componente BoletoPagamento
 * 
 */
public class UIBoletoPagamentoHtmlRenderer extends UIComponentHtmlRenderer {
	
	/** Constante <code>INPUT1=".input1"</code>. */
	private static final String INPUT1 = ".input1";
	
	/** Constante <code>INPUT2=".input2"</code>. */
	private static final String INPUT2 = ".input2";
	
	/** Constante <code>INPUT3=".input3"</code>. */
	private static final String INPUT3 = ".input3";
	
	/** Constante <code>INPUT4=".input4"</code>. */
	private static final String INPUT4 = ".input4";
	
	/** Constante <code>INPUT5=".input5"</code>. */
	private static final String INPUT5 = ".input5";
	
	/** Constante <code>INPUT6=".input6"</code>. */
	private static final String INPUT6 = ".input6";
	
	/** Constante <code>INPUT7=".input7"</code>. */
	private static final String INPUT7 = ".input7";
	
	/** Constante <code>INPUT8=".input8"</code>. */
	private static final String INPUT8 = ".input8";

	/** {@inheritDoc} */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		// This starting value is always replaced when the eight parts are joined below.
		String submitedValue = "-------";
		String input1 = null;
		String input2 = null;
		String input3 = null;
		String input4 = null;
		String input5 = null;
		String input6 = null;
		String input7 = null;
		String input8 = null;

		// The map is raw, so each parameter value is cast to String when read.
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		// The same client id is used by encodeBegin to name the fields, so the parameter keys read
		// here line up with the rendered inputs.
		String clientId = component.getClientId(context);

		input1 = (String) requestMap.get(clientId + INPUT1);
		input2 = (String) requestMap.get(clientId + INPUT2);
		input3 = (String) requestMap.get(clientId + INPUT3);
		input4 = (String) requestMap.get(clientId + INPUT4);
		input5 = (String) requestMap.get(clientId + INPUT5);
		input6 = (String) requestMap.get(clientId + INPUT6);
		input7 = (String) requestMap.get(clientId + INPUT7);
		input8 = (String) requestMap.get(clientId + INPUT8);

		// Trimming is used only to test for emptiness; a non-blank value keeps any surrounding
		// spaces. The "#" marker keeps every slot non-empty, so the joined string always has eight
		// parts separated by seven dashes.
		if (input1 == null || input1.trim().equals("")) {
			input1 = "#";
		}

		if (input2 == null || input2.trim().equals("")) {
			input2 = "#";
		}

		if (input3 == null || input3.trim().equals("")) {
			input3 = "#";
		}

		if (input4 == null || input4.trim().equals("")) {
			input4 = "#";
		}

		if (input5 == null || input5.trim().equals("")) {
			input5 = "#";
		}

		if (input6 == null || input6.trim().equals("")) {
			input6 = "#";
		}

		if (input7 == null || input7.trim().equals("")) {
			input7 = "#";
		}

		if (input8 == null || input8.trim().equals("")) {
			input8 = "#";
		}

		// For example, a first field of "12345678901", a second of "5" and six blank fields give
		// "12345678901-5-#-#-#-#-#-#".
		submitedValue = input1 + "-" + input2 + "-" + input3 + "-" + input4
				+ "-" + input5 + "-" + input6 + "-" + input7 + "-" + input8;

		// The component must be a UIInput with a converter set on it, because no converter is
		// looked up by type here.
		Converter converter = ((UIInput) component).getConverter();

		// The converted object is stored as both the local value and the submitted value, and the
		// component is marked valid directly.
		Object convertedValue = converter.getAsObject(context, component,
				submitedValue);
		((UIInput) component).setValue(convertedValue);
		((UIInput) component).setSubmittedValue(convertedValue);
		((UIInput) component).setValid(true);
	}

	/** {@inheritDoc} */
	@Override
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		// The same converter is used by decode, so it must both split a stored string into a data
		// type here and parse the dash-joined string there.
		Converter converter = ((UIInput) component).getConverter();

		String textValue = null;

		// When the value is not yet a data type, the bound string is converted so the eight inputs
		// can be pre-filled from it.
		if (!(((UIInput) component).getValue() instanceof BoletoPagamentoDataType)
				&& component.getValueBinding("value") != null) {
			ValueBinding value = component.getValueBinding("value");

			// The binding must yield a String or null, and the converter's result is cast to
			// BoletoPagamentoDataType, so the converter has to return that type.
			textValue = (String) value.getValue(context);

			BoletoPagamentoDataType dataValue = (BoletoPagamentoDataType) converter
					.getAsObject(context, component, textValue);

			((UIInput) component).setValue(dataValue);
		}

		// A stylesheet link is written on each render of the component, ahead of the fields.
		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);

		HttpServletRequest request = (HttpServletRequest) context
				.getExternalContext().getRequest();
		// For a context path of "/app" this gives "/app/faces/defaultStylesUIBoletoPagamento.css",
		// whose view id ends in CSS_VIEW_ID, so the phase listener serves the stylesheet.
		String href = request.getContextPath()
				+ "/faces/"
				+ BoletoPagamentoPhaseListener.CSS_VIEW_ID;

		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
		
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		// Built the same way as the stylesheet link, but ending in SCRIPT_VIEW_ID so the listener
		// serves the script instead.
		String src = request.getContextPath()
				+ "/faces/"
				+ BoletoPagamentoPhaseListener.SCRIPT_VIEW_ID;

		writer.writeAttribute("src", src, null);
		writer.endElement("script");
		writer.write("\n");

		// The order of these calls sets the left-to-right order of the fields, and each field is
		// named with the same client id.
		encodeInputText1(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText2(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText3(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText4(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText5(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText6(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText7(writer, ((UIInput) component), component
				.getClientId(context));
		encodeInputText8(writer, ((UIInput) component), component
				.getClientId(context));

	}

	/**
	 * <p>
	 * encodeInputText1.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText1(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT1, because decode reads the parameter under
		// that key.
		writer.writeAttribute("name", clientId + ".input1", "clientId");

		// A null value, a null part or the "#" marker written by decode all render as an empty
		// field, so a field left blank shows blank again after a round trip.
		if (component.getValue() != null) {
			// By this point the value must be a BoletoPagamentoDataType, or this cast throws.
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput1() != null
					&& !dataType.getInput1().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput1(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		// The arguments are, in order, the component attribute, the HTML attribute and a value
		// handed to the inherited helper, here "boletoPagamento" for class.
		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_1", "id", null);
		// Size 13 with a maxlength of 11 matches the length 11 passed to autotab in onKeyUp.
		writePropertyValue(component, writer, "size", "size", "13");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "11");
		writeProperty(component, writer, "title_1", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 11);");

		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText2.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText2(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT2, the key decode reads.
		writer.writeAttribute("name", clientId + ".input2", "clientId");

		// Null, a null second part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput2() != null
					&& !dataType.getInput2().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput2(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_2", "id", null);
		// A one-character field, with maxlength 1 and autotab length 1.
		writePropertyValue(component, writer, "size", "size", "1");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "1");
		writeProperty(component, writer, "title_2", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 1);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText3.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText3(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT3, the key decode reads.
		writer.writeAttribute("name", clientId + ".input3", "clientId");

		// Null, a null third part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput3() != null
					&& !dataType.getInput3().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput3(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_3", "id", null);
		// Same 11-character setup as the first field: size 13, maxlength 11 and autotab length 11.
		writePropertyValue(component, writer, "size", "size", "13");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "11");
		writeProperty(component, writer, "title_3", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 11);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText4.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText4(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT4, the key decode reads.
		writer.writeAttribute("name", clientId + ".input4", "clientId");

		// Null, a null fourth part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput4() != null
					&& !dataType.getInput4().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput4(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_4", "id", null);
		// A one-character field, like the second.
		writePropertyValue(component, writer, "size", "size", "1");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "1");
		writeProperty(component, writer, "title_4", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 1);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText5.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText5(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT5, the key decode reads.
		writer.writeAttribute("name", clientId + ".input5", "clientId");

		// Null, a null fifth part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput5() != null
					&& !dataType.getInput5().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput5(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_5", "id", null);
		// Same 11-character setup as the first and third fields.
		writePropertyValue(component, writer, "size", "size", "13");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "11");
		writeProperty(component, writer, "title_5", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 11);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText6.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText6(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT6, the key decode reads.
		writer.writeAttribute("name", clientId + ".input6", "clientId");

		// Null, a null sixth part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput6() != null
					&& !dataType.getInput6().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput6(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_6", "id", null);
		// A one-character field, like the second and fourth.
		writePropertyValue(component, writer, "size", "size", "1");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "1");
		writeProperty(component, writer, "title_6", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 1);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText7.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText7(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT7, the key decode reads.
		writer.writeAttribute("name", clientId + ".input7", "clientId");

		// Null, a null seventh part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput7() != null
					&& !dataType.getInput7().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput7(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_7", "id", null);
		// Same 11-character setup as the other odd-numbered fields.
		writePropertyValue(component, writer, "size", "size", "13");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "11");
		writeProperty(component, writer, "title_7", "title", null);
		writePropertyValue(component, writer, "onKeyUp",
				"onKeyUp", "autotab(event.keyCode, this, 11);");
		writer.endElement("input");
	}

	/**
	 * <p>
	 * encodeInputText8.
	 * </p>
	 * 
	 * @param writer
	 *            a {@link javax.faces.context.ResponseWriter} object.
	 * @param component
	 *            a {@link javax.faces.component.UIInput} object.
	 * @param clientId
	 *            a {@link java.lang.String} object.
	 * @throws java.io.IOException
	 *             if any.
	 */
	private void encodeInputText8(ResponseWriter writer, UIInput component,
			String clientId) throws IOException {

		BoletoPagamentoDataType dataType = null;

		writer.startElement("input", component);

		// The name must equal the client id plus INPUT8, the key decode reads.
		writer.writeAttribute("name", clientId + ".input8", "clientId");

		// Null, a null eighth part or "#" render as an empty field.
		if (component.getValue() != null) {
			dataType = (BoletoPagamentoDataType) component.getValue();

			if (dataType != null && dataType.getInput8() != null
					&& !dataType.getInput8().equals("#")) {
				writer.writeAttribute("value",
						dataType.getInput8(), "value");
			} else {
				writer.writeAttribute("value", "", "value");
			}
		} else {
			writer.writeAttribute("value", "", "value");
		}

		writeProperty(component, writer, "styleClass", "class",
				"boletoPagamento");

		writeProperty(component, writer, "id_8", "id", null);
		// A one-character field, like the other even-numbered ones.
		writePropertyValue(component, writer, "size", "size", "1");
		writePropertyValue(component, writer, "maxlength",
				"maxlength", "1");
		// Unlike the other seven fields, this last one is given no onKeyUp autotab handler.
		writeProperty(component, writer, "title_8", "title", null);

		writer.endElement("input");
	}

}
