package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.transform.stream.StreamResult;

/**
 * Classe conversora de HTML para XHTML
 *
 */
public class DefaultXhtmlSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de XHTML. */
	private static final String XHTML_CONVERTER_ERROR = "Erro ao executar o conversor de XHTML do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultXhtmlSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato XHTML <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		Properties properties = null;
		InputStream content = null;
		StreamResult res = null;

		try {
			properties = new Properties();
			// Setting output-xhtml to true makes the normalization step emit XHTML. The transform
			// then writes it straight into the caller's stream.
			properties.setProperty("output-xhtml", Boolean.TRUE.toString());
			content = htmlToXhtml(input, properties);
			res = new StreamResult(output);

			transform(content, fileEncoding, res);
		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(XHTML_CONVERTER_ERROR, e);
			throw new BradescoSeiException(XHTML_CONVERTER_ERROR, e);
		}
	}
}
