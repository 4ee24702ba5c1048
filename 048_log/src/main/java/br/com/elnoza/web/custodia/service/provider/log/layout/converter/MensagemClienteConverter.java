/*
 * Writes the client message from the request's LogDados as a space-padded text field. It sets no
 * width of its own. Nulls stay allowed, so a missing message yields just the separating tab.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class MensagemClienteConverter extends CanalInternetDadosContextAbstractBaseConverter {

    public MensagemClienteConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
        super.setValorNumerico(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getMensagemCliente();
    }
}
