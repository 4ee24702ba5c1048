/*
 * Writes the session's security-device type as a one-character text field. Null becomes a single
 * space, and longer values are kept whole because padding never truncates.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class DispositivoSegurancaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_DISP_SEG = -1;

    public DispositivoSegurancaConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_DISP_SEG);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        return logDados.getTipoDispositivoSeguranca();
    }
}
