/*
 * Writes the technical-error flag from the request's LogDados as a one-digit numeric field. Null
 * becomes "0". A multi-digit value such as 12 is written whole, because zero padding never
 * truncates.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class FlagErroTecnicoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_FLAG_ERRO_TECNICO = 1;

    public FlagErroTecnicoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_FLAG_ERRO_TECNICO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        String retorno = null;
        Integer flagErroTecnico = logDados.getFlagErroTecnico();
        if (flagErroTecnico != null) {
            retorno = flagErroTecnico.toString();
        }
        return retorno;
    }
}
