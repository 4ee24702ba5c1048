/*
 * Column child for the grid that adds one flag, hasSeparator, to the standard UIColumn and saves
 * it alongside the inherited state. The getter prefers a "hasSeparator" value binding when one
 * exists, and the tag handler supplies the attribute through setBoolean.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGridColumn;

import javax.faces.component.UIColumn;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIGridColumn extends UIColumn {

    /**
     * <p>Holds the type UIGridColumn.</p>
     */
    public static final String COMPONENT_TYPE = "UIGridColumn";

    /**
     * <p>Holds the family UIGridColumn.</p>
     */
    public static final String COMPONENT_FAMILY = "UIGridColumn";

    /**
     * Autoboxed false by default.
     */
    private Boolean hasSeparator = false;

    public Boolean getHasSeparator() {

        ValueBinding _vb = getValueBinding("hasSeparator");

        if (_vb != null) {

            // The evaluated result overwrites the field, so saveState stores whatever the binding
            // last produced.
            hasSeparator = (Boolean) _vb.getValue(getFacesContext());
        }

        return hasSeparator;
    }

    public void setHasSeparator(Boolean hasSeparator) {

        this.hasSeparator = hasSeparator;
    }

    public UIGridColumn() {

        // With a null renderer type, JSF looks up no renderer for this column.
        setRendererType(null);
    }

    public String getFamily() {

        return COMPONENT_FAMILY;
    }

    public Object saveState(FacesContext context) {

        Object[] values = new Object[2];
        values[0] = super.saveState(context);
        values[1] = hasSeparator;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {

        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        hasSeparator = (Boolean) values[1];
    }
}
