/*
 * Tag handler that carries the dual list's attributes from the page to its component. The
 * container calls the setters with the raw attribute strings, the framework uses the two returned
 * type names to create the component and pick its renderer, and setProperties then copies each
 * stored value onto that component. release clears every field so a reused tag instance starts
 * empty.
 */
package br.com.elnoza.web.aq.view.components.app.UIDualList;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIDualListTag extends UIComponentTagExtended {

	/**
	 * These names must match the component and renderer types registered with the framework.
	 */
	private static final String RTYPE = "UIDualListRenderer";
	private static final String CTYPE = "UIDualList";

	private String leftList = null;
	private String rightList = null;
	private String rightTitle = null;
	private String leftTitle = null;
	private String styleClass = null;
	private String valueItem = null;
	private String idItem = null;
	private String useCheckBox = null;


	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	public void setProperties(UIComponent component){

		// Base-class attributes are applied first, then this tag's own values.
		super.setProperties(component);

		setString(component, "rightList", this.rightList);
		setString(component, "leftList", this.leftList);
		setString(component,"rightTitle", this.rightTitle);
		setString(component, "leftTitle",  this.leftTitle);
		setString(component, "styleClass",  this.styleClass);
		setString(component, "valueItem", this.valueItem);
		setString(component, "idItem", this.idItem);
		// Unlike the other attributes, useCheckBox goes through setBoolean, so its string is
		// applied as a boolean attribute rather than copied as text.
		setBoolean(component, "useCheckBox",  this.useCheckBox);

	}

	public void setValueItem(String valueItem) {
		this.valueItem = valueItem;
	}

	public void setIdItem(String idItem) {
		this.idItem = idItem;
	}

	public void release() {
		super.release();

		this.leftList = null;
		this.rightList = null;
		this.leftTitle = null;
		this.rightTitle = null;
		this.styleClass = null;
		this.idItem = null;
		this.valueItem = null;
		this.useCheckBox = null;

	}


	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}

	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setLeftList(String leftList) {
		this.leftList = leftList;
	}

	public void setRightList(String rightList) {
		this.rightList = rightList;
	}

	public void setUseCheckBox(String useCheckBox) {
		this.useCheckBox = useCheckBox;
	}

}
