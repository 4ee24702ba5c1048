/*
 * Runs the log API end to end. configurar writes gerlog.properties and a category file into a temp
 * folder, LogFactory.iniciaLog starts logging from that folder, and messages written with gravaLog
 * are shipped to an in-memory H2 database in SQL Server mode. The first test writes two messages,
 * renames the resulting file to .etx, and restarts the API so its Transmissor picks the file up.
 * It then polls the tables until the message appears and the category's pending count drops to
 * zero. The second test checks that an unknown MODO_GRAVACAO is refused with ConfigLogException.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import br.com.elnoza.stubs.db.BaseDadosH2;

/**
 * The log API (LogFactory, MODO_GRAVACAO 0): messages written to the category's file are shipped
 * by the Transmissor to the log table through the procedures sp_IdentificaAplicacao, sp_IniciaTX,
 * sp_GravaLog and sp_FinalizaLog (stand-in database).
 */
public class LogFactoryTransmissaoTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the tables made
	 * in criarBase last until the JVM ends; MODE=MSSQLServer lets SQL Server syntax run on H2.
	 */
	private static final String URL = "jdbc:h2:mem:logtransmissao;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

	private static DataSource dataSource;

	@BeforeClass
	public static void criarBase() throws Exception {
		// BaseDadosH2 is set up by hand the way Spring would do it: set the URL, call
		// afterPropertiesSet, then take the DataSource from getObject.
		BaseDadosH2 base = new BaseDadosH2();
		base.setUrl(URL);
		base.afterPropertiesSet();
		dataSource = base.getObject();
	}

	private static File configurar(String categoria, String modo) throws IOException {
		// A fresh temp folder on every call keeps each test's log files apart.
		File dir = Files.createTempDirectory("log").toFile();
		Properties geral = new Properties();
		geral.setProperty("INTERVALO_TRANSMISSAO", "5");
		geral.setProperty("END_IP", "localhost");
		geral.setProperty("USEDATASOURCE", "0");
		geral.setProperty("DRIVER_JDBC", "br.com.elnoza.stubs.db.ExecH2Driver");
		// Points at the same database through another driver: the "jdbc:h2:" prefix is cut off and
		// "jdbc:h2exec:" is put in front, giving
		// jdbc:h2exec:mem:logtransmissao;MODE=MSSQLServer;DB_CLOSE_DELAY=-1.
		geral.setProperty("URL_JDBC", "jdbc:h2exec:" + URL.substring("jdbc:h2:".length()));
		geral.setProperty("USERNAME", "sa");
		geral.setProperty("PASSWORD", "");
		geral.setProperty("TAM_MAX_MSG", "4000");
		salvar(geral, new File(dir, "gerlog.properties"));
		Properties cat = new Properties();
		cat.setProperty("MODO_GRAVACAO", modo);
		// Under NIVEL 2 the test expects its level 1 message to be kept and its level 3 message to
		// be dropped.
		cat.setProperty("NIVEL", "2");
		cat.setProperty("CAMINHO", dir.getAbsolutePath());
		salvar(cat, new File(dir, categoria + ".properties"));
		return dir;
	}

	/**
	 * The stream is closed in finally, so the file handle is released even when store fails.
	 */
	private static void salvar(Properties p, File f) throws IOException {
		FileOutputStream out = new FileOutputStream(f);
		try {
			p.store(out, null);
		} finally {
			out.close();
		}
	}

	@Test
	public void mensagensGravadasSaoTransmitidasParaATabelaDeLog() throws Exception {
		File dir = configurar("acesso", "0");
		String prefixo = dir.getAbsolutePath() + File.separator;
		// The folder is passed with a trailing separator, alongside the category file name
		// acesso.properties and the category acesso.
		ApiLog api = LogFactory.iniciaLog("custodia", 0, prefixo, "acesso.properties", "acesso", 0);
		api.gravaLog(1, 0, 0, "SaldosBean", "entrada na pagina de saldos");
		api.gravaLog(3, 0, 0, "SaldosBean", "acima do nivel: descartada");
		// Ends the first API so the file is renamed only after writing to it has stopped.
		api.destroy();

		// The rotation (Gravador.renomeiaArquivo, every INTERVALO_TRANSMISSAO minutes) renames the
		// file to .etx; done here at once. A new start's Transmissor ships the .etx files it finds.
		File[] logs = dir.listFiles((d, nome) -> nome.startsWith("ACESSO") && nome.endsWith("-000.log"));
		// Exactly one file exists for the category, with a name that starts with ACESSO in upper
		// case and ends in -000.log.
		assertEquals(1, logs.length);
		// A name ending in "-000.log" becomes one ending in "120000-000.etx". renameTo returns
		// false on failure, so the assertion catches a rename that did not happen.
		assertTrue(logs[0].renameTo(new File(dir, logs[0].getName().replace("-000.log", "120000-000.etx"))));
		ApiLog api2 = LogFactory.iniciaLog("custodia", 0, prefixo, "acesso.properties", "acesso", 0);
		try {
			String mensagens = null;
			// Polls up to 100 times at 100 ms, about 10 seconds, because transmission goes on
			// after iniciaLog has returned.
			for (int i = 0; i < 100 && mensagens == null; i++) {
				Thread.sleep(100);
				mensagens = lerMensagens();
			}
			// Only the level 1 message arrives, because the level 3 one never reached the file.
			assertEquals("entrada na pagina de saldos", mensagens);
			// Then waits up to about 5 seconds for qCtrlTransm to fall back to zero.
			for (int i = 0; i < 50 && !semPendencia(); i++) {
				Thread.sleep(100);
			}
			assertTrue("transmissao finalizada", semPendencia());
		} finally {
			// destroy runs in finally, so the second API is shut down even when an assertion
			// fails.
			api2.destroy();
		}
	}

	@Test
	public void modoDeGravacaoInvalidoERecusado() throws Exception {
		// 7 is not an accepted MODO_GRAVACAO value, and iniciaLog is expected to reject it.
		File dir = configurar("invalida", "7");
		try {
			LogFactory.iniciaLog("custodia", 0, dir.getAbsolutePath() + File.separator, "invalida.properties", "invalida", 0);
			fail();
		} catch (ConfigLogException e) {
			// The message must quote the bad setting as "MODO_GRAVACAO = 7".
			assertTrue(e.getMessage(), e.getMessage().contains("MODO_GRAVACAO = 7"));
		}
	}

	/**
	 * Joins the category's message texts in nMsgLog order with "|"; it returns null while no row
	 * exists yet, which the polling loop reads as not arrived.
	 */
	private static String lerMensagens() throws Exception {
		Connection c = dataSource.getConnection();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT m.wMsgLog FROM tMsgLog m JOIN tCatgrLog c "
					+ "ON c.cCatgrLog = m.cCatgrLog WHERE c.nCatgrLog = 'ACESSO' ORDER BY m.nMsgLog");
			StringBuilder sb = new StringBuilder();
			while (rs.next()) {
				// Each value is trimmed before joining, so rows "a " and "b" give "a|b".
				sb.append(sb.length() > 0 ? "|" : "").append(rs.getString(1).trim());
			}
			return sb.length() == 0 ? null : sb.toString();
		} finally {
			c.close();
		}
	}

	/**
	 * True only when the ACESSO category row exists and its qCtrlTransm is 0; a missing row gives
	 * false.
	 */
	private static boolean semPendencia() throws Exception {
		Connection c = dataSource.getConnection();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT qCtrlTransm FROM tCatgrLog WHERE nCatgrLog = 'ACESSO'");
			return rs.next() && rs.getInt(1) == 0;
		} finally {
			c.close();
		}
	}
}
