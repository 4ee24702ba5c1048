/*
 * Extends the standard table column with width, CSS class, colspan, rowID and a sortable flag. It
 * keeps UIColumn's family and renderer type. Each getter returns an evaluated binding of the same
 * name when present, else the stored literal, and the five fields are saved and restored after the
 * base column state.
 */
package br.com.elnoza.web.aq.view.components.app.UIDetailRow;

import javax.faces.component.UIColumn;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Linha de detalhe do UIDetailDataTable: escondida sob a linha da tabela, aberta sob demanda.
 */
public class UIDetailRow extends UIColumn {

	private String width;
	private String styleClass;
	/**
	 * Kept as a String like width, and never parsed as a number in this class.
	 */
	private String colspan;
	private String rowID;
	private boolean sortable;

	public UIDetailRow() {
	}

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

	public String getColspan() {
		ValueBinding vb = getValueBinding("colspan");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getRowID() {
		ValueBinding vb = getValueBinding("rowID");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return rowID;
	}

	public void setRowID(String rowID) {
		this.rowID = rowID;
	}

	/**
	 * A binding that yields anything but Boolean.TRUE reads as false, and the field set by
	 * setSortable is then ignored.
	 */
	public boolean isSortable() {
		ValueBinding vb = getValueBinding("sortable");
		if (vb != null) {
			return Boolean.TRUE.equals(vb.getValue(getFacesContext()));
		}
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}


	/**
	 * Six slots: base column state, then width, styleClass, colspan, rowID and the autoboxed
	 * sortable flag. restoreState unboxes slot 5 and relies on this order.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[6];
		values[0] = super.saveState(context);
		values[1] = width;
		values[2] = styleClass;
		values[3] = colspan;
		values[4] = rowID;
		values[5] = sortable;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		width = (String) values[1];
		styleClass = (String) values[2];
		colspan = (String) values[3];
		rowID = (String) values[4];
		sortable = (Boolean) values[5];
	}
}
