/*
 * Writes the session's company code as a 10-digit zero-filled numeric field, so 77 becomes
 * "0000000077". A missing code becomes ten zeros.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class EmpresaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_EMPRESA = 10;

    public EmpresaConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_EMPRESA);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // Returning null for an absent code lets the base class produce the zero-filled field.
        String retorno = null;
        Long empresa = logDados.getCodigoEmpresa();
        if (empresa != null) {
            retorno = empresa.toString();
        }
        return retorno;
    }
}
