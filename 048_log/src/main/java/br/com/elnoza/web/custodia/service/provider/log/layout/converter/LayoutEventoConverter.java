/*
 * Writes the event layout value from the request's LogDados as a text field left-aligned to 8
 * characters with trailing spaces. Null becomes eight spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class LayoutEventoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_LAYOUT = -8;

    public LayoutEventoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_LAYOUT);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getLayoutEvento();
    }
}
