package br.com.elnoza.web.aq.view.components.pdc.datascroller;

/**
 * String keys shared by the data scroller code; the page constants are single-letter codes, not
 * page numbers.
 */
public class PdcDataScrollerConstants {
	
	/**
	 * Constante com o numero da pagina de Inicio
	 */
	public static final String FIRST_PAGE = "F";
	/**
	 * Constante com o numero da pagina final
	 */
	public static final String LAST_PAGE = "L";
	/**
	 * Constante com o numero da pagina intermediaria
	 */
	public static final String MIDDLE_PAGE = "M";
	/**
	 * Constante a mais do paginador para desabilitar botoes de voltar/proximo.
	 */
	public static final String PDCDATASCROLLER_DISABLECONTROL = "PDCDATASCROLLER_DISABLECONTROL";
}
