/*
 * Tag handler that copies the width, styleClass and sortable attributes onto a component of type
 * "UIDetailColumn".
 */
package br.com.elnoza.web.aq.view.components.app.UIDetailColumn;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIDetailColumnTag extends UIComponentTagExtended {

    private String width = null;

    private String styleClass = null;

    private String sortable = null;
    
    public String getComponentType() {
	return "UIDetailColumn";
    }

    public String getRendererType() {
	// A null renderer type leaves rendering to the component itself.
	return null;
    }

    public void setWidth(final String width) {
	this.width = width;
    }

    public void setStyleClass(final String styleClass) {
	this.styleClass = styleClass;
    }

    public void setSortable(final String sortable) {
	this.sortable = sortable;
    }

    protected void setProperties(final UIComponent component) {
	    super.setProperties(component);
	    setString(component, "width", width);
	    setString(component, "styleClass", styleClass);
	    // Unlike the two string attributes, sortable goes through setBoolean.
	    setBoolean(component, "sortable", sortable);
    }

    public void release() {
	// Clears each attribute so that a reused tag instance does not carry values into its next use.
	super.release();
	this.width = null;
	this.styleClass = null;
	this.sortable = null;
    }
}
