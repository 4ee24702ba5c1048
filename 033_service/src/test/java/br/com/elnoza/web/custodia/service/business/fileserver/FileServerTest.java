/*
 * Stores, reads, replaces and removes files through IFileServer, with storage rooted in a JUnit
 * temporary folder. It checks both the disk layout and the database row. Files land under
 * root/<group code>/<protocol>/<name>. A name with no extension, a path that climbs out of the
 * folder, a blocked group folder and a row whose file is gone all end in FileServerException. The
 * tests share one context and folder but use different group codes (12, 3, 8, 5), so their folders
 * do not overlap.
 */
package br.com.elnoza.web.custodia.service.business.fileserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.exception.FileServerDAOException;
import br.com.elnoza.web.custodia.service.business.exception.FileServerException;
import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The file server through the part's Spring fragment, FileServerFactory and the DAO on
 * the stand-in database, storing under the directory of the setting.
 */
public class FileServerTest {

	/**
	 * Class rule: the folder exists before iniciar runs and is deleted after the last test.
	 */
	@ClassRule
	public static TemporaryFolder pasta = new TemporaryFolder();

	private static ClassPathXmlApplicationContext contexto;

	private static IFileServer servico;

	@BeforeClass
	public static void iniciar() {
		// Set before the context is built, since stored files are expected under this folder.
		System.setProperty("teste.fileserver.dir", pasta.getRoot().getAbsolutePath());
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/033_service-context.xml",
				"fileserver-test-context.xml");
		servico = FileServerFactory.getFileService();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * The group code names the first folder level under the root.
	 */
	private static GrupoFuncionalidade grupo(int codigo) {
		GrupoFuncionalidade grupo = new GrupoFuncionalidade();
		grupo.setCodigo(Integer.valueOf(codigo));
		return grupo;
	}

	@Test
	public void armazenaLeAtualizaERemoveUmArquivo() throws Exception {
		byte[] conteudo = "linha 1\nlinha 2\n".getBytes(StandardCharsets.UTF_8);
		Arquivo armazenado = servico.armazenarArquivo(conteudo, "extrato.txt", grupo(12));

		// The protocol identifies the stored file and names the second folder level.
		Integer protocolo = armazenado.getNumeroProtocolo();
		assertNotNull(protocolo);
		// For group 12 and protocol N, the expected path is <root>/12/N/extrato.txt.
		File noDisco = new File(pasta.getRoot(), "12" + File.separator + protocolo + File.separator + "extrato.txt");
		assertEquals(noDisco, armazenado.getArquivo());
		assertArrayEquals(conteudo, Files.readAllBytes(noDisco.toPath()));

		Arquivo lido = servico.obterArquivo(protocolo);
		assertEquals(noDisco.getAbsolutePath(), lido.getArquivo().getAbsolutePath());
		assertArrayEquals(conteudo, lido.getArquivoEmBytes());
		// The extension keeps its leading dot.
		assertEquals(".txt", lido.getExtensao());
		assertEquals(Integer.valueOf(12), lido.getGrupoFuncionalidade().getCodigo());

		byte[] novo = "outro conteudo".getBytes(StandardCharsets.UTF_8);
		// Replaces the content under the same protocol and path, and sets an alteration date.
		servico.atualizarArquivo(novo, protocolo);
		Arquivo atualizado = servico.obterArquivo(protocolo);
		assertArrayEquals(novo, atualizado.getArquivoEmBytes());
		assertNotNull(atualizado.getDataAlteracao());
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// The size column now holds 14, the byte length of "outro conteudo".
		assertEquals(Long.valueOf(novo.length), jdbc.queryForObject(
				"SELECT mTmnhoArqRep FROM fileserv.tArqProcm WHERE nProtLocArq = ?", Long.class, protocolo));

		servico.removerArquivo(protocolo);
		assertFalse(noDisco.exists());
		// Removal deletes both the file and its protocol folder.
		assertFalse(noDisco.getParentFile().exists());
		// A lookup after removal fails in the DAO with FileServerDAOException caused by
		// IndexOutOfBoundsException.
		try {
			servico.obterArquivo(protocolo);
			fail();
		} catch (FileServerDAOException e) {
			assertTrue(e.getCause() instanceof IndexOutOfBoundsException);
		}
	}

	@Test
	public void recusaNomeSemExtensaoOuForaDaPasta() {
		try {
			// A name with no extension is refused before anything is written.
			servico.armazenarArquivo(new byte[] {1 }, "semextensao", grupo(3));
			fail();
		} catch (FileServerException e) {
			assertEquals("Arquivo não possui extensão.", e.getMessage());
		}
		try {
			// A name with ".." is refused, and the check below confirms nothing was written one
			// level up.
			servico.armazenarArquivo(new byte[] {1 }, ".." + File.separator + "fora.txt", grupo(3));
			fail();
		} catch (FileServerException e) {
			assertEquals("Nome do arquivo inválido.", e.getMessage());
		}
		assertFalse(new File(pasta.getRoot(), "fora.txt").exists());
	}

	@Test
	public void arquivoQueNaoPodeSerGravadoEhErro() throws Exception {
		// the group's folder cannot be made: a file holds its name
		assertTrue(new File(pasta.getRoot(), "8").createNewFile());
		// Creating folder 8 fails, so storing fails with a message.
		try {
			servico.armazenarArquivo(new byte[] {1 }, "nota.txt", grupo(8));
			fail();
		} catch (FileServerException e) {
			assertNotNull(e.getMessage());
		}
	}

	@Test
	public void registroSemArquivoNoDiscoEhErro() throws Exception {
		// Deleting the disk file leaves the database row, so the next read finds a row with no
		// file behind it.
		Arquivo armazenado = servico.armazenarArquivo(new byte[] {7, 8 }, "logo.png", grupo(5));
		assertTrue(armazenado.getArquivo().delete());
		try {
			servico.obterArquivo(armazenado.getNumeroProtocolo());
			fail();
		} catch (FileServerException e) {
			assertTrue(e.getMessage().startsWith("Arquivo Inexistente.["));
		}
	}
}
