package br.com.elnoza.web.aq.view.components.base.UIComponent.UIGraphic;

import javax.faces.component.UIGraphic;
import javax.faces.context.FacesContext;

public abstract class UIComponentGraphic extends UIGraphic {

	public UIComponentGraphic() {
	}

	/**
	 * Slot 0 holds the parent state and slot 1 the value; restoreState must read them in the same
	 * order, and leaves a bound value to its binding.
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
