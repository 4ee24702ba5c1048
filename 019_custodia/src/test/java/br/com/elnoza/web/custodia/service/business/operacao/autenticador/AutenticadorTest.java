/*
 * Integration test of re-authentication before an operation. It boots the Spring web context once
 * for the class from the listed XML files. Before each test it inserts a company, saves and
 * reloads an access key, stores a user that owns a security device, and opens a custody session.
 * It then installs a mocked FacesContext whose Application resolves the two bean expressions to
 * fresh instances. Tests call iniciar and run the password and token validators on values
 * encrypted after the session's control prefix, checking each refusal through the bean's error
 * message.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador;

import static org.junit.Assert.assertEquals;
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
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.view.validator.TokenValidator;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.view.validator.UsuarioSenhaValidator;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.view.operacao.autenticador.converter.NumeroSerieTokenConverter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import javax.faces.application.Application;
import javax.faces.component.UIInput;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;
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
 * Re-authentication before an operation, on the services wired as the webapp wires them
 * (framework 003/004, token transaction 052 on the mock controller, stand-in database, users 023, keys
 * 031, session 041): the session-scoped beans autenticadorBean and dadosAutenticadorBean (resolved
 * by name as META-INF/faces-config.xml declares them) load the user's token; the validators check the
 * password and the token, each sent encrypted behind the custody session control.
 */
public class AutenticadorTest {

	/**
	 * Shared by every test: built once in iniciar, closed in terminar, so its beans and their
	 * state last for the whole class.
	 */
	private static XmlWebApplicationContext contexto;

	private static JdbcTemplate jdbc;

	/**
	 * Counts setups across the class and is added to a fixed base, so each saved key gets a
	 * different CPF number: the first setup uses 77788899901, the second 77788899902.
	 */
	private static int documentos;

	/**
	 * Fresh per test and returned by the mocked #{autenticadorBean} binding; its error message is
	 * what every refusal check compares against.
	 */
	private AutenticadorBean autenticadorBean;

	private DadosAutenticadorBean dadosAutenticadorBean;

	/**
	 * Installed as the current FacesContext for each test and passed to every validator and
	 * converter call.
	 */
	private FacesContext facesContext;

	/**
	 * The session as read back from the service; its getControle value prefixes the plaintext
	 * before encryption.
	 */
	private SessaoCustodia sessao;

	private ChaveAcessoUsuario chave;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Set before refresh so it is present while beans load; File(URI) needs app.properties to
		// be a plain file on the classpath, not an entry inside a jar.
		System.setProperty("app.properties", new File(AutenticadorTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(new MockServletContext());
		// Spring reads these locations in order, and a bean id defined twice takes its later
		// definition.
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/004_application-context.xml", "classpath:META-INF/spring/052_DSIG-context.xml",
				"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
				"classpath:META-INF/spring/023_service-context.xml", "classpath:META-INF/spring/031_service-context.xml",
				"classpath:META-INF/spring/041_service-context.xml"});
		// Creates the beans; a wiring error fails the whole class here, before any test runs.
		contexto.refresh();
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/** A logged-in user with a token: access key (031), user (023) and custody session (041). */
	@Before
	public void sessaoComToken() {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/app/operacao.jsf");
		// The session is created up front so the request already carries one when the data context
		// is opened from it.
		request.getSession(true);
		IObjectManager objectManager = (IObjectManager) contexto.getBean("objectManager");
		// A data context left by an earlier test on this thread is released first, so
		// createDataContext starts a fresh one bound to this request.
		if (objectManager.existsDataContext()) {
			objectManager.releaseDataContext();
		}
		objectManager.createDataContext(request);

		// Company code is 190 plus the current row count, e.g. 193 with three rows; each setup
		// inserts one row, so the code rises by one per test against the same database.
		int empresa = 190 + jdbc.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia", Integer.class).intValue();
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (?, 'Cliente Operacao SA', 55666777, 1, 12)", empresa);
		chave = SuporteAutenticacaoFactory.getChaveAcessoService().gerarLoginChaveAcesso("Sara Lopes");
		chave.setNome("Sara Lopes");
		Documento documento = new Documento();
		documento.setTipoDocumento(TipoDocumento.CPF);
		documento.setNumero(String.valueOf(77788899900L + (++documentos)));
		chave.setDocumento(documento);
		chave.setEmail("sara@localhost");
		chave.setSenha("Operar#77");
		SuporteAutenticacaoFactory.getChaveAcessoService().gravarChaveAcesso(chave);
		// Reloaded by login so chave holds the stored record rather than the object passed to
		// gravarChaveAcesso.
		chave = (ChaveAcessoUsuario) SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(chave.getLogin());
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(chave);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		Empresa empresaUsuario = new Empresa();
		empresaUsuario.setCodigo(Integer.valueOf(empresa));
		usuario.setEmpresa(empresaUsuario);
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		modulo.setNumero(Short.valueOf((short) 1));
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		usuario.setPerfis(new ArrayList<Perfil>());
		// The device serial 1234567890 is what the first test expects dadosAutenticadorBean to
		// expose after iniciar.
		usuario.setPossuiDispositivoSeguranca(Boolean.TRUE);
		DispositivoSeguranca token = new DispositivoSeguranca();
		token.setNumeroSerie(new BigDecimal("1234567890"));
		usuario.setDispositivoSeguranca(token);
		DadosClienteFactory.getUsuarioService().incluirUsuario(usuario);

		sessao = new SessaoCustodia();
		sessao.setUsuario(usuario);
		sessao.setEnderecoIp("127.0.0.1");
		sessao.setNumeroPorta(Integer.valueOf(40123));
		sessao.setCodigoIdentificadorMaquina("Mozilla/5.0 (JUnit)");
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		sessao.setPrazoDuracao(Integer.valueOf(30));
		sessao.setCodigoIdiomaSessao(Integer.valueOf(1));
		SessaoFactory.getSessaoCustodiaService().criarSessao(sessao);
		// Tests use this read-back object, not the one passed to criarSessao, for the control
		// prefix.
		sessao = SessaoFactory.getSessaoCustodiaService().obterSessao();

		// the Faces servlet's context: the session beans resolved by their faces-config names
		autenticadorBean = new AutenticadorBean();
		dadosAutenticadorBean = new DadosAutenticadorBean();
		facesContext = mock(FacesContext.class);
		ExternalContext externo = mock(ExternalContext.class);
		Application aplicacao = mock(Application.class);
		when(facesContext.getExternalContext()).thenReturn(externo);
		when(externo.getRequest()).thenReturn(request);
		when(facesContext.getApplication()).thenReturn(aplicacao);
		// Each binding answers only its exact expression string; any other expression gets
		// Mockito's default null from createValueBinding.
		ValueBinding vbAutenticador = mock(ValueBinding.class);
		when(vbAutenticador.getValue(facesContext)).thenReturn(autenticadorBean);
		when(aplicacao.createValueBinding("#{autenticadorBean}")).thenReturn(vbAutenticador);
		ValueBinding vbDados = mock(ValueBinding.class);
		when(vbDados.getValue(facesContext)).thenReturn(dadosAutenticadorBean);
		when(aplicacao.createValueBinding("#{dadosAutenticadorBean}")).thenReturn(vbDados);
		// Makes the mock what FacesContext.getCurrentInstance returns on this thread;
		// semFacesContext undoes it after each test.
		Corrente.definir(facesContext);
	}

	@After
	public void semFacesContext() {
		// Clears the thread-local instance so a later test on the same thread does not see this
		// test's mock.
		Corrente.definir(null);
	}

	/** Reaches FacesContext.setCurrentInstance. */
	private abstract static class Corrente extends FacesContext {
		/**
		 * Corrente is never instantiated; subclassing FacesContext only gives access to the
		 * protected static setCurrentInstance.
		 */
		static void definir(FacesContext pFacesContext) {
			setCurrentInstance(pFacesContext);
		}
	}

	private void validar(Validator validador, String prefixo, String valor) throws Exception {
		// The validator gets prefix and value concatenated and encrypted, e.g. the session control
		// followed by Operar#77; a new UIInput is used on each call.
		validador.validate(facesContext, new UIInput(), Criptografia.getInstance().criptografar(prefixo + valor));
	}

	private String recusado(Validator validador, String prefixo, String valor) throws Exception {
		try {
			validar(validador, prefixo, valor);
			// fail() throws AssertionError, which the ValidatorException catch does not take, so
			// an accepted value fails the test.
			fail();
		} catch (ValidatorException e) {
			// The exception summary must equal the bean's message; that message is then returned
			// for the caller's own assertion.
			assertEquals(e.getFacesMessage().getSummary(), autenticadorBean.getErrorMessage());
		}
		return autenticadorBean.getErrorMessage();
	}

	@Test
	public void autenticadorCarregaOTokenEValidaSenhaEToken() throws Exception {
		// iniciar must give the empty outcome and load the device into dadosAutenticadorBean
		// before the token validator runs.
		assertEquals("", autenticadorBean.iniciar());
		assertTrue(dadosAutenticadorBean.getPossuiToken());
		assertEquals(new BigDecimal("1234567890"), dadosAutenticadorBean.getDispositivoSeguranca().getNumeroSerie());

		// Acceptance is shown by the absence of a ValidatorException.
		validar(new UsuarioSenhaValidator(), sessao.getControle(), "Operar#77");
		validar(new TokenValidator(), sessao.getControle(), "654321");
	}

	/** A one-time password that is not the device's is refused by the token transaction. */
	@Test
	public void tokenErradoRecusado() throws Exception {
		// Token checks call iniciar first so the device is loaded; the password-only test skips
		// it.
		autenticadorBean.iniciar();
		assertEquals("Token inválido.", recusado(new TokenValidator(), sessao.getControle(), "123456"));
	}

	@Test
	public void senhaErradaRecusada() throws Exception {
		assertEquals("Senha inválida.", recusado(new UsuarioSenhaValidator(), sessao.getControle(), "errada"));
	}

	@Test
	public void valorSemOControleDaSessaoRecusado() throws Exception {
		// A prefix other than the session's control is refused by both validators; the message is
		// matched by its start because more text may follow.
		assertTrue(recusado(new UsuarioSenhaValidator(), "000000000000000000", "Operar#77")
				.startsWith("Erro na validação de Segurança. Chave HMAC diferente."));
		autenticadorBean.iniciar();
		assertTrue(recusado(new TokenValidator(), "000000000000000000", "123456")
				.startsWith("Erro na validação de Segurança. Chave HMAC diferente."));
	}

	@Test
	public void tokenQueNaoENumeroRecusado() throws Exception {
		autenticadorBean.iniciar();
		// A non-numeric token yields the service-unavailable message, not the invalid-token one.
		assertEquals("Serviço indisponível no momento. Tente novamente mais tarde.",
				recusado(new TokenValidator(), sessao.getControle(), "abc"));
	}

	@Test
	public void senhaQueNaoDecriptaRecusada() {
		try {
			// Passing the password unencrypted makes decryption fail; only the bean's message is
			// checked here.
			new UsuarioSenhaValidator().validate(facesContext, new UIInput(), "Operar#77");
			fail();
		} catch (ValidatorException e) {
			assertEquals("Erro ao decriptografar a senha.", autenticadorBean.getErrorMessage());
		}
	}

	@Test
	public void numeroDeSerieMascarado() {
		NumeroSerieTokenConverter conversor = new NumeroSerieTokenConverter();
		// Masking example: 1234567890 shows as six X, then 789, a dash and 0; a value that is not
		// a BigDecimal, such as the string 123, gives an empty string.
		assertEquals("XXXXXX789-0", conversor.getAsString(facesContext, new UIInput(), new BigDecimal("1234567890")));
		assertEquals("", conversor.getAsString(facesContext, new UIInput(), "123"));
	}
}
