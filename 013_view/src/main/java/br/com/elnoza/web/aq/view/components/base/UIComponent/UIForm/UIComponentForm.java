/*
 * A UIForm whose saved state is a two-slot array with the parent state in slot 0. restoreState
 * reads only that slot, and slot 1 stays null.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponent.UIForm;

import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;

public class UIComponentForm extends UIForm {

	public UIComponentForm() {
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
