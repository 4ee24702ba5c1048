/*
 * Writes the indicator flag from the request's LogDados as a 2-digit zero-filled field. For
 * example, 5 becomes "05" and null becomes "00".
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class FlagIndicadorConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_FLAG_INDICADOR = 2;

    public FlagIndicadorConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_FLAG_INDICADOR);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        String retorno = null;
        Integer flagIndicador = logDados.getFlagIndicador();
        if (flagIndicador != null) {
            retorno = flagIndicador.toString();
        }
        return retorno;
    }
}
