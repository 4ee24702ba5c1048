/*
 * Drives the SEI export filter end to end. The helper sei builds a POST for a page with the SEI
 * flag, a service (save, email or print) and JSON arguments. A stub filter chain writes the fixed
 * page PAGINA, and each test reads the response back with the library for that format: POI for
 * xls, PDFBox for pdf, a zip reader for the OpenDocument formats, and JavaMail for the messages
 * GreenMail receives. The SMTP server and the Spring context are static and shared, so the mail
 * tests compare message counts before and after a call. Two tests touch singletons: one uses the
 * converter factory, and the other changes SeiConfiguration and restores it in a finally block.
 */
package br.com.elnoza.web.aq.view.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.sei.ContextoSei;
import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;
import br.com.elnoza.web.aq.application.sei.converter.factory.impl.SeiConverterFactoryImpl;
import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import com.icegreen.greenmail.util.GreenMail;

/**
 * Page export: a page of the program (a statement table) goes through the SEIFilter as web.xml
 * maps it, with the parameters the SEI client posts, and comes back saved as csv, xls, pdf and html,
 * sent by e-mail to an SMTP server on localhost, or printed. The framework beans are 003's Spring
 * fragment; the SEI settings are the test app.properties.
 */
public class SeiExportTest {

	/** the page the chain renders */
	private static final String PAGINA = "<html><head><title>Extrato</title><script>alert('x');</script></head><body>"
			+ "<h1>Extrato da conta</h1><table id=\"extrato\"><tr><th>Data</th><th>Historico</th><th>Valor</th></tr>"
			+ "<tr><td>01/12/2026</td><td>Deposito \"inicial\"</td><td>1.500,00</td></tr>"
			+ "<tr><td>02/12/2026</td><td>Tarifa</td><td>-12,50</td></tr></table>"
			+ "<form><input type=\"text\" name=\"campo\"/></form></body></html>";

	// the parameter names the SEI client posts (kept as the code has them)
	private static final String E_SEI = "7169e62063c6b2972b552977fbb7d841";
	/**
	 * Sent with the value extrato, this parameter makes the csv converter use that group's own
	 * transformation, which yields only the Valor column; later requests without it get the
	 * default layout again.
	 */
	private static final String GRUPO = "9c124d16ae15e28030ae6714ec6298fb";
	private static final String SERVICO = "0844697adeaed8aa0cf2f5a4d37f1c74";
	/**
	 * The print service reads this flag: true returns the page converted, with the script gone;
	 * false returns PAGINA unchanged; leaving it out ends in a ServletException.
	 */
	private static final String CONVERTE_IMPRESSAO = "40271f73511b33b3e403b2f306593eec";
	private static final String ARGUMENTOS_TIPO = "19029b075913f47cec1c1afe2d69eb49";

	/**
	 * Both objects live for the whole run, so messages received in earlier tests stay in the
	 * server's list.
	 */
	private static final GreenMail smtp = ContextoSei.SMTP;
	private static final GenericXmlApplicationContext spring = ContextoSei.SPRING;
	private static final MockServletContext servletContext = new MockServletContext();

	/** One SEI request through the filter: the chain renders the page, the filter exports it. */
	private static MockHttpServletResponse sei(String servico, String argumentosTipo, String... parametros) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/custodia/extrato.jsf");
		request.addParameter(E_SEI, "true");
		request.addParameter(SERVICO, servico);
		if (argumentosTipo != null) {
			request.addParameter(ARGUMENTOS_TIPO, argumentosTipo);
		}
		// The varargs are read as name, value pairs, so GRUPO, extrato adds one parameter; an odd
		// count makes parametros[i + 1] run past the end and throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parametros.length; i += 2) {
			request.addParameter(parametros[i], parametros[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The data context is opened on the shared object manager before the filter runs and
		// released in the finally block, so a filter that throws still leaves no context open for
		// the next test.
		IObjectManager objetos = (IObjectManager) spring.getBean("objectManager");
		objetos.createDataContext(request); // as BradescoDataContextInterceptionFilter does
		try {
			// The chain stands for the JSF page and only writes PAGINA to the response writer; the
			// test reads whatever the filter made of that output.
			new SEIFilter().doFilter(request, response, new FilterChain() {
				public void doFilter(ServletRequest req, ServletResponse res) throws IOException, ServletException {
					res.getWriter().write(PAGINA);
				}
			});
		} finally {
			objetos.releaseDataContext();
		}
		return response;
	}

	@Test
	public void salvaComoCsvAsLinhasDaTabela() throws Exception {
		MockHttpServletResponse r = sei("save", "{\"formato\":\"csv\"}");
		// The file name must be a fixed prefix, two digit runs joined by an underscore and the
		// .csv extension, followed by a semicolon.
		assertEquals("text/csv", r.getContentType());
		assertTrue(r.getHeader("Content-Disposition").matches("attachment;filename=\"Bradesco_\\d+_\\d+\\.csv\";"));
		// Each cell is quoted, cells are joined by semicolons and rows end in CRLF; the quotes
		// inside the description are doubled, so Deposito "inicial" becomes "Deposito
		// ""inicial""".
		assertEquals("\"Data\";\"Historico\";\"Valor\"\r\n\"01/12/2026\";\"Deposito \"\"inicial\"\"\";\"1.500,00\"\r\n"
				+ "\"02/12/2026\";\"Tarifa\";\"-12,50\"\r\n", r.getContentAsString());
	}

	@Test
	public void oGrupoUsaOProprioXsltEDepoisVoltaAoPadrao() throws Exception {
		// The group request yields only the Valor column, one value per line with LF endings; the
		// next request, without a group, must start with the quoted default header, so the group's
		// choice does not stick to the format.
		assertEquals("Valor\n1.500,00\n-12,50\n", sei("save", "{\"formato\":\"csv\"}", GRUPO, "extrato").getContentAsString());
		assertTrue(sei("save", "{\"formato\":\"csv\"}").getContentAsString().startsWith("\"Data\";"));
	}

	@Test
	public void oGrupoDeUmPedidoFicaComEleQuandoOutroPedeOMesmoFormato() throws Exception {
		// two requests for csv: the one of the group gets its converter, then the other one gets its own
		ISeiConverter doGrupo = SeiConverterFactoryImpl.getInstance().getConverter("csv", "extrato");
		SeiConverterFactoryImpl.getInstance().getConverter("csv", null);
		ByteArrayOutputStream csv = new ByteArrayOutputStream();
		// The group's converter is used only after the default one was handed out, and it must
		// still apply the group's transformation; fetching a converter for the same format must
		// not change one already returned.
		doGrupo.convert(PAGINA, csv);
		assertEquals("Valor\n1.500,00\n-12,50\n", csv.toString("UTF-8"));
	}

	@Test
	public void salvaComoXlsQueOPoiLe() throws Exception {
		MockHttpServletResponse r = sei("save", "{\"formato\":\"xls\"}");
		assertEquals("application/vnd.ms-excel", r.getContentType());
		HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(r.getContentAsByteArray()));
		Sheet planilha = xls.getSheetAt(0);
		// The sheet has a title at row 1, column 2 next to one picture, a bold header at row 4 and
		// the two data rows at 5 and 6. Rows and cells count from zero, and the values stay text.
		assertEquals("Acme Internet Banking", planilha.getRow(1).getCell(2).getStringCellValue());
		assertEquals(1, xls.getAllPictures().size()); // the logo
		Row cabecalho = planilha.getRow(4);
		assertEquals("Data", cabecalho.getCell(0).getStringCellValue());
		assertEquals(Font.BOLDWEIGHT_BOLD, xls.getFontAt(cabecalho.getCell(0).getCellStyle().getFontIndex()).getBoldweight());
		assertEquals("Deposito \"inicial\"", planilha.getRow(5).getCell(1).getStringCellValue());
		assertEquals("-12,50", planilha.getRow(6).getCell(2).getStringCellValue());
	}

	@Test
	public void salvaComoPdfComOTextoDaPagina() throws Exception {
		MockHttpServletResponse r = sei("save", "{\"formato\":\"pdf\"}");
		assertEquals("application/pdf", r.getContentType());
		try (PDDocument pdf = PDDocument.load(r.getContentAsByteArray())) {
			String texto = new PDFTextStripper().getText(pdf);
			assertTrue(texto, texto.contains("Extrato da conta"));
			assertTrue(texto, texto.contains("Tarifa"));
			PDRectangle pagina = pdf.getPage(0).getMediaBox();
			// Height greater than width means portrait, the default when no seiSettings parameter
			// is sent.
			assertTrue(pagina.getHeight() > pagina.getWidth()); // A4 portrait
		}
	}

	@Test
	public void asConfiguracoesDoPdfDeitamAPaginaENumeramNa() throws Exception {
		// seiSettings is a separate JSON parameter: landscape swaps the media box so the width
		// exceeds the height, and pageNumberLabel sets the word before the number, giving Folha 1
		// on the first page.
		MockHttpServletResponse r = sei("save", "{\"formato\":\"pdf\"}",
				"seiSettings", "{\"pageOrientation\":\"landscape\",\"pageNumberLabel\":\"Folha\"}");
		try (PDDocument pdf = PDDocument.load(r.getContentAsByteArray())) {
			PDRectangle pagina = pdf.getPage(0).getMediaBox();
			assertTrue(pagina.getWidth() > pagina.getHeight());
			assertTrue(new PDFTextStripper().getText(pdf).contains("Folha 1"));
		}
	}

	@Test
	public void salvaComoHtmlSemScriptsNemCampos() throws Exception {
		String html = sei("save", "{\"formato\":\"html\"}").getContentAsString();
		assertTrue(html, html.contains("Extrato da conta"));
		// The html export drops the script element and the form input but keeps the visible text.
		assertFalse(html, html.contains("alert"));
		assertFalse(html, html.contains("<input"));
	}

	/** The other formats: each document holds the statement's data in its own form. */
	@Test
	public void salvaNosDemaisFormatos() throws Exception {
		// Each row pairs a format with a fragment its output must contain; the money formats write
		// the amount with a decimal point, so -12,50 becomes -12.50.
		String[][] esperado = {
				{"txt", "02/12/2026 | Tarifa | -12,50"},
				{"xhtml", "<td>Tarifa</td>"},
				{"xmld", "<celula>Tarifa</celula>"},
				{"xmls", "<Data ss:Type=\"String\">Tarifa</Data>"},
				{"qif", "D02/12/2026\nT-12.50\nPTarifa\n^"},
				{"ofx", "<TRNAMT>-12.50\n<FITID>2\n<MEMO>Tarifa"},
				{"ofc", "<DTPOSTED>20261202\n<TRNAMT>-12.50"},
				{"ods", "<text:p>Tarifa</text:p>"},
				{"odt", "<text:h text:outline-level=\"1\">Extrato da conta</text:h>"}};
		for (String[] e : esperado) {
			byte[] documento = sei("save", "{\"formato\":\"" + e[0] + "\"}").getContentAsByteArray();
			String texto;
			// The od formats are zips whose first entry must be mimetype. The loop skips entries
			// up to content.xml; if there is none, getNextEntry returns null and the test fails
			// with a NullPointerException.
			if (e[0].startsWith("od")) { // a zip: the template's entries and the content.xml made
				java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(documento));
				assertEquals("mimetype", zip.getNextEntry().getName());
				java.util.zip.ZipEntry entrada;
				while (!"content.xml".equals((entrada = zip.getNextEntry()).getName())) {
				}
				texto = new String(org.apache.commons.io.IOUtils.toByteArray(zip), "UTF-8");
			} else {
				texto = new String(documento, "UTF-8");
			}
			assertTrue(e[0] + ": " + texto, texto.contains(e[1]));
		}
	}

	@Test
	public void enviaAPaginaEmPdfPorEmail() throws Exception {
		int antes = smtp.getReceivedMessages().length;
		MockHttpServletResponse r = sei("email", "{\"destinatarios\":\"ana@localhost\",\"remetente\":\"Joao\","
				+ "\"mensagem\":\"Segue o extrato\",\"tipoAnexo\":\"pdf\"}");
		assertEquals("SUCCESS", r.getContentAsString());
		// The count taken before the call is the index of the new message, and
		// waitForIncomingEmail gives the server up to 5000 ms to reach one more.
		assertTrue(smtp.waitForIncomingEmail(5000, antes + 1));
		MimeMessage m = smtp.getReceivedMessages()[antes];
		assertEquals("Documento da custodia", m.getSubject());
		assertEquals("custodia@localhost", m.getFrom()[0].toString());
		assertEquals("ana@localhost", m.getAllRecipients()[0].toString());
		Multipart partes = (Multipart) m.getContent();
		Part anexo = partes.getBodyPart(partes.getCount() - 1);
		assertTrue(anexo.getFileName().endsWith(".pdf"));
		assertTrue(anexo.getContentType().startsWith("application/pdf"));
		try (PDDocument pdf = PDDocument.load(anexo.getInputStream())) {
			assertTrue(new PDFTextStripper().getText(pdf).contains("Extrato da conta"));
		}
	}

	@Test
	public void destinatarioInvalidoRespondeErro() throws Exception {
		int antes = smtp.getReceivedMessages().length;
		MockHttpServletResponse r = sei("email", "{\"destinatarios\":\"ana@@localhost (\",\"remetente\":\"Joao\","
				+ "\"mensagem\":\"x\",\"tipoAnexo\":\"csv\"}");
		// A malformed recipient makes the service answer ERROR, and the server's message count
		// stays where it was.
		assertEquals("ERROR", r.getContentAsString());
		assertEquals(antes, smtp.getReceivedMessages().length);
	}

	@Test
	public void imprimeAPaginaConvertidaOuComoVeio() throws Exception {
		String convertida = sei("print", null, CONVERTE_IMPRESSAO, "true").getContentAsString();
		assertTrue(convertida, convertida.contains("Extrato da conta"));
		assertFalse(convertida, convertida.contains("alert"));
		assertEquals(PAGINA, sei("print", null, CONVERTE_IMPRESSAO, "false").getContentAsString());
	}

	@Test
	public void salvaComoXlsComAsRegrasNumCaminhoAbsoluto() throws Exception {
		SeiConfiguration config = SeiConfiguration.getInstance();
		String antes = config.getOdsToXlsRulesPath();
		// The rules are copied from their classpath location to a temporary file, so the converter
		// has to read them by absolute path. The finally block puts the classpath path back in the
		// shared SeiConfiguration and deletes the file.
		File regras = File.createTempFile("odstoxlsrules", ".xml");
		try (InputStream in = getClass().getResourceAsStream(antes)) {
			Files.copy(in, regras.toPath(), StandardCopyOption.REPLACE_EXISTING);
			config.setOdsToXslRulesPath(regras.getAbsolutePath());
			MockHttpServletResponse r = sei("save", "{\"formato\":\"xls\"}");
			HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(r.getContentAsByteArray()));
			assertEquals("Tarifa", xls.getSheetAt(0).getRow(6).getCell(1).getStringCellValue());
		} finally {
			config.setOdsToXslRulesPath(antes);
			regras.delete();
		}
	}

	@Test
	public void impressaoSemOIndicadorDeConversaoFalhaEmVezDeResponderVazio() throws Exception {
		try {
			// Without CONVERTE_IMPRESSAO the print service throws. The test requires a
			// ServletException caused by a NullPointerException, so that an empty response cannot
			// pass for a success.
			sei("print", null);
			fail("a resposta vazia passaria por sucesso");
		} catch (ServletException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	@Test
	public void pedidoSemOParametroDoSeiPassaDireto() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// A GET without the SEI flag goes straight through the chain, so the response is the page
		// unchanged.
		new SEIFilter().doFilter(new MockHttpServletRequest(servletContext, "GET", "/custodia/extrato.jsf"), response, new FilterChain() {
			public void doFilter(ServletRequest req, ServletResponse res) throws IOException, ServletException {
				res.getWriter().write(PAGINA);
			}
		});
		assertEquals(PAGINA, response.getContentAsString());
	}
}
