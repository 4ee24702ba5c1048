package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Identifica o serviço operação invocado.
 */
public class ServicoOperacaoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     *Tamanho máximo para campo Servicao operação
     */
    private static final int TAM_MAX_SERVICO_OPERACAO = -8;

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor encoder
     */
    public ServicoOperacaoConverter(FormattingInfo conversor) {
        // The maximum length is negative (-8), as in TransacaoMainframeConverter. The value is
        // text and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_SERVICO_OPERACAO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return Serviço operação
     */
    protected String obterDadoConvertido(LogDados logDados) {
        // The service operation is returned unchanged, including null.
        return logDados.getServicoOperacao();
    }

}
