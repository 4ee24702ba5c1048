package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.sax.SAXResult;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;

/**
 * Classe conversora de XHTML para Texto.
 *
 */
public class DefaultTxtSeiConverter extends BaseSeiConverter {

	/** Mensagem de erro do conversor de TXT. */
	private static final String TXT_CONVERTER_ERROR = "Erro ao executar o conversor de TXT do SEI";

	/** Log Manager. */
	private ILogManager logManager = null;

	/**
	 * Construtor padrão
	 */
	public DefaultTxtSeiConverter() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Método que excuta a conversão do HTML para o arquivo no fomato TXT <br>
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		FOUserAgent foUserAgent = null;
		Fop fop = null;
		Result res = null;

		try {
			// The Fop must exist before the transform, because its default handler is the
			// SAXResult target. The transform's SAX events are rendered by FOP as plain text into
			// the caller's stream.
			foUserAgent = FopFactory.newInstance().newFOUserAgent();
			fop = FopFactory.newInstance().newFop("text/plain", foUserAgent, output);
			res = new SAXResult(fop.getDefaultHandler());

			InputStream content = htmlToXhtml(input);
			
			transform(content, fileEncoding, res);

		} catch (Exception e) {
			// Logs and rethrows every failure as BradescoSeiException with the converter's
			// message.
			this.logManager.error(TXT_CONVERTER_ERROR, e);
			throw new BradescoSeiException(TXT_CONVERTER_ERROR, e);
		}
	}
}
