/*
 * Stand-in for the WebSphere WS-Security API (com.ibm.websphere.wssecurity.wssapi.WSSGenerationContext):
 * collects security tokens and writes them into the wsse:Security header of an outgoing SOAP message.
 */
package com.ibm.websphere.wssecurity.wssapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;

/**
 * The tokens to add to a message.
 */
public class WSSGenerationContext {

	/** WS-Security 1.0 namespace. */
	public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private final List<SecurityToken> tokens = new ArrayList<SecurityToken>();

	public void add(SecurityToken token) {
		tokens.add(token);
	}

	/**
	 * Adds a wsse:Security header (created if the message has none) holding every token added.
	 */
	public void process(SOAPMessageContext contexto) throws Exception {
		SOAPMessage mensagem = contexto.getMessage();
		SOAPEnvelope envelope = mensagem.getSOAPPart().getEnvelope();
		SOAPHeader header = envelope.getHeader();
		if (header == null) {
			header = envelope.addHeader();
		}
		SOAPElement security = null;
		Iterator<?> filhos = header.getChildElements(envelope.createName("Security", "wsse", WSSE_NS));
		if (filhos.hasNext()) {
			security = (SOAPElement) filhos.next();
		} else {
			security = header.addChildElement("Security", "wsse", WSSE_NS);
		}
		for (SecurityToken token : tokens) {
			token.escrever(security);
		}
		mensagem.saveChanges();
	}
}
