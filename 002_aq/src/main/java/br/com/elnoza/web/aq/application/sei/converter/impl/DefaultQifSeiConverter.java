package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.stream.StreamResult;

/**
 * Classe conversora de XHTML para QIF
 *
 */
public class DefaultQifSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de QIF. */
	private static final String QIF_CONVERTER_ERROR = "Erro ao executar o conversor de QIF do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultQifSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato QIF <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		InputStream xhtmlInput = null;
		StreamResult res = null;
		
		try {
			// The HTML is normalized to XHTML first, and the transform then writes QIF straight
			// into the caller's stream through a StreamResult, with nothing buffered in between.
			xhtmlInput = htmlToXhtml(input);
			res = new StreamResult(output);

			transform(xhtmlInput, fileEncoding, res);

		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(QIF_CONVERTER_ERROR, e);
			throw new BradescoSeiException(QIF_CONVERTER_ERROR, e);
		}
	}

}
