package br.com.elnoza.web.aq.view.components.datascroller;

/**
 * Single-letter codes for the page position being navigated to.
 */
public class AWBDataScrollerConstants {
	
	/**
	 * Constante que define página de navegação como sendo a primeira
	 */
	public static final String FIRST_PAGE = "F";
	
	/**
	 * Constante que define página de navegação como sendo uma de meio
	 */
	public static final String MIDDLE_PAGE = "M";
	
	/**
	 * Constante que define página de navegação como sendo a última
	 */
	public static final String LAST_PAGE = "L";
	
	/**
	 * Parâmetro do LinkCommand para indicar o disable do control.
	 */
	public static final String PDCDATASCROLLER_DISABLECONTROL = "PDCDATASCROLLER_DISABLECONTROL";

}
