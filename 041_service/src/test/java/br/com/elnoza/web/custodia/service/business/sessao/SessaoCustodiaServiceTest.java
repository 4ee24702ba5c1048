/*
 * Drives the custody session service through creation, validation and ending, and through each way
 * validation fails. Before each test the SESSAO_CUSTODIA attribute is removed from the
 * objectManager bean, so no session carries over between tests. Each failing case checks the
 * specific exception and its status, then calls the DAO directly to show that the failure status
 * was stored on the session row.
 */
package br.com.elnoza.web.custodia.service.business.sessao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoCookieControleException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoEncerradaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoExpiradaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoIPInvalidoException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoNaoEncontradaException;
import br.com.elnoza.web.custodia.service.data.dao.sessao.ISessaoCustodiaDAO;

import java.math.BigDecimal;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The custody session through the part's Spring fragment, SessaoFactory and the DAO on
 * the stand-in database.
 */
public class SessaoCustodiaServiceTest {

	/**
	 * IP and machine string used at creation; the validations meant to pass reuse them.
	 */
	private static final String IP = "127.0.0.1";

	private static final String MAQUINA = "Mozilla/5.0 (JUnit)";

	private static ClassPathXmlApplicationContext contexto;

	private ISessaoCustodiaService servico;

	private ISessaoCustodiaDAO dao;

	@BeforeClass
	public static void iniciar() {
		// Database, business and session fragments plus the test's own context file, built once
		// for the class.
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/041_service-context.xml",
				"sessao-test-context.xml");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void limparSessaoHttp() {
		((IObjectManager) contexto.getBean("objectManager")).removeSessionAttribute("SESSAO_CUSTODIA");
		// Service and DAO are fetched again for each test from the shared context.
		servico = SessaoFactory.getSessaoCustodiaService();
		dao = (ISessaoCustodiaDAO) contexto.getBean("sessaoCustodiaDAO");
	}

	/**
	 * Creates a session for user 7 on channel 1 with language 2 and returns what the service then
	 * reports as the current session; the cookie may be null for a session without a browser
	 * cookie.
	 */
	private SessaoCustodia criar(String cookie) {
		SessaoCustodia sessao = new SessaoCustodia();
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));
		sessao.setUsuario(usuario);
		sessao.setEnderecoIp(IP);
		sessao.setNumeroPorta(Integer.valueOf(40123));
		sessao.setControleBrowser(cookie);
		sessao.setCodigoIdentificadorMaquina(MAQUINA);
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		// Duration in minutes; the expiry test moves the start back 31 minutes to pass it.
		sessao.setPrazoDuracao(Integer.valueOf(30));
		sessao.setCodigoIdiomaSessao(Integer.valueOf(2));
		servico.criarSessao(sessao);
		return servico.obterSessao();
	}

	@Test
	public void criaLeEEncerraASessao() {
		// A random cookie from the service is stored with the session and has to be presented
		// again on validation.
		String cookie = servico.obterHashAleatorioCookie();
		SessaoCustodia criada = criar(cookie);

		assertEquals(StatusSessao.SESSAO, criada.getStatus());
		// The generated control string is 18 characters long.
		assertEquals(18, criada.getControle().length());
		assertNotNull(criada.getNumero());
		assertNotNull(criada.getDataInicio());
		assertNull(criada.getDataTermino());
		assertEquals(Integer.valueOf(7), criada.getUsuario().getNumero());
		// stripTrailingZeros because BigDecimal.equals also compares scale, and the value read
		// back can be 1 with a different scale than BigDecimal.ONE.
		assertEquals(BigDecimal.ONE, criada.getTipoCanal().getCodigo().stripTrailingZeros());
		assertEquals(Integer.valueOf(2), criada.getCodigoIdiomaSessao());

		// The same control, IP, cookie and machine validate and return the same session number.
		SessaoCustodia lida = servico.validarSessao(criada.getControle(), IP, cookie, MAQUINA);
		assertEquals(criada.getNumero(), lida.getNumero());
		assertEquals(StatusSessao.SESSAO, lida.getStatus());

		// After the session ends, the next validation throws, and the attached session carries
		// ENCERRADA and an end time.
		servico.encerrarSessao();
		try {
			servico.validarSessao(criada.getControle(), IP, cookie, MAQUINA);
			fail();
		} catch (SessaoEncerradaException e) {
			assertEquals(StatusSessao.ENCERRADA, e.getSessao().getStatus());
			assertNotNull(e.getSessao().getDataTermino());
		}
	}

	@Test
	public void sessaoInexistenteNaoEncontrada() {
		try {
			// A control of 18 zeros matches no session; the message names the control.
			servico.validarSessao("000000000000000000", IP, null, MAQUINA);
			fail();
		} catch (SessaoNaoEncontradaException e) {
			assertEquals("CTRL: 000000000000000000 Sessão Não Encontrada.-BD", e.getMessage());
		}
	}

	@Test
	public void sessaoAlemDoPrazoExpira() {
		SessaoCustodia criada = criar(null);
		// 31 minutes pass: the start is moved back past the 30-minute duration.
		new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource")).update(
				"UPDATE sessao.tSessCliWebCtdia SET hInicSessCliWebCtdia = DATEADD(MINUTE, -31, hInicSessCliWebCtdia)"
						+ " WHERE cCtrlSessCli = ?", criada.getControle());
		// 31 minutes exceed the 30-minute duration, so validation throws SessaoExpiradaException.
		try {
			servico.validarSessao(criada.getControle(), IP, null, MAQUINA);
			fail();
		} catch (SessaoExpiradaException e) {
			assertTrue(e.getMessage().startsWith("CTRL: " + criada.getControle() + " Sessão Expirada"));
		}
		// Read through the DAO, the same control now reports EXPIRADA, so the status was stored.
		assertEquals(StatusSessao.EXPIRADA, dao.validarSessao(criada.getControle(), IP, null, MAQUINA).getStatus());
	}

	@Test
	public void cookieDiferenteInvalidaASessao() {
		SessaoCustodia criada = criar(servico.obterHashAleatorioCookie());
		try {
			// A cookie different from the stored one fails with COOKIE_CONTROLE_INVALIDO.
			servico.validarSessao(criada.getControle(), IP, "outro-navegador", MAQUINA);
			fail();
		} catch (SessaoCookieControleException e) {
			assertEquals(StatusSessao.COOKIE_CONTROLE_INVALIDO, e.getSessao().getStatus());
		}
		assertEquals(StatusSessao.COOKIE_CONTROLE_INVALIDO,
				dao.validarSessao(criada.getControle(), IP, null, MAQUINA).getStatus());
	}

	@Test
	public void cookieNaoGravadoNaSessaoInvalidaASessao() {
		SessaoCustodia criada = criar(null);
		try {
			// Presenting any cookie to a session created without one also fails.
			servico.validarSessao(criada.getControle(), IP, servico.obterHashAleatorioCookie(), MAQUINA);
			fail();
		} catch (SessaoCookieControleException e) {
			assertEquals(StatusSessao.COOKIE_CONTROLE_INVALIDO, e.getSessao().getStatus());
		}
		// The DAO is called with the original IP and no cookie, which would match the created
		// session, yet the status stays invalid, so it was stored.
		assertEquals(StatusSessao.COOKIE_CONTROLE_INVALIDO,
				dao.validarSessao(criada.getControle(), IP, null, MAQUINA).getStatus());
	}

	@Test
	public void semCookieOutroIpInvalidaASessao() {
		SessaoCustodia criada = criar(null);
		try {
			// Without a cookie the IP is compared, and a different address fails with IP_INVALIDO.
			servico.validarSessao(criada.getControle(), "::1", null, MAQUINA);
			fail();
		} catch (SessaoIPInvalidoException e) {
			assertEquals(StatusSessao.IP_INVALIDO, e.getSessao().getStatus());
		}
		// Back at the original IP the DAO still reports IP_INVALIDO, so the status was stored.
		assertEquals(StatusSessao.IP_INVALIDO, dao.validarSessao(criada.getControle(), IP, null, MAQUINA).getStatus());
	}
}
