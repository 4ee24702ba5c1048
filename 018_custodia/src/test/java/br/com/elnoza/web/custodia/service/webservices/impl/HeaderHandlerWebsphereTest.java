/*
 * Resolves the client handler chain, drives its single SOAP handler with mocked message contexts
 * and checks both directions. An outbound request, flagged by MESSAGE_OUTBOUND_PROPERTY true, must
 * come out with a UsernameToken carrying both user and password. The log, captured through a
 * temporary log4j appender, must show the endpoint address and the user but not the password. An
 * inbound response, flagged false, must make handleMessage return false and leave the SOAP header
 * empty or absent.
 */
package br.com.elnoza.web.custodia.service.webservices.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.custodia.ContextoCustodia;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.List;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * The handler chain every COT client gets (HeaderHandlerResolver, bean
 * webServicesHeaderProxy) puts a WS-Security UsernameToken with the propConfig user into each
 * outgoing request; responses pass untouched. The logged request keeps the token but not its password.
 */
public class HeaderHandlerWebsphereTest {

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void requisicaoSaiComUsernameToken() throws Exception {
		// The bean is looked up before the resolver builds its chain; its return value is not
		// kept.
		ContextoCustodia.bean("webServicesHeaderProxy");
		List<Handler> cadeia = new HeaderHandlerResolver().getHandlerChain(null);
		// Exactly one handler is expected, so the cast of element 0 below covers the whole chain.
		assertEquals(1, cadeia.size());
		SOAPHandler<SOAPMessageContext> handler = (SOAPHandler<SOAPMessageContext>) cadeia.get(0);

		SOAPMessage mensagem = MessageFactory.newInstance().createMessage();
		mensagem.getSOAPBody().addChildElement("consultaCadFundo", "ns", "http://localhost/cot");
		SOAPMessageContext contexto = mock(SOAPMessageContext.class);
		when(contexto.getMessage()).thenReturn(mensagem);
		when(contexto.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).thenReturn(Boolean.TRUE);
		// The handler writes this endpoint address ahead of a colon in its log line, which the log
		// assertion checks.
		when(contexto.get("javax.xml.ws.service.endpoint.address")).thenReturn("http://localhost:8089/cot");

		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getLogger(HeaderHandlerWebsphere.class).addAppender(appender);
		// The appender is removed in finally so that a failing call does not leave it attached to
		// the shared logger.
		try {
			assertTrue(handler.handleMessage(contexto));
		} finally {
			Logger.getLogger(HeaderHandlerWebsphere.class).removeAppender(appender);
		}
		// The user must appear as element text in the log, while the password text must not appear
		// at all.
		assertTrue(log.toString(), log.toString().contains("http://localhost:8089/cot:") && log.toString().contains(">usuarioCustodia</"));
		assertFalse(log.toString(), log.toString().contains("senha123"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		mensagem.writeTo(out);
		String xml = out.toString("UTF-8");
		assertTrue(xml, xml.contains("UsernameToken"));
		assertTrue(xml, xml.contains(">usuarioCustodia</"));
		// The serialized request itself still holds the password, so only the logged copy leaves
		// it out.
		assertTrue(xml, xml.contains(">senha123</"));

		SOAPMessage resposta = MessageFactory.newInstance().createMessage();
		SOAPMessageContext contextoResposta = mock(SOAPMessageContext.class);
		when(contextoResposta.getMessage()).thenReturn(resposta);
		when(contextoResposta.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).thenReturn(Boolean.FALSE);
		assertFalse(handler.handleMessage(contextoResposta));
		// Accepts either no header at all or a header with no child elements.
		assertTrue(resposta.getSOAPHeader() == null || !resposta.getSOAPHeader().getChildElements().hasNext());
	}
}
