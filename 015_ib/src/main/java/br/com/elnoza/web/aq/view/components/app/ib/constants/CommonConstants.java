package br.com.elnoza.web.aq.view.components.app.ib.constants;

/**
 * Constantes da camada view comuns da biblioteca ui da aplicacao, ou seja, a qual
 * trabalha como camada 'dentro' da view.
 * 
 *
 */
public class CommonConstants {

	/** The Constant HOVERLINEEFFECT. */
	public static final String HOVERLINEEFFECT = "hoverLineEffect";
	
	/** The Constant VAR. */
	public static final String VAR = "var";
	
	/** The Constant ROW_CLASSES. */
	public static final String ROW_CLASSES = "rowClasses";
	
	/** The Constant ROWS. */
	public static final String ROWS = "rows";
	
	/** The Constant ROW_INDEX_VAR. */
	public static final String ROW_INDEX_VAR = "rowIndexVar";
	
	/** The Constant CLASS_PREFIX. */
	public static final String CLASS_PREFIX = "classPrefix";
	
	/** The Constant JUST_PREFIX_CLASS. */
	public static final String JUST_PREFIX_CLASS = "justPrefixClass";
	
	/** The Constant STYLE_CLASS. */
	public static final String STYLE_CLASS = "styleClass";
	
	/** The Constant DOT. */
	public static final String DOT = ".";
	
	/** The Constant LINE_BREAK. */
	public static final String LINE_BREAK = "\n";
	
	/** The Constant EMPTY. */
	public static final String EMPTY = "";
	
	/** The Constant BLANK_SPACE. */
	public static final String BLANK_SPACE = " ";
	
	/**
	 * These keys are plain attribute names. AUTO_COMPLETE is all lowercase, unlike the
	 * "autoComplete" key that the tag sets on the component.
	 */
	public static final String REQUIRED = "required";
	
	/**
	 * The names P and STRONG match HTML element names.
	 */
	public static final String P = "p";
	
	public static final String STRONG = "strong";
	
	public static final String AUTO_COMPLETE = "autocomplete";
}
