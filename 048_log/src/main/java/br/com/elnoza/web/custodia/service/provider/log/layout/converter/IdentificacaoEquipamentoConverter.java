/*
 * Writes the session's equipment identifier as a text field left-aligned to 16 characters with
 * trailing spaces. A null identifier becomes 16 spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class IdentificacaoEquipamentoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_EQUIP = -16;

    public IdentificacaoEquipamentoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_EQUIP);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        return logDados.getIdentificadorEquipamento();
    }
}
