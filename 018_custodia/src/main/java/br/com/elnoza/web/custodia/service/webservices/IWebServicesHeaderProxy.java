package br.com.elnoza.web.custodia.service.webservices;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Representa  um proxy para implementação de preenchimento de header de chamadas a web service.
 */
public interface IWebServicesHeaderProxy {
   

    /**
     * obtem o handler para tratar o header no binding xml.
     */
    SOAPHandler<SOAPMessageContext> obterSOAPHandler();
    
    /**
     * Preenche dados do BindingProvider.
     *
     * @param bindingProvider the binding provider
     */
    void preencherDadosBinding(BindingProvider bindingProvider);
}
