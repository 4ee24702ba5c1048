package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Dado que identifica o segmento do contato do usuário.
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 * 
 */
public class SegmentoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para a flag de segmento do contrato
     */
    private static final int TAM_MAX_FLAG_SEGMENTO = 4;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public SegmentoConverter(FormattingInfo conversor) {
        // The segment is limited to 4 characters, is numeric, and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_FLAG_SEGMENTO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return segmento
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // A null segment returns null for the base class to handle. For example, 30 becomes "30"
        // before it is formatted to 4 characters.
        String retorno = null;
        Integer segmento = logDados.getSegmento();
        if (segmento != null) {
            retorno = segmento.toString();
        }
        return retorno;
    }

}
