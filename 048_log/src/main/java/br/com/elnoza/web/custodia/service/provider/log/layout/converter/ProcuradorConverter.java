package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Identificação do procurador que esta acessando o sistema.
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 * 
 */
public class ProcuradorConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para o código do procurador
     */
    private static final int TAM_MAX_PROCURADOR = 10;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public ProcuradorConverter(FormattingInfo conversor) {
        // The procurador code is a Long, unlike the Integer fields, and its maximum length is 10
        // characters. Numeric formatting is on and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_PROCURADOR);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return procurador
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {

        // A null code returns null. For example, 123 becomes "123", which the base class formats
        // to 10 characters.
        String retorno = null;
        Long procurador = logDados.getCodigoProcurador();
        if (procurador != null) {
            retorno = procurador.toString();
        }
        return retorno;
    }

}
