package br.com.elnoza.web.aq.view.components.base.UIComponent.UIParameter;

import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;

public class UIComponentParameter extends UIParameter {

	public UIComponentParameter() {
	}


	/**
	 * Slot 0 holds the parent state and slot 1 the parameter value; restoreState sets the value
	 * after restoring the parent, unless a binding supplies the value.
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
