/*
 * Exercises IHistoricoService from HistoricoFactory inside the full webapp context, with each test
 * running as a fresh mock HTTP request. A test may first log a user in through SessaoFactory;
 * gravarHistorico is then expected to take the origin user and session number from that session,
 * and without a session to use what the Historico carries. Entries are read back through
 * obterListaHistorico, filtered by period, profile, target user and company.
 * obterDetalhesHistorico returns the key-value items stored as XML.
 */
package br.com.elnoza.web.custodia.service.business.operacao.historico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.historico.bean.Historico;
import br.com.elnoza.web.custodia.service.business.operacao.historico.exception.HistoricoCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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
 * The operation history, through HistoricoFactory as the webapp wires it (framework context,
 * stand-in database, custody session of 041_service and this part's fragment).
 */
public class HistoricoServiceTest {

	/**
	 * Functionality code written into the catalogue in iniciar and set on every Historico built
	 * here. The listing is expected to return its name.
	 */
	private static final int FUNCIONALIDADE = 9101;

	/**
	 * The target company of every entry and the company filter of every listing.
	 */
	private static final int EMPRESA = 9100;

	private static XmlWebApplicationContext contexto;

	/**
	 * Fetched again in novaRequisicao, after the request's data context exists.
	 */
	private IHistoricoService servico;

	@BeforeClass
	public static void iniciar() throws Exception {
		System.setProperty("app.properties", new File(HistoricoServiceTest.class.getResource("/app.properties").toURI()).getPath());
		MockServletContext servletContext = new MockServletContext();
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(servletContext);
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
				"classpath:META-INF/spring/041_service-context.xml", "classpath:META-INF/spring/038_service-context.xml"});
		// refresh loads all five fragments, and the catalogue row can only be written after it,
		// once custodiaDataSource exists. MERGE inserts or updates, so a rerun on the same
		// database does not hit a duplicate key.
		contexto.refresh();
		// a functionality of the catalogue (master data of the perfil schema)
		new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource")).update("MERGE INTO perfil.tFunclWebCtdia "
				+ "(cFunclWebCtdia, iFunclWebCtdia, nMduloComplWebCtdia, cGrpFunclWebCtdia) VALUES (?, 'Cadastro de usuarios', 1, 1)",
				FUNCIONALIDADE);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void novaRequisicao() {
		// Each test gets a new request with a session created up front, so a custody session
		// stored by entrar does not carry into the next test.
		MockHttpServletRequest request = new MockHttpServletRequest(contexto.getServletContext());
		request.getSession(true);
		IObjectManager objectManager = (IObjectManager) contexto.getBean("objectManager");
		// A data context left over from the previous test is released before one is created for
		// this request.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
		servico = HistoricoFactory.getHistoricoService();
	}

	private static Usuario usuario(int numero) {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(numero));
		return usuario;
	}

	/** Logs user 71 in: a custody session in the HTTP session, as the login does. */
	private static SessaoCustodia entrar() {
		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setUsuario(usuario(71));
		sessao.setEnderecoIp("127.0.0.1");
		sessao.setNumeroPorta(Integer.valueOf(40000));
		sessao.setCodigoIdentificadorMaquina("JUnit");
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		sessao.setPrazoDuracao(Integer.valueOf(30));
		sessao.setCodigoIdiomaSessao(Integer.valueOf(1));
		// Returns the session as read back from the service, which carries the number later
		// compared with the stored row.
		SessaoFactory.getSessaoCustodiaService().criarSessao(sessao);
		return SessaoFactory.getSessaoCustodiaService().obterSessao();
	}

	/**
	 * Every entry is for functionality 9101, operation 2 and company 9100. Only the target user
	 * and profile vary, so tests can filter on them.
	 */
	private static Historico historico(int usuarioAlvo, int perfilAlvo) {
		Historico historico = new Historico();
		Funcionalidade funcionalidade = new Funcionalidade();
		funcionalidade.setCodigo(Integer.valueOf(FUNCIONALIDADE));
		historico.setFuncionalidade(funcionalidade);
		Operacao operacao = new Operacao();
		operacao.setCodigo(Integer.valueOf(2));
		historico.setOperacao(operacao);
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(EMPRESA));
		historico.setEmpresaAlvo(empresa);
		historico.setUsuarioAlvo(usuario(usuarioAlvo));
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(perfilAlvo));
		historico.setPerfilAlvo(perfil);
		return historico;
	}

	private static Empresa empresa() {
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(EMPRESA));
		return empresa;
	}

	@Test
	public void gravaListaEDetalhaUmaOperacaoDaSessao() {
		SessaoCustodia sessao = entrar();
		Historico historico = historico(501, 31);
		// These items become the entry's XML, which obterDetalhesHistorico reads back.
		historico.adicionarItemXML("login", "joao.silva");
		historico.adicionarItemXML("situacao", "A");
		servico.gravarHistorico(historico);

		// Both dates are today, so the period covers the entry written a moment ago.
		List<Historico> lista = servico.obterListaHistorico(new Date(), new Date(), null, usuario(501), empresa());
		assertEquals(1, lista.size());
		Historico lido = lista.get(0);
		// The origin user comes from the logged-in session, user 71, since the entry set none.
		assertEquals(sessao.getUsuario().getNumero(), lido.getUsuarioOrigem().getNumero());
		assertEquals(Integer.valueOf(31), lido.getPerfilAlvo().getCodigo());
		assertEquals("Cadastro de usuarios", lido.getFuncionalidade().getNome());
		assertNotNull(lido.getHoraAtividade());

		Historico detalhe = servico.obterDetalhesHistorico(lido);
		assertEquals("joao.silva", detalhe.getListaXML().get("login"));
		assertEquals("A", detalhe.getListaXML().get("situacao"));
		Integer sessaoGravada = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource")).queryForObject(
				"SELECT nSessWebCtdia FROM hist.tHistAtvddCli WHERE nUsuarAlvoAlt = 501", Integer.class);
		// The session number is stored in hist.tHistAtvddCli along with the entry.
		assertEquals(sessao.getNumero(), sessaoGravada);
	}

	@Test
	public void detalheLidoDeVoltaComONomeDaEmpresaComEComercial() {
		entrar();
		Historico historico = historico(503, 33);
		// The ampersand must survive the XML round trip. A single item read back shows nothing was
		// split off.
		historico.adicionarItemXML("empresa", "Silva & Filhos");
		servico.gravarHistorico(historico);

		Historico lido = servico.obterListaHistorico(new Date(), new Date(), null, usuario(503), empresa()).get(0);
		Historico detalhe = servico.obterDetalhesHistorico(lido);
		assertEquals("Silva & Filhos", detalhe.getListaXML().get("empresa"));
		assertEquals(1, detalhe.getListaXML().size());
	}

	@Test
	public void semSessaoGravaComOUsuarioDeOrigemInformado() {
		Historico historico = historico(502, 32);
		SessaoCustodia sessaoAnterior = new SessaoCustodia();
		// No entrar here, so this request has no custody session. The entry carries an empty
		// SessaoCustodia and origin user 72, set by hand.
		historico.setSessaoCustodia(sessaoAnterior);
		historico.setUsuarioOrigem(usuario(72));
		servico.gravarHistorico(historico);

		// Null dates leave the period open at both ends.
		List<Historico> lista = servico.obterListaHistorico(null, null, null, usuario(502), empresa());
		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(72), lista.get(0).getUsuarioOrigem().getNumero());
		// without details the XML of the entry is empty (toXML of an empty list: null)
		assertTrue(servico.obterDetalhesHistorico(lista.get(0)).getListaXML().isEmpty());
	}

	@Test
	public void listaFiltraPorPerfilEPeriodo() {
		entrar();
		servico.gravarHistorico(historico(503, 33));
		servico.gravarHistorico(historico(503, 34));
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(34));
		// Profile 34 narrows the result to one of the two entries for user 503.
		assertEquals(1, servico.obterListaHistorico(null, null, perfil, usuario(503), empresa()).size());
		assertEquals(2, servico.obterListaHistorico(null, null, null, usuario(503), empresa()).size());
		Date ontem = new Date(System.currentTimeMillis() - 86400000L);
		// An end date of yesterday excludes the entries written today.
		assertTrue(servico.obterListaHistorico(null, ontem, null, usuario(503), empresa()).isEmpty());
	}

	@Test
	public void historicoNuloERecusado() {
		try {
			// A null entry is refused with HistoricoCustodiaServiceException and a fixed message.
			servico.gravarHistorico(null);
			fail();
		} catch (HistoricoCustodiaServiceException e) {
			assertEquals("Objeto Historico não pode ser null", e.getMessage());
		}
	}
}
