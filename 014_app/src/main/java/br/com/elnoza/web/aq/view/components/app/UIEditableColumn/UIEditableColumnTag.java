/*
 * Tag handler for an editable column that stores the width, styleClass and sortable attribute
 * strings until setProperties copies them onto the created component, and clears them again in
 * release.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableColumn;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIEditableColumnTag extends UIComponentTagExtended {

	private String width = null;
	private String styleClass = null;
	private String sortable = null;

	public UIEditableColumnTag() {
		super();
	}

	public String getComponentType() {
		return "UIEditableColumn";
	}

	/**
	 * A null renderer type leaves the column without its own renderer, so its output depends on
	 * the component itself or on the table that contains it.
	 */
	public String getRendererType() {
		return null;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setSortable(String sortable) {
		this.sortable = sortable;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "width", this.width);
		setString(component, "styleClass", this.styleClass);
		setBoolean(component, "sortable", this.sortable);
	}

	public void release() {
		super.release();

		this.width = null;
		this.styleClass = null;
		this.sortable = null;
	}

}
