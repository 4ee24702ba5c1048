/*
 * Writes the business return code from the request's LogDados as a text field left-aligned to 7
 * characters with trailing spaces. A null code becomes seven spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class CodigoRetornoNegocioConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_CD_RET_NEGOCIO = -7;

    public CodigoRetornoNegocioConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_CD_RET_NEGOCIO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getCodigoRetornoNegocio();
    }

}
