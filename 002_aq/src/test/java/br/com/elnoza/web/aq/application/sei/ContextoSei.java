package br.com.elnoza.web.aq.application.sei;

import java.io.File;
import java.net.ServerSocket;

import org.springframework.context.support.GenericXmlApplicationContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The tests' start, once per JVM (the SEI classes are singletons): an SMTP server (GreenMail) on
 * localhost whose port is given to the program as settings (mail.smtp.port for the javaMailSender
 * bean, emsg.smtp.port for the messaging API), the test app.properties with the SEI settings, and the
 * framework beans of 003's Spring fragment.
 */
public final class ContextoSei {

	public static final GreenMail SMTP;

	public static final GenericXmlApplicationContext SPRING;

	static {
		try {
			int porta;
			// Binding port 0 asks the system for a free port; the socket is closed again so
			// GreenMail can bind that same port.
			try (ServerSocket s = new ServerSocket(0)) {
				porta = s.getLocalPort();
			}
			SMTP = new GreenMail(new ServerSetup(porta, "localhost", ServerSetup.PROTOCOL_SMTP));
			SMTP.start();
			// These properties are set before the Spring context below is built, so beans that
			// read them see the test values.
			System.setProperty("app.properties", new File(ContextoSei.class.getResource("/app.properties").toURI()).getPath());
			System.setProperty("mail.smtp.port", String.valueOf(porta));
			System.setProperty("emsg.smtp.host", "localhost");
			System.setProperty("emsg.smtp.port", String.valueOf(porta));
			SPRING = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml");
		} catch (Exception e) {
			// A failed start fails the first test that touches ContextoSei; later touches in the
			// same JVM get NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	private ContextoSei() {
	}
}
