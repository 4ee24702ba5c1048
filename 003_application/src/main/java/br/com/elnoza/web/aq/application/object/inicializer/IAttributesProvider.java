package br.com.elnoza.web.aq.application.object.inicializer;

import java.util.Map;

/**
 * Interface para provimento de atributos providos para inicialização da aplicação 
 */
public interface IAttributesProvider {
    
    /**
     * Retorna mapa com os atributos que devem ser inicializados no <i>ServletContext</i>
     * da aplicação junto aos atributos descritos no objeto <i>Properties</i> disponivel na classe 
     * <i>ApplicationInicializer</i>
     * @return mapa com atributos a serem inciados
     */
    public Map getInitAttributes(); 
    
}
