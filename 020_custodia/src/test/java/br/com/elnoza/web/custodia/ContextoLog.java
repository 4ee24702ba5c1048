package br.com.elnoza.web.custodia;

import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The tests' start, once per JVM: the framework (003), custody (018), channel log (048) and this
 * part's contexts as the webapp loads them, on a servlet context whose WEB-INF/cfg/log holds the
 * tests' log-*.xml; the channel log's generator loggers are captured.
 */
public final class ContextoLog {

	public static final MockServletContext SERVLET_CONTEXT;

	public static final XmlWebApplicationContext CONTEXTO;

	/** Messages logged by the channel log generators (TransacaoGeradorLog, PaginaGeradorLog). */
	public static final List<String> LINHAS = new ArrayList<String>();

	static {
		try {
			// Set before the contexts are built, so anything reading app.properties during refresh
			// sees the path; new File(URI) only accepts a plain file URI, not a resource inside a
			// jar.
			System.setProperty("app.properties", new File(ContextoLog.class.getResource("/app.properties").toURI()).getPath());
			SERVLET_CONTEXT = new MockServletContext(ContextoLog.class.getResource("/webapp").toString(), new DefaultResourceLoader());
			CONTEXTO = new XmlWebApplicationContext();
			CONTEXTO.setServletContext(SERVLET_CONTEXT);
			// Bean definitions with the same id in a later file override earlier ones, so
			// teste-context.xml, listed last, wins.
			CONTEXTO.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
					"classpath:META-INF/spring/018_custodia-context.xml", "classpath:META-INF/spring/048_log-context.xml",
					"classpath:META-INF/spring/020_custodia-context.xml", "classpath:teste-context.xml"});
			CONTEXTO.refresh();
			// Published only after refresh, so code that looks the root context up from the
			// servlet context gets a fully built one.
			SERVLET_CONTEXT.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, CONTEXTO);
			// Attached to the parent package logger; the generator loggers below it reach it by
			// additivity. Each line is the logger's simple name, a space and the message, e.g.
			// "TransacaoGeradorLog CONSULTA_EXTRATO\t12345".
			Logger.getLogger("br.com.elnoza.web.custodia.service.provider.log.helper").addAppender(new AppenderSkeleton() {
				@Override
				protected void append(LoggingEvent event) {
					synchronized (LINHAS) {
						LINHAS.add(event.getLoggerName().substring(event.getLoggerName().lastIndexOf('.') + 1) + " "
								+ event.getRenderedMessage());
					}
				}

				public void close() {
				}

				public boolean requiresLayout() {
					return false;
				}
			});
		} catch (Exception e) {
			// After this, every later use of the class fails with NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	private ContextoLog() {
	}

	public static Object bean(String id) {
		return CONTEXTO.getBean(id);
	}

	/** Opens the data context of a request in a new session, as the request filters do. */
	public static MockHttpServletRequest novaRequisicao() {
		MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
		request.getSession(true);
		IObjectManager objectManager = (IObjectManager) bean("objectManager");
		// Releases a data context left by an earlier request, so each test starts from a fresh
		// one.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
		return request;
	}
}
