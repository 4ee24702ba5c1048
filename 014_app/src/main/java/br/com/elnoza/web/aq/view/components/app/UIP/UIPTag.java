package br.com.elnoza.web.aq.view.components.app.UIP;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Responsável por fazer a conversão das propriedades do componente.
 */
public class UIPTag extends UIComponentTagExtended {

	/**
	 * These names must match the registered renderer and component types for the tag to build the
	 * right component.
	 */
	private static final String RTYPE = "UIPRenderer";
	private static final String CTYPE = "UIP";

	/** The style class. */
	private String styleClass = null;

	/** The force id. */
	private String forceId = null;

	/** The value. */
	private String value = null;

	/**
	 * Instantiates a new uIP tag.
	 */
	public UIPTag() {
	}

	/**
	 * Define a classe de estilo da tag.
	 *
	 * @param styleClass the new class name
	 */
	public void setStyleClass(final String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Recupera o nome do renderizador.
	 *
	 * @return the renderer type
	 */
	@Override
	public String getRendererType() {
		return RTYPE;
	}

	/**
	 * Recupera o nome do componente.
	 *
	 * @return the component type
	 */
	@Override
	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Sets the properties.
	 *
	 * @param component the new properties
	 */
	public void setProperties(final UIComponent component) {
		// The superclass properties are set first; these three attributes are then applied to the
		// component.
		super.setProperties(component);
		this.setString(component, "styleClass", this.styleClass);
		this.setString(component, "value", this.value);
		// forceId is kept as a string in the tag and converted to a boolean by setBoolean.
		this.setBoolean(component, "forceId", this.forceId);
	}

	/** 
	 * <p>Descarta as informações concernentes a uma instância imutável de uma tag.</p>
	 */
	public void release() {
		// Fields are cleared so that a reused tag instance starts without earlier values.
		super.release();
		this.styleClass = null;
		this.value = null;
		this.forceId = null;
	}

	/**
	 * Define o valor.
	 *
	 * @param value new value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Define o status do id do componente no renderizador.
	 *
	 * @param newValue new value
	 */
	public void setForceId(String newValue) {
		this.forceId = newValue;
	}

}
