package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Security devices through SuporteAutenticacaoFactory and the part's Spring fragment: the
 * device of a user read from the stand-in database, its one-time password checked by the DSIG token
 * transaction (052) answered by the mock controller. One context of the fragments these services use, as
 * the webapp loads them: framework (003), PDC (004), stand-in database, custody base (045), DSIG
 * (052) and this part.
 */
public class DispositivoSegurancaServiceTest {

	/**
	 * Reused by every test in the class, so rows added by one test stay visible to the next.
	 */
	private static XmlWebApplicationContext contexto;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() throws Exception {
		// the framework's settings file (004's test settings) is named by a file path
		File settings = File.createTempFile("app", ".properties");
		settings.deleteOnExit();
		// /app.properties must be on the test classpath. The copy replaces the empty temp file
		// made above.
		InputStream in = DispositivoSegurancaServiceTest.class.getResourceAsStream("/app.properties");
		try {
			Files.copy(in, settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
		// Set before refresh, so the framework beans find the file path when the context starts.
		System.setProperty("app.properties", settings.getPath());
		contexto = new XmlWebApplicationContext();
		// A web application context needs its servlet context before refresh.
		contexto.setServletContext(new MockServletContext());
		// Order matters: a bean defined again in a later location overrides the earlier one, and
		// this part's fragment comes last.
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/004_application-context.xml", "classpath:META-INF/spring/stubs-db-context.xml",
				"classpath:META-INF/spring/045_business-context.xml", "classpath:META-INF/spring/052_DSIG-context.xml",
				"classpath:META-INF/spring/031_service-context.xml" });
		contexto.refresh();
		// Uses the same data source as the services, so rows inserted here are the ones they read.
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/** Opens the data context of a request in a new session, as the request filters do. */
	@Before
	public void novaSessao() {
		MockHttpServletRequest request = new MockHttpServletRequest(contexto.getServletContext());
		request.getSession(true);
		IObjectManager objectManager = (IObjectManager) contexto.getBean("objectManager");
		// A data context left by the previous test is released first. Each test then works in one
		// made for its own request and new session.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
	}

	private static IDispositivoSegurancaService servico() {
		return SuporteAutenticacaoFactory.getDispositivoSegurancaService();
	}

	/** A user of company 1 of access key 1, with a device of this serial (or none). */
	private static Usuario usuario(BigDecimal serie) {
		// The device indicator is true exactly when a serial is given. A null serial makes a user
		// without a device, as usuarioSemDispositivo needs.
		jdbc.update("INSERT INTO usuario.tUsuarWebCtdia (nChaveAcssoCli, cEmprWebCtdia, cIndcdTpoUsuarCtdia, "
				+ "cIndcdPssuiDspvoSegrc, cSerieToken) VALUES (1, 1, 'C', ?, ?)", Boolean.valueOf(serie != null), serie);
		Usuario usuario = new Usuario();
		// MAX picks the row just inserted, as long as generated numbers grow and no other insert
		// runs in between.
		usuario.setNumero(jdbc.queryForObject("SELECT MAX(nUsuarWebCtdia) FROM usuario.tUsuarWebCtdia", Integer.class));
		return usuario;
	}

	@Test
	public void senhaDoDispositivoValidada() {
		Usuario usuario = usuario(new BigDecimal("9876543210"));

		DispositivoSeguranca dispositivo = servico().obterDispositivoSeguranca(usuario);

		assertEquals(new BigDecimal("9876543210"), dispositivo.getNumeroSerie());
		assertEquals(1, dispositivo.getTipo());
		// The mock controller accepts 123456 for this device. The next test's 111111 is refused.
		assertTrue(servico().validarDispositivoSeguranca(dispositivo, 123456));
	}

	/** A password that is not the device's current one is refused by the token transaction. */
	@Test
	public void senhaRecusadaPeloMainframe() {
		DispositivoSeguranca dispositivo = servico().obterDispositivoSeguranca(usuario(new BigDecimal("9876543210")));

		assertFalse(servico().validarDispositivoSeguranca(dispositivo, 111111));
	}

	@Test
	public void usuarioSemDispositivo() {
		try {
			servico().obterDispositivoSeguranca(usuario(null));
			fail();
		} catch (SuporteAutenticacaoServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Não encontrado dispositivo"));
		}
	}
}
