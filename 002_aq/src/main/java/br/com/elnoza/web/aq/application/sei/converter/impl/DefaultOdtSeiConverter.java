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
 * Classe conversora de XHTML para ODT
 *
 */
public class DefaultOdtSeiConverter extends BaseSeiConverter {


	/** Nome do conteúdo do template ODT. */
	private static final String ODT_CONTENT = "content.xml";

	/** Mensagem de erro do conversor de ODT. */
	private static final String ODT_CONVERTER_ERROR = "Erro ao executar o conversor de ODT do SEI";

	/** Nome do template ODT. */
	private static final String ODT_TEMPLATE_RESOURCE_PATH = "/br/com/elnoza/web/aq/view/sei/templates/odtTemplate.jar";

	/** Tamanho padrão do buffer de leitura. */
	private static final int BUFFER_SIZE_DEFAULT = 1024;

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultOdtSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato ODT <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		try {
		// The transform output is buffered in memory because generateODT copies every template
		// entry before it writes content.xml.
		InputStream content = htmlToXhtml(input);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		//converte o XHTML em OpenDocument
		transform(content, fileEncoding, baos);
		
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		
		generateODT(bais, output);
		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(ODT_CONVERTER_ERROR, e);
			throw new BradescoSeiException(ODT_CONVERTER_ERROR, e);
		}
		
	}

	/**
	 * Gera o ODT.
	 * 
	 * @param input
	 *            - Objeto(s) para gerar o conteúdo do arquivo ODT.
	 * @param output
	 *            - Arquivo ODT para download.
	 * @throws IOException
	 *             - Ocorre quando falha geração do ODT.
	 */
	private void generateODT(InputStream input, OutputStream output) throws IOException {
		InputStream inODTModel = null;
		JarInputStream inJar = null;
		JarOutputStream outJar = null;
		JarEntry inEntry = null;
		JarEntry outEntry = null;
		byte[] buffer = null;
		int len = 0;

		try {
			// The resource path is absolute, so the class used for the lookup only decides which
			// class loader resolves it.
			inODTModel = DefaultOdsSeiConverter.class.getResourceAsStream(ODT_TEMPLATE_RESOURCE_PATH);
			inJar = new JarInputStream(inODTModel);
			outJar = new JarOutputStream(output);
			buffer = new byte[BUFFER_SIZE_DEFAULT];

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
			// Appended after all template entries. The template must not hold its own content.xml,
			// or putNextEntry fails on the duplicate name.
			outEntry = new JarEntry(ODT_CONTENT);
			outJar.putNextEntry(outEntry);

			len = input.read(buffer);
			while (len != -1) {
				outJar.write(buffer, 0, len);
				len = input.read(buffer);
			}

		} finally {
			// Closing the JarOutputStream finishes the archive and also closes the caller's output
			// stream. This method closes the template stream and input as well.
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
