/*
 * Page tag for the collapsible box. It receives attribute strings from the JSP container and picks
 * a renderer from the current renderer environment. In setProperties it copies the attributes onto
 * the UICollapsibleBox component. release clears every attribute, so a pooled tag instance does
 * not carry values into its next use.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICollapsibleBoxTag extends UIComponentTagExtended {
	private static final String CTYPE = "UICollapsibleBox";

	private String width = null;

	private String layout = null;

	private String hideBorderTop = null;

	private String classPrefix = null;

	private String styleClass = null;

	private String justPrefixClass = null;

	private String tabindex = null;

	private String collapsed = null;

	private String callbackState = null;

	/**
	 * Only the PRIVATE_BANK environment selects the private renderer. Every other environment
	 * falls through the switch to the default box renderer.
	 */
	public String getRendererType() {
		RendererEnvironment env = getRendererEnvironment();
		switch (env) {
		case PRIVATE_BANK:
			return "UICollapsibleBoxPrivateRenderer";
		}
		return "UICollapsibleBoxRenderer";
	}

	public String getComponentType() {
		return "UICollapsibleBox";
	}

	/**
	 * hideBorderTop and justPrefixClass go through the boolean helper; hideBorderTop matches the
	 * component's boolean property. The others are passed as strings. classPrefix, styleClass and
	 * justPrefixClass have no fields declared in UICollapsibleBox itself.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "width", this.width);
		setString(component, "layout", this.layout);
		setBoolean(component, "hideBorderTop", this.hideBorderTop);
		setString(component, "classPrefix", this.classPrefix);
		setString(component, "styleClass", this.styleClass);
		setBoolean(component, "justPrefixClass", this.justPrefixClass);
		setString(component, "tabindex", this.tabindex);
		setString(component, "collapsed", this.collapsed);
		setString(component, "callbackState", this.callbackState);
	}

	public void release() {
		super.release();

		this.width = null;
		this.layout = null;
		this.hideBorderTop = null;
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.styleClass = null;
		this.tabindex = null;
		this.collapsed = null;
		this.callbackState = null;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public void setHideBorderTop(String hideBorderTop) {
		this.hideBorderTop = hideBorderTop;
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

	public void setCallbackState(String callbackState) {
		this.callbackState = callbackState;
	}

}
