package br.com.elnoza.web.aq.application.sei.converter.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A classe {@link DefaultXmldSeiConverter} é a classe default do SEI para a conversão de arquivos XML em XMLD.
 */
public class DefaultXmldSeiConverter extends BaseSeiConverter {

    /** A variável XMLD_CONVERTER_ERROR é responsável por armazenar uma constante com as informações do tipo texto. */
    private static final String XMLD_CONVERTER_ERROR = "Erro ao executar o conversor de XMLD do SEI";
    
    /** A variável logManager é responsável por armazenar as informações do tipo {@link ILogManager}. */
    private ILogManager logManager = null;
    
    /**
     * Construtor da classe {@link DefaultXmldSeiConverter}.
     */
    public DefaultXmldSeiConverter(){
        super();
        // The log manager is fetched once per instance; conversion errors depend on it being
        // non-null.
        logManager = BradescoCommonServiceFactory.getLogManager();
    }
	
    /**
     * Método responsável por fazer a conversão do arquivo XML em XMLD.
     * 
     * @param input Variável do tipo {@link InputStream} que recebe as informações.
     * @param output Variável do tipo {@link OutputStream} que recebe as informações.
     * @param fileEncoding Tipo {@link String} que recebe as informações.
     * @see br.com.elnoza.web.aq.application.sei.converter.base.BaseSeiConverter#doConvert(java.io.InputStream, java.io.OutputStream, java.lang.String)
     */
	@Override
	protected void doConvert(InputStream input, OutputStream output, String fileEncoding) {
		InputStream content = null;
        try {
            // The XHTML stream, not the raw input, feeds the transform; any failure in either step
            // reaches the handler below.
            content = htmlToXhtml(input);
            transform(content, fileEncoding, output);
        } catch (Exception e) {
            // The error is logged before rethrowing so the cause is recorded even if the caller
            // discards the exception.
            logManager.error(XMLD_CONVERTER_ERROR, e);
            // All exceptions, checked or not, leave this method as BradescoSeiException with a
            // fixed message.
            throw new BradescoSeiException(XMLD_CONVERTER_ERROR , e);
        }
	}
}
