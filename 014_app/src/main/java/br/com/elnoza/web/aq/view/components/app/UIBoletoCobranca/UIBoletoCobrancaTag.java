/*
 * JSF tag handler for the UIBoletoCobranca component. The page sets each attribute through its
 * setter, and each value is held as a raw string. setProperties then copies every held value onto
 * the component under the same attribute name. release clears the handler so a reused instance
 * starts empty. Adding an attribute needs a field, a setter, a line in setProperties and a reset
 * in release.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIBoletoCobrancaTag extends UIComponentTagExtended {
	/**
	 * Paired with CTYPE so the component type and renderer type are reported together by the two
	 * getters below.
	 */
	private final static String RTYPE = "UIBoletoCobrancaRendererApp";

	private final static String CTYPE = "UIBoletoCobranca";

	private String styleClass = null;

	private String value = null;

	private String size = null;

	private String maxlength = null;

	/**
	 * Eight separate title attributes, each forwarded under its own name, title_1 to title_8.
	 */
	private String title_1 = null;
	private String title_2 = null;
	private String title_3 = null;
	private String title_4 = null;
	private String title_5 = null;
	private String title_6 = null;
	private String title_7 = null;
	private String title_8 = null;

	private String onKeyUp = null;

	private String forceId = null;

    private String autoComplete = null;

	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * super.setProperties runs first, then each field is passed to the component. forceId is the
	 * only value given to setBoolean; all the others go through setString, though the tag received
	 * every one of them as text.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);

		setString(component, "value", value);
		setString(component, "size", size);
		setString(component, "maxlength", maxlength);
		setString(component, "title_1", title_1);
		setString(component, "title_2", title_2);
		setString(component, "title_3", title_3);
		setString(component, "title_4", title_4);
		setString(component, "title_5", title_5);
		setString(component, "title_6", title_6);
		setString(component, "title_7", title_7);
		setString(component, "title_8", title_8);
		setString(component, "onKeyUp", onKeyUp);
		setString(component, "styleClass", styleClass);
		setBoolean(component, "forceId", forceId);
		setString(component, "autoComplete", autoComplete);

	}

	public void setValue(String newValue) {
		this.value = newValue;
	}

	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}

	public void setSize(String newValue) {
		this.size = newValue;
	}

	public void setMaxlength(String newValue) {
		this.maxlength = newValue;
	}

	public void setTitle_1(String title_1) {
		this.title_1 = title_1;
	}

	public void setTitle_2(String title_2) {
		this.title_2 = title_2;
	}

	public void setTitle_3(String title_3) {
		this.title_3 = title_3;
	}

	public void setTitle_4(String title_4) {
		this.title_4 = title_4;
	}

	public void setTitle_5(String title_5) {
		this.title_5 = title_5;
	}

	public void setTitle_6(String title_6) {
		this.title_6 = title_6;
	}

	public void setTitle_7(String title_7) {
		this.title_7 = title_7;
	}

	public void setTitle_8(String title_8) {
		this.title_8 = title_8;
	}

	public void setOnKeyUp(String newValue) {
		this.onKeyUp = newValue;
	}

	public void setForceId(String newValue) {
		this.forceId = newValue;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * Each field is reset to null after the base class releases its own state, matching the null
	 * defaults of a fresh handler.
	 */
	public void release() {
		super.release();
		this.value = null;
		this.styleClass = null;
		this.size = null;
		this.maxlength = null;
		this.title_1 = null;
		this.title_2 = null;
		this.title_3 = null;
		this.title_4 = null;
		this.title_5 = null;
		this.title_6 = null;
		this.title_7 = null;
		this.title_8 = null;
		this.onKeyUp = null;
		this.forceId = null;
	    this.autoComplete = null;	
	}
}
