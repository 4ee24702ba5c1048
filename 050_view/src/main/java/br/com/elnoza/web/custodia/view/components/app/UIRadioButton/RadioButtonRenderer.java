package br.com.elnoza.web.custodia.view.components.app.UIRadioButton;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Renders each RadioButton as a single input followed by an optional label; grouping is done only
 * through the shared name attribute.
 */
public class RadioButtonRenderer extends Renderer {

	// Constants
	private static final String CR_LF = "\r\n";
	private static final String TRUE = "true";
	private static final String RADIO = "radio";

	/**
	 *  Default Constructor
	 */
	public RadioButtonRenderer() {
		super();
	}

	/**
	 * Called from FacesServlet to retrieve information from the request associated with the specified context, 
	 * and use that information to update the state of the specified component.
	 * @param context
	 * @param component
	 */
	public void decode(FacesContext context, UIComponent component) {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
		RadioButton radioButton = null;
		if (component instanceof RadioButton) {
			// cast to this class type
			radioButton = (RadioButton) component;
			// get map of the request parameters in this request
			Map requestParameterMap = context.getExternalContext().getRequestParameterMap();
			// get the radio group name (used to retrieve the param from the request)
			String clientId = getName(radioButton, context);
			// if this request contains a parameter for this component
			if (requestParameterMap.containsKey(clientId)) {
				// get the value of the parameter
				String submittedValue = (String) requestParameterMap.get(clientId);
				if (submittedValue != null) {
					// save the string version of the value (to be converted to 
					// the data-types value in the update model phase) 
					setSubmittedValue(component, submittedValue);
				}
			}
		}
	}

	/**
	 * Called before the body of this component is rendered to the client the first time. 
	 * @param context
	 * @param component
	 * @exception IOException
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
	}

	/**
	 * Called after {@link #encodeBegin} and before {@link #encodeEnd} 
	 * to provide component rendering functionality.
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
	}

	/**
	 * Called after {@link #encodeChildren} to provide component rendering functionality.
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		if (context == null || component == null) {
			throw new NullPointerException();
		}
		// The cast runs before the null-safe checks below, so any component that is not a
		// RadioButton fails here with ClassCastException, unlike decode which ignores it.
		RadioButton radioButton = (RadioButton) component;
		if (component.isRendered()) {
			ResponseWriter writer = context.getResponseWriter();
			// write the <input type="radio"> tag with its attributes
			writer.startElement("input", component);
			writer.writeAttribute("type", RADIO, null);
			writer.writeAttribute("id", component.getClientId(context), null);
			// name is shared by all radio buttons of the same group
			writer.writeAttribute("name", getName(radioButton, context), null);
			if (radioButton.getStyleClass() != null && radioButton.getStyleClass().trim().length() > 0) {
				writer.writeAttribute("class", RADIO + ' ' + radioButton.getStyleClass().trim(), null);
			} else {
				writer.writeAttribute("class", RADIO, null);
			} 
			if (radioButton.getStyle() != null && radioButton.getStyle().trim().length() > 0) {
				writer.writeAttribute("style", radioButton.getStyle().trim(), null);
			}
			// Only the exact trimmed text "true" disables; any other non-empty value is ignored.
			if (radioButton.getDisabled() != null	&& radioButton.getDisabled().trim().length() > 0) {
				if (radioButton.getDisabled().trim().equals(TRUE)) {
					writer.writeAttribute("disabled", "disabled", null);
				}
			}
			if (radioButton.getItemValue() != null) {
				writer.writeAttribute("value", radioButton.getItemValue().trim(), null);				
			}			
            if (radioButton.getTitle() != null) {
                writer.writeAttribute("title", radioButton.getTitle().trim(), null);
            }
			if (radioButton.getOnClick() != null && radioButton.getOnClick().trim().length() > 0) {
				writer.writeAttribute("onclick", radioButton.getOnClick().trim(), null);
			}
			if (radioButton.getOnMouseOver() != null && radioButton.getOnMouseOver().trim().length() > 0) {
				writer.writeAttribute("onmouseover", radioButton.getOnMouseOver().trim(), null);
			}
			if (radioButton.getOnMouseOut() != null && radioButton.getOnMouseOut().trim().length() > 0) {
				writer.writeAttribute("onmouseout", radioButton.getOnMouseOut().trim(), null);
			}
			if (radioButton.getOnFocus() != null && radioButton.getOnFocus().trim().length() > 0) {
				writer.writeAttribute("onfocus", radioButton.getOnFocus().trim(), null);
			}
			if (radioButton.getOnBlur() != null && radioButton.getOnBlur().trim().length() > 0) {
				writer.writeAttribute("onblur", radioButton.getOnBlur().trim(), null);
			}
			// Checked only when the component value equals this button's itemValue exactly;
			// itemValue is compared untrimmed here although it is written trimmed above.
			if (radioButton.getValue() != null
					&& radioButton.getValue().equals(radioButton.getItemValue())) {
				writer.writeAttribute("checked", "checked", null);
			}
			writer.endElement("input");			
			// The CR LF only separates tags in the output and is not needed by the markup.
			writer.write(CR_LF);
			// The label points at this button's client id, so clicking it selects the button.
			if (radioButton.getItemLabel() != null) {
				writer.startElement("label", component);
				writer.writeAttribute("for", component.getClientId(context), null);
				writer.writeAttribute("class", "lbl_normal mr15", null);
				writer.write(radioButton.getItemLabel());
				writer.endElement("label");
				writer.write(CR_LF);				
			}						
		}
	}

	/**
	 * Store the specified value on the specified component
	 * @param component
	 * @param object
	 */
	public void setSubmittedValue(UIComponent component, Object object) {
		// Components that are not UIInput are left untouched.
		if (component instanceof UIInput) {
			((UIInput)component).setSubmittedValue(object);
		}		
	}
	
	// Internal methods
	private String getName(RadioButton radioButton, FacesContext context) {
		if (radioButton.getOverrideName() != null && radioButton.getOverrideName().equals(TRUE)) {
			return radioButton.getName();
		} else {
			String clientId = radioButton.getClientId(context);
			int i = clientId.lastIndexOf(":");
			String nameId = "";
			if (i != -1) {
				nameId = clientId.substring(0, i + 1);
				if(radioButton.getName() == null) {
					nameId += "generatedRad";
				} else {
					nameId += radioButton.getName(); 
				}
				return nameId;
			}
			// A client id without ':' yields an empty name, so decode and render both use "" and
			// buttons in that case are not grouped by name.
			return nameId;
		}
	}


}
