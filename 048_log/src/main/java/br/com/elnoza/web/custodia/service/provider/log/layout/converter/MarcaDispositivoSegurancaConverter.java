/*
 * Writes the session's security-device brand as a one-character text field. Null becomes a single
 * space, and longer values are kept whole.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class MarcaDispositivoSegurancaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_MARCA_DISPOSITIVO = -1;

    public MarcaDispositivoSegurancaConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_MARCA_DISPOSITIVO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        return logDados.getMarcaDispositivoSeguranca();
    }
}
