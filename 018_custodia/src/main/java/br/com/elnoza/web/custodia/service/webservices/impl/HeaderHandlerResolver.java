package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

/**
 * Põe na cadeia de cada porta o handler de header do bean webServicesHeaderProxy (nenhum, se o
 * bean não tiver handler).
 */
public class HeaderHandlerResolver implements HandlerResolver {

    @Override
    @SuppressWarnings("rawtypes")
    public List<Handler> getHandlerChain(PortInfo portInfo) {
        // A new list on every call, so each port gets its own chain.
        List<Handler> handlerChain = new ArrayList<Handler>();
        Handler handler = WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().obterSOAPHandler();
        // With no handler the chain is empty and requests go out without the header.
        if (handler != null) {
            handlerChain.add(handler);
        }
        return handlerChain;
    }
}
