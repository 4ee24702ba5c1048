package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Apresenta mensagem relevante para os logs do sistema
 * <p>
 * Valor personalizável para espaços à direita
 * 
 */
public class MensagemInternaConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor
     * 
     * @param conversor conversor
     */
    public MensagemInternaConverter(FormattingInfo conversor) {
        // The value is text, so setValorNumerico(false) keeps the base class from treating it as a
        // number. The result is returned exactly as getMensagemInterna() gives it, with null
        // passed on unchanged.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados
     * @return mensagem interna
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getMensagemInterna();
    }

}
