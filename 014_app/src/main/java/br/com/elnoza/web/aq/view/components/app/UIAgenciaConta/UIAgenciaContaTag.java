package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * <b>Description:</b><br>
 * <p>
 * Classe responsável por declarar todos os atributos do UIAgenciaConta.
 * <p>
 * 
 */
public class UIAgenciaContaTag extends UIComponentTagExtended {

	private static final String RTYPE = "UIAgenciaContaRendererApp";

	private static final String CTYPE = "UIAgenciaConta";

	/**
	 * Holds the value expression text; the renderer reads the bound value through
	 * getValueBinding("value").
	 */
	private String value = null;

	private String required = null;

	private String styleClass = null;

	private String sizeAgencia = null;

	private String sizeConta = null;

	private String sizeDc = null;

	private String maxlengthAgencia = null;

	private String maxlengthConta = null;

	private String maxlengthDc = null;

	private String labelAgencia = null;

	private String labelConta = null;

	private String onKeyUp = null;

	private String titleLabelAgencia = null;

	private String titleAgencia = null;

	private String titleLabelConta = null;

	private String titleConta = null;

	private String titleDc = null;

	private String forceId = null;

	/**
	 * Written as the HTML autocomplete attribute on all three boxes only when non-empty.
	 */
	private String autoComplete = null;

	/**
	 * Método responsavel retornar o type do componente
	 * 
	 * @return renderer type.
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/**
	 * Método responsavel retornar o type de compoênte jsf
	 * 
	 * @return component type.
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * Método reponsável em definir as propriedades do compoênte
	 * 
	 * @param component
	 */
	public void setProperties(UIComponent component) {
		// Every attribute is copied even when unset; null tag fields are passed to
		// setString/setBoolean as they stand.
		super.setProperties(component);
		setString(component, "value", this.value);
		// required and forceId are given as strings here and converted by setBoolean.
		setBoolean(component, "required", this.required);
		setString(component, "styleClass", this.styleClass);
		setString(component, "sizeAgencia", this.sizeAgencia);
		setString(component, "sizeConta", this.sizeConta);
		setString(component, "sizeDc", this.sizeDc);
		setString(component, "maxlengthAgencia", this.maxlengthAgencia);
		setString(component, "maxlengthConta", this.maxlengthConta);
		setString(component, "maxlengthDc", this.maxlengthDc);
		setString(component, "labelAgencia", this.labelAgencia);
		setString(component, "labelConta", this.labelConta);
		setString(component, "titleLabelAgencia", this.titleLabelAgencia);
		setString(component, "titleAgencia", this.titleAgencia);
		setString(component, "titleLabelConta", this.titleLabelConta);
		setString(component, "titleConta", this.titleConta);
		setString(component, "titleDc", this.titleDc);
		setString(component, "onKeyUp", this.onKeyUp);
		setBoolean(component, "forceId", forceId);
		setString(component, "autoComplete", this.autoComplete);
	}

	/**
	 * <p>
	 * Define o valor do atributo value
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * Método reponsável em torna o campo obrigatório
	 * 
	 * @param required
	 */

	public void setRequired(String required) {
		this.required = required;
	}

	/**
	 * <p>
	 * Define o valor do atributo styleClass
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo maxlengthAgencia
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setMaxlengthAgencia(String newValue) {
		this.maxlengthAgencia = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo maxlengthConta
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setMaxlengthConta(String newValue) {
		this.maxlengthConta = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo maxlengthDc
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setMaxlengthDc(String newValue) {
		this.maxlengthDc = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo sizeAgencia
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setSizeAgencia(String newValue) {
		this.sizeAgencia = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo sizeConta
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setSizeConta(String newValue) {
		this.sizeConta = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo sizeDc
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setSizeDc(String newValue) {
		this.sizeDc = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo labelAgencia
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setLabelAgencia(String newValue) {
		this.labelAgencia = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo labelConta
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setLabelConta(String newValue) {
		this.labelConta = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo onKeyUp
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setOnKeyUp(String newValue) {
		this.onKeyUp = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo titleAgencia
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setTitleAgencia(String newValue) {
		this.titleAgencia = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo titleConta
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setTitleConta(String newValue) {
		this.titleConta = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo titleDc
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setTitleDc(String newValue) {
		this.titleDc = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo titleLabelAgencia
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setTitleLabelAgencia(String newValue) {
		this.titleLabelAgencia = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo titleLabelConta
	 * 
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setTitleLabelConta(String newValue) {
		this.titleLabelConta = newValue;
	}

	/**
	 * @param newValue
	 *            do tipo {@link String}
	 */
	public void setForceId(String newValue) {
		this.forceId = newValue;
	}

	/**
	 * <p>
	 * Define o valor do atributo autoComplete
	 * 
	 * @param autoComplete
	 *            do tipo {@link String}
	 */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * Método reponsável em liberar a memoria dos atributos.
	 */
	public void release() {
		// Tag handlers may be pooled and reused, so every field is reset to null after the base
		// state is released.
		super.release();
		this.value = null;
		this.required = null;
		this.styleClass = null;
		this.sizeAgencia = null;
		this.sizeConta = null;
		this.sizeDc = null;
		this.maxlengthAgencia = null;
		this.maxlengthConta = null;
		this.maxlengthDc = null;
		this.labelAgencia = null;
		this.labelConta = null;
		this.onKeyUp = null;
		this.titleLabelAgencia = null;
		this.titleAgencia = null;
		this.titleLabelConta = null;
		this.titleConta = null;
		this.titleDc = null;
		this.forceId = null;
		this.autoComplete = null;
	}

}
