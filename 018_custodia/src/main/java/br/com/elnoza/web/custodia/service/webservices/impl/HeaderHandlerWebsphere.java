/*
 * Implements a SOAP handler that adds a WS-Security UsernameToken to outgoing requests through the
 * WebSphere WSS API, then logs the message, and only logs incoming responses. Logging goes through
 * logMensagem, which prefixes the endpoint address and masks password element text. Exceptions
 * raised inside either try block are logged and not rethrown, so the message carries on without a
 * token if token generation fails.
 */
package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import com.ibm.websphere.wssecurity.wssapi.WSSFactory;
import com.ibm.websphere.wssecurity.wssapi.WSSGenerationContext;
import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;
import com.ibm.websphere.wssecurity.wssapi.token.UsernameToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class HeaderHandlerWebsphere implements SOAPHandler<SOAPMessageContext> {

    @Override
    public boolean handleMessage(SOAPMessageContext msgctx) {
        // This key is the value of MessageContext.MESSAGE_OUTBOUND_PROPERTY, which is true for
        // requests this client sends and false for the responses it receives.
        Boolean outboundProperty = (Boolean) msgctx.get("javax.xml.ws.handler.message.outbound");

        if (outboundProperty) {
            try {
                // SOAP Message is outbound, i.e., request

                // WebSphere WS-Security code
                WSSFactory factory = WSSFactory.getInstance();
                WSSGenerationContext gencont =
                        factory.newWSSGenerationContext();
                // setup customized callback handler
                CustomCallbackHandler ugCallbackHandler =
                        new CustomCallbackHandler();
                // The token's content comes from CustomCallbackHandler; process then writes the
                // token into the message, which is why logMensagem runs after it and logs the
                // request with the security header already present.
                SecurityToken ut =
                        factory.newSecurityToken(UsernameToken.class,
                                ugCallbackHandler);
                gencont.add(ut);
                gencont.process(msgctx);

                logMensagem(msgctx);
            } catch (Exception exception) {
                BradescoCommonServiceFactory.getLogManager()
                        .error(this, exception);
            }
        } else {
            // SOAP Message is inbound, i.e., response

            try {
                logMensagem(msgctx);

            } catch (Exception exception) {
                BradescoCommonServiceFactory.getLogManager()
                        .error(this, exception);

            }
        }
        return outboundProperty;
    }

    private void logMensagem(SOAPMessageContext smc) throws SOAPException,
            IOException {
        SOAPMessage message = smc.getMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the whole envelope, body included, with the text of the security header's
        // Password element masked. The bytes are turned into text with the platform default charset.
        message.writeTo(out);
        // Example: <wsse:Password Type="x">abc</wsse:Password> is logged as <wsse:Password
        // Type="x">****</wsse:Password>, while a tag such as <PasswordDigest> stays unmasked
        // because the word boundary fails when a letter follows Password.
        BradescoCommonServiceFactory.getLogManager().info(
                this,
                (String) smc
                        .get("javax.xml.ws.service.endpoint.address")
                        + ":" + new String(out.toByteArray()).replaceAll("(<([\\w.-]+:)?Password\\b[^>]*>)[^<]*", "$1****"));
    }

    // ///////////////////////////////////////////
    // Métodos desnecessários

    public boolean handleFault(SOAPMessageContext context) {
        // Returning true lets fault processing continue on to the next handler in the chain.
        return true;
    }

    public void close(MessageContext context) {
    }

    public Set getHeaders() {
        return null;
    }

}
