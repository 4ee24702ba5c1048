/*
 * Writes the session's user flag as a one-digit zero-filled field, with null written as "0". A
 * negative value such as -1 keeps its sign and is written as "-1", since the digits already fill
 * the remaining width.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class FlagUsuarioConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_FLAG_USUARIO = 1;
    
    public FlagUsuarioConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_FLAG_USUARIO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        String retorno = null;
        Integer flagUsuario = logDados.getFlagUsuario();
        if (flagUsuario != null) {
            retorno = flagUsuario.toString();
        }
        return retorno;
    }
}
