/*
 * Starts the webapp's Spring configuration in a mock servlet context, with the custodia-robos
 * profile and a cron that fires every second, then checks what the scheduled robot writes. Tests
 * insert or change rows in adm.tAtivoSistExter and poll adm.tAtivoWebCtdia until the expected
 * names appear. Rows persist across tests in the shared context, so the second test relies on the
 * robot having already copied everything.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacaoativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoAtivosDAOException;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacaoativos.IRoboSincronizacaoAtivosDAO;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The assets sync robot as the webapp wires it (framework context, stand-in database and this
 * part's fragment) with its schedule on (profile custodia-robos, every second here): it loads the
 * back office's assets feed by itself.
 */
public class RoboSincronizacaoAtivosTest {

	private static XmlWebApplicationContext contexto;

	private static JdbcTemplate base;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Both system properties are set before refresh, so the configuration can read them while
		// loading. app.properties receives the file path of the classpath resource.
		System.setProperty("app.properties", new File(RoboSincronizacaoAtivosTest.class.getResource("/app.properties").toURI()).getPath());
		// Six cron fields with seconds first, firing every second.
		System.setProperty("custodia.robo.sincronizacaoAtivos.cron", "* * * * * *");
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(new MockServletContext());
		// The profile must be active before refresh for the beans of custodia-robos to be created.
		contexto.getEnvironment().setActiveProfiles("custodia-robos");
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
				"classpath:META-INF/spring/037_service-context.xml"});
		contexto.refresh();
		base = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
		// Only the cron property is cleared; app.properties stays set for the rest of the JVM.
		System.clearProperty("custodia.robo.sincronizacaoAtivos.cron");
	}

	/** The custody assets once the robot has run (waits up to 10 s for the expected ones). */
	private static List<String> aguardarAtivos(List<String> esperados) throws InterruptedException {
		List<String> ativos = null;
		// Up to 100 rounds of 100 ms each. The last list read is returned even when it lacks an
		// expected name, so the caller's assertion shows what was actually there.
		for (int i = 0; i < 100; i++) {
			ativos = base.queryForList("SELECT iAtivo FROM adm.tAtivoWebCtdia ORDER BY iAtivo", String.class);
			if (ativos.containsAll(esperados)) {
				break;
			}
			Thread.sleep(100);
		}
		return ativos;
	}

	@Test
	public void roboAgendadoCarregaEAtualizaOsAtivos() throws Exception {
		base.update("INSERT INTO adm.tAtivoSistExter (cAtivoSistExter, iAtivo, cTpoAtivo) VALUES ('PETR4', 'Petrobras PN', 'ACAO'), ('LTN2027', 'LTN 01/2027', 'TITULO')");
		// Names come back sorted by iAtivo, so LTN precedes Petrobras.
		assertEquals(Arrays.asList("LTN 01/2027", "Petrobras PN"), aguardarAtivos(Arrays.asList("LTN 01/2027", "Petrobras PN")));
		base.update("UPDATE adm.tAtivoSistExter SET iAtivo = 'Petrobras PN N2' WHERE cAtivoSistExter = 'PETR4'");
		// A renamed asset replaces its old name instead of adding a row, so the list still has two
		// entries.
		assertEquals(Arrays.asList("LTN 01/2027", "Petrobras PN N2"), aguardarAtivos(Arrays.asList("Petrobras PN N2")));
	}

	@Test
	public void semNadaNovoODaoFalhaEORoboSoRegistra() throws Exception {
		base.update("INSERT INTO adm.tAtivoSistExter (cAtivoSistExter, iAtivo, cTpoAtivo) VALUES ('VALE3', 'Vale ON', 'ACAO')");
		aguardarAtivos(Arrays.asList("Vale ON"));
		IRoboSincronizacaoAtivosDAO dao = (IRoboSincronizacaoAtivosDAO) contexto.getBean("roboSincronizacaoAtivosDAO");
		try {
			// With everything already copied, a direct DAO run finds nothing new and throws. Its
			// message starts with a CR LF pair.
			dao.sincronizarAtivos();
			fail();
		} catch (RoboSincronizacaoAtivosDAOException e) {
			assertEquals("\r\nNão há dados para sincronizar!", e.getMessage());
		}
		// The robot's own run over the same state must finish without throwing for the test to
		// pass.
		RoboSincronizacaoAtivosFactory.getRoboSincronizacaoAtivos().executarSincronizacaoAtivos();
	}
}
