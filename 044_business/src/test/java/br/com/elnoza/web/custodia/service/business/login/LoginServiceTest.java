/*
 * Logs users in through the loginService bean of a web application context built once for the
 * class from nine XML files on a mock servlet context. Before each test a POST request with a user
 * agent and an HTTP session becomes the object manager's current data context, and a mocked
 * FacesContext that returns it is installed for the thread; after each test that FacesContext is
 * cleared. criarChave makes an active user on a new access key for the company added in iniciar,
 * and formulario encrypts the password behind a prefix. The tests call validarAcesso and then
 * criarSesssao, and the first two tests show that this order matters.
 */
package br.com.elnoza.web.custodia.service.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.exception.LoginServiceException;
import br.com.elnoza.web.custodia.service.business.exception.UsuarioInvalido;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

import util.criptografia.Criptografia;

/**
 * Custody login through the bean loginService, wired as the webapp wires it (framework 003/004,
 * the token transaction 052 the access-key part needs, the stand-in database, users 023, access keys 031, sessions 041): an access key made by the 031
 * service, the password typed in the form sent encrypted behind the HTTP session id, the user
 * checked, then the custody session created.
 */
public class LoginServiceTest {

	private static XmlWebApplicationContext contexto;

	private static int empresa;

	private static int documentos;

	private ILoginService loginService;

	private IObjectManager objectManager;

	private MockHttpServletRequest request;

	@BeforeClass
	public static void iniciar() throws Exception {
		// The property names the test resource file by absolute path and is set before refresh, so
		// it is in place when the beans are created.
		System.setProperty("app.properties", new File(LoginServiceTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		// XmlWebApplicationContext needs a servlet context, and the mock supplies one without a
		// container.
		contexto.setServletContext(new MockServletContext());
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/004_application-context.xml", "classpath:META-INF/spring/052_DSIG-context.xml",
				"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
				"classpath:META-INF/spring/023_service-context.xml", "classpath:META-INF/spring/031_service-context.xml",
				"classpath:META-INF/spring/041_service-context.xml", "classpath:META-INF/spring/044_business-context.xml"});
		contexto.refresh();
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// Company code 440 plus the number of existing companies, e.g. 442 with two rows.
		empresa = 440 + jdbc.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia", Integer.class).intValue();
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (?, 'Cliente Login SA', 11222333, 1, 81)", empresa);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void abrirPedido() {
		loginService = (ILoginService) contexto.getBean("loginService");
		objectManager = (IObjectManager) contexto.getBean("objectManager");
		request = new MockHttpServletRequest("POST", "/login.jsf");
		request.addHeader("User-Agent", "Mozilla/5.0 (JUnit)");
		// The session must exist before the tests read its id as the password prefix.
		request.getSession(true);
		// A data context left by the previous test is released first, so createDataContext binds
		// this request.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);
		// The mocked FacesContext gives out an external context that returns the request made
		// above, so code that reaches the request through Faces sees the same one.
		FacesContext facesContext = mock(FacesContext.class);
		ExternalContext externo = mock(ExternalContext.class);
		when(facesContext.getExternalContext()).thenReturn(externo);
		when(externo.getRequest()).thenReturn(request);
		Corrente.definir(facesContext);
	}

	@After
	public void fecharPedido() {
		// setCurrentInstance binds per thread, so clearing it keeps this test's mock from reaching
		// the next.
		Corrente.definir(null);
	}

	/** Reaches FacesContext.setCurrentInstance (the Faces servlet's). */
	private abstract static class Corrente extends FacesContext {
		/**
		 * setCurrentInstance is protected, so this abstract subclass, never instantiated, gives
		 * the test a way to call it.
		 */
		static void definir(FacesContext facesContext) {
			setCurrentInstance(facesContext);
		}
	}

	/** An access key made by the 031 service for an active user of the company (023). */
	private static ChaveAcessoUsuario criarChave(String nome, String senha) {
		return criarChave(nome, senha, null, null);
	}

	/** The same, the user allowed in from horaInicio to horaTermino only. */
	private static ChaveAcessoUsuario criarChave(String nome, String senha, Date horaInicio, Date horaTermino) {
		// The service derives the login from the name; the rest of the key is filled in before it
		// is saved.
		ChaveAcessoUsuario chave = SuporteAutenticacaoFactory.getChaveAcessoService().gerarLoginChaveAcesso(nome);
		chave.setNome(nome);
		Documento documento = new Documento();
		documento.setTipoDocumento(TipoDocumento.CPF);
		// The counter keeps each CPF number distinct across calls: 44455566601, then 44455566602,
		// and so on.
		documento.setNumero(String.valueOf(44455566600L + (++documentos)));
		chave.setDocumento(documento);
		chave.setEmail("titular@localhost");
		chave.setSenha(senha);
		SuporteAutenticacaoFactory.getChaveAcessoService().gravarChaveAcesso(chave);
		// Read back after saving so the key carries its generated number.
		ChaveAcessoUsuario gravada = (ChaveAcessoUsuario) SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(chave.getLogin());
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(gravada);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		Empresa empresaUsuario = new Empresa();
		empresaUsuario.setCodigo(Integer.valueOf(empresa));
		usuario.setEmpresa(empresaUsuario);
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		modulo.setNumero(Short.valueOf((short) 1));
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		usuario.setPerfis(new ArrayList<Perfil>());
		usuario.setHoraInicioAcessoPermitido(horaInicio);
		usuario.setHoraTerminoAcessoPermitido(horaTermino);
		DadosClienteFactory.getUsuarioService().incluirUsuario(usuario);
		// The user is attached to the returned key so tests can compare user numbers.
		gravada.setUsuario(usuario);
		return gravada;
	}

	/** The login form: the login and the password encrypted behind the given prefix. */
	private ChaveAcessoUsuario formulario(String login, String prefixo, String senha) throws Exception {
		ChaveAcessoUsuario digitada = new ChaveAcessoUsuario();
		digitada.setLogin(login);
		// The service decrypts this and expects the HTTP session id in front of the typed
		// password; another prefix is refused with an HMAC error, and plain text fails to decrypt.
		digitada.setSenha(Criptografia.getInstance().criptografar(prefixo + senha));
		return digitada;
	}

	private static SessaoCustodia sessaoTemporaria() {
		SessaoCustodia sessao = new SessaoCustodia();
		// Only the language code is set; validarAcesso fills in the user.
		sessao.setCodigoIdiomaSessao(Integer.valueOf(1));
		return sessao;
	}

	@Test
	public void loginValidaAChaveECriaASessao() throws Exception {
		ChaveAcessoUsuario chave = criarChave("Marta Nunes", "Login#123");
		SessaoCustodia temporaria = sessaoTemporaria();

		ChaveAcesso validada = loginService.validarAcesso(
				formulario(chave.getLogin(), request.getSession().getId(), "Login#123"), temporaria);
		assertEquals(chave.getNumero(), validada.getNumero());
		// A successful check leaves the count of access attempts at zero.
		assertEquals(0, validada.getQtdTentativasAcesso());
		// validarAcesso parks the temporary session under TEMP_USUARIO_LOGIN_ACESSO, and
		// criarSesssao uses it and removes it, as the null check below shows.
		assertSame(temporaria, objectManager.getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO"));
		assertEquals(chave.getUsuario().getNumero(), temporaria.getUsuario().getNumero());

		assertTrue(loginService.criarSesssao().booleanValue());
		SessaoCustodia sessao = SessaoFactory.getSessaoCustodiaService().obterSessao();
		assertEquals(StatusSessao.SESSAO, sessao.getStatus());
		assertEquals(chave.getUsuario().getNumero(), sessao.getUsuario().getNumero());
		assertEquals(Integer.valueOf(360), sessao.getPrazoDuracao());
		assertEquals("127.0.0.1", sessao.getEnderecoIp());
		assertEquals(sessao.getControle(), objectManager.getSessionAttribute("custodia_session_ctrl"));
		assertNull(objectManager.getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO"));
		// the session is in the database: it validates from its control
		assertEquals(sessao.getNumero(), SessaoFactory.getSessaoCustodiaService().validarSessao(sessao.getControle(),
				"127.0.0.1", null, "Mozilla/5.0 (JUnit)").getNumero());
	}

	@Test
	public void senhaSemOIdDaSessaoHttpERecusada() throws Exception {
		ChaveAcessoUsuario chave = criarChave("Nina Prado", "Login#456");
		try {
			// This is not the session id, so the decrypted password lacks the expected prefix.
			loginService.validarAcesso(formulario(chave.getLogin(), "OUTRASESSAO-0000000000000000000", "Login#456"),
					sessaoTemporaria());
			fail();
		} catch (LoginServiceException e) {
			assertEquals("Erro na validação de Segurança. Chave HMAC diferente.", e.getMessage());
		}
		assertNull(objectManager.getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO"));
		// The failed check parked nothing, so no session is created.
		assertFalse(loginService.criarSesssao().booleanValue());
	}

	@Test
	public void senhaQueNaoDecriptaERecusada() throws Exception {
		ChaveAcessoUsuario chave = criarChave("Otto Ramos", "Login#789");
		ChaveAcessoUsuario digitada = new ChaveAcessoUsuario();
		digitada.setLogin(chave.getLogin());
		// Plain text instead of Criptografia's output.
		digitada.setSenha("Login#789");
		try {
			loginService.validarAcesso(digitada, sessaoTemporaria());
			fail();
		} catch (LoginServiceException e) {
			assertEquals("Erro ao descriptografar senha.", e.getMessage());
		}
	}

	@Test
	@SuppressWarnings("deprecation")
	public void foraDoHorarioPermitidoNaoEntra() throws Exception {
		// a window of one hour that does not hold the current time
		int inicio = new Date().getHours() >= 12 ? 1 : 22;
		Date horaInicio = new Date();
		horaInicio.setHours(inicio);
		horaInicio.setMinutes(0);
		// 3600000 ms is one hour.
		Date horaTermino = new Date(horaInicio.getTime() + 3600000L);
		ChaveAcessoUsuario chave = criarChave("Paula Reis", "Login#321", horaInicio, horaTermino);
		try {
			loginService.validarAcesso(formulario(chave.getLogin(), request.getSession().getId(), "Login#321"),
					sessaoTemporaria());
			fail();
		} catch (DadosClienteServiceException e) {
			// This refusal comes from the user service as a DadosClienteServiceException, not as a
			// LoginServiceException.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Acesso não permitido. Usuário Número: ["));
		}
		// A refused user leaves no temporary session behind.
		assertNull(objectManager.getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO"));
	}

	@Test
	public void loginInexistente() throws Exception {
		try {
			// No key was made for NINGUEM1.
			loginService.validarAcesso(formulario("NINGUEM1", request.getSession().getId(), "x"), sessaoTemporaria());
			fail();
		} catch (UsuarioInvalido e) {
			// UsuarioInvalido is a LoginServiceException, so callers that catch the latter also
			// get this case.
			assertTrue(e instanceof LoginServiceException);
		}
	}
}
