/*
 * A table column that adds a width, a CSS class and a sortable flag to the standard JSF column.
 * Each of the three can be read from a value binding or from a plain field, and saveState and
 * restoreState keep the fields across requests.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableColumn;

import javax.faces.component.UIColumn;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Coluna da tabela UIEditableDataTable, com largura, classe CSS e indicação de ordenação.
 */
public class UIEditableColumn extends UIColumn {

	private String width;
	private String styleClass;
	private boolean sortable;

	public UIEditableColumn() {
	}

	/**
	 * A value binding named "width" wins over the field, so setWidth has no visible effect while
	 * such a binding exists.
	 */
	public String getWidth() {
		ValueBinding vb = getValueBinding("width");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getStyleClass() {
		ValueBinding vb = getValueBinding("styleClass");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public boolean isSortable() {
		ValueBinding vb = getValueBinding("sortable");
		if (vb != null) {
			// Any bound value other than Boolean.TRUE, null included, reads as false.
			return Boolean.TRUE.equals(vb.getValue(getFacesContext()));
		}
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}


	/**
	 * Slot 0 holds the parent's state, and restoreState must read slots 1 to 3 in this same order.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[4];
		values[0] = super.saveState(context);
		values[1] = width;
		values[2] = styleClass;
		values[3] = sortable;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		width = (String) values[1];
		styleClass = (String) values[2];
		// saveState stores sortable autoboxed, so this slot holds a Boolean and the unboxing cast
		// holds.
		sortable = (Boolean) values[3];
	}
}
