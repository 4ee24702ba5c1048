/*
 * Turns HTML input into HTML output in two passes. First, htmlToXhtml with XHTML output enabled
 * feeds transform, which writes into an in-memory buffer. Then that buffer goes through
 * htmlToXhtml again with XHTML and XML output turned off, and the result is copied to the caller's
 * stream. Any failure is logged and rethrown as BradescoSeiException.
 */
package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.transform.stream.StreamResult;

/**
 * Classe conversora de XHTML para HTML
 *
 */
public class DefaultHtmlSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de HTML. */
	private static final String HTML_CONVERTER_ERROR = "Erro ao executar o conversor de HTML do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultHtmlSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato HTML <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		ByteArrayOutputStream baos = null;
		ByteArrayInputStream bais = null;
		Properties properties = null;
		InputStream content = null;
		StreamResult res = null;

		try {
			baos = new ByteArrayOutputStream();
			properties = new Properties();
			properties.setProperty("output-xhtml", Boolean.TRUE.toString());
			content = htmlToXhtml(input, properties);
			res = new StreamResult(baos);

			transform(content, fileEncoding, res);

			// transform must finish first, because its buffered bytes are the only input to the
			// second pass.
			bais = new ByteArrayInputStream(baos.toByteArray());
			// A new Properties object keeps the first pass's output-xhtml=true from carrying over.
			properties = new Properties();
			properties.setProperty("output-xhtml", Boolean.FALSE.toString());
			properties.setProperty("output-xml", Boolean.FALSE.toString());
			properties.setProperty("doctype", "auto");
			content = htmlToXhtml(bais, properties);

			int nextChar;
			// read() returns -1 only at end of stream, and write(int) keeps the low eight bits, so
			// each byte is copied unchanged.
			while ((nextChar = content.read()) != -1) {
				output.write((char) nextChar);
			}
			output.flush();
		} catch (Exception e) {
			this.logManager.error(HTML_CONVERTER_ERROR, e);
			throw new BradescoSeiException(HTML_CONVERTER_ERROR, e);
		}
	}
}
