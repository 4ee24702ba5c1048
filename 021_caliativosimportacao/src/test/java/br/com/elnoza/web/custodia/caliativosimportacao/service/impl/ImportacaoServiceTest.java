/*
 * Loads the import module's Spring context once for the class and drives the importacaoService
 * bean with small '#'-delimited temp files. Each file opens with a header line naming the boleta
 * type and closes with a '99' trailer. Synchronous processing returns a protocol whose status
 * bytes echo the header and trailer around one status per data line. Background sending is polled
 * until its status leaves 'Em Processamento'. Two tests call line converters directly with field
 * arrays, and one checks that an unknown type header is refused.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosInternacionaisDefinitivosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.IImportacaoService;
import br.com.elnoza.web.custodia.caliativosimportacao.util.ImportacaoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Files imported through the bean importacaoService of the part's Spring context, on the H2
 * stand-in database.
 */
public class ImportacaoServiceTest {

	/**
	 * Built once in iniciar and closed in encerrar after the last test.
	 */
	private static ClassPathXmlApplicationContext contexto;

	private static IImportacaoService servico;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("classpath:META-INF/spring/021_caliativosimportacao-context.xml");
		servico = (IImportacaoService) contexto.getBean("importacaoService");
	}

	@AfterClass
	public static void encerrar() {
		contexto.close();
	}

	/**
	 * Required margin file: each line comes back with its status, the bad ones (a short line, no
	 * client, a margin that is no number) with the line number.
	 */
	@Test
	public void processaArquivoMargemRequeridaComLinhaRuim() throws Exception {
		File arquivo = arquivo("mr", "00MR",
				"1#20240110#CLI01#COR1#CLR1#BLQ1#1500,25#A#obs#AUT1###",
				"1#20240110#CLI01#COR1",
				"1#20240110##COR1#CLR1#BLQ1#10#A#obs####",
				"1#20240110#CLI01#COR1#CLR1#BLQ1#abc#A#obs#AUT1###",
				"99");

		ProtocoloImportacao protocolo = servico.processarArquivo("USR01", arquivo.getPath(), null);

		assertTrue(protocolo.getCdImportacao() > 0);
		assertEquals(arquivo.getName(), protocolo.getArquivoGerado());
		// The status bytes are split on newlines; the header, four data lines and the trailer give
		// six entries.
		String[] linhas = new String(protocolo.getStatusBoletas()).split("\n");
		assertEquals(6, linhas.length);
		assertEquals("00MR", linhas[0]);
		assertTrue(linhas[1], linhas[1].endsWith("Boleta OK"));
		assertTrue(linhas[2], linhas[2].endsWith("Falha na estrutura do arquivo. Linha 2."));
		assertTrue(linhas[3], linhas[3].endsWith("Inconsistência na linha 3 - Cliente não informado."));
		assertTrue(linhas[4], linhas[4].endsWith("Falha na estrutura do arquivo. Linha 4."));
		assertEquals("99", linhas[5]);
	}

	/** Exchange file sent in the background: the protocol is registered and its check ends. */
	@Test
	public void enviaArquivoCambio() throws Exception {
		// Empty strings rather than nulls fill the unused positions, so String.join yields a
		// 29-field line with 28 '#' separators.
		String[] campos = new String[29];
		java.util.Arrays.fill(campos, "");
		campos[0] = "1";
		campos[1] = "20240110";
		campos[2] = "CLI02";
		campos[7] = "123,9";
		campos[10] = "1000,50";
		campos[17] = "20240210";
		File arquivo = arquivo("ca", "00CA", String.join("#", campos), "99");

		// enviarArquivo returns before processing ends, so the status is read back through a
		// filter on type, id and a period from yesterday to now that covers this import.
		ProtocoloImportacao enviado = servico.enviarArquivo("USR02", arquivo, TipoImportacao.EXTERNA);
		servico.saveOriginalFileName("cambio-original.txt", enviado.getCdImportacao());
		FiltroImportacaoDTO filtro = new FiltroImportacaoDTO();
		filtro.setCodigoBoleta("CA");
		filtro.setId(enviado.getCdImportacao());
		filtro.setInicioPeriodo(ImportacaoUtil.yesterday());
		filtro.setFimPeriodo(new Date());
		ProtocoloImportacao situacao = servico.findImportacaoStatusByFiltro(filtro);
		// Polls at most 50 times with 100 ms pauses, about 5 seconds in all, and stops as soon as
		// the status changes.
		for (int i = 0; i < 50 && "Em Processamento".equals(situacao.getStatus()); i++) {
			Thread.sleep(100);
			situacao = servico.findImportacaoStatusByFiltro(filtro);
		}
		assertEquals("Processamento Concluído", situacao.getStatus());
		assertEquals("CA", situacao.getBoleta());
		assertEquals("USR02", situacao.getNomeUsuario());
		// The name saved through saveOriginalFileName is what the status reports as the sent file.
		assertEquals("cambio-original.txt", situacao.getArquivoEnviado());
		assertNotNull(enviado.getProtocolo());
		assertEquals(enviado.getProtocolo(), situacao.getProtocolo());
		assertTrue(servico.findInconsistencia(filtro).isEmpty());
	}

	/** International securities line: the trade value (field 17) is the net and gross value as read. */
	@Test
	public void converteValorDeNegociacaoDeTituloInternacional() throws Exception {
		String[] campos = new String[30];
		java.util.Arrays.fill(campos, "");
		campos[1] = "20240110";
		campos[2] = "CLI03";
		// The value has a decimal comma: '1250,75' must be read as 1250.75.
		campos[17] = "1250,75";
		TitulosInternacionaisDefinitivosImportacaoDTO linha = new TitulosInternacionaisDefinitivosImportacaoService().converterLinhaImportacao(campos, 1);
		assertEquals(1250.75, linha.getVlLiquido(), 0.001);
		assertEquals(1250.75, linha.getVlBruto(), 0.001);
	}

	/** Flexible option line of the FX layout (40 fields): read up to its last authorizer. */
	@Test
	public void converteLinhaDeOpcaoFlexivel() throws Exception {
		String[] campos = new String[40];
		java.util.Arrays.fill(campos, "");
		campos[1] = "20240110";
		campos[2] = "PAP01";
		// Field 8 carries the premium with a decimal comma, and field 38, near the end of the 40
		// fields, carries the third authorizer.
		campos[8] = "12,5";
		campos[38] = "AUT3";
		OpcaoFlexivelImportacaoDTO linha = new OpcaoFlexivelImportacaoService().converterLinhaImportacao(campos, 1);
		assertEquals("PAP01", linha.getCdPapel());
		assertEquals(12.5, linha.getVlPremio(), 0.001);
		assertEquals("AUT3", linha.getAutorizador3());
	}

	/** A header naming no boleta type is refused. */
	@Test
	public void recusaTipoDesconhecido() throws Exception {
		File arquivo = arquivo("xx", "00XX", "1#2#3", "99");
		try {
			servico.processarArquivo("USR01", arquivo.getPath(), null);
			// fail() throws an AssertionError, which is not an Exception, so it escapes the catch
			// below and fails the test when no refusal happens.
			fail();
		} catch (Exception e) {
			assertEquals("Tipo do arquivo não encontrado.", e.getMessage());
		}
	}

	/**
	 * Writes each given line followed by '\n', including the last, using the platform default
	 * charset. The file is deleted when the JVM exits.
	 */
	private static File arquivo(String prefixo, String... linhas) throws Exception {
		File arquivo = File.createTempFile("imp" + prefixo, ".txt");
		arquivo.deleteOnExit();
		Writer escritor = new OutputStreamWriter(new FileOutputStream(arquivo));
		for (String linha : linhas) {
			escritor.write(linha + "\n");
		}
		escritor.close();
		return arquivo;
	}
}
