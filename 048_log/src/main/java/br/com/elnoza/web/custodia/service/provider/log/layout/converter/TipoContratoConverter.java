package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Provê acesso ao tipo de contrato do usuário.
 * 
 * Dado numérico centralizado com pad de zeros à esquerda.
 */
public class TipoContratoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para o tipo de contrato
     */
    private static final int TAM_MAX_TIPO_CONTRATO = 2;

    /**
     * Construtor
     * 
     * @param conversor conversor
     */
    public TipoContratoConverter(FormattingInfo conversor) {
        // The contract type is limited to 2 characters, is numeric, and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_TIPO_CONTRATO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return tpContrato
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // A null contract type returns null. For example, 3 becomes "3" before the base class
        // formats it to 2 characters.
        String retorno = null;
        Integer tpContrato = logDados.getTipoContrato();
        if (tpContrato != null) {
            retorno = tpContrato.toString();
        }
        return retorno;
    }

}
