/*
 * JSP tag handler for the editable data table: each setter keeps its tag attribute as a raw
 * string, and setProperties copies them onto the component through the typed helpers of the base
 * class (string, integer, boolean, value binding). The component and renderer types it returns
 * select UIEditableDataTable and UIEditableDataTableRendererApp, and release clears every field
 * for reuse.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIEditableDataTableTag extends UIComponentTagExtended{
		
	private String value            	= null;
	private String var              	= null;
	private String width        		= null;
	private String height       		= null;
	private String rowClasses   		= null;
	private String rows        			= null;
	private String rowIndexVar  		= null;
	private String levelAttribute		= null;
	private String levelHeaderLabel		= null;                             
	private String closedGroups   	    = null;
	private String forceId 				= null;
			
	public String getComponentType() {
		
		return "UIEditableDataTable";
	}

	/**
	 * The renderer type is the renderer's simple class name, "UIEditableDataTableRendererApp", so
	 * the renderer must be registered under that name.
	 */
	public String getRendererType() {
		
		return UIEditableDataTableRendererApp.class.getSimpleName();
	}	
										  
	public void setValue(final String param) {
		
		this.value = param;
	}
	
	public void setVar(final String param) {
		
		this.var = param;
	}
	
	public void setWidth(final String param) {
		
		this.width = param;
	}
	
	public void setHeight(final String param) {
		
		this.height = param;
	}
	
	public void setRowClasses(final String param) {
		
		this.rowClasses = param;
	}
	
	public void setRows(final String param) {
		
		this.rows = param;
	}
	
	public void setRowIndexVar(final String param) {
		
		this.rowIndexVar = param;
	}
	
	public void setLevelAttribute(final String param) {
		
		this.levelAttribute = param;
	}
	
	public void setLevelHeaderLabel(final String param) {
		
		this.levelHeaderLabel = param;
	}
	
	public void setClosedGroups(final String param) {
		
		this.closedGroups = param;
	}
    
	public void setForceId(final String newValue) {
        this.forceId = newValue;
    }
	
	/**
	 * value goes through setValueBinding, rows through setInteger, and closedGroups and forceId
	 * through setBoolean; the renderer reads closedGroups as a Boolean, where null means the
	 * groups are open.
	 */
	protected void setProperties(UIComponent component) {
		
		super.setProperties(component);		
		
		setValueBinding( component, "value",   		    		    value );
		setString	   ( component, "var", 			   		 		  var );
		setString	   ( component, "width", 			   		      width );
		setString	   ( component, "height", 			   		     height );
		setString	   ( component, "rowClasses", 			   		 rowClasses );
		setInteger	   ( component, "rows", 			   		 	  rows );
		setString      ( component, "rowIndexVar",                 rowIndexVar );
		setString      ( component, "levelAttribute",   		 levelAttribute );
		setString      ( component, "levelHeaderLabel",   	 levelHeaderLabel );
		setBoolean     ( component, "closedGroups",    		  closedGroups );
		setBoolean(component, "forceId", forceId);
	}
	
	/**
	 * Resets every attribute field to null after the base release, so a reused handler carries no
	 * values over from a previous tag.
	 */
	public void release() {
		
		super.release();
		this.value            = null;  
		this.var              = null;
		this.width            = null; 
		this.height      	  = null;
		this.rowClasses       = null;  
		this.rows      		  = null;
		this.rowIndexVar	  = null;
		this.levelAttribute   = null;
		this.levelHeaderLabel = null;                             
		this.closedGroups     = null;
		this.forceId 		  = null;
	}
}
