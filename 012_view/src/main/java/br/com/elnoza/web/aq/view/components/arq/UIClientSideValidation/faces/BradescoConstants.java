/*
 * Holds the variable name CommonsValidatorTag resolves to get its Tags helper.
 */
package br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.faces;

public class BradescoConstants {

	public static final String TAG_UTILITY_BEAN = "TAG_UTILITY_BEAN";	
}
