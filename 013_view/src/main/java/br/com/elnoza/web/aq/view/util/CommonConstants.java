/*
 * Holds shared string constants: JSF attribute names such as value, var, styleClass and
 * classPrefix, plus text pieces such as the dot, line break, empty string and single space.
 */
package br.com.elnoza.web.aq.view.util;

public class CommonConstants{

	//### CONSTANTES ALFANUMERICAS ###########################################	
	
	public static final String HOVERLINEEFFECT = "hoverLineEffect";
	public static final String VALUE = "value";
	public static final String VAR = "var";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String ROW_CLASSES = "rowClasses";
	public static final String ROWS = "rows";
	public static final String ROW_INDEX_VAR = "rowIndexVar";
	public static final String CLASS_PREFIX = "classPrefix";
	public static final String JUST_PREFIX_CLASS = "justPrefixClass";
	public static final String STYLE_CLASS = "styleClass";
	public static final String DOT = ".";
	public static final String LINE_BREAK = "\n";
	/**
	 * A prefix equal to this empty string counts as no prefix, so class lists are returned
	 * unchanged.
	 */
	public static final String EMPTY = "";
	/**
	 * Class lists are split on this single space and rejoined with it when a prefix is applied.
	 */
	public static final String BLANK_SPACE = " ";
	public static final String STRONG = "strong";
	public static final String AUTO_COMPLETE = "autocomplete";

}
