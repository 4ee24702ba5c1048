package br.com.elnoza.web.aq.application.sei.converter.factory;

import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;

/**
 * Looks up converters by file type, optionally within a style group; the instance returned already
 * has its file type set.
 */
public interface ISeiConverterFactory {
	
	/**
	 * Metodo que devolve uma instancia do conversor de arquivos
	 * @param fileType Tipo de arquivo do ser convertido
	 * @return Instancia do conversor com suas propriedades inicializadas
	 */
	public ISeiConverter getConverter( String fileType );
	/**
	 * Metodo que devolve uma instancia do conversor de arquivos
	 * @param fileType Tipo de arquivo do ser convertido
	 * @param group gupo de estilo a ser utilizado na formatacao do arquivo
	 * @return Instancia do conversor com suas propriedades inicializadas
	 */
	public ISeiConverter getConverter( String fileType, String group );

}
