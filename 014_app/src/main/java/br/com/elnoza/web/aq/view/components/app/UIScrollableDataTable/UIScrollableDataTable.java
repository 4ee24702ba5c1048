package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

import java.util.Map;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * 
 * UI Component para Tabela formatada com scroll. 
 * 
 */
public class UIScrollableDataTable extends HtmlDataTable {
    /**
     * The type and family share one string, and the constructor sets the renderer type, so no tag
     * has to name it.
     */
    public static final String COMPONENT_TYPE = "UIScrollableDataTable";
    public static final String COMPONENT_FAMILY = "UIScrollableDataTable";
    public static final String COMPONENT_RENDERER_TYPE = "UIScrollableDataTableRendererApp";
    private String height = null;
    private String rowIndexVar = null;
    /**
     * Zero means no fixed columns. The renderer takes the fixed-column path only for values above
     * zero.
     */
    private Integer numFixedCol = new Integer(0);

    private boolean forceId = false;

    /**
     * Contrutor default
     */
    public UIScrollableDataTable() {
        super();
        this.setRendererType(COMPONENT_RENDERER_TYPE);
        // This default class applies until a tag or setter supplies another style class.
        this.setStyleClass("scrollTable");  
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
    
    /**
     * <p>Returns the <code>rowIndexVar</code> property. If it is defined as a value binding expression, the
     * expression is evaluated and its result is stored as the current value.</p>
     * 
     * @return the value of the <code>rowIndexVar</code> property, or <code>null</code> if it was not set
     */
    public String getRowIndexVar() {
    	ValueBinding vb = getValueBinding("rowIndexVar");
    	if (vb != null) {
    		// The evaluated value overwrites the field, so saveState stores the last value read. A
    		// binding that yields a non-String fails with a ClassCastException.
    		this.rowIndexVar = (String) vb.getValue(getFacesContext());
    	}
        return this.rowIndexVar;
    }

    public void setRowIndexVar(String rowIndexVar) {
        this.rowIndexVar = rowIndexVar;
    }
    
    /**
     * <p>Returns the number of fixed columns. If it is defined as a value binding expression, the
     * expression is evaluated and its result is stored as the current value.</p>
     * 
     * @return the number of fixed columns
     */
    public Integer getNumFixedCol() {
    	ValueBinding vb = getValueBinding("numFixedCol");
    	if (vb != null) {
    		// The binding must yield an Integer or null. A null result makes the renderer use the
    		// normal, non-fixed path.
    		this.numFixedCol = (Integer) vb.getValue(getFacesContext());
    	}
        return this.numFixedCol;
    }

    public void setNumFixedCol(Integer numFixedCol) {
        this.numFixedCol = numFixedCol;
    }
    

	/**
     * <p>This first behaves as the superclass does but in addition it places information in the request attribute
     * associated wth the <code>rowIndexVar</code> name.</p>
     * <p>Because the <code>rowIndexVar</code> property can be set and returned using a value binding, the
     * corresponding request attribute has to be updated every time this setter is called. At the beginning of 
     * each iteration (including the first iteration if the table is not empty), the <code>rowIndexVar</code> name 
     * attribute of the request has the value of the current index of the iteration. After the iteration is completed,
     * the <code>rowIndexVar</code> name attribute is removed from the request.</p> 
     * 
     * @param rowIndex - new value of rowindex
     * @see javax.faces.component.UIData#setRowIndex(int)
     */
    public void setRowIndex(int rowIndex) {
        String rowIndexVar = null;
        
        // -1 means no current row. Anything lower is rejected before the request map is touched.
        if (rowIndex < -1) {
			throw new IllegalArgumentException("rowIndex is less than -1");
		}
        
        rowIndexVar = getRowIndexVar();
        if (rowIndexVar != null) {
        	Map requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
        	// The superclass moves to the row before the request attribute is updated to the same
        	// index.
        	super.setRowIndex(rowIndex);
         
        	if (rowIndex >= 0) {
        		//Set the new rowindexVar
        		if (rowIndexVar != null) {
        			requestMap.put(rowIndexVar, new Integer(rowIndex));
        		}
        	}
        	else {
        		//Remove the the rowindexVar after the iteration
        		if (rowIndexVar != null) {
        				// An index of -1 ends the iteration, so the variable is taken out of the
        				// request.
        				requestMap.remove(rowIndexVar);
        		}
        	}
        }
        else {
        	super.setRowIndex(rowIndex);
        }
    }
    
    public boolean isForceId() {
		return forceId;
	}

	public void setForceId(boolean forceId) {
		this.forceId = forceId;
	}
        
 
	/**
	 * Salva o estado
	 */
    public Object saveState(FacesContext context) {
        // The slot order here must match the indexes read in restoreState. forceId is stored boxed
        // as a Boolean.
        Object values[] = new Object[5];
        values[0] = super.saveState(context); 
        values[1] = this.height;
        values[2] = this.rowIndexVar;
        values[3] = this.forceId;
        values[4] = this.numFixedCol;
        
        return values;
    }

    
    /**
     * Restaura o estado
     */
    public void restoreState(FacesContext context, Object object) {
        // This expects the five-slot array written by saveState. Slot 3 must be a non-null Boolean
        // or unboxing fails.
        Object values[] = (Object[]) object;
        super.restoreState(context, values[0]);
        this.height = (String) values[1];
        this.rowIndexVar = (String) values[2];
        this.forceId = ((Boolean) values[3]).booleanValue();
        this.numFixedCol = (Integer) values[4];
    }
}
