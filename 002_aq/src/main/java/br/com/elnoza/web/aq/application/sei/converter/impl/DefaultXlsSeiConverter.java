package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * A classe {@link DefaultXlsSeiConverter} é a classe default do SEI para a conversão de arquivos XML em XLS.
 */
public class DefaultXlsSeiConverter extends BaseSeiConverter {

	/** A variável XLS_CONVERTER_ERROR é responsável por armazenar uma constante com as informações do tipo texto. */
	private static final String XLS_CONVERTER_ERROR = "Erro ao executar o"
			+ "conversor de XLS do SEI. Não foi possível obter o arquivo de"
			+ "configuração de fábricas para transformar o resultado da"
			+ "conversão XSLT em um binário do Excel. Arquivo: ";

	/** A variável XLS_CONVERTER_FILE_PREFIX é responsável por armazenar uma constante com as informações do tipo texto. */
	private static final String XLS_CONVERTER_FILE_PREFIX = "file:/";

	/** A variável XLS_CONVERTER_EMPTY_STRING é responsável por armazenar uma constante com as informações do tipo texto. */
	private static final String XLS_CONVERTER_EMPTY_STRING = "";

	/**
	 * Método responsável por fazer a conversão do arquivo XML em XLS.
	 * 
	 * @param input
	 *            Variável do tipo {@link InputStream} que recebe as informações.
	 * @param output
	 *            Variável do tipo {@link OutputStream} que recebe as informações.
	 * @param fileEncoding
	 *            Tipo {@link String} que recebe as informações.
	 * @see br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter#doConvert(java.io.InputStream, java.io.OutputStream, java.lang.String)
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		SeiConfiguration seiConfig = SeiConfiguration.getInstance();
		HSSFWorkbook workbook = null;
		String odsToXlsRulesLocation = XLS_CONVERTER_EMPTY_STRING;
		File odsToXlsRulesFile = null;
		URL url = null;
		// Aqui o SEI escreve o conteúdo XML gerado a partir do Java Bean. Esse
		// conteúdo será usado para alimentar o conversor XML->XLS. O método
		// transform, da classe Base, cuidará desta armazenagem.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Digester digester = null;

		try {
			// The incoming stream is replaced by its XHTML form before the XSLT step, so the
			// original parameter is not read again after this line.
			input = htmlToXhtml(input);

			// Faz a transformação XSLT normal, baseada no XSL que define a
			// estrutura do arquivo Excel a ser gerado. O resultado dessa
			// transformação é o XML que será convertido em XLS pelo conversor
			// ODS-XLS.
			transform(input, fileEncoding, outputStream);

			// O arquivo de configuração de fábricas usado pelo conversor
			// ODS-XLS é localizado via arquivo de propriedades, mas precisa ser
			// convertido em uma URL para ser pesquisado. Primeiro, obtém a
			// localização do arquivo de regras em formato texto.
			odsToXlsRulesLocation = seiConfig.getOdsToXlsRulesPath();

			// Em seguida, verifica se a localização informada aponta para um
			// arquivo existente no sistema de arquivos.
			odsToXlsRulesFile = new File(odsToXlsRulesLocation);
			// A readable file on disk wins over a classpath resource of the same name; only when
			// the file is missing or unreadable is the classpath searched.
			if (odsToXlsRulesFile.exists() && odsToXlsRulesFile.canRead()) {
				// Se a localização estiver apontando para um arquivo existente e
				// que possa ser lido, simplesmente converte o arquivo em uma URL
				// de acesso a arquivos.
				url = odsToXlsRulesFile.toURI().toURL();
			} else {
				// Se o arquivo não existir ou não puder ser lido, tenta acessar
				// via URL como um recurso existente no Classpath, como arquivo
				// interno de aplicação.
				try {
					// The lookup is resolved relative to BaseSeiConverter's package unless the
					// path starts with a slash, so a relative setting must sit beside that class.
					url = BaseSeiConverter.class.getResource(odsToXlsRulesLocation);
				} catch (Exception e) {
					throw new BradescoSeiException(new FileNotFoundException(XLS_CONVERTER_ERROR + odsToXlsRulesLocation));
				}
				// getResource returns null rather than throwing when nothing is found, so this
				// check is what turns a missing rules file into the same FileNotFoundException
				// message.
				if (url == null) {
					throw new BradescoSeiException(new FileNotFoundException(XLS_CONVERTER_ERROR + odsToXlsRulesLocation));
				}
			}

			// The Digester rules decide which objects are built from the XSLT result; the cast
			// below requires them to leave an HSSFWorkbook as the root object.
			digester = DigesterLoader.createDigester(url);
			// The whole XSLT result is held in memory and re-read from a byte copy, so memory use
			// grows with the size of the generated sheet.
			workbook = (HSSFWorkbook) digester
					.parse(new ByteArrayInputStream(outputStream.toByteArray()));
			workbook.write(output);
		} catch (Exception e) {
			// Every failure, including the FileNotFoundException wrappers thrown above, is wrapped
			// again here, so callers see a BradescoSeiException whose cause may itself be a
			// BradescoSeiException.
			throw new BradescoSeiException(e);
		}
	}
}
