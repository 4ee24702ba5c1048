/*
 * Integration tests for the user service and the access-info service from DadosClienteFactory, on
 * a Spring context built from four XML files. Class setup inserts one company, one profile for
 * that company on module MODULO, and the module's name, then keeps their codes in static fields.
 * Each test creates new access keys through novaChave, whose counter keeps logins and documents
 * distinct, and stores users through incluir. No rows are deleted, so data builds up across tests.
 * Before each test the two session attributes are cleared, so no user cached by an earlier test is
 * seen.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * User data and access info through the part's Spring fragment, DadosClienteFactory and
 * the DAO on the stand-in database. The company, the access key and the profile are stand-in schema
 * data (their procedures belong to other parts); the user is stored by the project's insert.
 */
public class UsuarioCustodiaServiceTest {

	/**
	 * The same number is used for the profile's module, each user's module list and the lookups.
	 * Short values go through Short.valueOf because the beans take Short.
	 */
	private static final short MODULO = 1;

	private static ClassPathXmlApplicationContext contexto;

	private static JdbcTemplate jdbc;

	/**
	 * The company code is 230 plus the row count at setup; with 3 rows already present it is 233.
	 */
	private static int empresa;

	private static int perfil;

	/**
	 * Static and shared by every test in the class; novaChave increments it before use, so the
	 * first key gets login TST1 and document 11122233301.
	 */
	private static int sequencia;

	private IUsuarioService servico;

	private IObjectManager objectManager;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/023_service-context.xml",
				"usuario-test-context.xml");
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// The count is read before the insert, so the new row is not counted.
		empresa = 230 + jdbc.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia", Integer.class).intValue();
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, "
				+ "cIndcdEmprAdm, cIndcdClasfEmpr) VALUES (?, 'Gestora Teste SA', 12345678, 1, 95, FALSE, NULL)", empresa);
		jdbc.update("INSERT INTO perfil.tPrfilAcssoWebCtdia (cEmprWebCtdia, iPrfilAcssoWebCtdia, nMduloComplWebCtdia, "
				+ "cIndcdAcssoTotFundo) VALUES (?, 'Operador', ?, TRUE)", empresa, MODULO);
		// MERGE with KEY inserts the module row or updates its name if the number already exists,
		// so a row already present causes no duplicate error.
		jdbc.update("MERGE INTO empresa.tMduloComplWebCtdia (nMduloComplWebCtdia, iMduloComplWebCtdia) KEY (nMduloComplWebCtdia) VALUES (?, 'Fundos')", MODULO);
		// Reads the new profile's generated code with MAX. This holds only if the insert above
		// received the highest code.
		perfil = jdbc.queryForObject("SELECT MAX(cPrfilAcssoWebCtdia) FROM perfil.tPrfilAcssoWebCtdia", Integer.class).intValue();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void preparar() {
		servico = DadosClienteFactory.getUsuarioService();
		objectManager = (IObjectManager) contexto.getBean("objectManager");
		// Clears both attributes so the info-access tests start without a custodia session or a
		// cached user.
		objectManager.removeSessionAttribute("SESSAO_CUSTODIA");
		objectManager.removeSessionAttribute("DATA_USUARIO_CUSTODIA");
	}

	/** A new access key (login and password), as stand-in data. */
	private static ChaveAcesso novaChave() {
		// Pre-increment: the login and the document both use the new value, such as TST2 with
		// 11122233302.
		String login = "TST" + (++sequencia);
		jdbc.update("INSERT INTO suporteautenticacao.tChaveAcssoCliWebCtdia (cUsuarManut, iChaveAcssoCli, "
				+ "nTpoDoctoIdtfdUsuar, cDoctoPssoa, hInclChaveAcssoCli) VALUES (?, 'Titular Teste', 1, ?, CURRENT_TIMESTAMP)",
				login, String.valueOf(11122233300L + sequencia));
		ChaveAcesso chave = new ChaveAcessoUsuario();
		// The key number is generated by the database, so it is read back by the unique login.
		chave.setNumero(jdbc.queryForObject("SELECT nChaveAcssoCli FROM suporteautenticacao.tChaveAcssoCliWebCtdia "
				+ "WHERE cUsuarManut = ?", Integer.class, login));
		return chave;
	}

	/**
	 * Builds a cliente user with the given key, the setup company, MODULO as access manager, the
	 * setup profile and file-transfer permission. Callers read getNumero on the returned object,
	 * so they rely on incluirUsuario setting the number on this same instance.
	 */
	private Usuario incluir(ChaveAcesso chave) {
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(chave);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		usuario.setCodigoUsuarioManutencao("MANUT01");
		Empresa empresaUsuario = new Empresa();
		empresaUsuario.setCodigo(Integer.valueOf(empresa));
		usuario.setEmpresa(empresaUsuario);
		usuario.setCodigoIdiomaPreferencial("1");
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		modulo.setNumero(Short.valueOf(MODULO));
		modulo.setGestorAcesso(Boolean.TRUE);
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		Perfil perfilUsuario = new Perfil();
		perfilUsuario.setCodigo(Integer.valueOf(perfil));
		usuario.setPerfis(Collections.singletonList(perfilUsuario));
		usuario.setPermissaoTransferenciaArquivo(Boolean.TRUE);
		servico.incluirUsuario(usuario);
		return usuario;
	}

	private static ModuloComplementar modulo(short numero) {
		ModuloComplementar modulo = new ModuloComplementar();
		modulo.setNumero(Short.valueOf(numero));
		return modulo;
	}

	@Test
	public void incluiELeOUsuarioComEmpresaChaveEPerfil() {
		ChaveAcesso chave = novaChave();
		Integer numero = incluir(chave).getNumero();

		// Reads through the module filter; the third argument is left null.
		Usuario lido = servico.obterUsuario(numero, modulo(MODULO), null);
		assertEquals(numero, lido.getNumero());
		assertEquals(StatusSituacaoUsuario.ATIVO, lido.getSituacao());
		assertEquals(StatusTipoUsuario.USUARIO_CLIENTE, lido.getTipoUsuario());
		assertEquals("MANUT01", lido.getCodigoUsuarioManutencao());
		assertEquals(Boolean.TRUE, lido.getPermissaoTransferenciaArquivo());
		assertEquals(chave.getNumero(), lido.getChaveAcesso().getNumero());
		assertTrue(lido.getChaveAcesso() instanceof ChaveAcessoUsuario);
		assertEquals("Gestora Teste SA", lido.getEmpresa().getRazaoSocial());
		assertEquals(Boolean.TRUE, lido.getListaModuloComplementarUsuario().get(0).getGestorAcesso());
		assertEquals(1, lido.getPerfis().size());
		assertEquals(Integer.valueOf(perfil), lido.getPerfis().get(0).getCodigo());
		assertEquals(Boolean.TRUE, lido.getPerfis().get(0).getIndicadorAcessoTotalFundo());

		// Second lookup path: by access key; it must bring back the same module and profile.
		Usuario daChave = servico.obterUsuario(chave);
		assertEquals(numero, daChave.getNumero());
		assertEquals(Short.valueOf(MODULO), daChave.getListaModuloComplementarUsuario().get(0).getNumero());
		assertEquals(Integer.valueOf(perfil), daChave.getPerfis().get(0).getCodigo());

		// Third lookup path: by number alone; it must also fill the key's login, the company code,
		// the profile's module and the module name.
		Usuario porNumero = servico.obterUsuario(numero);
		assertEquals("MANUT01", porNumero.getCodigoUsuarioManutencao());
		// sequencia still holds this test's key, since nothing has called novaChave since then.
		assertEquals("TST" + sequencia, ((ChaveAcessoUsuario) porNumero.getChaveAcesso()).getLogin());
		assertEquals(Integer.valueOf(empresa), porNumero.getEmpresa().getCodigo());
		assertEquals(Integer.valueOf(perfil), porNumero.getPerfis().get(0).getCodigo());
		assertEquals(Short.valueOf(MODULO), porNumero.getPerfis().get(0).getModuloComplementar().getNumero());
		assertEquals(1, porNumero.getListaModuloComplementarUsuario().size());
		assertEquals("Fundos", porNumero.getListaModuloComplementarUsuario().get(0).getNome());
	}

	@Test
	public void listasDoPerfilDaEmpresaEDaChave() {
		ChaveAcesso chave = novaChave();
		Integer numero = incluir(chave).getNumero();
		Empresa empresaUsuario = new Empresa();
		empresaUsuario.setCodigo(Integer.valueOf(empresa));
		Perfil perfilUsuario = new Perfil();
		perfilUsuario.setCodigo(Integer.valueOf(perfil));
		perfilUsuario.setModuloComplementar(modulo(MODULO));

		assertTrue(contem(servico.obterListaUsuario(perfilUsuario), numero));
		assertTrue(contem(servico.obterListaUsuario(empresaUsuario, modulo(MODULO)), numero));
		List<Usuario> daChave = servico.obterListaUsuario(chave);
		assertEquals(1, daChave.size());
		assertEquals("Gestora Teste SA", daChave.get(0).getEmpresa().getRazaoSocial());

		Cpf cpf = new Cpf();
		// Splits the 11-digit document into its first nine digits and the last two. For
		// 11122233302 that gives 111222333 and 2.
		cpf.setNumero(Integer.valueOf(String.valueOf(11122233300L + sequencia).substring(0, 9)));
		cpf.setControle(Integer.valueOf(String.valueOf(11122233300L + sequencia).substring(9)));
		assertEquals(numero, servico.obterUsuario(cpf, empresaUsuario).getNumero());
	}

	@Test
	public void alteracaoEInativacaoDoUsuario() {
		ChaveAcesso chave = novaChave();
		Usuario usuario = incluir(chave);
		Empresa empresaUsuario = usuario.getEmpresa();
		// Empties the modules and profiles and changes the maintenance code. The read that follows
		// must show all three changes.
		usuario.setListaModuloComplementarUsuario(new ArrayList<ModuloComplementarUsuario>());
		usuario.setPerfis(new ArrayList<Perfil>());
		usuario.setCodigoUsuarioManutencao("MANUT02");
		servico.alterarUsuario(usuario);
		Usuario lido = servico.obterUsuario(usuario.getNumero());
		assertEquals("MANUT02", lido.getCodigoUsuarioManutencao());
		assertTrue(lido.getListaModuloComplementarUsuario().isEmpty());
		assertTrue(lido.getPerfis().isEmpty());

		// existeUsuarioAtivo is given the key from a fresh read and the company of the stored
		// user.
		lido.setChaveAcesso(servico.obterUsuario(usuario.getNumero()).getChaveAcesso());
		lido.setEmpresa(empresaUsuario);
		assertTrue(servico.existeUsuarioAtivo(lido).booleanValue());
		// After inactivation the key has one INATIVO user and no ATIVO one.
		servico.alterarStatusUsuarios(Collections.singletonList(usuario), StatusSituacaoUsuario.INATIVO);
		assertFalse(servico.existeUsuarioAtivo(lido).booleanValue());
		assertEquals(1, servico.obterListaUsuario(chave, StatusSituacaoUsuario.INATIVO).size());
		assertTrue(servico.obterListaUsuario(chave, StatusSituacaoUsuario.ATIVO).isEmpty());
	}

	@Test
	public void parametrosDeUsuarioSemOModuloRecusadosMesmoSeNaoForOUltimo() {
		Usuario semModulo = incluir(novaChave());
		ModuloComplementarUsuario outro = new ModuloComplementarUsuario();
		outro.setNumero(Short.valueOf((short) 2));
		// Only the in-memory copy is moved to module 2. The list puts this user first, ahead of a
		// valid one, and the batch must still fail with message "1".
		semModulo.setListaModuloComplementarUsuario(Collections.singletonList(outro));
		Usuario comModulo = incluir(novaChave());
		try {
			servico.alterarParametrosUsuarios(Arrays.asList(semModulo, comModulo));
			fail();
		} catch (DadosClienteServiceException e) {
			assertEquals("1", e.getMessage());
		}
	}

	private static boolean contem(List<Usuario> usuarios, Integer numero) {
		for (Usuario usuario : usuarios) {
			if (numero.equals(usuario.getNumero())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void usuarioForaDoModuloNaoEncontrado() {
		Integer numero = incluir(novaChave()).getNumero();
		// No user was ever given module 2, so the module filter finds nothing.
		assertNull(servico.obterUsuario(numero, modulo((short) 2), null));
	}

	@Test
	public void segundoUsuarioDaChaveNaMesmaEmpresaRecusado() {
		ChaveAcesso chave = novaChave();
		incluir(chave);
		try {
			// Same key and same company a second time; the service must refuse it with message
			// "3".
			incluir(chave);
			fail();
		} catch (DadosClienteServiceException e) {
			assertEquals("3", e.getMessage());
		}
	}

	@Test
	public void infoAcessoGuardaOUsuarioDaSessaoNaSessaoHttp() {
		Integer numero = incluir(novaChave()).getNumero();
		SessaoCustodia sessao = new SessaoCustodia();
		Usuario doLogin = new Usuario();
		doLogin.setNumero(numero);
		sessao.setUsuario(doLogin);
		// Only the number is set on the session user; the service has to load the rest.
		objectManager.setSessionAttribute("SESSAO_CUSTODIA", sessao);

		Usuario usuario = DadosClienteFactory.getInfoAcessoService().obterUsuarioAcesso(modulo(MODULO));
		assertEquals(numero, usuario.getNumero());
		// The loaded user replaces the one in the custodia session and is cached in
		// DATA_USUARIO_CUSTODIA. A second call for the same module returns that same instance.
		assertSame(usuario, objectManager.getSessionAttribute("DATA_USUARIO_CUSTODIA"));
		assertSame(usuario, sessao.getUsuario());
		assertSame(usuario, DadosClienteFactory.getInfoAcessoService().obterUsuarioAcesso(modulo(MODULO)));

		// Another module: reloaded; the user has none there, so the cache is cleared.
		assertNull(DadosClienteFactory.getInfoAcessoService().obterUsuarioAcesso(modulo((short) 2)));
		// Asking for a module the user lacks returns null and also removes the cached entry.
		assertNull(objectManager.getSessionAttribute("DATA_USUARIO_CUSTODIA"));
	}

	@Test
	public void infoAcessoSemSessaoCustodiaNaoCarrega() {
		// preparar removed SESSAO_CUSTODIA, so there is no user number to load.
		assertNull(DadosClienteFactory.getInfoAcessoService().obterUsuarioAcesso(modulo(MODULO)));
	}

	@Test
	public void loginSenhasDasIniciaisDoNome() {
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(new ChaveAcessoUsuario());
		// The name starts with a space; the result must still be "Jo", then 1 or 2, then four
		// digits.
		usuario.getChaveAcesso().setNome(" José da Silva");
		String login = servico.obterLoginSenhas(usuario);
		assertTrue(login, login.matches("Jo[12]\\d{4}"));

		// "J 123" must be rejected with the length message.
		usuario.getChaveAcesso().setNome("J 123");
		try {
			servico.obterLoginSenhas(usuario);
			fail();
		} catch (DadosClienteServiceException e) {
			assertEquals("Nome inválido (comprimento).", e.getMessage());
		}
	}
}
