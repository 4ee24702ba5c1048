package br.com.elnoza.web.aq.view.components.app.UIDualList;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import java.util.List;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Description: JSF UIComponent - Extended input component that contains all getters/setters for UIDualList
 * component. It saves and restores its state between requests.
 * 
 *CLASS UIDualList
 */
public class UIDualList extends UIComponentBaseBradescoInput implements StateHolder {
	
	/**
	 * Items of the left list
	 */
	private List<? extends Object> leftList = null;
	
	/**
	 * Items of the right list
	 */
	private List<? extends Object> rightList = null;	
	
    /**
     * Title to the left selectBox
     */
	private String leftTitle = null;
	
	/**
	 * Title to the right selectBox
	 */
	private String rightTitle = null;

    /**
     * Name_attr_to_items that are from this list
     */
    private String valueItem = null;
	
    /**
     * Id_attr_to_items that are from this list
     */
    private String idItem = null;

    /**
     * Whether the items are rendered as checkboxes
     */
    private Boolean useCheckBox = null;
	
	/**
	 * Getter to List items attribute
	 * @return List items attribute
	 */
	@SuppressWarnings("unchecked")
	public List getLeftList() {
		// A value binding, when present, overrides any list set directly and replaces the cached
		// field on every read.
		ValueBinding vb = this.getValueBinding("leftList");
		if (vb != null) {
			  // The bound value is cast to List without a check, so a binding that yields another
			  // type fails here with a ClassCastException.
			  leftList = (List ) vb.getValue(getFacesContext());
		}
		return leftList;
	}

	/**
	 * Setter to List items attribute
	 * @param leftList List items attribute
	 */
	public void setLeftList(List leftList) {
		this.leftList = leftList;
	}
	
	/**
	 * Getter to List items attribute
	 * @return List items attribute
	 */
	@SuppressWarnings("unchecked")
	public List getRightList() {
		// Same rule as the left list: the binding wins over the stored field and refreshes it.
		ValueBinding vb = this.getValueBinding("rightList");
		if (vb != null) {
			rightList = (List) vb.getValue(getFacesContext());
		}
		return rightList;
	}

	/**
	 * Setter to List items attribute
	 * @param rightList List items attribute
	 */
	public void setRightList(List rightList) {
		this.rightList = rightList;
	}

    /**
     * Getter to title
     * @return leftTitle attribute
     */
	public String getLeftTitle() {
		return leftTitle;
	}

	/**
	 * Setter to title attribute
	 * @param leftTitle title Attribute
	 */
	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}
	
	 /**
     * Getter to title
     * @return rightTitle attribute
     */
	public String getRightTitle() {
		return rightTitle;
	}

	/**
	 * Setter to title attribute
	 * @param rightTitle title Attribute
	 */
	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}

    /**
     * Component type and renderer type are both "UIDualList"; they must match the names the
     * renderer and tag register under.
     */
    public UIDualList() {
    	super("UIDualList");
        this.setRendererType("UIDualList");
    }

    @Override
    public String getFamily() {
        return "UIDualList";
    }

    @Override
    public Object saveState(FacesContext context) {
        // The slot order here must match restoreState exactly; adding a field means growing the
        // array and both index lists together.
        Object values[] = new Object[8];
        values[0] = super.saveState(context);
        // The lists are stored by reference inside the state, so their items must be serializable
        // if state is saved on the client.
        values[1] = leftList;
        values[2] = rightList;
        values[3] = idItem;
        values[4] = valueItem;
        values[5] = rightTitle;
        values[6] = leftTitle;
        values[7] = useCheckBox;
        return values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restoreState(FacesContext context, Object object) {
        // Reads the array written by saveState; slot 0 goes to the superclass first, then the
        // fields in the same order they were saved.
        Object values[] = (Object[]) object;
        super.restoreState(context, values[0]);
        leftList = (List<? extends Object> ) values[1];
        rightList = (List<? extends Object> ) values[2];
        idItem = (String) values[3];
        valueItem = (String) values[4];
        rightTitle = (String) values[5];
        leftTitle = (String) values[6];
        useCheckBox = (Boolean) values[7];
    }

    /**
     * Getter to Name_attr_to_items that are from this list
     * @return valueItem Attribute
     */
    public String getValueItem() {
         return valueItem;
    }

    /**
     * Setter to Name_attr_to_items that are from this list
     * @param valueItem Name_attr_to_items that are from this list
     */
    public void setValueItem(String valueItem) {
        this.valueItem = valueItem;
    }

    /**
     * Getter to Id_attr_to_items that are from this list
     * @return idItem Id_attr_to_items that are from this list
     */
    public String getIdItem() {
        return idItem;
    }

    /**
     * Setter to Id_attr_to_items that are from this list
     * @param idItem Id_attr_to_items that are
     */
    public void setIdItem(String idItem) {
        this.idItem = idItem;
    }

    /**
     * Getter to UseCheckBox
     * @return useCheckBox Attribute
     */
    public Boolean getUseCheckBox() {
         return useCheckBox;
    }

    /**
     * Setter to UseCheckBox attribute
     * @param useCheckBox useCheckBox Attribute
     */
    public void setUseCheckBox(Boolean useCheckBox) {
        this.useCheckBox = useCheckBox;
    }
}
