/*
 * Exercises the custody web-service key service from end to end. One Spring context is built for
 * the whole class, and the service is taken from AutenticacaoWSFactory. Each test issues a key for
 * a new user number, opens it the way the client would, and answers a session challenge with it.
 * The static context, the service and the user counter are shared by all tests. The Criptografia
 * key property must be set before the context and any criptografar call, and it is cleared only
 * after the context closes.
 */
package br.com.elnoza.web.custodia.service.business.webservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.calita.security.crypto.CaliTACryptoUtil;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.ISessaoCustodiaService;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceChaveCadastrada;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import util.criptografia.Criptografia;

/**
 * The keys of the custody web-service users through the part's Spring fragment,
 * AutenticacaoWSFactory, the DAO on the stand-in database and the custody session (041_service):
 * a key is issued for a user, the client opens it with his password and answers the session's
 * challenge with it.
 */
public class AutenticacaoCustodiaWSTest {

	/**
	 * The plain password: the tests pass it to the service encrypted by Criptografia, while
	 * abrirChaveAutenticacao hashes this plain form to open the issued key.
	 */
	private static final String SENHA = "senha-do-cliente";

	private static ClassPathXmlApplicationContext contexto;

	private static IAutenticacaoCustodiaWS servico;

	/**
	 * usuario() pre-increments this counter, so the first user is 701 and each later one is one
	 * higher. Every test therefore gets its own number, so the "already has a key" refusal fires
	 * only on a test's own second call.
	 */
	private static int proximoUsuario = 700;

	@BeforeClass
	public static void iniciar() {
		// This is set before the context is created so that anything reading it while the context
		// loads finds it.
		System.setProperty(Criptografia.PROPRIEDADE_CHAVE, "chave-dos-testes");
		// The test fragment comes last, so its bean definitions take precedence over same-named
		// ones in the earlier fragments.
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/041_service-context.xml",
				"META-INF/spring/029_service-context.xml", "webservice-test-context.xml");
		// The service is taken from the static factory only after the constructor has refreshed
		// the context.
		servico = AutenticacaoWSFactory.getAutenticacaoCustodiaWSService();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
		// This is cleared after close, so beans shutting down can still read the key.
		System.clearProperty(Criptografia.PROPRIEDADE_CHAVE);
	}

	private static Usuario usuario() {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(++proximoUsuario));
		return usuario;
	}

	/**
	 * Builds a session with fixed connection data and creates it. It returns what obterSessao
	 * gives back rather than the local object, so the caller sees the fields the session service
	 * filled, such as the random number used as the challenge.
	 */
	private static SessaoCustodia sessao(Usuario usuario) {
		ISessaoCustodiaService sessoes = SessaoFactory.getSessaoCustodiaService();
		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setUsuario(usuario);
		sessao.setEnderecoIp("127.0.0.1");
		sessao.setNumeroPorta(Integer.valueOf(40123));
		sessao.setCodigoIdentificadorMaquina("cliente-ws");
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		sessao.setPrazoDuracao(Integer.valueOf(30));
		sessao.setCodigoIdiomaSessao(Integer.valueOf(1));
		sessoes.criarSessao(sessao);
		// obterSessao takes no arguments, so it must come after criarSessao to return this
		// session.
		return sessoes.obterSessao();
	}

	/** What the client does with the key he gets: opens it with the SHA-1 of his password. */
	private static byte[] abrirChaveAutenticacao(ChaveWebService chave) throws Exception {
		// The SHA-1 of the password is 20 bytes, and only its first 16 are kept as the key that
		// opens the issued key.
		byte[] senha = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(SENHA.getBytes()), 16);
		byte[] aberta = CaliTACryptoUtil.decode(chave.getChaveAutenticacao(), senha);
		byte[] identificador = chave.getIdentificadorCliente().getBytes(StandardCharsets.US_ASCII);
		// The opened bytes must begin with the client identifier in ASCII. With the 20-character
		// identifier, bytes 0 to 19 are the identifier and bytes 20 onward are the authentication
		// key returned.
		assertArrayEquals(identificador, Arrays.copyOf(aberta, identificador.length));
		return Arrays.copyOfRange(aberta, identificador.length, aberta.length);
	}

	/**
	 * The status is read from the session that alterarStatus returns, not from the local object,
	 * unlike the check in the wrong-challenge test.
	 */
	private static StatusSessao statusGravado(SessaoCustodia sessao) {
		return SessaoFactory.getSessaoCustodiaService().alterarStatus(sessao).getStatus();
	}

	@Test
	public void emiteAChaveEAutenticaODesafioDaSessao() throws Exception {
		Usuario usuario = usuario();
		ChaveWebService emitida = servico.gerarChaveCriptografia(usuario, Criptografia.getInstance().criptografar(SENHA));

		// The issued identifier is 20 characters long, which abrirChaveAutenticacao relies on when
		// it splits the opened key.
		assertEquals(20, emitida.getIdentificadorCliente().length());
		assertEquals(usuario.getNumero(), emitida.getUsuario().getNumero());
		assertNotNull(emitida.getDataInclusao());
		ChaveWebService consulta = new ChaveWebService();
		consulta.setIdentificadorCliente(emitida.getIdentificadorCliente());
		ChaveWebService lida = servico.obterUsuarioWebService(consulta);
		assertEquals(usuario.getNumero(), lida.getUsuario().getNumero());
		// Encryption is not yet enabled on a key just issued.
		assertEquals(Boolean.FALSE, lida.getCriptografiaHabilitada());

		byte[] chaveAutenticacao = abrirChaveAutenticacao(emitida);
		SessaoCustodia sessao = sessao(usuario);
		assertEquals(usuario.getNumero(), servico.obterUsuarioWebService(sessao).getUsuario().getNumero());
		// The challenge is the session's random number as decimal text, encoded with the opened
		// key; for example, 4821 is sent as the bytes of "4821".
		byte[] desafio = CaliTACryptoUtil.encode(String.valueOf(sessao.getNumeroAleatorioOrigem()).getBytes(),
				chaveAutenticacao);

		assertEquals(Boolean.TRUE, servico.autenticarDesafio(sessao, desafio));
		assertEquals(StatusSessao.SESSAO, statusGravado(sessao));
	}

	@Test
	public void desafioErradoDeixaASessaoTemporaria() throws Exception {
		Usuario usuario = usuario();
		ChaveWebService emitida = servico.gerarChaveCriptografia(usuario, Criptografia.getInstance().criptografar(SENHA));
		SessaoCustodia sessao = sessao(usuario);
		// Adding one gives a challenge that decrypts correctly but holds the wrong value, so the
		// result is FALSE rather than an exception.
		byte[] desafio = CaliTACryptoUtil.encode(String.valueOf(sessao.getNumeroAleatorioOrigem() + 1).getBytes(),
				abrirChaveAutenticacao(emitida));

		assertEquals(Boolean.FALSE, servico.autenticarDesafio(sessao, desafio));
		// The local session object is still TEMPORARIA after the wrong answer.
		assertEquals(StatusSessao.TEMPORARIA, sessao.getStatus());
		try {
			// A challenge not encoded with the user's key fails at decryption and throws, instead
			// of returning FALSE.
			servico.autenticarDesafio(sessao, CaliTACryptoUtil.encode(desafio, new byte[16]));
			fail();
		} catch (AutenticacaoWSServiceException e) {
			assertTrue(e.getMessage().startsWith("Erro na decriptografia do desafio"));
		}
	}

	@Test
	public void segundaChaveDoUsuarioEhRecusadaEAAtualizacaoTrocaOIdentificador() throws Exception {
		Usuario usuario = usuario();
		String senha = Criptografia.getInstance().criptografar(SENHA);
		ChaveWebService primeira = servico.gerarChaveCriptografia(usuario, senha);
		try {
			// The same user asking again is refused with AutenticacaoWSServiceChaveCadastrada.
			servico.gerarChaveCriptografia(usuario, senha);
			fail();
		} catch (AutenticacaoWSServiceChaveCadastrada e) {
			assertEquals("Usu\u00e1rio j\u00e1 possui chave WebService cadastrada.", e.getMessage());
		}

		// Updating issues a new identifier, and the old one is no longer found afterwards.
		ChaveWebService nova = servico.atualizarChaveCriptografia(usuario, senha);
		assertFalse(nova.getIdentificadorCliente().equals(primeira.getIdentificadorCliente()));
		assertNotNull(nova.getDataAtualizacao());
		ChaveWebService antiga = new ChaveWebService();
		antiga.setIdentificadorCliente(primeira.getIdentificadorCliente());
		try {
			servico.obterUsuarioWebService(antiga);
			fail();
		} catch (AutenticacaoWSServiceException e) {
			assertTrue(e.getMessage().startsWith("Usu\u00e1rio n\u00e3o encontrado."));
		}
	}

	@Test
	public void senhaQueNaoAbreEhErro() {
		try {
			// A password that Criptografia did not produce cannot be decrypted, so key issue
			// fails.
			servico.gerarChaveCriptografia(usuario(), "nao-criptografada");
			fail();
		} catch (AutenticacaoWSServiceException e) {
			assertTrue(e.getMessage().startsWith("Erro na decriptografia."));
		}
	}
}
