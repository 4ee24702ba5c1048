package br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator;

/**
 * <p><strong>Globals</strong> contains the global variables 
 */
public class Globals {

	/**
	 * Key name for the validator rules, kept apart from the classpath location below.
	 */
	public static final String VALIDATOR_RULES = 
		"br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator.VALIDATOR_RULES";
    /**
     * Classpath location of the default validator rules.
     */
    public static final String DEFAULT_VALIDATOR_RULES = "/br/com/elnoza/web/aq/view/components/arq/UIClientSideValidation/validator/validator-rules.xml";

}
