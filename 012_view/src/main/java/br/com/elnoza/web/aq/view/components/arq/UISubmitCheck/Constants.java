/*
 * Map keys for the submit processor and the session's set of submit codes.
 */
package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck;

public class Constants {

	public static final String SUBMIT_PROCESSOR = "SUBMIT_PROCESSOR";

	public static final String SUBMITS = "SUBMITS";

	public static final String EMPTY = "";

}
