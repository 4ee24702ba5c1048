package br.com.elnoza.web.aq.view.components.base.UIComponent.UICommand;

import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;

public class UIComponentCommand extends UICommand {

	public UIComponentCommand() {
	}

	/**
	 * The value is stored in slot 1 beside the parent state; restoreState reads slot 0 for the
	 * parent and slot 1 for the value, unless a binding supplies the value.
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
