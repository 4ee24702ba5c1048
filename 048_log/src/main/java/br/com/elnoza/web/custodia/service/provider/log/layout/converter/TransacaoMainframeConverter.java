package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Identifica a transação de mainframe invocada.
 */
public class TransacaoMainframeConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     *Tamanho máximo para campo Transacao Mainframe
     */
    private static final int TAM_TRANS_MF = -8;

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor encoder
     */
    public TransacaoMainframeConverter(FormattingInfo conversor) {
        // The maximum length is negative (-8), as in ServicoOperacaoConverter. The value is text
        // and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_TRANS_MF);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return transação mainframe
     */
    protected String obterDadoConvertido(LogDados logDados) {
        // The mainframe transaction is returned unchanged, including null.
        return logDados.getTransacaoMainframe();
    }

}
