/*
 * Writes the session-control value from the session's LogDadosSessao as a text field left-aligned
 * to 32 characters with trailing spaces. A null value becomes 32 spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class ControleSessaoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_CONTROLE_SESSAO = -32;

    public ControleSessaoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
        super.setValorNumerico(false);
        super.setFormatMaxLength(TAM_MAX_CONTROLE_SESSAO);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        return logDados.getControleSessao();
    }
}
