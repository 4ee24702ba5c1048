package br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectItems;

import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;

public abstract class UIComponentSelectItems extends UISelectItems {
	
    /**
     * Stores the superclass state in slot 0 and the items value in slot 1, so the value survives
     * the round trip; a bound value is read from its binding again.
     */
    @Override
    public Object saveState(FacesContext context) {
        Object values[] = new Object[2];
        values[0] = super.saveState(context);
        values[1] = getValue();
        return values;
    }

    @Override
	public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[])state;
        super.restoreState(context, values[0]);
        if (getValueBinding("value") == null) {
            setValue(values[1]);
        }
    }
}
