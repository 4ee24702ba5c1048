package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Descrição: Tag to render component.<br>
 *            Identification Name of Tag = UIObjectManager<br>
 */
public class UIObjectManagerTag extends UIComponentTagExtended {
		
	/** The Constant RTYPE. */
	private final static String RTYPE = "UIObjectManagerHtmlRenderer";
	
	/** The Constant CTYPE. */
	private final static String CTYPE = "UIObjectManager";
	
	/** The value label. */
	private String valueLabel = null;
	
	/** The style class label. */
	private String styleClassLabel = null;

	/** The value. */
	private String value = null;
	
	/** The style class value. */
	private String styleClassValue = null;
	
	/** The param. */
	private String param = null;
	
	/** The scope. */
	private String scope = null;
	
	/** The title label. */
	private String titleLabel = null;
	
	/** The title value. */
	private String titleValue = null;
	
	/** The force id. */
	private String forceId = null;
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getComponentType()
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * {@inheritDoc}
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties(javax.faces.component.UIComponent)
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);

		FacesContext context = FacesContext.getCurrentInstance();
		// The converter is read before the properties are set; if value is given and no converter
		// is attached, the call below throws NullPointerException.
		Converter converter = ((UIOutput)component).getConverter();
		Object oValue = null;

		// With no value, oValue stays null and the component value is set to null.
		if(value != null){
			oValue = converter.getAsObject(context, component, value);			
		}
		
		setString(component, "valueLabel", valueLabel);
		// The raw string is also kept as an attribute, apart from the converted component value.
		setString(component, "value", value);
		setString(component, "styleClassLabel", styleClassLabel);
		setString(component, "styleClassValue", styleClassValue);
		setString(component, "param", param);
		setString(component, "scope", scope);
		setString(component, "titleLabel", titleLabel);
		setString(component, "titleValue", titleValue);
		setBoolean(component, "forceId", forceId);
		
		((UIOutput)component).setValue(oValue);
		
	}
	
	/**
	 * Sets the value label.
	 * 
	 * @param newValue the new value label
	 */
	public void setValueLabel(String newValue) {		
		this.valueLabel = newValue;
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param newValue the new value
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	/**
	 * Sets the style class label.
	 * 
	 * @param newValue the new style class label
	 */
	public void setStyleClassLabel(String newValue) {
		this.styleClassLabel = newValue;
	}
	
	/**
	 * Sets the style class value.
	 * 
	 * @param newValue the new style class value
	 */
	public void setStyleClassValue(String newValue) {
		this.styleClassValue = newValue;
	}
	
	/**
	 * Sets the param.
	 * 
	 * @param newValue the new param
	 */
	public void setParam(String newValue) {
		this.param = newValue;
	}
	
	/**
	 * Sets the scope.
	 * 
	 * @param newValue the new scope
	 */
	public void setScope(String newValue) {
		this.scope = newValue;
	}
	
	/**
	 * Sets the title label.
	 * 
	 * @param newValue the new title label
	 */
	public void setTitleLabel(String newValue) {		
		this.titleLabel = newValue;
	}
	
	/**
	 * Sets the title value.
	 * 
	 * @param newValue the new title value
	 */
	public void setTitleValue(String newValue) {		
		this.titleValue = newValue;
	}	
	
	/**
	 * Sets the force id.
	 * 
	 * @param newValue the new force id
	 */
	public void setForceId(String newValue) {
		this.forceId = newValue;
	}
	
	/**
	 * {@inheritDoc}
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
	 */
	public void release() {
		// Clears every field so a pooled tag does not carry values into its next use.
		super.release();
		
		this.valueLabel = null;
		this.value = null;
		this.styleClassLabel = null;
		this.styleClassValue = null;
		this.param = null;
		this.scope = null;
		this.titleLabel = null;
		this.titleValue = null;
		this.forceId = null;
	}	

}
