/*
 * Data table component that adds height, grouping attributes and a forceId flag to the standard
 * HTML data table, fixes its renderer type and default style class, and gives each row its own
 * client id. When rowIndexVar is set, moving between rows also publishes the current index in the
 * request map for page expressions. The extra fields are written and read back by saveState and
 * restoreState in the same slot order.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import java.util.Map;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIEditableDataTable extends HtmlDataTable {

	public static final String COMPONENT_TYPE = "UIEditableDataTable";
	public static final String COMPONENT_FAMILY = "UIEditableDataTable";
	public static final String COMPONENT_RENDERER_TYPE = "UIEditableDataTableRendererApp";
	private String height = null;
	private String rowIndexVar = null;
	private String levelAttribute = null;
	private String levelHeaderLabel = null;
	private Boolean closedGroups = null;
	private boolean forceId = false;

	public UIEditableDataTable () {
		super();
		setRendererType(COMPONENT_RENDERER_TYPE);
		setStyleClass(COMPONENT_TYPE);
	}

	public String getFamily() {
		return (COMPONENT_FAMILY);
	}

	/**
	 * The helper's id is preferred, with the standard id as fallback; the row index is always
	 * appended, so a table with id form:grid gives form:grid_3 on row 3 and form:grid_-1 when no
	 * row is selected.
	 */
	public String getClientId(FacesContext context) {
		String clientId = HtmlComponentUtilsBradesco.getClientId(this, getRenderer(context), context);
		int rowIndex = getRowIndex();

		if ( clientId == null ) {
			clientId = super.getClientId(context);
		}
		return (clientId + "_" + rowIndex);
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getRowIndexVar() {
		// A value binding for the attribute wins over the plain field and overwrites it, so
		// saveState later stores the last evaluated value; the level getters below work the same
		// way.
		ValueBinding vb = getValueBinding("rowIndexVar");
		if (vb != null) {
			rowIndexVar = (String) vb.getValue(getFacesContext());
		}
		return rowIndexVar;
	}

	public void setRowIndexVar(String rowIndexVar) {
		this.rowIndexVar = rowIndexVar;
	}

	public void setRowIndex(int rowIndex) {
		String rowIndexVar = null;
		Map requestMap = null;

		// -1 is the only negative index allowed; it means no current row.
		if (rowIndex < -1) {
			throw new IllegalArgumentException("rowIndex is less than -1");
		}
		rowIndexVar = getRowIndexVar();
		// With rowIndexVar set to idx, setRowIndex(2) stores Integer 2 under idx in the request
		// map, and setRowIndex(-1) removes idx again.
		if ( rowIndexVar != null ) {
			requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
			super.setRowIndex(rowIndex);
			if (rowIndex >= 0) {
				if (rowIndexVar != null) {
					requestMap.put(rowIndexVar, new Integer(rowIndex));
				}
			} else {
				if (rowIndexVar != null) {
					requestMap.remove(rowIndexVar);
				}
			}
		} else {
			super.setRowIndex(rowIndex);
		}
	}

	public String getLevelAttribute() {
		ValueBinding vb = getValueBinding("levelAttribute");
		if (vb != null) {
			levelAttribute = (String) vb.getValue(getFacesContext());
		}
		return levelAttribute;
	}
	
	public void setLevelAttribute(String levelAttribute) {
		this.levelAttribute = levelAttribute;
	}

	public String getLevelHeaderLabel() {
		ValueBinding vb = getValueBinding("levelHeaderLabel");
		if (vb != null) {
			levelHeaderLabel = (String) vb.getValue(getFacesContext());
		}
		return levelHeaderLabel;
	}
	
	public void setLevelHeaderLabel(String levelHeaderLabel) {
		this.levelHeaderLabel = levelHeaderLabel;
	}

	public Boolean getClosedGroups() {
		return closedGroups;
	}

	public void setClosedGroups(Boolean closedGroups) {
		this.closedGroups = closedGroups;
	}

	public boolean isForceId() {
		return forceId;
	}

	public void setForceId(boolean forceId) {
		this.forceId = forceId;
	}

	public Object saveState(FacesContext context) {
		// Slot 0 holds the parent state and slots 1 to 6 the extra fields; restoreState reads the
		// same positions, so both methods must change together.
		Object[] values = new Object[7];
		values[0] = super.saveState(context);
		values[1] = height;
		values[2] = rowIndexVar;
		values[3] = levelAttribute;
		values[4] = levelHeaderLabel;
		values[5] = closedGroups;
		values[6] = forceId;
		return (values);
	}

	public void restoreState(FacesContext context, Object object) {
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);
		height = (String) values[1];
		rowIndexVar = (String) values[2];
		levelAttribute = (String) values[3];
		levelHeaderLabel = (String) values[4];
		closedGroups = (Boolean) values[5];
		forceId = (Boolean) values[6];
	}

}
