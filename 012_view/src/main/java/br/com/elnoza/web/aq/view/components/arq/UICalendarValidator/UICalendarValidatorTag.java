/*
 * JSP tag handler for the calendar validator: the container sets each attribute through the
 * setters, then setProperties passes all five values under their property names to the
 * UICalendarValidator created from the component and renderer types returned here.
 */
package br.com.elnoza.web.aq.view.components.arq.UICalendarValidator;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Validador para o callendar component.
 * 
 *
 */
public class UICalendarValidatorTag extends UIComponentTagExtended {
	
	private String side = null;

	private String type = null;

	private String message = null;

	private String parameters = null;
	
	private String onValidate = null;

	
	public String getComponentType() {
		return UICalendarValidator.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return UICalendarValidator.RENDERER_TYPE;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSide(String side) {
		this.side = side;
	}
		
	public void setType (String type) {
		this.type = type;
	}
	
	public void setParameters (String parameters) {
		this.parameters = parameters;
	}

	public void setOnValidate (String onValidate) {
		this.onValidate = onValidate;
	}


	/**
	 * Clearing every attribute keeps values from one tag use out of the next use of this handler
	 * instance.
	 */
	@Override
	public void release() {
		super.release();

		this.message = null;
		this.onValidate = null;
		this.parameters = null;
		this.side = null;
		this.type = null;
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "message", message);
		setString(component, "onValidate", onValidate);
		setString(component, "parameters", parameters);
		// These names match the keys UICalendarValidator's getters look up as value bindings, so
		// renaming one breaks that lookup.
		setString(component, "side", side);
		setString(component, "type", type);
	}

}
