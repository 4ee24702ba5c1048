/*
 * JSF input component for a combo whose options form a RootComboItemDataType tree, using renderer
 * type UIComboRenderer and a UIComboConverter set in the constructor. The options, group and
 * parentCombo properties each come from a local field. While that field is null, they come from a
 * value binding of the same name, and the first non-null value read is kept. saveState and
 * restoreState carry these three fields, together with the base state, in one array.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;
import br.com.elnoza.web.aq.view.util.Numeros;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICombo extends UIComponentBaseBradescoInput implements StateHolder {
    private static final String RTYPE = "UIComboRenderer";

    private static final String CTYPE = "UICombo";

    private static final String FNAME = "UICombo";

    private RootComboItemDataType comboOptions = null;

    private Boolean parentCombo = null;
    
    private String group = null;

    public UICombo() {
        super(FNAME);
        setRendererType(RTYPE);
        setConverter(new UIComboConverter());
    }

    public String getFamily() {
        return CTYPE;
    }

    /**
     * Reads the slots saveState writes: base state, then options, parentCombo and group. The slot
     * saveState fills with null is not read.
     */
    public void restoreState(FacesContext context, Object object) {
        Object[] values = (Object[]) object;
        super.restoreState(context, values[Numeros.ZERO.intValue()]);

        this.comboOptions = (RootComboItemDataType) values[Numeros.DOIS.intValue()];
        this.parentCombo = (Boolean) values[Numeros.TRES.intValue()];
        this.group = (String) values[Numeros.QUATRO.intValue()];
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[Numeros.CINCO.intValue()];
        values[Numeros.ZERO.intValue()] = super.saveState(context);
        // This slot always holds null, and restoreState never reads it back.
        values[Numeros.UM.intValue()] = null;
        values[Numeros.DOIS.intValue()] = this.comboOptions;
        values[Numeros.TRES.intValue()] = this.parentCombo;
        values[Numeros.QUATRO.intValue()] = this.group;
        
        return values;
    }
    
    /**
     * Once the binding yields a non-null tree, that tree is kept and later changes to the bound
     * value are not seen; setComboOptions replaces it directly.
     */
    public RootComboItemDataType getComboOptions() {
        ValueBinding vb = getValueBinding("comboOptions");

        if (vb != null && comboOptions == null) {
            comboOptions = (RootComboItemDataType) vb.getValue(getFacesContext());
        }

        return comboOptions;
    }


    public void setComboOptions(RootComboItemDataType comboOptions) {
        this.comboOptions = comboOptions;
    }

    public String getGroup() {
        ValueBinding vb = getValueBinding("group");

        if (vb != null && this.group == null) {
            this.group = (String) vb.getValue(getFacesContext());
        }

        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

	/**
	 * The field starts as null, so the binding is read until a value is set or restored; false is
	 * returned when neither gives a value.
	 */
	public Boolean getParentCombo() {
	    ValueBinding vb = getValueBinding("parentCombo");

        if (vb != null && this.parentCombo == null) {
            this.parentCombo = (Boolean)vb.getValue(getFacesContext());
        }

        return parentCombo != null ? parentCombo : Boolean.FALSE;
	}


	public void setParentCombo(Boolean parentCombo) {
		this.parentCombo = parentCombo;
	}

    
}
