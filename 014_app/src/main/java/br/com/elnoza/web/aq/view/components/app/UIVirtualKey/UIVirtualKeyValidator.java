/*
 * Validates a virtual key component's submitted value. A null value, or a VirtualKeyDataType whose
 * encrypted value is null or empty, adds the "UIVirtualKey_empty_value" message from the "app"
 * bundle through the inherited addErrorMessage. Any other value passes unchecked.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * <p>
 * <b>Título:</b> UIVirtualKeyValidator<br>
 * <b>Descrição:</b><br>
 * Classe responsável pela validação de componente VirtualKey.<br>
 */
public class UIVirtualKeyValidator extends UIComponentValidator {

    /** @see UIComponentValidator#validate(javax.faces.context.FacesContext,javax.faces.component.UIComponent,java.lang.Object) */
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // A component that is not a UIVirtualKey is skipped, so attaching this validator to
        // another component checks nothing.
        if (component instanceof UIVirtualKey) {
            if (value == null) {
                addErrorMessage(new String[] {}, "UIVirtualKey_empty_value", context, component, true, "app");
            } else if (value instanceof VirtualKeyDataType) {
                VirtualKeyDataType vKeyDataType = (VirtualKeyDataType) value;
                // Only the encrypted value is tested. A filled plain value with an empty encrypted
                // value still fails.
                if (vKeyDataType.getValueCript() == null || vKeyDataType.getValueCript().length() <= 0) {
                    addErrorMessage(new String[] {}, "UIVirtualKey_empty_value", context, component, true, "app");
                }
            }
        }
    }

}
