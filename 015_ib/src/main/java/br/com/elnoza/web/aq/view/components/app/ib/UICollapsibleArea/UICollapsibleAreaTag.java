/*
 * Holds the attributes of a collapsible-area page tag and copies them onto the component the tag
 * creates. The JSP container calls the setters with raw attribute strings. setProperties then
 * passes each value to the component under the same property name. release clears all of them, so
 * a reused tag instance starts empty; the component and renderer types are fixed constants.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleArea;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICollapsibleAreaTag extends UIComponentTagExtended {

	private static final String RTYPE = "UICollapsibleAreaRenderer";
	private static final String CTYPE = "UICollapsibleArea";

	private String helpBtnIDs = null;
	private String helpBtnClasses = null;
	private String classPrefix = null;
	private String styleClass = null;
	private String justPrefixClass = null;
	private String tabindex = null;

	private String collapsed = null;
	private String width = null;

	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * The base class applies its own properties first. justPrefixClass goes through the boolean
	 * helper, and every other attribute, including collapsed and width, reaches the component
	 * through the string helper.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "helpBtnIDs", this.helpBtnIDs);
		setString(component, "helpBtnClasses", this.helpBtnClasses);
		setString(component, "classPrefix", this.classPrefix);
		setString(component, "styleClass", this.styleClass);
		setBoolean(component, "justPrefixClass", this.justPrefixClass);
		setString(component, "tabindex", this.tabindex);
		setString(component, "collapsed", this.collapsed);
		setString(component, "width", this.width);
	}

	/**
	 * Every field set by a setter is reset to null here, so a pooled tag handler cannot pass one
	 * page's attributes to the next tag that uses it.
	 */
	public void release() {
		super.release();

		this.helpBtnClasses = null;
		this.helpBtnIDs = null;
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.styleClass = null;
		this.tabindex = null;
		this.collapsed = null;
		this.width = null;
	}

	public void setHelpBtnIDs(String helpBtnIDs) {
		this.helpBtnIDs = helpBtnIDs;
	}

	public void setHelpBtnClasses(String helpBtnClasses) {
		this.helpBtnClasses = helpBtnClasses;
	}

	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}

	public void setTabindex(String value) {
		this.tabindex = value;
	}

	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
