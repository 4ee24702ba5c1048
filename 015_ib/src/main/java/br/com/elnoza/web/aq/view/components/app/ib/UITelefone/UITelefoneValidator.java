package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Classe de validacao do campos componente  UITelefone. A classe UITelefoneValidator herda dos metodos 
 * da classe UIComponentValidator.
 */
public class UITelefoneValidator extends UIComponentValidator {

    /**
     * Message keys are resolved against the component's resource bundle, so renaming one requires
     * the same change in the bundle.
     */
    private static final String REQUIRED_DATE_MESSAGE = "UITelefone_empty_value";

    private static final String INVALID_VALUE_MESSAGE = "UITelefone_invalid_value";
    
    private static final String INVALID_DATE_MESSAGE = "UITelefone_invalid";

    private static final String INVALID_NUMBER_MESSAGE = "UITelefone_not_number";

	private static final String INVALID_DDD_MESSAGE = "UITelefone_invalid_ddd";

	private static final String INVALID_PHONE_MESSAGE = "UITelefone_invalid_telefone";

	private static final String INCORRECT_DDD_MESSAGE = "UITelefone_incorrect_ddd";

	private static final String INCORRECT_PHONE_MESSAGE = "UITelefone_incorrect_telefone";

    /**
     * M?todo para validar se o campo est? vazio ou ? um caracter, valida somente n?meros
     * @param value
     *            Valor do campo a ser verificado o tipo de valor.
     * @param context
     *            Parametro para configurar o contexto atual do aplicativo
     * @param component
     *            Componente atual a ser validado
     */
	public void verifyNumber(String value, FacesContext context, UIComponent component) {

		// The component's package name is passed along so messages are looked up for the
		// component's own package.
		String className = component.getClass().getPackage().getName();

		// "#" marks a field left empty; any other value must parse as a long, so input with a
		// sign, spaces or more than nineteen digits is reported as not a number.
		if (!value.equals("#")) {
			try {
			   new Long(value);
			} catch (NumberFormatException n) {
			   addSecondErrorMessage(new String[] {}, INVALID_NUMBER_MESSAGE, context, component, true, className);
			}
		} else {
			// The value is only checked for being required when it is empty, and the cast assumes
			// the caller has already checked that the component is a UITelefone.
			if (((UITelefone) component).isRequired()) {
			   addSecondErrorMessage(new String[] {}, REQUIRED_DATE_MESSAGE, context, component, true, className);
			}
		}
	}

    /**
     * m?todo para validar o campo UITelefone. Este valida se o campo ? requerido.
     * 
     * @param context
     *            Parametro para configurar o contexto atual do aplicativo
     * @param component
     *            Componente atual a ser validado
     * @param value
     *            Valor do campo a ser verificado o tipo de valor.
     * @see javax.faces.validator.Validator#validate(javax.faces.context.FacesContext,
     *      javax.faces.component.UIComponent, java.lang.Object)
     */
    public void validate(FacesContext context, UIComponent component, Object value)
            throws ValidatorException {

        String className = component.getClass().getPackage().getName();

        // Null values and components of other types pass through without any message.
        if ((component instanceof UITelefone) && (value != null)) {
            if (value instanceof TelefoneDataType) {
                TelefoneDataType data = (TelefoneDataType) value;
                // Only when both parts are "#" is the field treated as empty; the required check
                // then runs against the DDD alone.
                if ((data.getDdd().equals("#")) && (data.getTelefone().equals("#"))) {
                     verifyNumber(data.getDdd(), context, component);
                } else {
                    // If only one part is empty, each missing part gets its own message, and the
                    // length checks below still run, so one submission can raise several messages.
                    if ((data.getDdd().equals("#")) || (data.getDdd().equals(""))) {
                        addSecondErrorMessage(new String[] {}, INCORRECT_DDD_MESSAGE, context, component, true,
                                className);
                    } else {
                        verifyNumber(data.getDdd(), context, component);
                    }
                    if ((data.getTelefone().equals("#")) ||(data.getTelefone().equals(""))) {
                        addSecondErrorMessage(new String[] {}, INCORRECT_PHONE_MESSAGE, context, component, true,
                                className);
                    } else {
                        verifyNumber(data.getTelefone(), context, component);
                    }
                    // The lengths are minimums only: at least 2 digits for the DDD and 8 for the
                    // number. For example, DDD "1" with number "1234567" raises one combined
                    // message rather than two separate ones.
                    if ((data.getDdd().length() < 2) && (data.getTelefone().length() < 8)) {
                        addSecondErrorMessage(new String[] {}, INVALID_VALUE_MESSAGE, context, component, true,
                				              className);
					} else {
						if (data.getDdd().length() < 2) {
							addSecondErrorMessage(new String[] {}, INVALID_DDD_MESSAGE, context, component, true,
									              className);
						} else if (data.getTelefone().length() < 8) {
							addSecondErrorMessage(new String[] {}, INVALID_PHONE_MESSAGE,
									              context, component, true, className);
						}
					}
                }
            } else {
                // Any value type other than TelefoneDataType is rejected with a single generic
                // message.
                addSecondErrorMessage(new String[] {}, INVALID_DATE_MESSAGE, context, component, true,
                        className);
            }

        }
	}
}
