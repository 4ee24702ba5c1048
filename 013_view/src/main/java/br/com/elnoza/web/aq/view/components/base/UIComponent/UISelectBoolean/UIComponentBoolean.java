package br.com.elnoza.web.aq.view.components.base.UIComponent.UISelectBoolean;

import javax.faces.component.UISelectBoolean;
import javax.faces.context.FacesContext;

public class UIComponentBoolean extends UISelectBoolean {
	
    /**
     * Saved state is a two-slot array, with the superclass state first and the current value
     * second; restoreState reads the same layout and leaves a bound value to its binding.
     */
    @Override
    public Object saveState(FacesContext context) {
        Object _values[] = new Object[2];
        _values[0] = super.saveState(context);
        _values[1] = getValue();
        return (_values);
    }

    @Override
    public void restoreState(FacesContext context, Object stateRestaurado) {
        Object _values[] = (Object[])stateRestaurado;
        super.restoreState(context, _values[0]);
        if (getValueBinding("value") == null) {
            setValue(_values[1]);
        }
    }
}
