package br.com.elnoza.web.aq.view.components.base.UIComponent.UIInput;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

public class UIComponentInput extends UIInput {

	public UIComponentInput() {
	}

	/**
	 * Slot 0 holds the parent state and slot 1 the value, which restoreState applies after the
	 * parent state is restored, unless a binding supplies the value.
	 */
	public Object saveState(FacesContext context) {
		Object object[] = new Object[2];
		object[0] = super.saveState(context);
		object[1] = getValue();
		return object;
	}

	public void restoreState(FacesContext context, Object state) {
		Object o[] = (Object[]) state;
		super.restoreState(context, o[0]);
		if (getValueBinding("value") == null) {
			setValue(o[1]);
		}
	}
}
