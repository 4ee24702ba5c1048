/*
 * Column-type child of the grid that holds expandable-row settings: button ids, a row id, a
 * colspan, a button style class and the keepExpRows flag. The getters for btnClass, rowID, btnIDs
 * and keepExpRows evaluate a value binding of the same name when one is present and store the
 * result in the field. colspan is returned exactly as set. All five values travel through
 * saveState and restoreState after the inherited state, in one fixed slot order.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGridExpRow;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;

import javax.faces.component.UIColumn;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIGridExpRow extends UIColumn {

    /**
     * <p>Holds the type UIGridExpRow.</p>
     */
    public static final String COMPONENT_TYPE = "UIGridExpRow";

    /**
     * <p>Holds the family UIGridExpRow.</p>
     */
    public static final String COMPONENT_FAMILY = "UIGridExpRow";


    private String btnIDs = null;

    private String rowID = null;

    private String colspan = null;

    private String btnClass = null;

    /**
     * Defaults to FALSE until it is set or bound.
     */
    private Boolean keepExpRows  = Boolean.FALSE;

    public UIGridExpRow() {

        // With no renderer type, JSF assigns no renderer to this component.
        setRendererType(null);
    }

    public String getFamily() {

        return COMPONENT_FAMILY;
    }


    public Object saveState(FacesContext _context) {

        // The slot order is btnClass, btnIDs, colspan, keepExpRows, rowID. restoreState must
        // repeat it exactly; a mismatch would cast a value into the wrong field.
        Object _values[] = new Object[Numeros.SEIS.intValue()];

        _values[Numeros.ZERO.intValue()] = super.saveState(_context);
        _values[Numeros.UM.intValue()] = btnClass;
        _values[Numeros.DOIS.intValue()] = btnIDs;
        _values[Numeros.TRES.intValue()] = colspan;
        _values[Numeros.QUATRO.intValue()] = keepExpRows;
        _values[Numeros.CINCO.intValue()] = rowID;

        return (_values);

    }


    public void restoreState(FacesContext _context, Object _state) {

        Object _values[] = (Object[]) _state;

        super.restoreState(_context, _values[Numeros.ZERO.intValue()]);

        this.btnClass = (String) _values[Numeros.UM.intValue()];
        this.btnIDs = (String) _values[Numeros.DOIS.intValue()];
        this.colspan = (String) _values[Numeros.TRES.intValue()];
        this.keepExpRows = (Boolean) _values[Numeros.QUATRO.intValue()];
        this.rowID = (String) _values[Numeros.CINCO.intValue()];

    }

    public String getBtnClass() {

        ValueBinding _vb = getValueBinding("btnClass");

        if (_vb != null) {

          // Storing the evaluated binding in the field means saveState records the last evaluated
          // value, not only one set directly.
          btnClass  = (String) _vb.getValue(getFacesContext());
        }

        return btnClass;

    }

    public void setBtnClass(String btnClass) {

        this.btnClass = btnClass;

    }

    public String getRowID() {

        ValueBinding _vb = getValueBinding("rowID");

        if (_vb != null) {

        	rowID  = (String) _vb.getValue(getFacesContext());
        }

        return this.rowID;
    }

    public void setRowID(String rowID) {

        this.rowID = rowID;
    }

    /**
     * Unlike the other getters, this one checks no value binding, so it returns only what
     * setColspan or restored state put there.
     */
    public String getColspan() {

        return this.colspan;
    }

    public void setColspan(String colspan) {

        this.colspan = colspan;
    }

    public String getBtnIDs() {

        ValueBinding _vb = getValueBinding("btnIDs");

        if (_vb != null) {

        	btnIDs  = (String) _vb.getValue(getFacesContext());
        }

        return this.btnIDs;
    }

    /**
     * Stores the argument into btnIDs.
     */
    public void setBtnIDs(String rowID) {

        this.btnIDs = rowID;
    }

    public Boolean getKeepExpRows() {

        ValueBinding _vb = getValueBinding("keepExpRows");

        if (_vb != null) {

        	keepExpRows  = (Boolean) _vb.getValue(getFacesContext());
        }

        return this.keepExpRows;
    }

    public void setKeepExpRows(Boolean keepExpRows) {

        this.keepExpRows = keepExpRows;
    }


}
