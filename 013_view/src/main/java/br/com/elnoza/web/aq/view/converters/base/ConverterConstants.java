package br.com.elnoza.web.aq.view.converters.base;

/**
 * 
 * Classe de constantes utilizadas como parametros
 * 
 *
 */
public final class ConverterConstants {

	/** Localização do bundle contendo as configuracoes dos Converters */
	public static final String CONVERTER_BUNDLE_NAME_LOATION = "br.com.elnoza.web.aq.view.bundle.arq.Messages";
	
	/* **************************************
	* Private Constructor
	**************************************** */
		private ConverterConstants(){
			
		}

}
