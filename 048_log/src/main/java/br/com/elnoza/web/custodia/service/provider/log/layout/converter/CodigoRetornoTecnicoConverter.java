/*
 * Writes the technical return code from the request's LogDados as a 7-digit zero-filled field, so
 * 12 becomes "0000012". Nulls are not allowed, so a null code becomes "0000000".
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class CodigoRetornoTecnicoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_CD_RET_TECNICO = 7;

    public CodigoRetornoTecnicoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_CD_RET_TECNICO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        // A null code is passed on as null so the base class zero-fills the field.
        String retorno = null;
        Integer codigoRetornoTecnico = logDados.getCodigoRetornoTecnico();
        if (codigoRetornoTecnico != null) {
            retorno = codigoRetornoTecnico.toString();
        }
        return retorno;
    }

}
