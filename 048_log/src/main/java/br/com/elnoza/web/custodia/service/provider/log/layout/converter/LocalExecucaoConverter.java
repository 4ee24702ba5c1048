/*
 * Writes the execution-place code from the request's LogDados, read through getLocalExcecucao, as
 * a 2-digit zero-filled field. For example, 3 becomes "03" and null becomes "00".
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

public class LocalExecucaoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    private static final int TAM_MAX_LOCAL_EXECUCAO = 2;

    public LocalExecucaoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_LOCAL_EXECUCAO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDados logDados) {
        String retorno = null;
        Integer localExecucao = logDados.getLocalExcecucao();
        if (localExecucao != null) {
            retorno = localExecucao.toString();
        }
        return retorno;
    }
}
