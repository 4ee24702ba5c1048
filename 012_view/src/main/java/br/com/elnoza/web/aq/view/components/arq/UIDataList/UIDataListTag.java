/*
 * Tag handler that carries the attributes of a data-list tag onto its component. The container
 * calls one setter for each attribute it finds, and each setter stores the raw text. setProperties
 * then copies that text onto the component. The type names returned here pick the component
 * ("UIDataList") and its renderer ("UIDataListRenderer"). release empties every field so that the
 * handler starts clean before it is used again.
 */
package br.com.elnoza.web.aq.view.components.arq.UIDataList;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlComponentBodyTagBase;

public class UIDataListTag extends HtmlComponentBodyTagBase {

    // Field declaration area BEGIN
	
    private String rows = null;
    private String var = null;
    private String first = null;  
    private String layout = null;
    private String rowIndexVar = null;
    private String rowCountVar = null;
    private String enabledOnUserRole = null;
    private String visibleOnUserRole = null;

	// Field declaration area END

    // Field setter area BEGIN
	
	public void setRows(String rows) {
		this.rows = rows;
	}
	
    public void setVar(String var) {
        this.var = var;
    }	
	
	public void setFirst(String first) {
		this.first = first;
	}
	
    public void setLayout(String layout) {
    	this.layout = layout;
    }
	
	public void setRowIndexVar(String rowIndexVar) {
		this.rowIndexVar = rowIndexVar;
	}
	
	public void setRowCountVar(String rowCountVar) {
		this.rowCountVar = rowCountVar;
	}
	
    /** The role that have permission for the correspondent object */
    
    public void setEnabledOnUserRole(String enabledOnUserRole) {
    	this.enabledOnUserRole = enabledOnUserRole;
    }    

    /** The role that have permission to see the correspondent object */
    
    public void setVisibleOnUserRole(String visibleOnUserRole) {
    	this.visibleOnUserRole = visibleOnUserRole;
    }    

	// Field setter area END

    public String getComponentType() {
        return "UIDataList";
    }

    public String getRendererType() {
        return "UIDataListRenderer";
    }

    protected void setProperties(UIComponent component) {
    	
        super.setProperties(component);
        // rows and first go through the integer setter, so their text is turned into numbers;
        // every other attribute is stored as a string.
        setIntegerProperty(component,"rows",rows); 
        setStringProperty(component,"var",var);
        setIntegerProperty(component,"first",first); 
        setStringProperty(component, "layout", layout);
        setStringProperty(component,"rowIndexVar",rowIndexVar);
        setStringProperty(component, "rowCountVar", rowCountVar);
        setStringProperty(component, "enabledOnUserRole", enabledOnUserRole);
        setStringProperty(component, "visibleOnUserRole", visibleOnUserRole);
        
    }

    /**
     * Every field is reset here so that a reused handler carries no value left over from the
     * previous tag.
     */
    public void release() {
    	
        super.release();
        
        rows = null;
        var = null;
        first = null;
        layout = null;
        rowIndexVar = null;
        rowCountVar = null;
        enabledOnUserRole = null;
        visibleOnUserRole = null;
    }
}
