package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Classe conversora de XHTML para OFC.
 *
 */
public class DefaultOfcSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de OFC. */
	private static final String OFC_CONVERTER_ERROR = "Erro ao executar o conversor de OFC do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultOfcSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato OFC <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		InputStream content = null;

		try {
			// Converts to XHTML, then transforms straight into the caller's stream with no
			// intermediate buffer.
			content = htmlToXhtml(input);
			transform(content, fileEncoding, output);
		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(OFC_CONVERTER_ERROR, e);
			throw new BradescoSeiException(OFC_CONVERTER_ERROR, e);
		}
	}
}
