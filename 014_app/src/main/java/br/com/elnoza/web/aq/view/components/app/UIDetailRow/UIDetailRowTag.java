/*
 * JSP tag handler for the "UIDetailRow" component. It holds five string attributes set by the
 * page, copies them onto the created component in setProperties, and clears them in release so a
 * reused tag instance does not carry values from its previous use.
 */
package br.com.elnoza.web.aq.view.components.app.UIDetailRow;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Description: Tag representation for UIDetailRow.
 * 
 *CLASS UIDetailRowTag
 */
public class UIDetailRowTag extends UIComponentTagExtended {

    /**
     * Instance of attributes
     * */
    private String width = null;
    private String styleClass = null;
    private String sortable = null;
    private String colspan = null;
    private String rowID = null;


    @Override
    public String getComponentType() {
        // The JSF application looks up and creates the component class by this type name.
        return "UIDetailRow";
    }

    /**
     * No renderer type: the component renders itself.
     * */
    @Override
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

    public void setColspan(String colspan) {
        this.colspan = colspan;
    }
    
    public void setRowID(String rowID) {
        this.rowID = rowID;
    }

    /**
     * Copies the tag attributes to the component.
     * */
    @Override
    protected void setProperties(UIComponent component) {
        // Base-class attributes are copied first, then the five local ones.
        super.setProperties(component);

        this.setString(component, "width", width);
        this.setString(component, "styleClass", styleClass);
        // sortable is the only attribute passed through setBoolean; the rest go through setString.
        this.setBoolean(component, "sortable", sortable);
        this.setString(component, "colspan", colspan);
        this.setString(component, "rowID", rowID);
        
    }

    @Override
    public void release() {
        super.release();
        this.width = null;
        this.styleClass = null;
        this.sortable = null;
        this.colspan = null;
        this.rowID = null;
    }

}
