package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Dado que identifica a mídia (Internet, Telefone, etc)
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 * 
 */
public class MidiaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para a flag de mídia
     */
    private static final int TAM_MAX_FLAG_MIDIA = 3;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public MidiaConverter(FormattingInfo conversor) {
        // The setters configure the base class before any event is formatted. The maximum length
        // is 3 characters, numeric formatting is on, and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_FLAG_MIDIA);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return mídia
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // A null getMidia() returns null, and the base class then handles it under
        // setNuloPermitido(false). For example, midia 7 becomes "7", and the base class formats it
        // to the 3-character numeric rule.
        String retorno = null;
        Integer midia = logDados.getMidia();
        if (midia != null) {
            retorno = midia.toString();
        }
        return retorno;
    }

}
