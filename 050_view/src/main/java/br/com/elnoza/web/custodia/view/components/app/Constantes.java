/*
 * Shared string constants: component attribute keys, several of which repeat those in Base, plus
 * HTML element and attribute names for the components to use.
 */
package br.com.elnoza.web.custodia.view.components.app;

public interface Constantes {
	
	/**
	 * Written as an attribute named "_for", underscore included, matching Base.ATTR_FOR.
	 */
	public static final String ATTR_FOR = "_for";
	
	public static final String ATTR_TITULO = "titulo";
	
	public static final String ATTR_TEXTO = "texto";
	
	public static final String ATTR_SEPARADOR = "separador";
	
	public static final String ATTR_SEPARADOR_ACIMA = "separadorAcima";
	
	public static final String ATTR_SEPARADOR_ABAIXO = "separadorAbaixo";
	
	public static final String ATTR_TIPO = "tipo";
	
	public static final String ATTR_ULTIMOGRUPO = "ultimoGrupo";
	
	public static final String ATTR_ESPACO_ACIMA = "espacoAcima";
	
	public static final String ATTR_ESPACO_ABAIXO = "espacoAbaixo";
	
	
	
	public static final String STRONG_ELEM = "strong";
	
	public static final String P_ELEM = "p";
	
	public static final String LINK_ELEM = "link";
	
	public static final String EM_ELEM = "em";
	
	public static final String DL_ELEM = "dl";

	
	
	/**
	 * An HTML attribute name, not an element name.
	 */
	public static final String MEDIA_ATTR = "media";

	
	
	public static final String TABINDEX_VAL = "tabindex";
}
