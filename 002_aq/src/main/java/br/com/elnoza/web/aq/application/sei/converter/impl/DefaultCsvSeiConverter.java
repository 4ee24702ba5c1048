package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.stream.StreamResult;

/**
 * Classe conversora de HTML para CSV
 *
 */
public class DefaultCsvSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de CSV. */
	private static final String CSV_CONVERTER_ERROR = "Erro ao executar o conversor de CSV do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultCsvSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato CSV <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		InputStream xhtmlInput = null;
		StreamResult res = null;

		try {
			// The HTML is normalized to XHTML first, and the transform then writes CSV straight
			// into the caller's stream through a StreamResult, with nothing buffered in between.
			xhtmlInput = htmlToXhtml(input);
			res = new StreamResult(output);

			transform(xhtmlInput, fileEncoding, res);

		} catch (Exception e) {
			// Any failure, checked or unchecked, is logged and rethrown as BradescoSeiException
			// with the same message, so callers only see one exception type.
			this.logManager.error(CSV_CONVERTER_ERROR, e);
			throw new BradescoSeiException(CSV_CONVERTER_ERROR, e);
		}
	}
}
