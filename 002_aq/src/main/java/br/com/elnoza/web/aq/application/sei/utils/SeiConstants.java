/*
 * Holds shared SEI string constants: a set of fixed identifier strings that are used as-is, and
 * readable names for request types, output formats, the doctype setting and the settings key. All
 * are public static final, so the compiler inlines them into the classes that use them. Changing a
 * value therefore needs those classes rebuilt, and any code outside this program that sends or
 * expects the old identifiers must change too. SEI_SETTINGS and SETTINGS_ID hold the same text, so
 * comparisons treat them as one key.
 */
package br.com.elnoza.web.aq.application.sei.utils;

public class SeiConstants {

	/** Sei Constants. **/
	public static final String	SEI_API				= "b1c1e7f66dc239b0a4ff5fee6b38e478";

	public static final String	FORM_ID				= "2bd8a0c92e83f23623f8e354f33b3835";

	public static final String	ACTION_ID			= "7169e62063c6b2972b552977fbb7d841";

	public static final String	ACTION_ARGS_ID		= "c3cf97e67931938b27376e8be22186ca";

	public static final String	TYPE_ID				= "0844697adeaed8aa0cf2f5a4d37f1c74";

	public static final String	TYPE_ARGS_ID		= "19029b075913f47cec1c1afe2d69eb49";

	public static final String	GROUP_ID			= "9c124d16ae15e28030ae6714ec6298fb";

	public static final String	SUBMIT_ID			= "f870112946a1b2743e8fa665836f8762";

	public static final String	RESPONSE_ID			= "76e86da09eb55005dea77d50ddc0664b";

	public static final String	GETCONTENT_ID		= "d0c7524644b293bee36b6d56472df9bc";

	public static final String	CONTENT_ID		    = "0968140d6c9e5a1e3bc40ae61656ce47";

	public static final String	CONTENT64_ID		= "c2VpLWNvbnRlbnQ2NA";

	public static final String	CONVERTONPRINT_ID	= "40271f73511b33b3e403b2f306593eec";

	public static final String	FILTER_ID	        = "2d1c8a298b5dfcd57e411f9329b5caa4";

	/**
	 * The three request kinds are lowercase words; string comparison against them is
	 * case-sensitive.
	 */
	public static final String	SEI_TYPE_EMAIL		  = "email";

	public static final String	SEI_TYPE_SAVE		  = "save";

	public static final String	SEI_TYPE_PRINT		  = "print";

	/**
	 * Output format names, paired with the doctype key below and its "auto" value.
	 */
	public static final String	SEI_OUTPUT_XHTML		= "output-xhtml";

	public static final String	SEI_OUTPUT_XML		  = "output-xml";

	public static final String	SEI_DOCTYPE		    = "doctype";

	public static final String	SEI_DOCTYPE_AUTO	  = "auto";

	public static final String	SEI_SETTINGS	  	= "seiSettings";

	public static final String	SETTINGS_ID  		  = "seiSettings";

}
