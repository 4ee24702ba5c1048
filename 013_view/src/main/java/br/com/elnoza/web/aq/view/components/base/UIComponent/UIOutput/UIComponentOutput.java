/*
 * A UIOutput that saves its local value, not a bound one, beside the parent state. On restore it
 * always sets that value back, even when a value binding exists.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponent.UIOutput;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

public class UIComponentOutput extends UIOutput {

	public UIComponentOutput() {
	}

	public Object saveState(FacesContext context) {
		Object object[] = new Object[2];
		object[0] = super.saveState(context);
		object[1] = getLocalValue();
		return object;
	}

	public void restoreState(FacesContext context, Object state) {
		Object o[] = (Object[]) state;
		super.restoreState(context, o[0]);
		setValue(o[1]);
	}
}
