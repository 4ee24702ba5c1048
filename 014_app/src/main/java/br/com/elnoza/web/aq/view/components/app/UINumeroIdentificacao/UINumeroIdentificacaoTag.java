package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Classe responsável por fazer a conversão das propriedades do componente.
 */
public class UINumeroIdentificacaoTag extends UIComponentTagExtended {

	/** Tipos do renderizador e do componente. */
	private static final String RTYPE = "UINumeroIdentificacaoRendererApp";
	/**
	 * The component type must match the type the component registers, and RTYPE must match its
	 * renderer, or the tag cannot build the component.
	 */
	private static final String CTYPE = "UINumeroIdentificacao";

	/** The style class. */
	private String styleClass = null;

	/** The value. */
	private String value = null;

	/** The size1. */
	private String size1 = null;

	/** The size2. */
	private String size2 = null;

	/** The size3. */
	private String size3 = null;

	/** The size4. */
	private String size4 = null;

	/** The size5. */
	private String size5 = null;

	/** The size6. */
	private String size6 = null;

	/** The size7. */
	private String size7 = null;

	/** The size8. */
	private String size8 = null;

	/** The maxlength1. */
	private String maxlength1 = null;

	/** The maxlength2. */
	private String maxlength2 = null;

	/** The maxlength3. */
	private String maxlength3 = null;

	/** The maxlength4. */
	private String maxlength4 = null;

	/** The maxlength5. */
	private String maxlength5 = null;

	/** The maxlength6. */
	private String maxlength6 = null;

	/** The maxlength7. */
	private String maxlength7 = null;

	/** The maxlength8. */
	private String maxlength8 = null;

	/** The force id. */
	private String forceId = null;

	/**
	 * Creates a new UINumeroIdentificacaoTag object.
	 */
	public UINumeroIdentificacaoTag() {
	}

	/** Atributos do componente. */
	private String autoComplete = null;

	/**
	 * Sets the auto complete.
	 * 
	 * @param autoComplete
	 *            the new auto complete
	 */
	public void setAutoComplete(final String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRendererType() {
		// This renderer name is how the framework looks up the renderer for the component built by
		// this tag.
		return RTYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentType() {

		return CTYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setProperties(final UIComponent component) {
		// The superclass sets its own properties first, so every attribute set below is applied on
		// top of them.
		super.setProperties(component);
		FacesContext context = FacesContext.getCurrentInstance();
		// The component must be a UIInput and must already have a converter whenever a value is
		// given; otherwise this cast or the getAsObject call fails.
		Converter converter = ((UIInput) component).getConverter();
		Object oValue = null;
		// A null value skips conversion, so the component value is later set to null rather than
		// left as it was.
		if (value != null) {
			oValue = converter.getAsObject(context, component, value);
		}
		// The raw string is stored under "value" here, but the final setValue below overwrites it
		// with the converted object, so this order matters.
		this.setString(component, "value", this.value);
		this.setString(component, "styleClass", this.styleClass);
		this.setString(component, "size1", this.size1);
		this.setString(component, "size2", this.size2);
		this.setString(component, "size3", this.size3);
		this.setString(component, "size4", this.size4);
		this.setString(component, "size5", this.size5);
		this.setString(component, "size6", this.size6);
		this.setString(component, "size7", this.size7);
		this.setString(component, "size8", this.size8);
		this.setString(component, "maxlength1", this.maxlength1);
		this.setString(component, "maxlength2", this.maxlength2);
		this.setString(component, "maxlength3", this.maxlength3);
		this.setString(component, "maxlength4", this.maxlength4);
		this.setString(component, "maxlength5", this.maxlength5);
		this.setString(component, "maxlength6", this.maxlength6);
		this.setString(component, "maxlength7", this.maxlength7);
		this.setString(component, "maxlength8", this.maxlength8);
		// forceId is passed as a string and turned into a boolean by setBoolean, unlike the other
		// attributes.
		this.setBoolean(component, "forceId", this.forceId);

		// autoComplete is declared apart from the other fields but is set and released in the same
		// way.
		this.setString(component, "autoComplete", this.autoComplete);

		((UIInput) component).setValue(oValue);

	}

	/**
	 * Sets the value.
	 * 
	 * @param newValue
	 *            the value to set
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * Sets the style class.
	 * 
	 * @param newValue
	 *            the style class to set
	 */
	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}

	/**
	 * Sets the size1.
	 * 
	 * @param newValue
	 *            the size1 to set
	 */
	public void setSize1(final String newValue) {
		this.size1 = newValue;
	}

	/**
	 * Sets the size2.
	 * 
	 * @param newValue
	 *            the size2 to set
	 */
	public void setSize2(final String newValue) {
		this.size2 = newValue;
	}

	/**
	 * Sets the size3.
	 * 
	 * @param newValue
	 *            the size3 to set
	 */
	public void setSize3(final String newValue) {
		this.size3 = newValue;
	}

	/**
	 * Sets the size4.
	 * 
	 * @param newValue
	 *            the size4 to set
	 */
	public void setSize4(final String newValue) {
		this.size4 = newValue;
	}

	/**
	 * Sets the size5.
	 * 
	 * @param newValue
	 *            the size5 to set
	 */
	public void setSize5(final String newValue) {
		this.size5 = newValue;
	}

	/**
	 * Sets the size6.
	 * 
	 * @param newValue
	 *            the size6 to set
	 */
	public void setSize6(final String newValue) {
		this.size6 = newValue;
	}

	/**
	 * Sets the size7.
	 * 
	 * @param newValue
	 *            the size7 to set
	 */
	public void setSize7(final String newValue) {
		this.size7 = newValue;
	}

	/**
	 * Sets the size8.
	 * 
	 * @param newValue
	 *            the size8 to set
	 */
	public void setSize8(final String newValue) {
		this.size8 = newValue;
	}

	/**
	 * Sets the maxlength1.
	 * 
	 * @param newValue
	 *            the maxlength1 to set
	 */
	public void setMaxlength1(final String newValue) {
		this.maxlength1 = newValue;
	}

	/**
	 * Sets the maxlength2.
	 * 
	 * @param newValue
	 *            the maxlength2 to set
	 */
	public void setMaxlength2(final String newValue) {
		this.maxlength2 = newValue;
	}

	/**
	 * Sets the maxlength3.
	 * 
	 * @param newValue
	 *            the maxlength3 to set
	 */
	public void setMaxlength3(final String newValue) {
		this.maxlength3 = newValue;
	}

	/**
	 * Sets the maxlength4.
	 * 
	 * @param newValue
	 *            the maxlength4 to set
	 */
	public void setMaxlength4(final String newValue) {
		this.maxlength4 = newValue;
	}

	/**
	 * Sets the maxlength5.
	 * 
	 * @param newValue
	 *            the maxlength5 to set
	 */
	public void setMaxlength5(final String newValue) {
		this.maxlength5 = newValue;
	}

	/**
	 * Sets the maxlength6.
	 * 
	 * @param newValue
	 *            the maxlength6 to set
	 */
	public void setMaxlength6(final String newValue) {
		this.maxlength6 = newValue;
	}

	/**
	 * Sets the maxlength7.
	 * 
	 * @param newValue
	 *            the maxlength7 to set
	 */
	public void setMaxlength7(final String newValue) {
		this.maxlength7 = newValue;
	}

	/**
	 * Sets the maxlength8.
	 * 
	 * @param newValue
	 *            the maxlength8 to set
	 */
	public void setMaxlength8(final String newValue) {
		this.maxlength8 = newValue;
	}

	/**
	 * Sets the force id.
	 * 
	 * @param newValue
	 *            the force id to set
	 */
	public void setForceId(final String newValue) {
		this.forceId = newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public void release() {
		super.release();
		// Every field is reset to null so that a reused tag instance does not carry attributes
		// over from an earlier use.
		this.value = null;
		this.styleClass = null;
		this.size1 = null;
		this.size2 = null;
		this.size3 = null;
		this.size4 = null;
		this.size5 = null;
		this.size6 = null;
		this.size7 = null;
		this.size8 = null;
		this.maxlength1 = null;
		this.maxlength2 = null;
		this.maxlength3 = null;
		this.maxlength4 = null;
		this.maxlength5 = null;
		this.maxlength6 = null;
		this.maxlength7 = null;
		this.maxlength8 = null;
		this.forceId = null;
		this.autoComplete = null;
	}

}
