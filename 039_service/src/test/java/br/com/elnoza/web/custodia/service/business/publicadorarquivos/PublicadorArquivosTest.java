/*
 * Runs the file publisher end to end inside a web application context built from the custody
 * Spring fragments, with an in-process GreenMail SMTP server on a free localhost port receiving
 * the notices. Class setup seeds company 9390 and three users with e-mail, and every publication
 * the helpers create is requested by 93903. Tests create subjects, teams and client groups through
 * the services from PublicadorFactory, publish and review publications, then read them back
 * through fresh beans that carry only an id. One test also stores a file on the file server and
 * sends the notice through the e-mail service, checking what GreenMail receives.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fileserver.FileServerFactory;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.RelacaoGrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.StatusPublicacao;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl.FileServerService;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ContatoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The file publisher, through PublicadorFactory and the beans of this part's fragment as the webapp
 * wires them (framework and custody contexts, stand-in database, file server of 033_service, e-mail
 * of 047_servicosexternos to an SMTP server the test serves on localhost). Company 9390 has the users
 * 93901 and 93902 (keys with e-mail) and 93903 (the requester, no client group).
 */
public class PublicadorArquivosTest {

	/**
	 * In-process SMTP server, started before the context is built so its port can be handed to the
	 * e-mail configuration, and stopped after the context closes.
	 */
	private static GreenMail smtp;

	/**
	 * Web context built once for the whole class; every test shares its beans and its database.
	 */
	private static XmlWebApplicationContext contexto;

	@BeforeClass
	public static void iniciar() throws Exception {
		int porta;
		// Port 0 asks the OS for any free port; the socket is closed right away so GreenMail can
		// bind the same number.
		try (ServerSocket s = new ServerSocket(0)) {
			porta = s.getLocalPort();
		}
		smtp = new GreenMail(new ServerSetup(porta, "localhost", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		// Set as system properties before the refresh below, so beans created during the refresh
		// can read them.
		System.setProperty("emsg.smtp.host", "localhost");
		System.setProperty("emsg.smtp.port", String.valueOf(porta));
		// Points app.properties at the copy on the test classpath, resolved to a file-system path.
		System.setProperty("app.properties", new File(PublicadorArquivosTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		// A mock servlet context lets the web context refresh outside a servlet container.
		contexto.setServletContext(new MockServletContext());
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/018_custodia-context.xml", "classpath:META-INF/spring/stubs-db-context.xml",
				"classpath:META-INF/spring/045_business-context.xml", "classpath:META-INF/spring/033_service-context.xml",
				"classpath:META-INF/spring/047_servicosexternos-context.xml", "classpath:META-INF/spring/039_service-context.xml"});
		// Creates the beans; it has to follow the property settings above.
		contexto.refresh();
		// Seed rows go straight to the custody data source through JdbcTemplate, not through the
		// services under test.
		JdbcTemplate base = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// MERGE updates a row whose key already exists instead of failing, so running the setup
		// again on the same data does not hit a duplicate key.
		base.update("MERGE INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (9390, 'Cliente Publicacao S.A.', 60746948, 1, 12)");
		// Each row holds user number, login, name, CPF and e-mail; the number is used both as the
		// access-key number and as the user number.
		String[][] usuarios = {{"93901", "ana.lima", "Ana Lima", "11122233396", "ana@localhost" },
				{"93902", "bruno.reis", "Bruno Reis", "22233344405", "bruno@localhost" },
				{"93903", "carla.dias", "Carla Dias", "33344455514", "carla@localhost" } };
		for (String[] u : usuarios) {
			// The access-key row carries the name and e-mail that the notice recipients are read
			// from later.
			base.update("MERGE INTO suporteautenticacao.tChaveAcssoCliWebCtdia (nChaveAcssoCli, cUsuarManut, iChaveAcssoCli, "
					+ "nTpoDoctoIdtfdUsuar, cDoctoPssoa, eEmailUsuar, cIndcdTpoAcssoCli, hInclChaveAcssoCli) "
					+ "VALUES (?, ?, ?, 1, ?, ?, 1, CURRENT_TIMESTAMP)", Integer.valueOf(u[0]), u[1], u[2], u[3], u[4]);
			// The user row binds the same number to company 9390.
			base.update("MERGE INTO usuario.tUsuarWebCtdia (nUsuarWebCtdia, nChaveAcssoCli, cEmprWebCtdia, cIndcdTpoUsuarCtdia, "
					+ "cIndcdPublArq) VALUES (?, ?, 9390, 'C', 'S')", Integer.valueOf(u[0]), Integer.valueOf(u[0]));
		}
	}

	@AfterClass
	public static void terminar() {
		// The context closes before the SMTP server stops.
		contexto.close();
		smtp.stop();
	}

	/**
	 * Builds a user reference carrying only its number, which is how the tests pass users to the
	 * services.
	 */
	private static Usuario usuario(int numero) {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(numero));
		return usuario;
	}

	/**
	 * Wraps a user number as a membership relation for setMembros.
	 */
	private static RelacaoGrupoUsuario membro(int numero) {
		RelacaoGrupoUsuario relacao = new RelacaoGrupoUsuario();
		relacao.setUsuario(usuario(numero));
		return relacao;
	}

	/**
	 * Inserts the subject and returns the instance the service gives back, which the tests use
	 * afterwards.
	 */
	private static Assunto assunto(String texto) {
		Assunto assunto = new Assunto();
		assunto.setTexto(texto);
		return PublicadorFactory.getAssuntoService().inserirAssunto(assunto);
	}

	/**
	 * Inserts a team and fails the test if the service returns false; callers read getIdGrupo from
	 * this same object, so the insert is expected to fill the id in place.
	 */
	private static GrupoUsuario equipe(String nome) {
		GrupoUsuario equipe = new GrupoUsuario();
		equipe.setNome(nome);
		assertTrue(PublicadorFactory.getGrupoService().inserirGrupoUsuario(equipe));
		return equipe;
	}

	/**
	 * Creates a publication for the given team, files and destination groups with an empty
	 * per-user audience, and returns what incluirPublicacao gives back, which carries the new
	 * publication id.
	 */
	private static Publicacao publicacao(Assunto assunto, GrupoUsuario equipe, List<Arquivo> arquivos, List<Grupo> grupos) {
		Publicacao publicacao = new Publicacao();
		publicacao.setAssunto(assunto);
		publicacao.setSolicitante(usuario(93903));
		publicacao.setGrupoUsuario(equipe);
		publicacao.setArquivos(arquivos);
		publicacao.setPublicoUsuario(new ArrayList<RelacaoGrupoUsuario>());
		publicacao.setPublicoGrupo(grupos);
		return PublicadorFactory.getPublicadorService().incluirPublicacao(publicacao);
	}

	@Test
	public void publicaArquivoParaUmGrupoEAvisaPorEmail() throws Exception {
		Assunto assunto = assunto("Extratos mensais");
		GrupoUsuario equipe = equipe("Equipe de extratos");
		// The client group belongs to the team, is created by 93903 and has 93901 and 93902 as
		// members; those two are the recipients expected at the end.
		GrupoCliente clientes = new GrupoCliente();
		clientes.setNome("Clientes do fundo Alfa");
		clientes.setCdGrupoUsuario(equipe.getIdGrupo());
		clientes.setNuUsuarioWebCustodia(Integer.valueOf(93903));
		clientes.setMembros(Arrays.asList(membro(93901), membro(93902)));
		assertTrue(PublicadorFactory.getGrupoService().inserirGrupoCliente(clientes));

		// the file goes to the file server first; its protocol names it in the publication
		FileItem upload = new DiskFileItemFactory().createItem("arquivo", "text/plain", false, "extrato-2026-11.txt");
		// The upload is built with isFormField false, so it is a file item; these 13 bytes are
		// written through its output stream, stored as the file size and compared byte for byte
		// after publishing.
		byte[] conteudo = "saldo;1000,00".getBytes("UTF-8");
		try (OutputStream saida = upload.getOutputStream()) {
			saida.write(conteudo);
		}
		GrupoFuncionalidade grupoFuncionalidade = new GrupoFuncionalidade();
		// Functionality group 39 is passed to the file server together with the upload.
		grupoFuncionalidade.setCodigo(Integer.valueOf(39));
		FileServerService arquivos = (FileServerService) BradescoSpringUtils.getBeanById("fileServerService");
		// The returned protocol becomes the Arquivo id and is used again to fetch the file and
		// finally to remove it.
		Integer protocolo = arquivos.registrarArquivo(upload, grupoFuncionalidade);
		Arquivo arquivo = new Arquivo();
		arquivo.setArquivoId(protocolo);
		arquivo.setNome(upload.getName());
		arquivo.setTamanho(Integer.valueOf(conteudo.length));
		Grupo destino = new Grupo();
		// The destination refers to the client group only by the id its insert assigned.
		destino.setIdGrupo(clientes.getIdGrupo());

		Publicacao publicacao = publicacao(assunto, equipe, Collections.singletonList(arquivo), Collections.singletonList(destino));
		assertNotNull(publicacao.getPublicacaoId());
		// The reviewer is set on the returned publication before authorizing; 93901 is not the
		// requester 93903.
		publicacao.setConferente(usuario(93901));
		assertTrue(PublicadorFactory.getPublicadorService().autorizarPublicacao(Collections.singletonList(publicacao)));

		// A fresh bean holding only the id shows that the values below come back from storage, not
		// from the objects built above.
		Publicacao lida = new Publicacao();
		lida.setPublicacaoId(publicacao.getPublicacaoId());
		IPublicadorArquivosService servico = PublicadorFactory.getPublicadorService();
		servico.obterDadosPublicacao(lida);
		assertEquals(StatusPublicacao.APROVADO, lida.getStatusPublicacao());
		assertEquals("Extratos mensais", lida.getAssunto().getTexto());
		Arquivo publicado = servico.listarArquivos(lida).get(0);
		assertEquals("extrato-2026-11.txt", publicado.getNome());
		// Fetching by the stored protocol has to return exactly the 13 bytes written.
		assertTrue(Arrays.equals(conteudo, arquivos.obterArquivo(publicado.getArquivoId()).getArquivoEmBytes()));
		assertEquals("Clientes do fundo Alfa", servico.listarGruposDestinos(lida).get(0).getNome());

		// the notice goes to every user of the client group
		Email email = new Email();
		// The sender is fixed, while the subject and body come from the publication read back, so
		// the body names the published file.
		ContatoEmail remetente = new ContatoEmail();
		remetente.setNome("Custodia");
		remetente.setEmail("custodia@localhost");
		email.setRemetente(remetente);
		email.setAssunto(lida.getAssunto().getTexto());
		email.setMensagem("Novo arquivo publicado: " + publicado.getNome());
		// listarUsuariosDestinos resolves the destination client group to its members; the name
		// and address of each come from the access key seeded in iniciar.
		for (Usuario destinatario : servico.listarUsuariosDestinos(lida)) {
			ContatoEmail contato = new ContatoEmail();
			contato.setNome(destinatario.getChaveAcesso().getNome());
			contato.setEmail(destinatario.getChaveAcesso().getEmail());
			email.getDestinatarios().add(contato);
		}
		IInfraEmailService avisos = (IInfraEmailService) BradescoSpringUtils.getBeanById("infraEmailService");
		// The returned protocol is expected later in the X-Emsg-Protocolo header of the delivered
		// message.
		String protocoloEmail = avisos.enviarEmail(email);

		// Waits up to 5 seconds for two messages, one copy for each recipient address.
		assertTrue(smtp.waitForIncomingEmail(5000, 2));
		// The first copy is enough: both copies carry the same header and recipient list.
		MimeMessage recebida = smtp.getReceivedMessages()[0];
		assertEquals(protocoloEmail, recebida.getHeader("X-Emsg-Protocolo")[0]);
		assertTrue(GreenMailUtil.getBody(recebida).contains("extrato-2026-11.txt"));
		List<String> recebidos = new ArrayList<String>();
		for (Address endereco : recebida.getAllRecipients()) {
			recebidos.add(endereco.toString());
		}
		// Sorted so the check does not depend on the order of recipients in the message.
		Collections.sort(recebidos);
		assertEquals(Arrays.asList("ana@localhost", "bruno@localhost"), recebidos);
		// Removes the stored file so it does not stay on the file server after the test.
		FileServerFactory.getFileService().removerArquivo(protocolo);
		// a client group a publication goes to stays
		assertFalse(PublicadorFactory.getGrupoService().excluirGrupoCliente(clientes));
	}

	@Test
	public void equipeComMembrosGestoresEEmpresas() {
		IGrupoService grupos = PublicadorFactory.getGrupoService();
		GrupoUsuario equipe = equipe("Equipe de cadastro");
		Usuario gestor = usuario(93901);
		RelacaoGrupoUsuario relacaoGestor = new RelacaoGrupoUsuario();
		relacaoGestor.setUsuario(gestor);
		// 93901 is both a member and the team's only manager; both lists are saved by
		// alterarGrupoUsuario.
		equipe.setMembros(Arrays.asList(relacaoGestor, membro(93902)));
		equipe.setGestoresGrupo(Collections.singletonList(gestor));
		assertTrue(grupos.alterarGrupoUsuario(equipe));
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(9390));
		equipe.setEmpresasAssociadas(Collections.singletonList(empresa));
		// Linking company 9390 is a separate call from saving members and managers.
		assertTrue(grupos.alterarEmpresasGrupoUsuario(equipe));

		GrupoUsuario lida = new GrupoUsuario();
		lida.setIdGrupo(equipe.getIdGrupo());
		// Besides returning the two members, listarMembrosGrupoUsuario fills the managers on the
		// bean passed in, and the next line reads them without another call.
		assertEquals(2, grupos.listarMembrosGrupoUsuario(lida).size());
		assertEquals(Integer.valueOf(93901), lida.getGestoresGrupo().get(0).getNumero());
		// The company name comes from the row seeded in iniciar.
		assertEquals("Cliente Publicacao S.A.", grupos.listarEmpresasGrupoUsuario(lida).get(0).getRazaoSocial());
		// Listing teams by user 93902 finds this team through its membership.
		assertEquals("Equipe de cadastro", grupos.listarGrupoUsuario(usuario(93902)).get(0).getNome());

		GrupoCliente clientes = new GrupoCliente();
		clientes.setNome("Cotistas PF");
		clientes.setCdGrupoUsuario(equipe.getIdGrupo());
		clientes.setNuUsuarioWebCustodia(Integer.valueOf(93901));
		clientes.setMembros(Collections.singletonList(membro(93902)));
		assertTrue(grupos.inserirGrupoCliente(clientes));
		// Client groups are listed by member and team together.
		assertEquals("Cotistas PF", grupos.listarGrupoCliente(usuario(93902), equipe).get(0).getNome());
		// A team that a client group still points to cannot be deleted; once the client group is
		// removed the same delete succeeds.
		assertFalse(grupos.excluirGrupoUsuario(equipe));
		assertTrue(grupos.excluirGrupoCliente(clientes));
		assertTrue(grupos.excluirGrupoUsuario(equipe));
	}

	@Test
	public void publicacaoJaConferidaNaoVoltaARejeicaoEAssuntoEmUsoFica() {
		Assunto assunto = assunto("Informes de rendimentos");
		// No files and no destination groups, so only the review flow is exercised.
		Publicacao publicacao = publicacao(assunto, equipe("Equipe de informes"), new ArrayList<Arquivo>(), new ArrayList<Grupo>());
		publicacao.setConferente(usuario(93902));
		List<Publicacao> lista = Collections.singletonList(publicacao);
		// Rejecting first makes the later authorization return false, because a reviewed
		// publication is not reviewed again.
		assertTrue(PublicadorFactory.getPublicadorService().rejeitarPublicacao(lista));
		assertFalse(PublicadorFactory.getPublicadorService().autorizarPublicacao(lista));
		Publicacao pesquisa = new Publicacao();
		pesquisa.setPublicacaoId(publicacao.getPublicacaoId());
		pesquisa.setStatusPublicacao(StatusPublicacao.REJEITADO);
		// The search combines the id with the REJEITADO status and finds exactly this one
		// publication.
		assertEquals(1, PublicadorFactory.getPublicadorService().listarPublicacao(pesquisa, new Date(), null).size());

		// The subject cannot be removed while a publication uses it; after the publication is
		// deleted the same call succeeds.
		assertFalse(PublicadorFactory.getAssuntoService().excluirAssunto(assunto));
		assertTrue(PublicadorFactory.getPublicadorService().excluirPublicacao(publicacao));
		assertTrue(PublicadorFactory.getAssuntoService().excluirAssunto(assunto));
	}

	@Test
	public void alteracaoDeAssuntoInexistenteFalha() {
		Assunto assunto = assunto("Avisos");
		assunto.setTexto("Avisos gerais");
		// alterarAssunto returns the updated subject carrying the new text.
		assertEquals("Avisos gerais", PublicadorFactory.getAssuntoService().alterarAssunto(assunto).getTexto());
		Assunto inexistente = new Assunto();
		// Id -1 matches no subject, and the service reports this with a DataAccessException rather
		// than a return value.
		inexistente.setAssuntoId(Integer.valueOf(-1));
		inexistente.setTexto("Sem cadastro");
		try {
			PublicadorFactory.getAssuntoService().alterarAssunto(inexistente);
			fail();
		} catch (DataAccessException e) {
			assertTrue(e.getMessage().contains("Assunto não encontrado."));
		}
	}

	@Test
	public void nomeDeEquipeRepetidoRecusado() {
		equipe("Equipe de fundos");
		GrupoUsuario repetida = new GrupoUsuario();
		// Same name in upper case: the insert returns false, so the name comparison ignores case.
		repetida.setNome("EQUIPE DE FUNDOS");
		assertFalse(PublicadorFactory.getGrupoService().inserirGrupoUsuario(repetida));
	}

	@Test
	public void falhaDoAvisoSemDestinatarioEIgnorada() {
		Email email = new Email();
		ContatoEmail remetente = new ContatoEmail();
		// The sender is left empty and no recipient is added.
		email.setRemetente(remetente);
		email.setMensagem("sem destinatario");
		IInfraEmailService avisos = (IInfraEmailService) BradescoSpringUtils.getBeanById("infraEmailService");
		// The failed send is absorbed and reported as an empty protocol instead of an exception.
		assertEquals("", avisos.enviarEmail(email));
	}
}
