package br.com.elnoza.web.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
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
	public void anonymousPageGoesToIdentification() throws Exception {
		HttpURLConnection connection = open("GET", "/app/home.jsf", null, null);
		assertEquals(302, connection.getResponseCode());
		assertTrue(connection.getHeaderField("Location"), connection.getHeaderField("Location").contains("/identificacao.jsf"));
	}

	@Test
	public void homePageIsServedThroughFacesServlet() throws Exception {
		String session = logIn();
		HttpURLConnection connection = open("GET", "/app/home.jsf", session, null);
		assertEquals(200, connection.getResponseCode());
		String page = body(connection);
		// h:outputText writes the text, so the JSP went through FacesServlet and MyFaces' tags
		assertTrue(page, page.contains("<h1>Cust&#243;dia</h1>"));
	}

	@Test
	public void seiSavesThePageAsCsv() throws Exception {
		// SEIFilter (002_aq): the page of the request, converted to the format asked for, as an attachment
		HttpURLConnection connection = open("POST", "/app/home.jsf", logIn(),
				"7169e62063c6b2972b552977fbb7d841=true&0844697adeaed8aa0cf2f5a4d37f1c74=save&19029b075913f47cec1c1afe2d69eb49="
						+ URLEncoder.encode("{\"formato\":\"csv\"}", "UTF-8"));
		assertEquals(200, connection.getResponseCode());
		assertEquals("text/csv", connection.getContentType());
		assertTrue(connection.getHeaderField("Content-Disposition"),
				connection.getHeaderField("Content-Disposition").matches("attachment;filename=\".*\\.csv\";"));
	}

	@Test
	public void actionsGoThroughTheCustodyActionListener() throws Exception {
		// 013_view and 020_custodia each register an action listener; WEB-INF/faces-config.xml picks 020's
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(webapp.getClassLoader());
		try {
			Object factory = webapp.getClassLoader().loadClass("javax.faces.FactoryFinder")
					.getMethod("getFactory", String.class).invoke(null, "javax.faces.application.ApplicationFactory");
			Object application = factory.getClass().getMethod("getApplication").invoke(factory);
			Object listener = application.getClass().getMethod("getActionListener").invoke(application);
			assertEquals("br.com.elnoza.web.custodia.view.extension.actionlistener.LogPaginaPlusActionListenerImpl",
					listener.getClass().getName());
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	@Test
	public void cryptoFilterAnswersTheKeyRequest() throws Exception {
		// CryptoFilter (013_view): the RSA public key for the page's encryption, instead of the page
		HttpURLConnection connection = open("GET", "/app/home.jsf?generateKeypair=true", logIn(), null);
		assertEquals(200, connection.getResponseCode());
		String json = body(connection);
		assertTrue(json, json.matches("\\{\"e\":\"[0-9a-f]+\",\"n\":\"[0-9a-f]+\",\"maxdigits\":\"131\"\\}"));
	}

	// issue 27: the movement import hands its records to processamentoMovimentosCustodiaService cast to its class
	@Test
	public void importacaoGetsTheProcessingClass() throws Exception {
		ClassLoader loader = webapp.getClassLoader();
		Object processamento = loader.loadClass("br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils")
				.getMethod("getBeanById", String.class).invoke(null, "processamentoMovimentosCustodiaService");
		assertTrue(processamento.getClass().getName(), loader.loadClass(
				"br.com.elnoza.web.custodia.service.business.movimentacao.impl.ProcessamentoMovimentosServiceImpl").isInstance(processamento));
	}

	/** The login of the mock services' holder 01 of account 1234/56789-0; returns the session cookie. */
	private static String logIn() throws Exception {
		HttpURLConnection identification = open("POST", "/j_spring_security_identification", null,
				"identificationForm%3AagenciaConta.agencia=1234&identificationForm%3AagenciaConta.conta=56789"
						+ "&identificationForm%3AagenciaConta.dc=0");
		assertEquals(200, identification.getResponseCode());
		String session = identification.getHeaderField("Set-Cookie").split(";")[0];
		// the authentication page lists the holders of the account
		assertTrue(body(identification).contains("<option value=\"01\" selected=\"selected\">"));
		HttpURLConnection login = open("POST", "/j_spring_security_check", session,
				"authenticationForm%3Aj_titular=01&authenticationForm%3Aj_senha4=1234");
		assertEquals(302, login.getResponseCode());
		assertTrue(login.getHeaderField("Location"), login.getHeaderField("Location").endsWith("/app/home.jsf"));
		return session;
	}

	private static HttpURLConnection open(String method, String path, String cookie, String form) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod(method);
		if (cookie != null) {
			connection.setRequestProperty("Cookie", cookie);
		}
		if (form != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		return connection;
	}

	private static String body(HttpURLConnection connection) throws Exception {
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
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
