/*
 * Tag handler that carries a scrollable data table's page attributes, all held as raw strings,
 * onto a component of type "UIScrollableDataTable" drawn by the "UIScrollableDataTableRendererApp"
 * renderer. The container calls the setters with the attribute text, then setProperties copies
 * each one onto the component, and release clears them so a reused handler starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe que implementa a UIComponentTag do JSF.
 * 
 */
public class UIScrollableDataTableTag extends UIComponentTagExtended {

	private String value = null;
	private String var = null;
	private String width = null;
	private String height = null;
	private String rowClasses = null;
	private String rows = null;
	private String rowIndexVar = null;
	private String numFixedCol = null;
	private String forceId = null;

	public String getComponentType(){
		return "UIScrollableDataTable";
	}

	public String getRendererType(){
		return "UIScrollableDataTableRendererApp";
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setRowClasses(String rowClasses) {
		this.rowClasses = rowClasses;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public void setRowIndexVar(String rowIndexVar) {
		this.rowIndexVar = rowIndexVar;
	}

	public void setNumFixedCol(String numFixedCol) {
		this.numFixedCol = numFixedCol;
	}

    public void setForceId(String newValue) {
        this.forceId = newValue;
    }

	/**
	 * The base class runs first so its own attributes are applied before these. Only value is
	 * passed as a binding expression; rows and numFixedCol go through the integer setter and
	 * forceId through the boolean one, while the rest stay strings.
	 */
	protected void setProperties(UIComponent component) {
	  super.setProperties(component); 

		setValueBinding(component, "value", value);
		setString(component, "var", var);
		setString(component, "width", width);
		setString(component, "height", height);
		setString(component, "rowClasses", rowClasses);
		setInteger(component, "rows", rows);
		setString(component, "rowIndexVar", rowIndexVar);
		setBoolean(component, "forceId", forceId);
		setInteger(component, "numFixedCol", numFixedCol);
	}

	/**
	 * Every field that has a setter is reset to null after the base release, so nothing carries
	 * over into the next tag this instance serves.
	 */
	public void release() {
		super.release();
		value = null;
		var = null;
		width = null;
		height = null;
		rowClasses = null;
		rows = null;
		rowIndexVar = null;
		forceId = null;
		numFixedCol = null;
	}
}
