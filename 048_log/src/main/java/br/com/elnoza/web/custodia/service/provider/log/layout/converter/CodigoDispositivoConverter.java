/*
 * Writes the session's device code as a right-aligned, space-padded text field of 20 characters. A
 * missing code becomes 20 spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.helpers.FormattingInfo;

public class CodigoDispositivoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * The width is positive, so shorter codes get spaces on the left: "AB" becomes 18 spaces
     * followed by "AB".
     */
    private static final int TAM_MAX_CODDISP = 20;

    public CodigoDispositivoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
        super.setFormatMaxLength(TAM_MAX_CODDISP);
        super.setValorNumerico(false);
        super.setNuloPermitido(true);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logdadossessao) {
        String retorno = null;
        String codDispositivo = logdadossessao.getCodigoDispositivo();
        if (codDispositivo != null) {
            retorno = codDispositivo;
        } else {
            // Building the blank here gives a null code a 20-space field instead of the empty
            // field that setNuloPermitido(true) would produce.
            retorno = StringUtils.leftPad(FIELD_VALOR_NULO, TAM_MAX_CODDISP, " ");
        }
        return retorno;
    }

}
