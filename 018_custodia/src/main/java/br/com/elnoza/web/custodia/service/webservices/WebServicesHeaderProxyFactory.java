package br.com.elnoza.web.custodia.service.webservices;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public class WebServicesHeaderProxyFactory {

    /** The web services header proxy. */
    private static IWebServicesHeaderProxy webServicesHeaderProxy;

    /**
     * Default constructor.
     */
    private WebServicesHeaderProxyFactory() {}

    /**
     * Obtem o proxy de header, buscando o bean no Spring na primeira chamada.
     */
    public static IWebServicesHeaderProxy getWebServicesHeaderProxy() {
        // The bean is fetched from Spring only on the first call. Later calls return the instance
        // cached in the static field.
        if (webServicesHeaderProxy == null) {
            webServicesHeaderProxy = (IWebServicesHeaderProxy) BradescoSpringUtils.getBeanById("webServicesHeaderProxy");
        }
        return webServicesHeaderProxy;
    }

}
