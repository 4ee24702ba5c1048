/*
 * A JSP tag handler for UIAddResource. Its setters keep the raw attribute strings, setProperties
 * copies them onto the component created for the UIAddResource type and the UIAddResourceRenderer
 * renderer, and release clears them so the handler can be reused.
 */
package br.com.elnoza.web.aq.view.components.base.UIAddResource;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIAddResourceTag extends UIComponentTagExtended {

	private static final String RTYPE = "UIAddResourceRenderer";

	private static final String CTYPE = "UIAddResource";

	private String resource = null;

	private String browsers = null;

	private String common = null;

	private String className = null;

	public UIAddResourceTag() {
		super();
	}

	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	public void setProperties(UIComponent uiComponent) {
		super.setProperties(uiComponent);
		setString(uiComponent, "resource", resource);
		setString(uiComponent, "browsers", browsers);
		// The common attribute arrives as text and goes through setBoolean because the component
		// stores it as a Boolean; the other three go through setString.
		setBoolean(uiComponent, "common", common);
		setString(uiComponent, "className", className);
	}

	public void release() {
		super.release();
		resource = null;
		browsers = null;
		common = null;
		className = null;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public void setBrowsers(String browsers) {
		this.browsers = browsers;
	}

	public void setCommon(String common) {
		this.common = common;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
