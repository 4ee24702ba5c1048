package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Dado que identifica o canal de acesso ao sistema.
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 * 
 */
public class OrigemConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para a flag de origem
     */
    private static final int TAM_MAX_FLAG_ORIGEM = 3;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public OrigemConverter(FormattingInfo conversor) {
        // Origin uses the same settings as mídia: a maximum of 3 characters, numeric, and null not
        // allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_FLAG_ORIGEM);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return origem login
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // getOrigemLogin() is the value read here. If it is null, null is returned for the base
        // class to handle; for example, 12 becomes "12".
        String retorno = null;
        Integer origem = logDados.getOrigemLogin();
        if (origem != null) {
            retorno = origem.toString();
        }
        return retorno;
    }

}
