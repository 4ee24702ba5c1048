/*
 * JSP tag handler for the CPF field that holds each tag attribute as a raw string and names the
 * "UICpf" component type and the "UICpfRenderer" renderer type. In setProperties it copies those
 * attributes onto the created component, booleans through setBoolean and the rest through
 * setString. release calls super.release() and then sets most held attributes back to null before
 * the handler is used again.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICpfTag extends UIComponentTagExtended {
	/** Constante do tipo do renderer. */
	private static final String RTYPE = "UICpfRenderer";

	/** Constante do tipo do componente. */
	private static final String CTYPE = "UICpf";

	/**
	 * Every attribute is kept as an unconverted string; conversion to the component's property
	 * types happens in setString and setBoolean.
	 */
	private String value 					= null;
	private String classPrefix  			= null;
	private String styleClass  				= null;
	private String required 				= null;
	private String readOnly 				= null;
	private String disabled 				= null;
	private String labelCpf 				= null;
	private String styleClassLabel			= null;
	private String styleClassInputs			= null;
	private String titleLabelCpf   			= null;
	private String titleInputsCpf			= null;
	private String onkeyup 	 				= null;
	private String onkeypress  				= null;
	private String onchange 				= null;
	private String onclick 	 				= null;
	private String onblur 	 				= null;
	private String onkeydown 				= null;
	private String ondblclick 				= null;
	private String tabindex   				= null;
	private String justPrefixClass 			= null;


	@Override
	public String getRendererType() {
		return RTYPE;
	}
	
	@Override
	public String getComponentType() {
		return CTYPE;
	}
	
	@Override
	public void setProperties(UIComponent component) {
		// The superclass sets its own properties first, and the calls below then set each
		// attribute on the component by name.
		super.setProperties(component);
		
		setString(component, "classPrefix", classPrefix);
		// readOnly, disabled, required and justPrefixClass go through setBoolean. The renderer
		// reads readOnly and disabled back as Booleans through isReadOnly and isDisabled.
		setBoolean(component, "readOnly", readOnly);
		setBoolean(component, "disabled", disabled);
		setBoolean(component, "required", required);
		setString(component, "styleClass", styleClass);
		// The renderer shows a label only when labelCpf is non-null and non-empty.
		setString(component, "labelCpf", labelCpf);
		setString(component, "onkeyup", onkeyup);
		setString(component, "onblur", onblur);
		setString(component, "onchange", onchange);
		setString(component, "onclick", onclick);
		setString(component, "ondblclick", ondblclick);
		setString(component, "onkeydown", onkeydown);
		setString(component, "onkeypress", onkeypress);
		// The renderer writes tabindex on each of the four inputs and also passes it, trimmed, to
		// the client-side script.
		setString(component, "tabindex", tabindex);
		setString(component, "value", value);
		setString(component, "titleLabelCpf", titleLabelCpf);
		setString(component, "styleClassLabel", styleClassLabel);
		setString(component, "styleClassInputs", styleClassInputs);
		setString(component, "titleInputsCpf", titleInputsCpf);
		setBoolean(component, "justPrefixClass", justPrefixClass);
		// The renderer writes autoComplete as each input's autocomplete attribute when it is
		// non-empty.
		setString(component, "autoComplete", autoComplete);
	}

	
	@Override
	public void release() {
		// The superclass state is cleared first, then the attributes held by this handler.
		super.release();
		
		classPrefix 		= null;
		readOnly 			= null;
		disabled 			= null;
		styleClass 			= null;
		labelCpf 			= null;  
		onkeyup 			= null; 
		onblur 				= null; 
		onchange 			= null; 
		onclick 			= null;
		ondblclick 			= null;
		onkeydown 			= null;
		onkeypress 			= null;
		required 			= null; 
		tabindex 			= null;  
		value 				= null;
		styleClassInputs	= null;
		titleInputsCpf		= null;
		justPrefixClass		= null;
		autoComplete		= null;
	}

	public String getJustPrefixClass() {
		return justPrefixClass;
	}

	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}

	public String getTitleInputsCpf() {
		return titleInputsCpf;
	}

	public void setTitleInputsCpf(String titleInputsCpf) {
		this.titleInputsCpf = titleInputsCpf;
	}

	public String getStyleClassInputs() {
		return styleClassInputs;
	}

	public void setStyleClassInputs(String styleClassInputs) {
		this.styleClassInputs = styleClassInputs;
	}

	public String getClassPrefix() {
		return classPrefix;
	}

	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}


	public String getStyleClass() {
		return styleClass;
	}


	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getStyleClassLabel() {
		return styleClassLabel;
	}

	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}

	public String getRequired() {
		return required;
	}


	public void setRequired(String required) {
		this.required = required;
	}


	public String getReadOnly() {
		return readOnly;
	}


	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}


	public String getDisabled() {
		return disabled;
	}

	public String getTitleLabelCpf() {
		return titleLabelCpf;
	}

	public void setTitleLabelCpf(String titleLabelCpf) {
		this.titleLabelCpf = titleLabelCpf;
	}


	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getLabelCpf() {
		return labelCpf;
	}


	public void setLabelCpf(String labelCpf) {
		this.labelCpf = labelCpf;
	}


	public String getOnkeyup() {
		return onkeyup;
	}


	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}


	public String getOnkeypress() {
		return onkeypress;
	}


	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}


	public String getOnchange() {
		return onchange;
	}


	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}


	public String getOnclick() {
		return onclick;
	}


	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}


	public String getOnblur() {
		return onblur;
	}


	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}


	public String getOnkeydown() {
		return onkeydown;
	}


	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}


	public String getOndblclick() {
		return ondblclick;
	}


	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}


	public String getTabindex() {
		return tabindex;
	}


	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}


	public String getValue() {
		return value;
	}


	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Static accessors for the renderer and component type constants.
	 */
	public static String getRtype() {
		return RTYPE;
	}

	public static String getCtype() {
		return CTYPE;
	}
	
	/**
	 * Has a setter but no getter, and is forwarded to the component in setProperties.
	 */
	private String autoComplete = null;

	/**
	 * Receives the tag's autoComplete attribute.
	 */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
}
