package br.com.elnoza.web.aq.view.components.app.ib.UIHelp;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Component UIHelp that implements help icons. Supports current version layout
 * guidelines.
 */
public class UIHelp extends UIComponentBaseBradesco implements StateHolder {
	
    /**
     * The name of the component.
     */
    private static final String COMPONENT_NAME = "UIHelp";
    
    /**
     * Renderer associated to the component.
     */
    private static final String COMPONENT_RENDERER = "UIHelpRenderer";
    
    /**
	 * helpBtnIDs.
	 */
	private String helpBtnIDs = null;
    
	/**
	 * helpBtnClasses.
	 */
	private String helpBtnClasses = null;
    
	/**
	 * collapsed.
	 */
	private String collapsed = null;
	
	/**
	 * width.
	 */
	private String width = null;
	
	/**
	 * Text placed in the title of the hidden close link; getAltContent prefers the "altContent"
	 * value binding over this field.
	 */
	private String altContent = null;

	
	
	
    /**
     * The component constructor.
     */
    public UIHelp() {
        // The name passed up here matches getFamily, so family and renderer lookup agree.
        super(COMPONENT_NAME);
        setRendererType(COMPONENT_RENDERER);
    }

    /**
     * Gets the family to which the component belongs.
     * 
     * @return String the family's name of the component.
     */
    public String getFamily() {
        return COMPONENT_NAME;
    }

    
    /**
     * Gets the helpBtnIDs.
     *
     * @return the helpBtnIDs
     */
    public String getHelpBtnIDs() {
		return helpBtnIDs;
	}

	/**
	 * Sets the helpBtnIDs.
	 *
	 * @param helpBtnIDs the helpBtnIDs to set
	 */
	public void setHelpBtnIDs(String helpBtnIDs) {
		this.helpBtnIDs = helpBtnIDs;
	}

	/**
     * Gets the helpBtnClasses.
     *
     * @return the helpBtnClasses
     */
    public String getHelpBtnClasses() {
		return helpBtnClasses;
	}
	
	/**
	 * Sets the helpBtnClasses.
	 *
	 * @param helpBtnClasses the helpBtnClasses to set
	 */
	public void setHelpBtnClasses(String helpBtnClasses) {
		this.helpBtnClasses = helpBtnClasses;
	}
	

	/**
	 * Gets the collapsed.
	 *
	 * @return the collapsed
	 */
	public String getCollapsed() {
		return collapsed;
	}

	/**
	 * Sets the collapsed.
	 *
	 * @param collapsed the collapsed to set
	 */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * Gets the width.
	 *
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Sets the width.
	 *
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

    /**
     * Save the component state.
     * 
     * @return Object the object to be saved.
     */
    public Object saveState(FacesContext context) {
        // Slot order here must match restoreState exactly; adding a field means growing the array
        // and reading the same index there.
        Object[] values = new Object[6];
        values[0] = super.saveState(context);
        values[1] = this.helpBtnClasses;
        values[2] = this.helpBtnIDs;
        values[3] = this.collapsed;
        values[4] = this.width;
        values[5] = this.altContent;
        return values;
    }

    /**
     * Restore the component status.
     * 
     * @param object the object to be restored.
     */
    public void restoreState(FacesContext context, Object object) {
        // Assumes the array written by saveState; a different length or order breaks the casts or
        // shifts fields.
        Object[] values = (Object[]) object;
        super.restoreState(context, values[0]);
        this.helpBtnClasses = (String) values[1];
        this.helpBtnIDs = (String) values[2];
        this.collapsed = (String) values[3];
        this.width = (String) values[4];
        this.altContent = (String) values[5];        
    }

	/**
	 * Returns the bound value if an "altContent" binding exists, otherwise the value last set or
	 * restored; may be null.
	 */
	public String getAltContent() {
		// When a binding exists its value overwrites the stored field on every call, so a value
		// set through setAltContent is replaced while the binding is present.
		ValueBinding vb = getValueBinding("altContent");
        if(vb != null) {
        	altContent =  (String) vb.getValue(getFacesContext());
        }
        return altContent;
	}

	public void setAltContent(String altContent) {
		this.altContent = altContent;
	}
	
}
