package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * JSP tag for the UIAgenciaIB component. It keeps attribute values as raw strings and copies them
 * onto the component in setProperties.
 */
public class UIAgenciaTag extends UIComponentTagExtended{
	/**
	 * This must match the renderer type registered for UIAgenciaRenderer, or the component renders
	 * with no renderer.
	 */
	private static final String RTYPE = "UIAgenciaIBRenderer";
	private static final String CTYPE = "UIAgenciaIB";
	private  String classPrefix = null;
	private  String justPrefixClass = null;
	private  String value = null;
	private  String required = null;
	private  String     	styleClass = null;
	private  String     styleClassLabel = null;
	private  String 	styleClassAgencia = null;
	private  String 	styleClassDc = null;
	private  String 	sizeAgencia = null;
	private  String     maxlengthAgencia = null;
	private  String     labelAgencia = null;
	private  String     titleLabelAgencia = null;
	private  String     titleAgencia = null;
	private  String     titleDc = null;
	private  String     sizeDc = null;
	private  String     maxlengthDc = null;
	private  String     renderDc = null;
	private  String     renderSeparator = null;
	private  String     onlyNumber = null;
	private  String     autoTab = null;
	private  String     readOnly = null;
	private  String     disabled = null;
	private  String     onkeyup = null;
	private  String     onkeypress = null;
	private  String     onchange = null;
	private  String     onclick = null;
	private  String     onblur = null;
	private  String     onkeydown = null;
	private  String     ondblclick = null;
	private  String 	tabindex = null;

	//nome do renderer a ser utilizado.
	public String getRendererType() {
		return RTYPE;
	}

	//nome da classe a ser utilizada.
	public String getComponentType(){
		return CTYPE;
	}
	
	//Atributo de autocomplete.
	private  String autoComplete = null;
	
	/**
	 * Seta o valor do autocomplete.
	 * @param autoComplete
	 */
	public void setAutoComplete(String autoComplete){
		this.autoComplete= autoComplete;
	}
	
	/**
	 * Sobrecarga do metodo para setar as
	 * propriedades contidas na pagina jsp.
	 */
	@Override
	public void setProperties(UIComponent component){
		// The parent handles its own attributes first. The flags are converted with setBoolean, so
		// the renderer sees Boolean values and null when an attribute is not set.
		super.setProperties(component);
		setString(component, "value", this.value);
		setBoolean(component, "required", this.required);
		setString(component, "styleClass", this.styleClass);
		setString(component, "sizeAgencia", this.sizeAgencia);
		setString(component, "maxlengthAgencia", this.maxlengthAgencia);
		setString(component, "labelAgencia", this.labelAgencia);
		setString(component, "titleLabelAgencia", this.titleLabelAgencia);
		setString(component, "titleAgencia", this.titleAgencia);
		setString(component, "titleDc", this.titleDc);
		setString(component, "sizeDc", this.sizeDc);
		setString(component, "maxlengthDc", this.maxlengthDc);
		setBoolean(component, "renderDc", this.renderDc);
		setString(component, "classPrefix", this.classPrefix);
		// The tag field justPrefixClass is stored under the component property name
		// "justClassPrefix".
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
		setString(component, "styleClassAgencia", this.styleClassAgencia);
		setString(component, "styleClassDc", this.styleClassDc);
		setBoolean(component, "renderSeparator", this.renderSeparator);
		setBoolean(component, "onlyNumber", this.onlyNumber);
		setBoolean(component, "autoTab", this.autoTab);
		setString(component, "autoComplete", this.autoComplete);
	}

	//seta o valor do value.
	public void setValue(String newValue){
		this.value = newValue;
	}
	
	//seta o valor do required.
	public void setRequired(String required){
		this.required = required;
	}
	
	//seta o valor do atributo styleClass.
	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}
	
	//seta o valor do atributo styleClassLabel.
	public void setStyleClassLabel(String newValue) {
		this.styleClassLabel = newValue;
	}
	
	//seta o valor do atributo styleClassAgencia.
	public void setStyleClassAgencia(String newValue) {
		this.styleClassAgencia = newValue;
	}
	
	//seta o valor do atributo styleClassDc.
	public void setStyleClassDc(String newValue) {
		this.styleClassDc = newValue;
	}
	
	//seta o valor do atributo maxlengthAgencia.
	public void setMaxlengthAgencia(String newValue) {
		this.maxlengthAgencia = newValue;
	}
	
	//seta o valor do atributo sizeAgencia.
	public void setSizeAgencia(String newValue) {
		this.sizeAgencia = newValue;
	}
	
	//seta o valor do atributo labelAgencia
	public void setLabelAgencia(String newValue) {
		this.labelAgencia = newValue;
	}
	
	//seta o valor do atributo onkeyup.
	//contem a funcao javascript a ser executada no onkeyup
	public void setOnKeyUp(String newValue) {
		this.onkeyup = newValue;
	}
	
	//seta o valor do atributo titleAgencia.
	public void setTitleAgencia(String newValue) {
		this.titleAgencia = newValue;
	}
	
	//seta o valor do atributo titleDc.
	public void setTitleDc(String newValue) {
		this.titleDc = newValue;
	}
	
	//seta o valor do atributo titleLabelAgencia
	public void setTitleLabelAgencia(String newValue) {
		this.titleLabelAgencia = newValue;
	}
	
	//seta o valor do atributo sizeDc.
	public void setSizeDc(String newValue) {
		this.sizeDc = newValue;
	}

	public void setMaxlengthDc(String newValue){
		this.maxlengthDc = newValue;
	}
	
	//seta o valor do atributo renderDc.
	public void setRenderDc(String newValue) {
		this.renderDc = newValue;
	}
	
	//seta o valor do atributo renderSeparator.
	public void setRenderSeparator(String newValue) {
		this.renderSeparator = newValue;
	}

	//seta o valor do atributo onlyNumber.
	public void setOnlyNumber(String newValue) {
		this.onlyNumber = newValue;
	}
	
	//seta o valor do atributo autoTab.
	public void setAutoTab(String newValue) {
		this.autoTab = newValue;
	}

	//seta o valor do atributo readOnly.
	public void setReadOnly(String newValue) {
		this.readOnly = newValue;
	}
	
    //seta o valor do atributo disabled.
	public void setDisabled(String newValue){
		this.disabled = newValue;
	}

	//seta o valor do atributo classPrefix.
	public void setClassPrefix(String newValue){
		this.classPrefix = newValue;
	}

	//seta o valor do atributo justPrefixClass.
	public void setJustPrefixClass(String newValue){
		this.justPrefixClass = newValue;
	}
	
	//seta o valor do atributo onchange.
	//contem a funcao javascript a ser executada no onchange
	public void setOnchange(String newValue) {
		this.onchange = newValue;
	}
	
	//seta o valor do atributo onblur.
	//contem a funcao javascript a ser executada no onblur
	public void setOnblur(String newValue) {
		this.onblur = newValue;
	}
	
	//seta o valor do onKeyPress.
	public void setOnkeypress(String newValue){
		this.onkeypress = newValue;
	}

	//seta o valor do onKeyUp.
	public void setOnkeyup(String newValue){
		this.onkeyup = newValue;
	}
	
	//seta o valor do atributo onkeydown.
	//contem a funcao javascript a ser executada no onkeydown
	public void setOnkeydown(String newValue) {
		this.onkeydown = newValue;
	}
	
	//seta o valor do atributo onclick.
	//contem a funcao javascript a ser executada no onclick
	public void setOnclick(String newValue) {
		this.onclick = newValue;
	}
	
	//seta o valor do atributo ondblclick.
	//contem a funcao javascript a ser executada no ondblclick
	public void setOndblclick(String newValue) {
		this.ondblclick = newValue;
	}

	//seta o valor do tabindex.
	public void setTabindex(String value){
		this.tabindex = value;
	}  
	
	 //Limpa os atributos da tag.
	@Override
	public void release() {
		super.release();
		value = null;
		required = null;
		styleClass = null;
		sizeAgencia= null;
		maxlengthAgencia= null;
		labelAgencia= null;
		sizeDc = null;
		maxlengthDc = null;
		renderDc = null;
		titleLabelAgencia = null;
		titleAgencia = null;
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
        styleClassAgencia = null; 
    	styleClassDc = null;
		renderSeparator = null;
		onlyNumber = null;
		autoTab = null;
		autoComplete = null;
	}
}
