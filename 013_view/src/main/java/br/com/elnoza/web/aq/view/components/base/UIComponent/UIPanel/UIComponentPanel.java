/*
 * A UIPanel whose saved state is a two-slot array with the parent state in slot 0. Slot 1 stays
 * null, and restoreState reads only slot 0.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponent.UIPanel;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;

public class UIComponentPanel extends UIPanel {

	public UIComponentPanel() {
	}

	public Object saveState(FacesContext context) {
		Object object[] = new Object[2];
		object[0] = super.saveState(context);

		return object;
	}

	public void restoreState(FacesContext context, Object state) {
		Object o[] = (Object[]) state;
		super.restoreState(context, o[0]);		
	}
}
