package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Localizador dos servicos de publicacao.
 * 
 */
public class PublicadorFactory {

    /**
     * Controlador da instancia unica
     */
    private static IPublicadorArquivosService publicadorService = null;

    /**
     * Controlador da instancia unica
     */
    private static IAssuntoService assuntoService = null;

    /**
     * Controlador da instancia unica
     */
    private static IGrupoService grupoService = null;

    /**
     * Controlador da instancia unica
     */
    private static IParametroExpurgoService expurgoService = null;

    /**
     * Construtor vazio
     */
    private PublicadorFactory() {
        // Private constructor: the class only offers static lookups and is never instantiated.
        super();
    }

    /**
     * Localiza o servico de publicador de arquivos
     * 
     * @return publicador de arquivos
     */
    public static IPublicadorArquivosService getPublicadorService() {
        // The bean is fetched from the Spring context on the first call only. Later calls return
        // the cached reference, so the context is consulted once per service.
        if (publicadorService == null) {
            publicadorService =
                            (IPublicadorArquivosService) BradescoSpringUtils.getBeanById("publicadorArquivosService");
        }
        return publicadorService;
    }

    /**
     * Localiza o servico de assunto do sistema
     * 
     * @return assunto do sistema
     */
    public static IAssuntoService getAssuntoService() {
        // Same first-call lookup and caching as the publisher service, under the bean id
        // "assuntoService".
        if (assuntoService == null) {
            assuntoService = (IAssuntoService) BradescoSpringUtils.getBeanById("assuntoService");
        }
        return assuntoService;
    }

    /**
     * Localiza o servico de grupos
     * 
     * @return grupos do sistema
     */
    public static IGrupoService getGrupoService() {
        // Same first-call lookup and caching, under the bean id "grupoService".
        if (grupoService == null) {
            grupoService = (IGrupoService) BradescoSpringUtils.getBeanById("grupoService");
        }
        return grupoService;
    }

    /**
     * Localiza o servico de publicador de expurgo
     * 
     * @return servico de expurgo
     */
    public static IParametroExpurgoService getExpurgoService() {
        // Same first-call lookup and caching, under the bean id "expurgoService".
        if (expurgoService == null) {
            expurgoService =
                            (IParametroExpurgoService) BradescoSpringUtils.getBeanById("expurgoService");
        }
        return expurgoService;
    }
}
