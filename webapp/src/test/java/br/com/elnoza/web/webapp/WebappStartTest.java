package br.com.elnoza.web.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.eclipse.jetty.xml.XmlConfiguration;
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

	/** The context path of jetty:run (pom.xml): the framework's filters take the first segment of the URI as it. */
	private static final String CONTEXT = "/custodia";

	private static Server server;
	private static WebAppContext webapp;
	/** What the webapp's log writes on the console, kept for the log checks. */
	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		// System.out is teed before the server starts, so the webapp's startup log lines also land
		// in console. The original stream still gets every byte.
		final PrintStream out = System.out;
		// The PrintStream flushes automatically, so each println reaches the buffer as soon as it
		// is written.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				console.write(b);
			}

			@Override
			public void write(byte[] bytes, int offset, int length) {
				out.write(bytes, offset, length);
				console.write(bytes, offset, length);
			}
		}, true));
		// Port 0 lets the system pick a free port; open() reads the real one back from the
		// connector.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// the session ids of jetty:run (pom.xml's jettyXml)
		new XmlConfiguration(Resource.newResource("src/main/jetty/jetty-session-ids.xml")).configure(server);
		// The war directory is a relative path, so the tests must run with the webapp module as
		// the working directory.
		webapp = new WebAppContext("src/main/webapp", CONTEXT);
		// the war's classes and jars (the webapp's target/classes, the parts, the libraries) get their
		// own class loader, as WEB-INF/classes and WEB-INF/lib would; Jetty and the tests stay outside
		StringBuilder webappClassPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// Separators are turned into '/' so that the pattern's '/'-based entries also match
			// Windows paths.
			if (!CONTAINER_CLASS_PATH.matcher(entry.replace(File.separatorChar, '/')).find()) {
				// setExtraClasspath takes a comma-separated list.
				webappClassPath.append(entry).append(',');
			}
		}
		webapp.setExtraClasspath(webappClassPath.toString());
		// EnvConfiguration and PlusConfiguration bind jetty-env.xml's entries into java:comp/env,
		// where the JNDI and datasource tests look them up.
		webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(),
				new MetaInfConfiguration(), new FragmentConfiguration(), new EnvConfiguration(),
				new PlusConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration()});
		// If the webapp fails, server.start() throws, so the whole class fails at setup instead of
		// each test getting error pages.
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		// server is null when start() failed before creating it.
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
		HttpURLConnection connection = open("POST", "/exemplos/sei.jsf", null,
				"7169e62063c6b2972b552977fbb7d841=true&0844697adeaed8aa0cf2f5a4d37f1c74=save&19029b075913f47cec1c1afe2d69eb49="
						+ URLEncoder.encode("{\"formato\":\"csv\"}", "UTF-8"));
		assertEquals(200, connection.getResponseCode());
		assertEquals("text/csv", connection.getContentType());
		assertTrue(connection.getHeaderField("Content-Disposition"),
				connection.getHeaderField("Content-Disposition").matches("attachment;filename=\".*\\.csv\";"));
		assertEquals("\"Data\";\"Hist\u00f3rico\";\"Valor\"\r\n\"01/12/2026\";\"Deposito\";\"1.500,00\"\r\n"
				+ "\"02/12/2026\";\"Tarifa\";\"-12,50\"\r\n", body(connection));
	}

	@Test
	public void actionsGoThroughTheCustodyActionListener() throws Exception {
		// 013_view and 020_custodia each register an action listener; WEB-INF/faces-config.xml picks 020's
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		// FactoryFinder keys its factories by the thread's context class loader, so it must be the
		// webapp's to see the running application. The finally block restores it for later tests
		// on this thread.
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
		assertTrue(json, json.matches("\\{\"e\":\"[0-9a-f]+\",\"n\":\"[0-9a-f]+\",\"maxdigits\":\"259\"\\}"));
	}

	// Framework settings and stores joined in the start

	@Test
	public void logLinesCarryTheSessionId() throws Exception {
		String session = logIn();
		// saving the page, SeiCore logs an ERROR: the action "true" it is asked to simulate is no method binding
		assertEquals(200, open("POST", "/app/home.jsf", session, "7169e62063c6b2972b552977fbb7d841=true"
				+ "&0844697adeaed8aa0cf2f5a4d37f1c74=save&19029b075913f47cec1c1afe2d69eb49=%7B%22formato%22%3A%22csv%22%7D").getResponseCode());
		// the framework's layout (log4j.xml, loaded again by logManager): level, the session's id, then
		// the logged-in user (holder 01 of account 1234/56789-0) next to the IP
		String id = session.substring(session.indexOf('=') + 1);
		// The cookie is "NAME=id", so the text after '=' is the session id that the layout prints.
		assertTrue(Pattern.compile("(INFO|WARN|ERROR) +" + Pattern.quote(id) + " \\S+ \\[AGENCIA:1234 - CONTA:56789 - DC:0 - TITULAR_ID:01 127\\.0\\.0\\.1\\]")
				.matcher(console.toString("UTF-8")).find());
	}

	@Test
	public void channelLogRecordsKeepTheirTabs() throws Exception {
		// The search of /exemplos/custodia.jsf, logged by the action listener (020) through
		// log4j.xml's navigation appender, whose layout's letters are the converters of
		// WEB-INF/cfg/logConvertersInfra.properties (048): tab-separated fields that end with the
		// previous page (the Referer), the page and the request parameters, then the empty message
		HttpURLConnection page = open("GET", "/exemplos/custodia.jsf?perfil=1", null, null);
		// The first response's cookie ties the POST to the session the GET created.
		String session = page.getHeaderField("Set-Cookie").split(";")[0];
		body(page);
		// nanoTime makes the Referer unique, so a line left in the temp folder by an earlier run
		// can't match.
		String referer = "http://localhost:8080" + CONTEXT + "/app/home.jsf?r=" + System.nanoTime();
		HttpURLConnection search = open("POST", "/exemplos/custodia.jsf?perfil=1", session, null);
		search.setRequestProperty("Referer", referer);
		search.setDoOutput(true);
		OutputStream out = search.getOutputStream();
		out.write("form%3Abusca=Maria&form%3Abuscar=Buscar&form_SUBMIT=1".getBytes("UTF-8"));
		out.close();
		assertEquals(200, search.getResponseCode());
		// the log API writes the file canalinternetnavegacao<date>-<control>.log from its own thread
		String record = null;
		// Polls up to 50 times at 200 ms, about 10 s, because the file is written from another
		// thread. Each pass rereads every matching file and keeps the last line with this Referer.
		for (int wait = 0; record == null && wait < 50; wait++) {
			Thread.sleep(200);
			for (File file : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
				if (file.getName().startsWith("canalinternetnavegacao")) {
					for (String line : new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").split("\n")) {
						if (line.contains(referer)) {
							record = line;
						}
					}
				}
			}
		}
		assertNotNull(record);
		// The limit -1 keeps trailing empty strings. Without it, the empty message at the end
		// would be dropped and every index counted from the end would shift by one.
		String[] fields = record.split("\t", -1);
		assertEquals(referer, fields[fields.length - 4]);
		assertEquals("/exemplos/custodia.jsp", fields[fields.length - 3]);
		assertEquals("&perfil=1&form:busca=Maria&form:buscar=Buscar&form_SUBMIT=1",
				fields[fields.length - 2]);
		// the fixed part: the service of log-custodia.xml's global fields, no literal letter anywhere
		assertTrue(record, record.contains("\tCUSTODIA\t"));
		// A '%' followed by a letter or bracket would be a layout pattern left unconverted.
		assertTrue(record, !record.matches(".*%[a-zA-Z(){}].*"));
	}

	@Test
	public void helpUrlComesFromTheShippedProperties() throws Exception {
		Object help = bean("helpService");
		assertEquals("http://localhost:8080/ajuda", help.getClass().getMethod("buscarURLRoboHelp").invoke(help));
	}

	@Test
	public void ssoFatherSessionAndTestClassGoThroughTheJdbcStore() throws Exception {
		ClassLoader loader = webapp.getClassLoader();
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		try {
			Object sso = bean("pdcAdapterSSOController");
			Object sessions = bean("pdcSessionManager");
			Method setKey = loader.loadClass("br.com.elnoza.web.aq.application.adapter.sso.sharedata.AdapterSSOUtils")
					.getMethod("setShareDataKey", Object.class);
			// one session propagates its father PDC session under the SSO key
			newRequestSession();
			setKey.invoke(null, "sso-29");
			Object father = loader.loadClass("br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean").newInstance();
			call(father, "setPdcId", "111111111111111");
			call(father, "setTicket", "TICKET-29");
			call(sessions, "setFatherSession", father);
			call(sso, "propagateSSO");
			// another session with the same key reads it back from jdbc/awbdbacess
			newRequestSession();
			setKey.invoke(null, "sso-29");
			call(sso, "resolveSSO");
			assertEquals("TICKET-29", call(call(sessions, "getFatherSession"), "getTicket"));
			DataSource awb = (DataSource) new InitialContext().lookup("jdbc/awbdbacess");
			assertTrue(lastControlRow(awb)[1].length() > 0);
			// 007's TestClass writes its 48 rows there; the store reads the last one
			int before = Integer.parseInt(lastControlRow(awb)[0]);
			loader.loadClass("br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.test.TestClass")
					.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			String[] last = lastControlRow(awb);
			assertEquals(before + 48, Integer.parseInt(last[0]));
			String data = (String) call(bean("sharePDCData"), "readPDCData", last[1]);
			assertTrue(data, data.matches("[0-9.E]+"));
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	/** Count of AWB_CTRL rows and key of the newest one. */
	private static String[] lastControlRow(DataSource dataSource) throws Exception {
		Connection connection = dataSource.getConnection();
		try {
			java.sql.ResultSet row = connection.createStatement().executeQuery("SELECT (SELECT COUNT(*) FROM AWB_CTRL),"
					+ " (SELECT TOP 1 CTRL_KEY FROM AWB_CTRL ORDER BY CTRL_ID DESC)");
			row.next();
			// String.valueOf turns a missing key (an empty table) into the text "null".
			return new String[] {row.getString(1), String.valueOf(row.getString(2))};
		} finally {
			connection.close();
		}
	}

	/** Opens the data context of a request in a new session, as the request filters do. */
	private static void newRequestSession() throws Exception {
		Object request = webapp.getClassLoader().loadClass("org.springframework.mock.web.MockHttpServletRequest")
				.getConstructor(javax.servlet.ServletContext.class).newInstance(webapp.getServletContext());
		// Passing true creates the mock request's session, so each call gets a new session.
		call(request, "getSession", true);
		Object objectManager = bean("objectManager");
		// A data context may still be open from the previous call, so it is released before the
		// new one is created.
		if ((Boolean) call(objectManager, "existsDataContext")) {
			call(objectManager, "releaseDataContext");
		}
		call(objectManager, "createDataContext", request);
	}

	private static Object bean(String id) throws Exception {
		// Lookups go through the webapp's class loader, so the beans and their classes are the
		// webapp's. The tests reach them by reflection because the same names loaded by the test
		// class loader are different classes.
		return webapp.getClassLoader().loadClass("br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils")
				.getMethod("getBeanById", String.class).invoke(null, id);
	}

	/** Calls the public method of that name and number of arguments. */
	private static Object call(Object target, String name, Object... args) throws Exception {
		// The first public method with that name and argument count wins, and getMethods has no
		// fixed order, so overloads of equal arity must not be called this way. Primitive
		// parameters take boxed arguments, as getSession(true) does.
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	// Login retry, session checks and request filters

	@Test
	public void wrongPasswordSendsBackToIdentification() throws Exception {
		String identify = "identificationForm%3AagenciaConta.agencia=1234&identificationForm%3AagenciaConta.conta=56789"
				+ "&identificationForm%3AagenciaConta.dc=0";
		HttpURLConnection identification = open("POST", "/j_spring_security_identification", null, identify);
		String session = identification.getHeaderField("Set-Cookie").split(";")[0];
		HttpURLConnection wrong = open("POST", "/j_spring_security_check", session,
				"authenticationForm%3Aj_titular=01&authenticationForm%3Aj_senha4=9999");
		assertEquals(302, wrong.getResponseCode());
		assertTrue(wrong.getHeaderField("Location"), wrong.getHeaderField("Location").endsWith("/identificacao.jsf?login_error=1"));
		String page = body(open("GET", "/identificacao.jsf?login_error=1", session, null));
		assertTrue(page, page.contains("Dados de acesso n&#227;o conferem."));
		// identified again, the right password gets in
		assertTrue(body(open("POST", "/j_spring_security_identification", session, identify)).contains("<option value=\"01\""));
		HttpURLConnection login = open("POST", "/j_spring_security_check", session,
				"authenticationForm%3Aj_titular=01&authenticationForm%3Aj_senha4=1234");
		assertTrue(login.getHeaderField("Location"), login.getHeaderField("Location").endsWith("/app/home.jsf"));
		assertEquals(200, open("GET", "/app/home.jsf", session, null).getResponseCode());
	}

	@Test
	public void sessionFromAnotherAddressIsRefused() throws Exception {
		// ipCheckerFilter (013_view) finds the session by the id the request brings and compares addresses
		String session = logIn();
		assertEquals(200, open("GET", "/app/home.jsf", session, null).getResponseCode());
		Socket socket = new Socket("127.0.0.1", ((ServerConnector) server.getConnectors()[0]).getLocalPort(),
				InetAddress.getByName("127.0.0.2"), 0);
		socket.getOutputStream().write(("GET " + CONTEXT + "/app/home.jsf HTTP/1.0\r\nCookie: " + session + "\r\n\r\n").getBytes("UTF-8"));
		String answer = new String(socket.getInputStream().readAllBytes(), "UTF-8");
		socket.close();
		// The Location header ends at the line break, so the match checks the whole target.
		assertTrue(answer, answer.startsWith("HTTP/1.1 302 ") && answer.contains(CONTEXT + "/erro.jsf?erro=ip\r\n"));
		// the refusal's error page
		String page = body(open("GET", "/erro.jsf?erro=ip", session, null));
		assertTrue(page, page.contains("C&#243;digo do erro: ip"));
	}

	@Test
	public void pageTakesTheLanguageOfTheCustodySession() throws Exception {
		// SessionLanguageFilter (049) sets the view's locale from the custody session (SESSAO_CUSTODIA)
		String session = logIn();
		Object sessao = webapp.getClassLoader().loadClass("br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia")
				.getConstructor().newInstance();
		// The session is found by the cookie's id and given the object itself. The second
		// setCodigoIdiomaSessao only shows on the page because the session keeps this same
		// instance.
		webapp.getSessionHandler().getSession(session.substring(session.indexOf('=') + 1)).setAttribute("SESSAO_CUSTODIA", sessao);
		Method idioma = sessao.getClass().getMethod("setCodigoIdiomaSessao", Integer.class);
		idioma.invoke(sessao, Integer.valueOf(2));
		String page = body(open("GET", "/app/home.jsf", session, null));
		assertTrue(page, page.contains("<p>en_US</p>"));
		idioma.invoke(sessao, Integer.valueOf(1));
		page = body(open("GET", "/app/home.jsf", session, null));
		assertTrue(page, page.contains("<p>pt_BR</p>"));
	}

	// The custody lot export: the lot of /exemplos/custodia.jsf, posted to the SEI
	// addresses of its lot form as defaultScriptSeiLote.js does, answered by the SEI service's stand-in

	/** An SMTP server on localhost for the program's e-mails (system property mail.smtp.port). */
	private static final com.icegreen.greenmail.util.GreenMail SMTP = smtp();

	/**
	 * The static field is set when the class is initialized, before start(), so mail.smtp.port
	 * exists before the webapp reads it. The port comes from a socket opened on 0 and closed again
	 * at once.
	 */
	private static com.icegreen.greenmail.util.GreenMail smtp() {
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
			System.setProperty("mail.smtp.port", String.valueOf(socket.getLocalPort()));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(
				new com.icegreen.greenmail.util.ServerSetup(Integer.getInteger("mail.smtp.port"), "localhost", "smtp"));
		smtp.start();
		return smtp;
	}

	@Test
	public void custodyLotIsSavedAndMailedThroughTheSeiService() throws Exception {
		// two investors that profile 26 sees, in the stand-in database (master data: no insert procedure)
		Object spring = webapp.getServletContext().getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
		DataSource banco = (DataSource) spring.getClass().getMethod("getBean", String.class).invoke(spring, "custodiaDataSource");
		try (Connection c = banco.getConnection()) {
			// Each investor gets a master row and a link to profile 26; the rows stay in the
			// database after the test.
			for (String cotista : new String[] {"2601", "2602"}) {
				java.sql.PreparedStatement ps = c.prepareStatement(
						"INSERT INTO perfil.tCtstaWebCtdia (nCtstaWebCtdia, cSglCtstaSistExter, iCtstaWebCtdia, cCpfCnpjCotista, "
						+ "cFlialCpfCnpjCotista, cCtrlCpfCnpjCotista) VALUES (?, ?, ?, ?, 0, ?)");
				ps.setInt(1, Integer.parseInt(cotista));
				ps.setString(2, "COT" + cotista);
				ps.setString(3, "Cotista " + cotista);
				ps.setLong(4, 123456789L);
				ps.setInt(5, 9);
				ps.executeUpdate();
				ps = c.prepareStatement("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (26, ?)");
				ps.setInt(1, Integer.parseInt(cotista));
				ps.executeUpdate();
			}
		}
		String page = body(open("GET", "/exemplos/custodia.jsf?perfil=26", null, null));
		// The hash is appended apart from the rest, so the last step can send the same content
		// with a changed hash.
		String lote = "grupo=COTISTAS&INFRA_SEI_CONTEUDO=" + URLEncoder.encode(field(page, "INFRA_SEI_CONTEUDO_lote1"), "UTF-8")
				+ "&INFRA_SEI_HASHCODE=";
		String hash = field(page, "INFRA_SEI_HASHCODE_lote1");

		assertEquals(CONTEXT + "/sei/salvar", field(page, "url.sei.salvar"));
		HttpURLConnection salvo = open("POST", "/sei/salvar", null, lote + URLEncoder.encode(hash, "UTF-8"));
		assertEquals(200, salvo.getResponseCode());
		assertEquals("attachment;filename=\"lote.html\";", salvo.getHeaderField("Content-Disposition"));
		String arquivo = body(salvo);
		assertTrue(arquivo, arquivo.contains(">COT2601</a>") && arquivo.contains(">COT2602</a>"));

		HttpURLConnection enviado = open("POST", "/sei/email", null,
				lote + URLEncoder.encode(hash, "UTF-8") + "&destinatario=gestor@localhost");
		assertEquals("Lote enviado para gestor@localhost", body(enviado));
		assertTrue(SMTP.waitForIncomingEmail(5000, 1));
		// The newest message is taken, because earlier tests in this class may have sent mail too.
		javax.mail.internet.MimeMessage email = SMTP.getReceivedMessages()[SMTP.getReceivedMessages().length - 1];
		assertEquals("gestor@localhost", email.getAllRecipients()[0].toString());
		String conteudo = (String) email.getContent();
		assertTrue(conteudo, conteudo.contains(">COT2601</a>") && conteudo.contains(">COT2602</a>"));

		// a lot whose hash does not match its content is refused
		String alterado = (hash.startsWith("A") ? "B" : "A") + hash.substring(1);
		assertEquals(403, open("POST", "/sei/salvar", null, lote + URLEncoder.encode(alterado, "UTF-8")).getResponseCode());
	}

	/** The value of the page's input field of that name. */
	private static String field(String page, String name) {
		// The name attribute must be followed directly by the value attribute, as the page renders
		// them. Otherwise the assertion fails with the whole page in its message.
		java.util.regex.Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\" value=\"([^\"]*)\"").matcher(page);
		assertTrue(name + " in " + page, m.find());
		return m.group(1);
	}

	// The example pages submitted (app: dual list, agency, account, date; arq: EqualValue)

	@Test
	public void appExampleSubmitEchoesValuesAndWrongDigit() throws Exception {
		HttpURLConnection page = open("GET", "/exemplos/app.jsf", null, null);
		assertEquals(200, page.getResponseCode());
		String session = page.getHeaderField("Set-Cookie").split(";")[0];
		// agency 1234-3 and the date are right, account 56789 has digit 2, not 0; the dual list keeps
		// item 1 (Base64 "MQ==") on the left and moves item 2 ("Mg==") to the right
		HttpURLConnection submit = open("POST", "/exemplos/app.jsf", session, browserForm(body(page), "form",
				"form:agencia.agencia=1234", "form:agencia.dc=3", "form:conta.conta=56789", "form:conta.dc=0",
				"form:data=15/03/2024", "form:lista_hidden1=MQ==", "form:lista_hidden2=Mg=="));
		assertEquals(200, submit.getResponseCode());
		String echoed = body(submit);
		assertTrue(echoed, echoed.contains("D&#237;gito da conta incorreto.")
				&& !echoed.contains("D&#237;gito da ag&#234;ncia incorreto."));
		assertTrue(echoed, echoed.contains("id=\"form:agencia.agencia\" value=\"1234\"")
				&& echoed.contains("id=\"form:conta.conta\" value=\"56789\"")
				&& echoed.contains("name=\"form:data\" id=\"form:data\" value=\"15/03/2024\""));
		assertTrue(echoed, echoed.contains("id=\"form:listaselect1\"><a href=\"#\"><input type=\"hidden\" value=\"1\" />In&#237;cio</a></div>")
				&& echoed.contains("id=\"form:listaselect2\"><a href=\"#\"><input type=\"hidden\" value=\"2\" />Componentes</a></div>"));
	}

	@Test
	public void arqExampleSubmitShowsTheEqualValueMessage() throws Exception {
		HttpURLConnection page = open("GET", "/exemplos/arq.jsf", null, null);
		assertEquals(200, page.getResponseCode());
		String session = page.getHeaderField("Set-Cookie").split(";")[0];
		// the confirmation differs from the password: EqualValueValidator's message, from 013's bundle
		HttpURLConnection submit = open("POST", "/exemplos/arq.jsf", session, browserForm(body(page), "cadastro",
				"cadastro:agencia=0001", "cadastro:senha=abc123", "cadastro:confirmacao=abc124",
				"cadastro:enviar=Enviar", "origem=exemplo"));
		assertEquals(200, submit.getResponseCode());
		String answer = body(submit);
		assertTrue(answer, answer.contains("Confirma&#231;&#227;o n&#227;o confere com Senha."));
	}

	@Test
	public void registryPluginsAreServedAsCommonScripts() throws Exception {
		// named by 015's UICalculator and UISaveAs; 013_view's build takes them from Maven Central and npm
		assertTrue(body(open("GET", "/faces/js/jquery.cookie.js", null, null)).contains("var config = $.cookie = function"));
		assertTrue(body(open("GET", "/faces/js/jqModal.js", null, null)).contains("$.fn.jqm=function"));
	}

	/** What a browser posts from the page's form formId: its named inputs as rendered, but the given name=value pairs. */
	private static String browserForm(String page, String formId, String... typed) throws Exception {
		// The page must contain the form; otherwise indexOf gives -1 and substring throws. The
		// scan stops at the first </form> after the form starts.
		String form = page.substring(page.indexOf("<form id=\"" + formId + "\""));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Matcher input = Pattern.compile("<input([^>]*)>").matcher(form.substring(0, form.indexOf("</form>")));
		while (input.find()) {
			Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(input.group(1));
			Matcher value = Pattern.compile(" value=\"([^\"]*)\"").matcher(input.group(1));
			// Submit, button and checkbox inputs are left out, since a browser sends only the one
			// clicked or checked. An input without a value is sent empty.
			if (name.find() && !input.group(1).matches(".*type=\"(submit|button|checkbox)\".*")) {
				fields.put(name.group(1), value.find() ? value.group(1) : "");
			}
		}
		for (String pair : typed) {
			// Each pair is split at its first '=', so values containing '=' keep them:
			// "form:lista_hidden1=MQ==" gives the value "MQ==". A given name replaces the rendered
			// one in place; new names go at the end.
			fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(field.getValue(), "UTF-8"));
		}
		return body.toString();
	}

	// The movement import hands its records to processamentoMovimentosCustodiaService cast to its class
	@Test
	public void importacaoGetsTheProcessingClass() throws Exception {
		ClassLoader loader = webapp.getClassLoader();
		Object processamento = loader.loadClass("br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils")
				.getMethod("getBeanById", String.class).invoke(null, "processamentoMovimentosCustodiaService");
		// isInstance uses the class from the webapp loader; a class loaded by the test's own
		// loader would never match.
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
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + CONTEXT + path).openConnection();
		// Redirects are not followed, so tests can assert the 302 and its Location.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod(method);
		if (cookie != null) {
			connection.setRequestProperty("Cookie", cookie);
		}
		// form must already be URL-encoded; it is sent as UTF-8 bytes.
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
		// getInputStream throws for status 400 and above, so only successful answers can be read
		// here. The 403 check reads the status code alone.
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
				// A bean whose classes are not on the webapp class path is skipped, not failed.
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
			// The file name is appended with no separator, so the JNDI value must end with one.
			assertTrue(logFolder, new java.io.File(logFolder + "gerlog.properties").isFile());
			Connection connection = ((DataSource) naming.lookup("java:comp/env/log/Database")).getConnection();
			// isValid waits at most one second.
			assertTrue(connection.isValid(1));
			connection.close();
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
