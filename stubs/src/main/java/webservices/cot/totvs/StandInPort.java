/*
 * Stand-in for the JAX-WS port proxies of the fund back-office web services (webservices.cot.totvs.*):
 * the BindingProvider side of a port (request/response contexts); the calls themselves are answered
 * by the subclasses from the in-memory back-office (BackOffice).
 */
package webservices.cot.totvs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;

import webservices.cot.totvs.global.ResponseMessages;

/**
 * Base of the port implementations.
 */
public abstract class StandInPort implements BindingProvider {

    /** Success code of the back-office. */
    public static final String SUCESSO = "EJCOT-0000";

    /** No record found. */
    public static final String NENHUM_REGISTRO = "EJCOT-0001";

    /** Required parameter missing. */
    public static final String PARAMETRO_REQUERIDO = "EJCOT-0003";

    /** Duplicate record. */
    public static final String REGISTRO_DUPLICADO = "EJCOT-0005";

    private final Map<String, Object> requestContext = new HashMap<String, Object>();

    private final Map<String, Object> responseContext = new HashMap<String, Object>();

    @SuppressWarnings("rawtypes")
    private List<Handler> handlerChain = new ArrayList<Handler>();

    void setHandlerResolver(HandlerResolver resolver) {
        if (resolver != null) {
            handlerChain = resolver.getHandlerChain(null);
        }
    }

    /**
     * @return the handlers the service's resolver gave this port
     */
    @SuppressWarnings("rawtypes")
    public List<Handler> getHandlerChain() {
        return handlerChain;
    }

    public Map<String, Object> getRequestContext() {
        return requestContext;
    }

    public Map<String, Object> getResponseContext() {
        return responseContext;
    }

    /**
     * This stub gives null; a JAX-WS port proxy returns its Binding, which holds the handler
     * chain.
     */
    public Binding getBinding() {
        return null;
    }

    /**
     * Null in this stub as well; a JAX-WS proxy returns the endpoint's reference.
     */
    public EndpointReference getEndpointReference() {
        return null;
    }

    public <T extends EndpointReference> T getEndpointReference(Class<T> clazz) {
        return null;
    }

    /**
     * The back-office that answers every port (one store, whatever endpoint the port was pointed at).
     */
    protected BackOffice backOffice() {
        return BackOffice.get();
    }

    /**
     * A response message list with one message.
     */
    protected static ResponseMessages mensagem(String code, String desc) {
        ResponseMessages messages = new ResponseMessages();
        ResponseMessages.Message message = new ResponseMessages.Message();
        message.setCode(code);
        message.setDesc(desc);
        messages.getMessage().add(message);
        return messages;
    }
}
