package br.com.elnoza.web.custodia.service.webservices;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fornece o bean webServicesHeader, que preenche o controle de mensagem das requisicoes.
 */
public final class WebServicesHeaderFactory {

    /** The web services header. */
    private static IWebServicesHeader webServicesHeader;

    /**
     * Default constructor.
     */
    private WebServicesHeaderFactory() {}

    /**
     * Obtem o header, buscando o bean no Spring na primeira chamada.
     */
    public static IWebServicesHeader getWebServicesHeader() {
        // This lookup is not synchronized. Concurrent first calls may each fetch the bean, and the
        // last assignment is kept.
        if (webServicesHeader == null) {
            webServicesHeader = (IWebServicesHeader) BradescoSpringUtils.getBeanById("webServicesHeader");
        }
        return webServicesHeader;
    }
}
