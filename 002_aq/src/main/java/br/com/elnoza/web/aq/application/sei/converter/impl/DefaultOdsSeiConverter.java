package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

/**
 * Classe conversora de XHTML para ODS
 *
 */
public class DefaultOdsSeiConverter extends BaseSeiConverter {

	/** Tamanho padrão do buffer de leitura. */
	private static final int BUFFER_SIZE_DEFAULT = 1024;

	/** Nome do template ODS. */
	private static final String ODS_TEMPLATE_RESOURCE_PATH = "/br/com/elnoza/web/aq/view/sei/templates/odsTemplate.jar";

	/** Nome do conteúdo do template ODS. */
	private static final String ODS_CONTENT = "content.xml";

	/** Mensagem de erro do conversor de ODS. */
	private static final String ODS_CONVERTER_ERROR = "Erro ao executar o conversor de ODS do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultOdsSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato ODS <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		InputStream content = null;
		ByteArrayOutputStream baos = null;
		ByteArrayInputStream bais = null;

		try {
			// The transform output is buffered in memory because generateODS copies every template
			// entry before it writes content.xml.
			content = htmlToXhtml(input);
			baos = new ByteArrayOutputStream();
			transform(content, fileEncoding, baos);
			bais = new ByteArrayInputStream(baos.toByteArray());

			generateODS(bais, output);
		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(ODS_CONVERTER_ERROR, e);
			throw new BradescoSeiException(ODS_CONVERTER_ERROR, e);
		}
	}

	/**
	 * Gera o ODS.
	 * 
	 * @param input
	 *            - Objeto(s) para gerar o conteúdo do arquivo ODS.
	 * @param output
	 *            - Arquivo ODS para download.
	 * @throws IOException
	 *             - Ocorre quando falha geração do ODS.
	 */
	private void generateODS(InputStream input, OutputStream output) throws IOException {
		// Copies each template entry into the output archive, then appends the transformed
		// document as content.xml. The template must not already contain content.xml, because
		// JarOutputStream rejects a duplicate entry name with a ZipException.
		byte[] buffer = new byte[BUFFER_SIZE_DEFAULT];
		InputStream inODSModel = null;
		JarInputStream inJar = null;
		JarOutputStream outJar = null;
		try {
			inODSModel = DefaultOdsSeiConverter.class.getResourceAsStream(ODS_TEMPLATE_RESOURCE_PATH);
			inJar = new JarInputStream(inODSModel);
			outJar = new JarOutputStream(output);
			JarEntry inEntry = null;
			JarEntry outEntry = null;
			int len = 0;

			inEntry = inJar.getNextJarEntry();
			while (inEntry != null) {
				// The new entry takes its name and metadata from the template entry.
				outEntry = new JarEntry(inEntry);
				outJar.putNextEntry(outEntry);
				// read returns -1 at the end of the current entry, not the whole archive;
				// getNextJarEntry then moves to the next one.
				len = inJar.read(buffer);
				while (len != -1) {
					outJar.write(buffer, 0, len);
					len = inJar.read(buffer);
				}

				inEntry = inJar.getNextJarEntry();
			}

			len = 0;
			outEntry = new JarEntry(ODS_CONTENT);
			outJar.putNextEntry(outEntry);
			len = input.read(buffer);
			while (len != -1) {
				outJar.write(buffer, 0, len);
				len = input.read(buffer);
			}
		} finally {
			// Closing the JarOutputStream finishes the archive and also closes the caller's output
			// stream. Closing inJar closes the template stream. This method therefore owns and
			// closes all three streams, including input.
			if (outJar != null) {
				outJar.flush();
				outJar.close();
			}
			if (inJar != null) {
				inJar.close();
			}
			if (input != null) {
				input.close();
			}
		}
	}
}
