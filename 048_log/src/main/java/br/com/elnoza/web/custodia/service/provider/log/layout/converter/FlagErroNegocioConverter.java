/*
 * Writes the business-error flag from the request's LogDados as a one-character text field. Null
 * becomes a single space, and longer text is not shortened.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class FlagErroNegocioConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_FLAG_ERRO_NEGOCIO = -1;

    public FlagErroNegocioConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_FLAG_ERRO_NEGOCIO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getFlagErroNegocio();
    }
}
