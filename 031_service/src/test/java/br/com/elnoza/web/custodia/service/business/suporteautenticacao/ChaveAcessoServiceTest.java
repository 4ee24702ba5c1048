/*
 * Builds a Spring context from five XML fragments and a JDBC template on its data source. The
 * access-key service is reached only through SuporteAutenticacaoFactory, so the context from
 * iniciar must exist before any test runs. Each test creates its own key with
 * criarChaveComUsuario, which stores the key, reads it back by login and registers an active
 * client user in the company row inserted at startup. Tests then replay the login form through
 * digitada and check validation, the failed-attempt counter, revocation, expiry, password change
 * and lookups. Two tests rewrite stored columns with SQL, one to age a key and one to put its
 * password in the earlier hash form.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusSituacaoChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoLoginDuplicadoException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoRevogadaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoSenhaExpiradaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoSenhaInvalidaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.sql.DataSource;

import org.apache.commons.codec.binary.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Access keys through the part's Spring fragment, SuporteAutenticacaoFactory and the DAO
 * on the stand-in database: a key is created by the project's insert (login generated, password
 * hashed), its user by the user service (023), then it is validated, refused, revoked and its
 * password changed. The company is stand-in schema data.
 */
public class ChaveAcessoServiceTest {

	private static ClassPathXmlApplicationContext contexto;

	private static JdbcTemplate jdbc;

	/**
	 * Company code inserted by iniciar and given to every created user.
	 */
	private static int empresa;

	/**
	 * Counter behind the CPF numbers: each created key takes the next one, 12345678901,
	 * 12345678902 and so on. Tests rebuild the latest number from this counter, so no other key
	 * may be created between its two uses.
	 */
	private static int documentos;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/023_service-context.xml",
				"META-INF/spring/031_service-context.xml", "chaveacesso-test-context.xml");
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// The code is offset by the current row count; with 4 existing rows it becomes 314.
		empresa = 310 + jdbc.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia", Integer.class).intValue();
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (?, 'Cliente Teste SA', 98765432, 1, 10)", empresa);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	private static IChaveAcessoService servico() {
		return SuporteAutenticacaoFactory.getChaveAcessoService();
	}

	/** A new key of a new CPF holder with an active user in the company; the key as read by login. */
	private static ChaveAcessoUsuario criarChaveComUsuario(String nome, String senha) {
		ChaveAcessoUsuario chave = servico().gerarLoginChaveAcesso(nome);
		chave.setNome(nome);
		Documento documento = new Documento();
		documento.setTipoDocumento(TipoDocumento.CPF);
		// The pre-increment means the first key gets 12345678901 and the base number itself is
		// never used.
		documento.setNumero(String.valueOf(12345678900L + (++documentos)));
		chave.setDocumento(documento);
		chave.setEmail("titular@localhost");
		chave.setSenha(senha);
		servico().gravarChaveAcesso(chave);
		// The caller's object keeps the typed password after saving. Only the copy read back by
		// login holds the stored form, as the main test checks.
		assertEquals(senha, chave.getSenha());

		ChaveAcessoUsuario gravada = (ChaveAcessoUsuario) servico().obterChaveAcesso(chave.getLogin());
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(gravada);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		Empresa empresaDoUsuario = new Empresa();
		empresaDoUsuario.setCodigo(Integer.valueOf(empresa));
		usuario.setEmpresa(empresaDoUsuario);
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		// The user gets one complementary module numbered 1 and an empty profile list rather than
		// null.
		modulo.setNumero(Short.valueOf((short) 1));
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		usuario.setPerfis(new ArrayList<Perfil>());
		DadosClienteFactory.getUsuarioService().incluirUsuario(usuario);
		// Linking the user lets tests reach the company through the returned key.
		gravada.setUsuario(usuario);
		return gravada;
	}

	/** The login form: the key read by login, with the typed password. */
	private static ChaveAcessoUsuario digitada(String login, String senha) {
		ChaveAcessoUsuario chave = (ChaveAcessoUsuario) servico().obterChaveAcesso(login);
		// The key as read carries its stored password; overwriting it with the typed one makes the
		// key stand for a login attempt.
		chave.setSenha(senha);
		return chave;
	}

	@Test
	public void criaValidaRecusaERevogaAChave() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Maria Clara Souza", "Senha#123");
		// The login starts with the initials of 'Maria Clara Souza' and ends in digits.
		assertTrue(chave.getLogin(), chave.getLogin().matches("MCS\\d+"));
		assertEquals(StatusSituacaoChaveAcesso.VALIDA, chave.getSituacao());
		assertFalse(chave.getSenha().contains("Senha#123"));

		assertTrue(servico().validarChaveAcesso(digitada(chave.getLogin(), "Senha#123")));

		// Three wrong passwords are counted; the fourth revokes the key (limit 3).
		for (int tentativa = 1; tentativa <= 3; tentativa++) {
			// fail() raises an AssertionError that the catch does not take, so a missing exception
			// fails the test. Each caught refusal must have raised the counter to the attempt
			// number.
			try {
				servico().validarChaveAcesso(digitada(chave.getLogin(), "errada"));
				fail();
			} catch (ChaveAcessoSenhaInvalidaException e) {
				assertEquals(tentativa, servico().obterChaveAcesso(chave.getLogin()).getQtdTentativasAcesso());
			}
		}
		// With the counter at 3, the fourth wrong password revokes the key instead of refusing it,
		// and the message reports the limit.
		try {
			servico().validarChaveAcesso(digitada(chave.getLogin(), "errada"));
			fail();
		} catch (ChaveAcessoRevogadaException e) {
			assertEquals("Chave de Acesso Revogada. Quantidade Tentativas Inválidas: [3]", e.getMessage());
		}
		ChaveAcesso revogada = servico().obterChaveAcesso(chave.getLogin());
		assertEquals(StatusSituacaoChaveAcesso.REVOGADA, revogada.getSituacao());
		assertNotNull(revogada.getDataExclusao());
		// Once the key is revoked, even the correct password is refused, with a message different
		// from the one given at revocation.
		try {
			servico().validarChaveAcesso(digitada(chave.getLogin(), "Senha#123"));
			fail();
		} catch (ChaveAcessoRevogadaException e) {
			assertTrue(e.getMessage().startsWith("Chave de Acesso revogada ou em estado indeterminado"));
		}
	}

	@Test
	public void senhaCertaZeraAsTentativas() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Pedro Lima", "abc12345");
		try {
			servico().validarChaveAcesso(digitada(chave.getLogin(), "errada"));
			fail();
		} catch (ChaveAcessoSenhaInvalidaException e) {
			assertEquals(1, servico().obterChaveAcesso(chave.getLogin()).getQtdTentativasAcesso());
		}
		// A correct password after one failure returns the counter to 0 instead of leaving it at
		// 1.
		assertTrue(servico().validarChaveAcesso(digitada(chave.getLogin(), "abc12345")));
		assertEquals(0, servico().obterChaveAcesso(chave.getLogin()).getQtdTentativasAcesso());
	}

	/** New passwords are stored with the higher iteration count; one stored in the earlier form (first byte 0, 1000 iterations) is still accepted. */
	@Test
	public void senhaGravadaNaFormaAnteriorContinuaValida() throws Exception {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Ana Prado", "senha7777");
		// Stored form, as this test reads it: Base64 of a version byte (1 for new passwords), then
		// a 32-byte salt at bytes 1 to 32, then a 48-byte hash from byte 33.
		byte[] gravada = Base64.decodeBase64(jdbc.queryForObject("SELECT wSenhaAcssoUsuarWebCtdia FROM "
				+ "suporteautenticacao.tChaveAcssoCliWebCtdia WHERE nChaveAcssoCli = ?", String.class, chave.getNumero()));
		assertEquals(1, gravada[0]);
		// Recomputes the hash as the earlier form did: PBKDF2 with HMAC-SHA1, the same salt, 1000
		// iterations and 384 bits, which is 48 bytes.
		byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
				new PBEKeySpec("senha7777".toCharArray(), Arrays.copyOfRange(gravada, 1, 33), 1000, 384)).getEncoded();
		// Version byte 0 marks the earlier form. The recomputed hash overwrites bytes 33 to 80,
		// and the salt is left as it was.
		gravada[0] = 0;
		System.arraycopy(hash, 0, gravada, 33, 48);
		jdbc.update("UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET wSenhaAcssoUsuarWebCtdia = ? "
				+ "WHERE nChaveAcssoCli = ?", Base64.encodeBase64String(gravada), chave.getNumero());
		assertTrue(servico().validarChaveAcesso(digitada(chave.getLogin(), "senha7777")));
	}

	@Test
	public void chaveLidaPeloLoginTrazONumeroDoDocumento() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Davi Rocha", "senha5555");
		// Reads the counter after creation, so it matches the number just given to this key.
		assertEquals(String.valueOf(12345678900L + documentos), chave.getDocumento().getNumero());
		assertEquals(TipoDocumento.CPF, chave.getDocumento().getTipoDocumento());
	}

	@Test
	public void trocaDeSenha() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Ana Beatriz", "antiga001");
		chave.setSenha("nova0002");
		servico().atualizarSenhaAcesso(chave);
		// atualizarSenhaAcesso leaves the typed new password on the passed object.
		assertEquals("nova0002", chave.getSenha());

		assertTrue(servico().validarChaveAcesso(digitada(chave.getLogin(), "nova0002")));
		try {
			servico().validarChaveAcesso(digitada(chave.getLogin(), "antiga001"));
			fail();
		} catch (ChaveAcessoSenhaInvalidaException e) {
			assertEquals("Senha Inválida.", e.getMessage());
		}
		// Looked up with the key object, the record must carry the date of the password change.
		assertNotNull(servico().obterChaveAcesso(chave).getDataUltimaAtualizacao());
	}

	@Test
	public void senhaAlemDaValidadeExpira() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Joao Reis", "senha9876");
		// 90 days pass since the key was made (policy 90 days).
		jdbc.update("UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET hInclChaveAcssoCli = "
				+ "DATEADD(DAY, -90, hInclChaveAcssoCli) WHERE nChaveAcssoCli = ?", chave.getNumero());
		try {
			servico().validarChaveAcesso(digitada(chave.getLogin(), "senha9876"));
			fail();
		} catch (ChaveAcessoSenhaExpiradaException e) {
			assertEquals("Senha Expirada há:[90] dias", e.getMessage());
		}
	}

	@Test
	public void revogacaoPeloServico() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Carla Dias", "senha1111");
		// Revocation through the service, with no failed attempts, also sets the situation to
		// REVOGADA.
		servico().revogarChaveAcesso(chave);
		assertEquals(StatusSituacaoChaveAcesso.REVOGADA, servico().obterChaveAcesso(chave).getSituacao());
	}

	@Test
	public void loginRepetidoRecusado() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Rui Alves", "senha2222");
		ChaveAcessoUsuario outra = new ChaveAcessoUsuario();
		outra.setLogin(chave.getLogin());
		// The second key reuses the login and document of the first, and saving it must be refused
		// because of the login.
		outra.setDocumento(chave.getDocumento());
		outra.getDocumento().setTipoDocumento(TipoDocumento.CPF);
		outra.setSenha("outra");
		try {
			servico().gravarChaveAcesso(outra);
			fail();
		} catch (ChaveAcessoLoginDuplicadoException e) {
			assertEquals("Login já cadastrado: " + chave.getLogin(), e.getMessage());
		}
	}

	@Test
	public void loginInexistenteNaoEncontrado() {
		ChaveAcessoUsuario chave = new ChaveAcessoUsuario();
		// An unknown login with number -1 must be reported as not found, not as a wrong password.
		chave.setNumero(Integer.valueOf(-1));
		chave.setLogin("NINGUEM");
		try {
			servico().validarChaveAcesso(chave);
			fail();
		} catch (SuporteAutenticacaoServiceException e) {
			assertEquals("Chave de acesso não encontrada para o Login: [NINGUEM]", e.getMessage());
		}
	}

	@Test
	public void chavesDoDocumentoPorEmpresaEEmail() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Lia Mota", "senha4444");
		Documento documento = new Documento();
		documento.setTipoDocumento(TipoDocumento.CPF);
		documento.setNumero(String.valueOf(12345678900L + documentos));
		Empresa comUsuario = chave.getUsuario().getEmpresa();
		Empresa outra = new Empresa();
		outra.setCodigo(Integer.valueOf(-1));

		// The document is rebuilt from the counter, so it names the key created just above.
		assertTrue(servico().verificarChaveAcessoExiste(documento).booleanValue());
		assertEquals(1, servico().listarChavesAcessoUsuarioSenha(documento).size());
		assertEquals(chave.getNumero(), servico().obterChaveAcessoAtiva(documento, comUsuario).getNumero());
		// As asserted, listing by document for company -1 returns the key, while listing for the
		// company that already has this key's user returns nothing.
		assertEquals(1, servico().listarChavesAcesso(documento, outra).size());
		assertTrue(servico().listarChavesAcesso(documento, comUsuario).isEmpty());
		// The lookup by e-mail is given upper-case 'TITULAR' and still finds the key saved with
		// 'titular', so letter case does not decide the match.
		assertEquals(chave.getNumero(), servico().obterChaveAcesso("TITULAR@localhost", documento).getNumero());

		servico().atualizarUltimoAcesso(chave);
		ChaveAcesso acessada = servico().obterChaveAcesso(chave.getUsuario());
		assertNotNull(acessada.getDataUltimoAcesso());
		// One call to atualizarUltimoAcesso sets the last-access date and brings the access count
		// to 1.
		assertEquals(Integer.valueOf(1), ((ChaveAcessoUsuario) acessada).getQuantidadeAcesso());
	}

	@Test
	public void loginGeradoDasIniciaisDoNome() {
		assertTrue(servico().gerarLoginChaveAcesso("Lúcia").getLogin().matches("LUC\\d+"));
		assertTrue(servico().gerarLoginChaveAcesso("Ana Lu").getLogin().matches("ALU\\d+"));
		assertTrue(servico().gerarLoginChaveAcesso("Ana de Souza Lima Pereira Neto").getLogin().matches("ADSLP\\d+"));
		try {
			servico().gerarLoginChaveAcesso("A B");
			fail();
		} catch (SuporteAutenticacaoServiceException e) {
			assertEquals("Nome inválido (2 caracteres apenas)", e.getMessage());
		}
	}

	@Test
	public void chaveDoUsuarioDaSessaoGuardadaNaSessaoHttp() {
		ChaveAcessoUsuario chave = criarChaveComUsuario("Beto Souza", "senha3333");
		IObjectManager objectManager = (IObjectManager) contexto.getBean("objectManager");
		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setUsuario(chave.getUsuario());
		objectManager.setSessionAttribute("SESSAO_CUSTODIA", sessao);
		// Removing any earlier value under DATA_CHAVE_ACESSO_CUSTODIA lets the later assertSame
		// show that this call stored the key there.
		objectManager.removeSessionAttribute("DATA_CHAVE_ACESSO_CUSTODIA");

		ChaveAcesso daSessao = servico().obterChaveAcesso();
		assertEquals(chave.getNumero(), daSessao.getNumero());
		assertEquals(chave.getLogin(), ((ChaveAcessoUsuario) daSessao).getLogin());
		// assertSame requires the very instance returned to be held both in the session attribute
		// and on the session user.
		assertSame(daSessao, objectManager.getSessionAttribute("DATA_CHAVE_ACESSO_CUSTODIA"));
		assertSame(daSessao, sessao.getUsuario().getChaveAcesso());
	}
}
