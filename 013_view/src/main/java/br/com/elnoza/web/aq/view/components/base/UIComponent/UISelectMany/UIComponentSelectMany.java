package br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectMany;

import javax.faces.component.UISelectMany;
import javax.faces.context.FacesContext;

public abstract class UIComponentSelectMany extends UISelectMany {

    /**
     * Stores the superclass state in slot 0 and the selected values in slot 1, so they survive the
     * round trip; bound values are read from their binding again.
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
