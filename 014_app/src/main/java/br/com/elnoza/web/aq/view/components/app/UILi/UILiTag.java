package br.com.elnoza.web.aq.view.components.app.UILi;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag of the component UILi.
 * 
 * 
 */
public class UILiTag extends UIComponentTagExtended {

	/** The Constant RTYPE. */
	private static final String RTYPE = "UILiRenderer";

	/** The Constant CTYPE. */
	private static final String CTYPE = "UILi";

	/** The style class. */
	private String styleClass = null;

	/** The value. */
	private String value = null;

	/** The list. */
	private String list = null;

	/** The collapsible. */
	private String collapsible = null;

	/** The collapsed. */
	private String collapsed = null;
	
	/** The forceId */
	private String forceId = null;	
	
	/**
	 * Set the value of StyleClass
	 * 
	 * @param styleClass
	 *            name of the class
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#
	 * getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#
	 * getComponentType()
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties
	 * (javax.faces.component.UIComponent)
	 */
	@Override
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		// Each attribute is forwarded only through the base tag's helpers. The names here must
		// match the component's property names.
		setString(component, "styleClass", this.styleClass);
		setString(component, "value", this.value);
		// "list" is passed as a string, so in practice it is a value expression that yields a list
		// of MenuItem.
		setString(component, "list", this.list);
		// Boolean attributes arrive as strings and are converted by setBoolean. The collapsed and
		// collapsible flags are later unboxed without a null check.
		setBoolean(component, "collapsible", this.collapsible);
		setBoolean(component, "collapsed", this.collapsed);
		setBoolean(component, "forceId", this.forceId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
	 */
	@Override
	public void release() {
		// The tag may be reused, so every attribute is reset to null here. Otherwise a value could
		// leak into the next use of the tag.
		super.release();
		this.styleClass = null;
		this.value = null;
		this.list = null;
		this.collapsible = null;
		this.collapsed = null;
		this.forceId = null;				
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Sets the list.
	 * 
	 * @param list
	 *            the list to set
	 */
	public void setList(String list) {
		this.list = list;
	}

	/**
	 * Sets the collapsible.
	 * 
	 * @param collapsible
	 *            the collapsible to set
	 */
	public void setCollapsible(String collapsible) {
		this.collapsible = collapsible;
	}

	/**
	 * Sets the collapsed.
	 * 
	 * @param collapsed
	 *            the collapsed to set
	 */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * @param newValue
	 *            the forceId to set
	 */
	public void setForceId(String newValue) {
		forceId = newValue;
	}
	
}
