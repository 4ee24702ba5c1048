package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Apresenta mensagem de navegação relevante para os logs do sistema
 * <p>
 * Valor personalizável para espaços à direita
 */
public class MensagemNavegacaoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor
     * 
     * @param conversor conversor
     */
    public MensagemNavegacaoConverter(FormattingInfo conversor) {
        // The navigation message is text, so it is marked non-numeric. This converter sets no
        // maximum length and no null rule, so whatever the base class uses by default applies to
        // both.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados
     * @return mensagem navegação
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getMensagemNavegacao();
    }

}
