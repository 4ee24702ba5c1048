/*
 * JSP tag handler for the account component. Each attribute arrives as a raw String through its
 * setter. setProperties passes the values to the UIConta component, using setBoolean for flags and
 * setString for everything else. release resets every field to null so no value carries over to
 * the next use of the handler.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIContaTag extends UIComponentTagExtended {
	/**
	 * Renderer and component types returned to the tag framework; CTYPE must match the type
	 * UIContaRenderer registers.
	 */
	private static final String RTYPE = "UIContaIBRenderer";
	private static final String CTYPE = "UIContaIB";

	/**
	 * Every field holds the unconverted attribute text; null means the attribute was not given.
	 */
	private String classPrefix = null;
	private String justPrefixClass = null;
	private String value = null;
	private String required = null;
	private String styleClass = null;
	private String styleClassLabel = null;
	private String styleClassConta = null;
	private String styleClassDc = null;
	private String sizeConta = null;
	private String maxlengthConta = null;
	private String labelConta = null;
	private String titleLabelConta = null;
	private String titleConta = null;
	private String titleDc = null;
	private String sizeDc = null;
	private String maxlengthDc = null;
	private String renderDc = null;
	private String renderSeparator = null;
	private String onlyNumber = null;
	private String autoTab = null;
	private String readOnly = null;
	private String disabled = null;
	private String onkeyup = null;
	private String onkeypress = null;
	private String onchange = null;
	private String onclick = null;
	private String onblur = null;
	private String onkeydown = null;
	private String ondblclick = null;
	private String tabindex = null;
	private String autoComplete = null;

	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	@Override
	public void setProperties(UIComponent component) {
		// The base class sets its own properties first; the component properties follow.
		super.setProperties(component);

		setString(component, "value", this.value);
		// required, renderDc, justClassPrefix, readOnly, disabled, renderSeparator, onlyNumber and
		// autoTab go through setBoolean; every other attribute is passed as a string.
		setBoolean(component, "required", this.required);
		setString(component, "styleClass", this.styleClass);
		setString(component, "sizeConta", this.sizeConta);
		setString(component, "maxlengthConta", this.maxlengthConta);
		setString(component, "labelConta", this.labelConta);
		setString(component, "titleLabelConta", this.titleLabelConta);
		setString(component, "titleConta", this.titleConta);
		setString(component, "titleDc", this.titleDc);
		setString(component, "sizeDc", this.sizeDc);
		setString(component, "maxlengthDc", this.maxlengthDc);
		setBoolean(component, "renderDc", this.renderDc);
		setString(component, "classPrefix", this.classPrefix);
		// The field justPrefixClass is stored under the component property name "justClassPrefix".
		setBoolean(component, "justClassPrefix", this.justPrefixClass);
		setBoolean(component, "readOnly", this.readOnly);
		setBoolean(component, "disabled", this.disabled);
		setString(component, "onblur", this.onblur);
		setString(component, "onchange", this.onchange);
		setString(component, "onclick", this.onclick);
		setString(component, "ondblclick", this.ondblclick);
	    setString(component, "onkeyup", this.onkeyup); 
		setString(component, "onkeydown", this.onkeydown);
		setString(component, "onkeypress", this.onkeypress);	
		setString(component, "tabindex", this.tabindex);	
		setString(component, "styleClassLabel", this.styleClassLabel);
		setString(component, "styleClassConta", this.styleClassConta);
		setString(component, "styleClassDc", this.styleClassDc);
		setBoolean(component, "renderSeparator", this.renderSeparator);
		setBoolean(component, "onlyNumber", this.onlyNumber);
		setBoolean(component, "autoTab", this.autoTab);		
		setString(component, "autoComplete", this.autoComplete);
	}

	/**
	 * default setter
	 */
	public void setValue(String newValue) {
		// Passed to the component as the "value" property via setString; the renderer later casts
		// the component value to ContaDataType.
		value = newValue;
	}

	/**
	 * default setter
	 */
	public void setRequired(String required) {
		this.required = required;
	}

	/**
	 * default setter
	 */
	public void setStyleClass(String newValue) {
		styleClass = newValue;
	}

	/**
	 * default setter
	 */
	public void setStyleClassLabel(String newValue) {
		styleClassLabel = newValue;
	}

	/**
	 * default setter
	 */
	public void setStyleClassConta(String newValue) {
		styleClassConta = newValue;
	}

	/**
	 * default setter
	 */
	public void setStyleClassDc(String newValue) {
		styleClassDc = newValue;
	}

	/**
	 * default setter
	 */
	public void setMaxlengthConta(String newValue) {
		// If left unset, the renderer uses a maxlength of 7 for the account input.
		maxlengthConta = newValue;
	}

	/**
	 * default setter
	 */
	public void setSizeConta(String newValue) {
		sizeConta = newValue;
	}

	/**
	 * default setter
	 */
	public void setLabelConta(String newValue) {
		// If left unset, the renderer writes neither the label nor the separator that follows it.
		labelConta = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setOnKeyUp(String newValue) {
		// Both setOnKeyUp and setOnkeyup write the same field, so whichever is called last wins.
		onkeyup = newValue;
	}	
	
	/**
	 * default setter
	 */
	public void setTitleConta(String newValue) {
		titleConta = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setTitleDc(String newValue) {
		titleDc = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setTitleLabelConta(String newValue) {
		titleLabelConta = newValue;
	}
		
	/**
	 * default setter
	 */
	public void setSizeDc(String newValue) {
		// If left unset, the renderer uses a size of 1 for the DC input.
		sizeDc = newValue;
	}

	/**
	 * default setter
	 */
	public void setMaxlengthDc(String newValue) {
		maxlengthDc = newValue;
	}

	/**
	 * default setter
	 */
	public void setRenderDc(String newValue) {
		// If left unset, the renderer sees a null Boolean and writes neither the DC input nor its
		// separator.
		renderDc = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setRenderSeparator(String newValue) {
		// When true, the separator between account and DC shows " - "; otherwise it shows a
		// non-breaking space.
		renderSeparator = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setOnlyNumber(String newValue) {
		// Sent to the client script only when it converts to true.
		onlyNumber = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setAutoTab(String newValue) {
		// Sent to the client script only when it converts to true.
		autoTab = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setReadOnly(String newValue) {
		// The renderer unboxes this flag when writing both inputs, where it adds a readonly
		// attribute.
		readOnly = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setDisabled(String newValue) {
		// The renderer unboxes this flag when writing both inputs, where it adds a disabled
		// attribute.
		disabled = newValue;
	}

	/**
	 * default setter
	 */
	public void setClassPrefix(String newValue) {
		classPrefix = newValue;
	}

	/**
	 * default setter
	 */
	public void setJustPrefixClass(String newValue) {
		justPrefixClass = newValue;
	}
	
	/**
	 * default setter
	 */
	public void setOnchange(String newValue) {
		onchange = newValue;
	}

	/**
	 * default setter
	 */
	public void setOnblur(String newValue) {
		onblur = newValue;
	}

	/**
	 * default setter
	 */
	public void setOnkeypress(String newValue) {
		onkeypress = newValue;
	}

	/**
	 * default setter
	 */	
	public void setOnkeyup(String newValue) {
		// Same field as setOnKeyUp; the renderer passes it to the script under the key "keyup".
		onkeyup = newValue;
	}
	
	/**
	 * default setter
	 */	
	public void setOnkeydown(String newValue) {
		onkeydown = newValue;
	}
	
	/**
	 * default setter
	 */	
	public void setOnclick(String newValue) {
		onclick = newValue;
	}
	
	/**
	 * default setter
	 */	
	public void setOndblclick(String newValue) {
		ondblclick = newValue;
	}

	/**
	 * default setter
	 */
	public void setTabindex(String value) {
		// Trimmed and passed to the script only when non-blank.
		this.tabindex = value;
	}

	/**
	 * @param autoComplete the autoComplete to set
	 */
	public void setAutoComplete(String autoComplete) {
		// Written as the autocomplete attribute on both the account and the DC input.
		this.autoComplete = autoComplete;
	}
	
	/**
	 * parent release method
	 */
	@Override
	public void release() {
		// The base class is released first; then every attribute field is set back to null.
		super.release();
		
		value = null;
		required = null;
		styleClass = null;
		sizeConta = null;
		maxlengthConta = null;
		labelConta = null;
		sizeDc = null;
		maxlengthDc = null;
		renderDc = null;
		titleLabelConta = null;
		titleConta = null;
		titleDc = null;
		classPrefix = null;
		justPrefixClass = null;
		readOnly = null;
		disabled = null;
		onkeyup = null;
		onblur = null;
		onchange = null;
		onclick = null;
		ondblclick = null;
		onkeydown = null;
		onkeypress = null;
		tabindex = null;
		styleClassLabel = null;
		styleClassConta = null;
		styleClassDc = null;
		renderSeparator = null;
		onlyNumber = null;
		autoTab = null;		
		autoComplete = null;
	}
}
