/*
 * Validates the interval value of a UIValueInterval component. When both bounds are present,
 * verifyValue checks their order; when either bound or the whole value is null, an empty-value
 * message is added only if the component is required.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UIValueIntervalValidator extends UIComponentValidator{

	private static final String MESSAGE_EMPTY_VALUE = "UIValueInterval_empty_value";
	private static final String INVALID_VALUE_MESSAGE = "UIValueInterval_value_invalid";
	
	@Override
	public void validate(FacesContext context, UIComponent component, Object value)
			throws ValidatorException {
		
		// Components of any other type pass without any check.
		if(component instanceof UIValueInterval){
			if(value != null){
				// A non-null value of any other type is accepted without checks.
				if(value instanceof ValueIntervalDataType){
					ValueIntervalDataType v = (ValueIntervalDataType)value;
					// A half-filled interval counts as empty, so it passes unless the component is
					// required.
					if(v.getValueInicio() != null && v.getValueFinal() != null){
						verifyValue(v.getValueInicio(), v.getValueFinal());
					}else
						if(((UIValueInterval)component).isRequired())
							addErrorMessage(new String[]{}, MESSAGE_EMPTY_VALUE, context, component, true, "app.ib");
				}
			}else{
				if(((UIValueInterval)component).isRequired())
					addErrorMessage(new String[]{}, MESSAGE_EMPTY_VALUE, context, component, true, "app.ib");
			}
		}
	}
	
	
	
	/**
	 * Verify value.
	 * 
	 * Mostra erro de validacao quando valueInicio for maior ou igual
	 * a valueFinal.
	 * 
	 * @param valueInicio
	 *            the value inicio
	 * @param valueFinal
	 *            the value final
	 */
	public void verifyValue(Double valueInicio, Double valueFinal) {
		FacesContext context = null;
		UIComponent component = null;
		// valueInicio deve ser menor que valueFinal
		if (valueInicio >= valueFinal) {
			// Equal bounds also fail: a start of 5.0 and an end of 5.0 add this message, while 4.0
			// and 5.0 pass.
			addErrorMessage(new String[] {}, INVALID_VALUE_MESSAGE, context,
					component, true, "app.ib");
		}
	}
}
