/*
 * Converts between a submitted combo value and the matching LeafComboItemDataType by looking the
 * value up in the component's option tree with UIComboRenderer.findComboItem.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIComboConverter extends UIComponentConverter {

    public Object getAsObject(FacesContext context, UIComponent component, 
                              String submittedValue) throws ConverterException {

        LeafComboItemDataType selectedItem = null;

        ComboItemDataType root = ((UICombo) component).getComboOptions();

        String value = submittedValue;

        // A missing value on a required combo returns null without searching the tree; on an
        // optional combo, the null value is still passed to findComboItem.
        if (value == null && ((UICombo) component).isRequired()) {
            return selectedItem;
        }

        UIComboRenderer renderer = new UIComboRenderer();
        selectedItem = renderer.findComboItem(root, value);

        return selectedItem;

    }

    public String getAsString(FacesContext context, UIComponent component, 
                              Object object) throws ConverterException {

        String id = null;

        // Only leaf items give an id; any other object, null included, gives null.
        if (object instanceof LeafComboItemDataType) {

            if (object != null) {
                id = ((LeafComboItemDataType) object).getId();
            }
        }

        return id;

    }

}
