/*
 * JSP tag handler for the iframe component. The container calls the setters with the tag's
 * attribute strings, then setProperties hands them to the new UIAppFrame, and release clears them
 * afterwards. getComponentType and getRendererType tie the tag to UIAppFrame and to its renderer.
 */
package br.com.elnoza.web.aq.view.components.arq.UIAppFrame;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Holds each attribute as the raw string from the page until setProperties runs; none is checked
 * or converted here.
 */
public class UIAppFrameTag extends UIComponentTagExtended {

	private String appSrc = null;
	
	private String appParameters = null;

	private String hiddenFieldId = null;
	
	private String style = null;

	private String styleClass = null;

	private String width = null;

	private String height = null;

	private String align = null;

	/**
	 * Kept as a String like the other attributes, but unlike all of them it is passed through
	 * setBoolean rather than setString.
	 */
	private String forceId = null;

	private String frameBorder = null;

	private String marginHeight = null;

	private String marginWidth = null;

	private String name = null;

	private String scrolling = null;

	private String title = null;

	private String value = null;

	private String onFrameLoad = null;
	
	public String getComponentType() {
		return UIAppFrame.COMPONENT_TYPE;
	}

	public String getRendererType() {
		// Same text as UIAppFrame.RENDERER_TYPE, which the component's constructor also sets, so
		// the two must change together.
		return "UIAppFrameRenderer";
	}
	
	public void setAppSrc(String appSrc) {
		this.appSrc = appSrc;
	}
	
	public void setAppParameters(String appParameters) {
		this.appParameters = appParameters;
	}
	
	public void setHiddenFieldId(String hiddenFieldId) {
		this.hiddenFieldId = hiddenFieldId;
	}
	
	public void setStyle(String style) {
		this.style = style;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setFrameBorder(String frameBorder) {
		this.frameBorder = frameBorder;
	}

	public void setMarginHeight(String marginHeight) {
		this.marginHeight = marginHeight;
	}

	public void setMarginWidth(String marginWidth) {
		this.marginWidth = marginWidth;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScrolling(String scrolling) {
		this.scrolling = scrolling;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setOnFrameLoad(String onFrameLoad) {
		this.onFrameLoad = onFrameLoad;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	/**
	 * Nulls every attribute after the superclass cleanup, so a reused handler instance starts its
	 * next tag with no values left over.
	 */
	public void release() {
		super.release();
		this.align = null;
		this.appParameters = null;
		this.appSrc = null;
		this.frameBorder = null;
		this.height = null;
		this.hiddenFieldId = null;
		this.marginHeight = null;
		this.marginWidth = null;
		this.name = null;
		this.scrolling = null;
		this.style = null;
		this.styleClass = null;
		this.title = null;
		this.width = null;
		this.value = null;
		this.onFrameLoad = null;
		this.forceId = null;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// The property names here are the same strings the component's getters pass to
		// getValueBinding, so renaming one side without the other breaks the link.
		setString(component, "align", this.align);
		setString(component, "appParameters", this.appParameters);
		setString(component, "appSrc", this.appSrc);
		setString(component, "frameBorder", this.frameBorder);
		setString(component, "height", this.height);
		setString(component, "hiddenFieldId", this.hiddenFieldId);
		setString(component, "marginHeight", this.marginHeight);
		setString(component, "marginWidth", this.marginWidth);
		setString(component, "name", this.name);
		setString(component, "scrolling", this.scrolling);
		setString(component, "style", this.style);
		setString(component, "styleClass", this.styleClass);
		setString(component, "title", this.title);
		setString(component, "width", this.width);
		setString(component, "value", this.value);
		setString(component, "onFrameLoad", this.onFrameLoad);
		setBoolean(component, "forceId", this.forceId);
	}
}
