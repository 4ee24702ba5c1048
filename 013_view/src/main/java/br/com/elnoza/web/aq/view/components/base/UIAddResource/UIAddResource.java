/*
 * A JSF component that holds four settings for adding a script resource to a page: the resource,
 * the browsers, whether the resource is common, and a class name. The tag copies its attributes
 * onto these fields, and the renderer reads them through the getters. In each getter, a value
 * binding for that property, when present, overrides the stored field and overwrites it.
 */
package br.com.elnoza.web.aq.view.components.base.UIAddResource;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIAddResource extends UIComponentBaseBradesco implements
		StateHolder {

	private String resource = null;

	private String browsers = null;

	/**
	 * Starts as true, so the renderer takes the common-resource path unless the tag or a binding
	 * sets it otherwise.
	 */
	private Boolean common = new Boolean(true);

	private String className = null;

	public UIAddResource() {
		super("UIAddResource");
		setRendererType("UIAddResourceRenderer");
	}

	public String getFamily() {
		return "UIAddResource";
	}

	/**
	 * Slot 0 holds the parent state and slots 1 to 4 hold the four fields. restoreState reads the
	 * same indices, so a new field must be added to both methods at the same position.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[5];
		values[0] = super.saveState(context);
		values[1] = resource;
		values[2] = browsers;
		values[3] = common;
		values[4] = className;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);

		this.resource = (String) values[1];
		this.browsers = (String) values[2];
		this.common = (Boolean) values[3];
		this.className = (String) values[4];
	}

	/**
	 * When a binding named resource exists, its evaluated value replaces the field and is
	 * returned. The browsers, common and className getters follow the same pattern.
	 */
	public String getResource() {
		ValueBinding vb = getValueBinding("resource");
		if (vb != null) {
			this.resource = (String) vb.getValue(getFacesContext());
		}
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public String getBrowsers() {
		ValueBinding vb = getValueBinding("browsers");
		if (vb != null) {
			this.browsers = (String) vb.getValue(getFacesContext());
		}
		return browsers;
	}

	public void setBrowsers(String browsers) {
		this.browsers = browsers;
	}

	public Boolean getCommon() {
		ValueBinding vb = getValueBinding("common");
		if (vb != null) {
			this.common = (Boolean) vb.getValue(getFacesContext());
		}
		return common;
	}

	public void setCommon(Boolean common) {
		this.common = common;
	}

	public String getClassName() {
		ValueBinding vb = getValueBinding("className");
		if (vb != null) {
			this.className = (String) vb.getValue(getFacesContext());
		}
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
