package br.com.elnoza.web.aq.view.components.app.ib.UICep;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICep.UICepValidator
 */
public class UICepValidator extends UIComponentValidator {

    /**
     * Variaveis do atributo REQUIRED_DATE_MESSAGE utilizada pelo componente UICep.
     */
	private static final String REQUIRED_DATE_MESSAGE = "UICep_empty_value";
	
    /**
     * Variaveis do atributo INVALID_VALUE_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INVALID_VALUE_MESSAGE = "UICep_invalid_value";
	
    /**
     * Variaveis do atributo INVALID_DATE_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INVALID_DATE_MESSAGE = "UICep_invalid";
	
    /**
     * Variaveis do atributo INVALID_NUMBER_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INVALID_NUMBER_MESSAGE = "UICep_not_number";
	
    /**
     * Variaveis do atributo INVALID_CODIGO_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INVALID_CODIGO_MESSAGE = "UICep_invalid_codigo";
	
    /**
     * Variaveis do atributo INVALID_SUFIXO_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INVALID_SUFIXO_MESSAGE = "UICep_invalid_sufixo";
	
    /**
     * Variaveis do atributo INCORRECT_CODIGO_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INCORRECT_CODIGO_MESSAGE = "UICep_incorrect_codigo";
	
    /**
     * Variaveis do atributo INCORRECT_SUFIXO_MESSAGE utilizada pelo componente UICep.
     */
	private static final String INCORRECT_SUFIXO_MESSAGE = "UICep_incorrect_sufixo";
	
	/**
	 * The marker "#" stands for an empty part; other text must parse as a long, or a not-number
	 * error is added. An empty marker with a required component adds the required-value error. The
	 * value must not be null.
	 */
	public void verifyNumber(String value, FacesContext context, UIComponent component) {
		String className = component.getClass().getPackage().getName();

		// Only input other than the marker is parsed as a number.
		if (!value.equals("#")) {
			try {
				new Long(value);
			}catch(NumberFormatException e) {
				addSecondErrorMessage(new String[] {}, INVALID_NUMBER_MESSAGE, context, component, true, className);
			}
		}else if(((UICep)component).isRequired()) {
			addSecondErrorMessage(new String[] {}, REQUIRED_DATE_MESSAGE, context, component, true, className);
		}
	}
	
	/**
	 * desc: valida o codigo e o sufixo do CEP informado<BR>
	 * 
	 * @param context
	 *            .
	 * @param component
	 *            .
	 * @param value
	 *            .
	 * @throws ValidatorException 
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		// The component's package name is passed with each message, to locate the message text for
		// it.
		String className = component.getClass().getPackage().getName();

		if(component instanceof UICep) {

			if(value!=null){

				if(value instanceof CepDataType){
					CepDataType c = (CepDataType)value;
					// Both parts empty is the blank field: only the required check applies,
					// through the suffix.
					if(c.getCodigo().equals("#") && c.getSufixo().equals("#")){
						verifyNumber(c.getSufixo(), context, component);
					}else{
						// A single empty part makes the CEP incomplete; the code and suffix checks
						// can both report.
						if (c.getCodigo().equals("#") || c.getCodigo().equals("")){
							addSecondErrorMessage(new String[] {}, INCORRECT_CODIGO_MESSAGE, context, component, true, className);
						}

						if (c.getSufixo().equals("#") || c.getSufixo().equals("")){
							addSecondErrorMessage(new String[] {}, INCORRECT_SUFIXO_MESSAGE, context, component, true, className);
						}

						// A full CEP has a 5-character code and a 3-character suffix; when both
						// are short, one combined message replaces the two separate ones.
						if(c.getCodigo().length() < 5 && c.getSufixo().length() < 3) {
							addSecondErrorMessage(new String[] {}, INVALID_VALUE_MESSAGE, context, component, true, className);
						} else {
							// Only the first short part is reported, because of else-if.
							if(c.getCodigo().length() < 5 ){
								addSecondErrorMessage(new String[] {}, INVALID_CODIGO_MESSAGE, context, component, true, className);
							}else if(c.getSufixo().length() < 3 ){
								addSecondErrorMessage(new String[] {}, INVALID_SUFIXO_MESSAGE, context, component, true, className);
							}
						}
					}
				}
			} else {
				// A null value gets the generic invalid message; a value of another type passes
				// with no message.
				addSecondErrorMessage(new String[] {}, INVALID_DATE_MESSAGE, context, component, true, className);
			}
		}
	}
	
}
