package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe referente à tag UICnpjTag
 * 
 * @see UIComponentTagExtended
 */
public class UICnpjTag extends UIComponentTagExtended {

	/** RTYPE */
	private static final String RTYPE = "UICnpjRenderer";

	/** CTYPE */
	private static final String CTYPE = "UICnpj";

	/** Value Expression */
	private String value = null;
	
	/** Prefixo utilizado na composicao das classes css */
	private String classPrefix = null;

	/** Classes css do componente */
	private String styleClass = null;

	/** Obrigatoriedade de campo */
	private String required = null;

	/** Campo Somente Leitura */
	private String readOnly = null;

	/** Campo Desabilitado */
	private String disabled = null;

	/** Titulo do campo CNPJ */
	private String labelCnpj = null;

	/** Classes css utilizado no label do componente */
	private String styleClassLabel = null;

	/** Classes css da caixa de texto */
	private String styleClassInputs = null;

	/** Titulo do campo CNPJ */
	private String titleLabelCnpj = null;
	
	/** Titulo do componente */
	private String titleInputsCnpj = null;

	/** Evento JavaScript onkeyup do componente */
	private String onkeyup = null;

	/** Evento JavaScript onkeypress do componente */
	private String onkeypress = null;

	/** Evento JavaScript onchange do componente */
	private String onchange = null;

	/** Evento JavaScript onclick do componente */
	private String onclick = null;

	/** Evento JavaScript onblur do componente */
	private String onblur = null;

	/** Evento JavaScript onkeydown do componente */
	private String onkeydown = null;

	/** Evento JavaScript ondblclick do componente */
	private String ondblclick = null;

	/** Ordem de tabulacao do componente */
	private String tabindex = null;
	
	/** Flag que indica se utilizará ou nao o controle de styleClasses */
	private String justPrefixClass = null;
	
	/** Flag que indica se o CNPJ terá autocompletar no navegador */
	private String autoComplete = null;
	
	/**
	 * Seta se o campo CNPJ terá autoComplete
	 * @param autoComplete
	 */
	public void setAutoComplete(String autoComplete) {
		// Stored as raw text; it is only converted when setProperties passes it to the component.
		this.autoComplete = autoComplete;
	}

	/**
	 * Construtor
	 */
	public UICnpjTag() {
		super();
	}
	
	/**
	 * Retorna o rendererType
	 * 
	 * @return rendererType
	 */
	public String getRendererType() {
		// Must match the renderer type registered for this component, or no renderer is found for
		// the tag.
		return RTYPE;
	}

	/**
	 * Retorna o componentType
	 * 
	 * @return componentType
	 */
	public String getComponentType() {
		// Must match the component type registered for UICnpj; getComponentType uses it to create
		// the component.
		return CTYPE;
	}

	/**
	 * Seta propriedades no componente
	 * 
	 * @param component
	 *            componente
	 */
	@Override
	public void setProperties(UIComponent component) {

		// The superclass copies its base attributes first; the CNPJ attributes below are then
		// applied over them.
		super.setProperties(component);

		setString(component, "classPrefix", classPrefix);
		// readOnly, disabled, required and justPrefixClass go through setBoolean. Their attribute
		// text is converted to a boolean, while every other attribute here stays a string.
		setBoolean(component, "readOnly", readOnly);
		setBoolean(component, "disabled", disabled);
		setBoolean(component, "required", required);
		setString(component, "styleClass", styleClass);
		setString(component, "labelCnpj", labelCnpj);
		setString(component, "onkeyup", onkeyup);
		setString(component, "onblur", onblur);
		setString(component, "onchange", onchange);
		setString(component, "onclick", onclick);
		setString(component, "ondblclick", ondblclick);
		setString(component, "onkeydown", onkeydown);
		setString(component, "onkeypress", onkeypress);
		// tabindex is passed as a string, not as a number, so the component receives the text as
		// written.
		setString(component, "tabindex", tabindex);
		// value is applied with setString like the other attributes, not as a separate binding
		// step.
		setString(component, "value", value);
		setString(component, "titleLabelCnpj", titleLabelCnpj);
		setString(component, "styleClassLabel", styleClassLabel);
		setString(component, "styleClassInputs", styleClassInputs);
		setString(component, "titleInputsCnpj", titleInputsCnpj);
		setBoolean(component, "justPrefixClass", justPrefixClass);
		// autoComplete is passed as a string, so the component gets the attribute text unchanged
		// rather than a boolean.
		setString(component, "autoComplete", autoComplete);
	}

	/**
	 * Libera recursos
	 */
	@Override
	public void release() {

		// The superclass resets first; then these fields return to null so a reused tag handler
		// does not carry values from a previous use.
		super.release();
		
		classPrefix = null;
		readOnly = null;
		disabled = null;
		styleClass = null;
		labelCnpj = null;
		onkeyup = null;
		onblur = null;
		onchange = null;
		onclick = null;
		ondblclick = null;
		onkeydown = null;
		onkeypress = null;
		required = null;
		tabindex = null;
		value = null;
		styleClassInputs = null;
		titleInputsCnpj = null;
		justPrefixClass = null;
		autoComplete = null;
	}

	/**
	 * Retorna a propriedade justPrefixClass
	 * @return justPrefixClass
	 */
	public String getJustPrefixClass() {
		return justPrefixClass;
	}

	/**
	 * Atribui o valor para propriedade JustPrefixClass
	 * @param justPrefixClass - Novo valor JustPrefixClass
	 */
	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}

	/**
	 * Recupera Title
	 * @return Title
	 */
	public String getTitleInputsCnpj() {
		return titleInputsCnpj;
	}

	/**
	 * Seta Title
	 * @param titleInputsCnpj Valor Title
	 */
	public void setTitleInputsCnpj(String titleInputsCnpj) {
		this.titleInputsCnpj = titleInputsCnpj;
	}

	/**
	 * Recupera Style Class dos UIInputs
	 * @return Style Class
	 */
	public String getStyleClassInputs() {
		return styleClassInputs;
	}

	/**
	 * Seta Style Class utilizado no UIInputs
	 * @param styleClassInputs Valor Style Class
	 */
	public void setStyleClassInputs(String styleClassInputs) {
		this.styleClassInputs = styleClassInputs;
	}
	
	/**
	 * Seta o prefixo utilizado na composicao das classes css
	 * @param classPrefix - Novo valor classPrefix
	 */
	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}
	
	/**
	 * Retorna o prefixo utilizado na composicao das classes css
	 * @return String - classPrefix
	 */
	public String getClassPrefix() {
		return classPrefix;
	}

	/**
	 * Retorna Style Class
	 * 
	 * @return Style Class
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * Seta Style Class
	 * 
	 * @param styleClass
	 *            valor Style Class
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Retorna o Style Class do label
	 * 
	 * @return Style Class do label
	 */
	public String getStyleClassLabel() {
		return styleClassLabel;
	}

	/**
	 * Seta o Style Class do label
	 * 
	 * @param styleClassLabel
	 *            Style Class do label
	 */
	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}

	/**
	 * Retorna valor do atributo 'required'
	 * 
	 * @return valor do atributo 'required'
	 */
	public String getRequired() {
		return required;
	}

	/**
	 * Seta valor do atributo 'required'
	 * 
	 * @param required
	 *            valor do atributo 'required'
	 */
	public void setRequired(String required) {
		this.required = required;
	}

	/**
	 * Retorna valor do atributo 'readOnly'
	 * 
	 * @return valor do atributo 'readOnly'
	 */
	public String getReadOnly() {
		return readOnly;
	}

	/**
	 * Seta valor do atributo 'readOnly'
	 * 
	 * @param readOnly
	 *            valor do atributo 'readOnly'
	 */
	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Retorna valor do atributo 'disabled'
	 * 
	 * @return valor do atributo 'disabled'
	 */
	public String getDisabled() {
		return disabled;
	}

	/**
	 * Retorna o title do componente
	 * 
	 * @return titleLabelCnpj
	 */
	public String getTitleLabelCnpj() {
		return titleLabelCnpj;
	}

	/**
	 * Seta o titleLabelCnpj
	 * 
	 * @param titleLabelCnpj
	 *            valor titleLabelCnpj
	 */
	public void setTitleLabelCnpj(String titleLabelCnpj) {
		this.titleLabelCnpj = titleLabelCnpj;
	}

	/**
	 * Seta valor do atributo 'disabled'
	 * 
	 * @param disabled
	 *            valor do atributo 'disabled'
	 */
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	/**
	 * Retorna o label do componente
	 * 
	 * @return labelCnpj
	 */
	public String getLabelCnpj() {
		return labelCnpj;
	}

	/**
	 * Seta o titulo do comoponente
	 * 
	 * @param labelCnpj
	 *            valor labelCnpj
	 */
	public void setLabelCnpj(String labelCnpj) {
		this.labelCnpj = labelCnpj;
	}

	/**
	 * Retorna o evento 'onkeyup' do componente
	 * 
	 * @return onkeyup
	 */
	public String getOnkeyup() {
		return onkeyup;
	}

	/**
	 * Seta o valo do evento 'onkeyup' do componente
	 * 
	 * @param onkeyup
	 *            valor onkeyup
	 */
	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	/**
	 * Retorna o evento 'onkeypress' do componente
	 * 
	 * @return onkeypress
	 */
	public String getOnkeypress() {
		return onkeypress;
	}

	/**
	 * Seta o valor do evento 'onkeypress' do componente
	 * 
	 * @param onkeypress
	 *            valor onkeypress
	 */
	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	/**
	 * Retorna o evento 'onchange' do componente
	 * 
	 * @return onchange
	 */
	public String getOnchange() {
		return onchange;
	}

	/**
	 * Seta o valor do evento 'onchange' do componente
	 * 
	 * @param onchange
	 *            valor onchange
	 */
	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	/**
	 * Retorna o evento 'onclick' do componente
	 * 
	 * @return onclick
	 */
	public String getOnclick() {
		return onclick;
	}

	/**
	 * Seta o valor do evento 'onclick' do componente
	 * 
	 * @param onclick
	 *            valor onclick
	 */
	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	/**
	 * Retorna o evento 'onblur' do componente
	 * 
	 * @return onblur
	 */
	public String getOnblur() {
		return onblur;
	}

	/**
	 * Seta o valor do evento 'onblur' do componente
	 * 
	 * @param onblur
	 *            valor onblur
	 */
	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	/**
	 * Retorna o evento 'onkeydown' do componente
	 * 
	 * @return onkeydown
	 */
	public String getOnkeydown() {
		return onkeydown;
	}

	/**
	 * Seta o valor do evento 'onkeydown' do componente
	 * 
	 * @param onkeydown
	 *            valor onkeydown
	 */
	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	/**
	 * Retorna o evento 'ondblclick' do componente
	 * 
	 * @return ondblclick
	 */
	public String getOndblclick() {
		return ondblclick;
	}

	/**
	 * Seta o valor do evento 'ondblclick' do componente
	 * 
	 * @param ondblclick
	 *            valor ondblclick
	 */
	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	/**
	 * Retorna a ordem de tabulacao do componente
	 * 
	 * @return tabindex
	 */
	public String getTabindex() {
		return tabindex;
	}

	/**
	 * Seta o valor da ordem de tabulacao do componente
	 * 
	 * @param tabindex
	 *            valor tabindex
	 */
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
	 * Static access to the renderer type, the same value getRendererType returns.
	 */
	public static String getRtype() {
		return RTYPE;
	}

	/**
	 * Static access to the component type, the same value getComponentType returns.
	 */
	public static String getCtype() {
		return CTYPE;
	}
	
}
