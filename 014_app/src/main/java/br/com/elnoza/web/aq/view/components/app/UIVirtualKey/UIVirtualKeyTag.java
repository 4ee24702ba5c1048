/*
 * JSP tag handler for the virtual-key password field. Each setter stores a raw string from the
 * page. setProperties copies those strings onto the UIVirtualKey component under the attribute
 * names that UIVirtualKeyRendererApp reads. release resets every field, so a reused handler
 * carries nothing from a previous tag.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIVirtualKeyTag extends UIComponentTagExtended{

	/**
	 * These are the renderer and component type names reported to JSF; the component type matches
	 * the CTYPE of UIVirtualKeyRendererApp.
	 */
	private static final String RTYPE = "UIVirtualKeyRendererApp";
	private static final String CTYPE = "UIVirtualKey";

	private String value 			= null;
	private String label 			= null;
	private String legend 			= null;
	/**
	 * numControle, nchaveCriptJS, echaveCriptJS and formId end up inside the script the renderer
	 * writes around the keypad; the two key strings are only used when both are non-empty.
	 */
	private String numControle 		= null;
	private String nchaveCriptJS 	= null;
	private String echaveCriptJS 	= null;
	private String formId 			= null;
	private String disabled 		= null;
	
	/**
	 * size, maxlength and minlength stay strings; the renderer passes '8', '6' and '4' alongside
	 * them when writing the visible input.
	 */
	private String size				= null;
	private String maxlength		= null;
	private String minlength		= null;

	private String styleClass 		= null;
	private String labelStyleClass 	= null;
	private String legendStyleClass	= null;
	private String onKeyPress		= null;
	private String onKeyDown		= null;
	private String textType			= null;
	private String title 			= null;
	private String labelTitle		= null;
	private String legendTitle		= null;
	private String forceId 			= null;


	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * Base properties are applied first. disabled and forceId go through setBoolean, and the
	 * renderer casts disabled back to Boolean. Every other field is stored as a string under the
	 * same name the renderer looks up.
	 */
	public void setProperties(UIComponent component) {

		super.setProperties(component);
		
		setString(component, "onKeyPress",     onKeyPress);
		setString(component, "onKeyDown",      onKeyDown);
		// disabled must be stored as a Boolean, because the renderer casts the attribute to
		// Boolean before testing it.
		setBoolean(component, "disabled",   disabled);
		setString(component, "value",     		value);
		setString(component, "label",    		label);		
		setString(component, "legend",    		legend);
		setString(component, "numControle",    	numControle);
		setString(component, "nchaveCriptJS", 	nchaveCriptJS);
		setString(component, "echaveCriptJS", 	echaveCriptJS);
		setString(component, "formId", 			formId);
		
		setString(component, "size", 	size);
		setString(component, "maxlength", 	maxlength);
		setString(component, "minlength", 	minlength);
		
		setString(component, "styleClass", 		styleClass);
		setString(component, "labelStyleClass", labelStyleClass);
		setString(component, "legendStyleClass",legendStyleClass);		
		setString(component, "title", 			title);
		setString(component, "labelTitle", 		labelTitle);
		setString(component, "legendTitle", 	legendTitle);
		
		setString(component, "textType", 		textType);
		
		setBoolean(component, "forceId", 		forceId);

	}

	public void setValue(String newValue){
		value = newValue;
	}

	public void setLabel(String newValue){
		label = newValue;
	}


	public void setLegend(String newValue){
		legend = newValue;
	}

	public void setNchaveCriptJS(String newValue){
		nchaveCriptJS = newValue;
	}

	public void setEchaveCriptJS(String newValue){
		echaveCriptJS = newValue;
	}

	public void setFormId(String newValue){
		formId = newValue;
	}

	public void setNumControle(String newValue){
		numControle = newValue;
	}

	public void setDisabled(String newValue){
		disabled = newValue;
	}


	public void setMaxlength(String newValue){
		maxlength = newValue;
	}
	
	public void setMinlength(String newValue){
		minlength = newValue;
	}	
	

	public void setSize(String newValue){
		size = newValue;
	}

	
	public void setStyleClass(String newValue){
		styleClass = newValue;
	}

	public void setLabelStyleClass(String newValue){
		labelStyleClass = newValue;
	}

	public void setLegendStyleClass(String newValue){
		legendStyleClass = newValue;
	}

	public void setTitle(String newValue){
		title = newValue;
	}
	
	
	public void setLabelTitle(String newValue){
		labelTitle = newValue;
	}

	public void setLegendTitle(String newValue){
		legendTitle = newValue;
	}
	
	public void setOnKeyPress(String newValue){
		onKeyPress = newValue;
	}

	public void setOnKeyDown(String newValue){
		onKeyDown = newValue;
	}
	
	public void setTextType(String newValue){
		textType = newValue;
	}
	
	public void setForceId(String newValue){
		forceId=newValue;
	}
	
	/**
	 * Every field copied in setProperties is reset to null here. A new tag attribute needs a
	 * setter, a line in setProperties and a reset in this method.
	 */
	public void release() {
		super.release();

		onKeyPress = null;
		onKeyDown =  null;
		disabled 		= null;

		value 		= null;
		label 		= null;
		legend 		= null;
		numControle = null;
		nchaveCriptJS = null;
		echaveCriptJS = null;
		formId 		= null;

		styleClass 		= null;
		labelStyleClass = null;
		legendStyleClass= null;
		title 			= null;
		labelTitle 		= null;
		legendTitle 	= null;

		size			= null;
		maxlength		= null;
		minlength		= null;
		textType		= null;
		forceId		=null;

	}

}
