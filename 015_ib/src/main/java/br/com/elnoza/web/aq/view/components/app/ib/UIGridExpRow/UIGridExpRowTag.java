/*
 * Tag handler that creates a UIGridExpRow with no renderer type and copies four attribute strings
 * onto it: btnIDs, rowID and btnClass through setString, and keepExpRows through setBoolean.
 * colspan has no setter here, so this tag does not set it. release nulls all four fields, so a
 * reused handler starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGridExpRow;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIGridExpRowTag extends UIComponentTagExtended {

    private String btnIDs = null;

    private String rowID = null;

    private String btnClass = null;

    private String keepExpRows = null;

    /**
     * <p>Holds the type UIGridExpRow.</p>
     */
    public String getComponentType() {

        return UIGridExpRow.COMPONENT_TYPE;
    }

    public String getRendererType() {

        return null;
    }


    protected void setProperties(UIComponent _component) {

        // Inherited attributes are applied before the row-specific ones.
        super.setProperties(_component);

        setString(_component, "btnIDs", btnIDs);
        setString(_component, "rowID", rowID);
        setString(_component, "btnClass", btnClass);
        setBoolean(_component, "keepExpRows", keepExpRows);

    }


    public void release() {

        super.release();

        btnIDs = null;
        rowID = null;
        btnClass = null;
        keepExpRows=null;

    }


    public void setBtnClass(String btnClass) {

        this.btnClass = btnClass;
    }

    public void setRowID(String rowID) {

        this.rowID = rowID;
    }

    public void setBtnIDs(String btnIDs) {

        this.btnIDs = btnIDs;
    }

    public void setKeepExpRows(String keepExpRows) {

        this.keepExpRows = keepExpRows;
    }



}
