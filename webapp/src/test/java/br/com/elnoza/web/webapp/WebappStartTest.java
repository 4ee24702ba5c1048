package br.com.elnoza.web.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.sql.Connection;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;

/**
 * Starts the webapp (src/main/webapp: web.xml, jetty-env.xml, faces-config, the Spring context) in
 * Jetty on a free localhost port, as jetty:run does: the parts and libraries of the test class path
 * load in the webapp's own class loader.
 */
public class WebappStartTest {

	/**
	 * Framework beans the code looks up by id: the class that implements each (the bean is checked
	 * once that class compiles, i.e. is on the class path) and the type the callers cast it to.
	 */
	private static final String[][] FRAMEWORK_BEANS = {
		{"logManager", "br.com.elnoza.web.aq.application.log.impl.LogManagerImpl", "br.com.elnoza.web.aq.application.log.ILogManager"},
		{"exceptionManager", "br.com.elnoza.web.aq.application.error.impl.ExceptionManagerImpl", "br.com.elnoza.web.aq.application.error.IExceptionManager"},
		{"sessionManager", "br.com.elnoza.web.aq.application.session.impl.SessionManagerImpl", "br.com.elnoza.web.aq.application.session.ISessionManager"},
		{"objectManager", "br.com.elnoza.web.aq.application.object.impl.ObjectManagerImpl", "br.com.elnoza.web.aq.application.object.IObjectManager"},
		{"dataContext", "br.com.elnoza.web.aq.application.object.context.DataContextHttpImpl", "br.com.elnoza.web.aq.application.object.context.IDataContext"},
		{"applicationPropertyConfigurer", "br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer", "br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer"},
		{"propConfig", "br.com.elnoza.web.custodia.view.bean.PropConfig", "br.com.elnoza.web.custodia.view.bean.PropConfig"},
	};

	/** Class path entries of the container and the tests, not of the webapp. */
	private static final Pattern CONTAINER_CLASS_PATH = Pattern.compile(
			"/org/eclipse/jetty/|/org/mortbay/jasper/|/org/eclipse/jdt/|/javax/servlet/javax\\.servlet-api/|/org/ow2/asm/"
			+ "|/junit/|/org/hamcrest/|surefire|/test-classes");

	private static Server server;
	private static WebAppContext webapp;

	@BeforeClass
	public static void start() throws Exception {
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		webapp = new WebAppContext("src/main/webapp", "/");
		// the war's classes and jars (the webapp's target/classes, the parts, the libraries) get their
		// own class loader, as WEB-INF/classes and WEB-INF/lib would; Jetty and the tests stay outside
		StringBuilder webappClassPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (!CONTAINER_CLASS_PATH.matcher(entry.replace(File.separatorChar, '/')).find()) {
				webappClassPath.append(entry).append(',');
			}
		}
		webapp.setExtraClasspath(webappClassPath.toString());
		webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(),
				new MetaInfConfiguration(), new FragmentConfiguration(), new EnvConfiguration(),
				new PlusConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration()});
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void homePageIsServedThroughFacesServlet() throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/app/home.jsf").openConnection();
		assertEquals(200, connection.getResponseCode());
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		String page = body.toString("UTF-8");
		// h:outputText writes the text, so the JSP went through FacesServlet and MyFaces' tags
		assertTrue(page, page.contains("<h1>Cust&#243;dia</h1>"));
	}

	@Test
	public void springContextHasTheFrameworkBeans() throws Exception {
		// the webapp's own classes, as its code sees them
		ClassLoader loader = webapp.getClassLoader();
		Object context = webapp.getServletContext().getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
		assertNotNull("no Spring context", context);
		// the code looks beans up through BradescoSpringUtils
		Method getBeanById = loader.loadClass("br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils")
				.getMethod("getBeanById", String.class);
		for (String[] bean : FRAMEWORK_BEANS) {
			Class<?> type;
			try {
				loader.loadClass(bean[1]);
				type = loader.loadClass(bean[2]);
			} catch (ClassNotFoundException notYetCompiled) {
				continue;
			}
			Object found = getBeanById.invoke(null, bean[0]);
			assertNotNull(bean[0], found);
			assertTrue(bean[0] + " is " + found.getClass(), type.isInstance(found));
		}
	}

	@Test
	public void jndiEntriesPointAtTheWebappSettings() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		// java:comp/env is the webapp's, found through its class loader as on a request thread
		thread.setContextClassLoader(webapp.getClassLoader());
		try {
			Method getConfiguracao = webapp.getClassLoader()
					.loadClass("br.com.elnoza.web.custodia.service.business.saldosextratos.util.SaldosExtratoUtils")
					.getMethod("getConfiguracao", String.class);
			Properties mensagens = (Properties) getConfiguracao.invoke(null, "Mensagens.properties");
			assertEquals("Extrato n\u00e3o encontrado.", mensagens.getProperty("Msg0004"));
			InitialContext naming = new InitialContext();
			String logFolder = (String) naming.lookup("java:comp/env/log/propFile");
			assertTrue(logFolder, new java.io.File(logFolder + "gerlog.properties").isFile());
			Connection connection = ((DataSource) naming.lookup("java:comp/env/log/Database")).getConnection();
			assertTrue(connection.isValid(1));
			connection.close();
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
