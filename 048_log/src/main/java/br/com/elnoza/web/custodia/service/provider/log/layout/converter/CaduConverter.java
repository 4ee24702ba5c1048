/*
 * Emits the session's cadu value as a text field left-aligned and space-padded to 11 characters,
 * followed by a tab. Nulls are not allowed, so a missing value becomes 11 spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class CaduConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * A negative width selects right padding in fieldPad, so "AB12" becomes "AB12" followed by
     * seven spaces. Longer values are kept whole, because padding never shortens text.
     */
    private static final int TAM_MAX_CADU = -11;

    public CaduConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_CADU);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        return logDados.getCadu();
    }

}
