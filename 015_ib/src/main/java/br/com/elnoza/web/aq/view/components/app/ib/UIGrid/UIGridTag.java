/*
 * JSP tag handler that collects the grid's attributes as strings and copies them onto a UIGrid.
 * setProperties passes each value to a helper chosen per attribute: setValueBinding for value,
 * setInteger for rows, setBoolean for the two flags and setString for the rest. release resets
 * every field, so a reused handler carries nothing into its next use.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGrid;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIGridTag extends UIComponentTagExtended {

    /**
     * Same strings as UIGrid.RENDERER and UIGrid.NAME, which link the tag, component and renderer.
     */
    private static final String RTYPE = "UIGridRenderer";

    private static final String CTYPE = "UIGrid";

    private String classPrefix  = null;

    private String styleClass  = null;

    private String justPrefixClass  = null;

    private String value = null;

    private String var = null;

    private String width = null;

    private String height = null;

    private String rowClasses = null;

    private String rows = null;

    private String rowIndexVar = null;

    private String hoverLineEffect = null;

    private String summary = null;

    public String getRendererType() {
        return RTYPE;
    }

    public String getComponentType() {
        return CTYPE;
    }

    @Override
    public void setProperties(UIComponent component) {

        // Base properties are applied first, then the grid attributes.
        super.setProperties(component);

        // value is the only attribute sent through setValueBinding; every other attribute goes
        // through setString, setInteger or setBoolean.
        setValueBinding(component, "value", value);
        setString(component, "var", var );

        setString(component, "width", width);

        setString(component, "height", height);

        setString(component, "rowClasses", rowClasses );

        setInteger(component, "rows", rows );

        setString(component, "rowIndexVar", rowIndexVar );

        setString(component, "classPrefix", classPrefix );
        
        setBoolean(component, "justPrefixClass", justPrefixClass );
        
        setString(component, "styleClass", styleClass );
        
        setBoolean(component, "hoverLineEffect", hoverLineEffect );
        
        setString(component, "summary", summary );

    }

    public void release() {

        // Clears inherited state first; after that, each of the twelve grid fields is reset to
        // null.
        super.release();

        value=null;

        var=null;

        width=null;

        height=null;

        rowClasses=null;

        rows=null;

        rowIndexVar=null;

        classPrefix=null;

        justPrefixClass=null;

        styleClass=null;
        
        hoverLineEffect=null;
        
        summary=null;        

    }

    public void setValue(String newValue) {

        this.value = newValue;

    }

    public void setVar(String newValue) {

        this.var = newValue;

    }

    public void setWidth(String newValue) {

        this.width = newValue;

    }

    public void setHeight(String newValue) {

        this.height = newValue;

    }

    public void setRowClasses(String newValue) {

        this.rowClasses = newValue;

    }

    /**
     * rows arrives as text and is converted only when setProperties calls setInteger.
     */
    public void setRows(String newValue) {

        this.rows = newValue;

    }

    public void setRowIndexVar(String newValue) {

        this.rowIndexVar = newValue;

    }

    public void setClassPrefix(String newValue) {

        this.classPrefix = newValue;

    }

    public void setStyleClass(String newValue) {

        this.styleClass = newValue;

    }

    public void setJustPrefixClass(String newValue) {

        this.justPrefixClass = newValue;

    }

    public void setHoverLineEffect(String newValue) {

        this.hoverLineEffect = newValue;

    }

    public void setSummary(String newValue) {

        this.summary = newValue;

    }
    
}
