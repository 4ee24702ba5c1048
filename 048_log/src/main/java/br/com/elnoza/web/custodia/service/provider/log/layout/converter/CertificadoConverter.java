/*
 * Writes the session's certificate number as a 10-digit zero-filled numeric field, so 12345
 * becomes "0000012345". Nulls are not allowed, so a missing number becomes ten zeros.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class CertificadoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_CERTIFICADO = 10;

    public CertificadoConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
        super.setFormatMaxLength(TAM_MAX_CERTIFICADO);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // Returning null for an absent number lets the base class apply its zero-fill rule.
        String retorno = null;
        Long certificado = logDados.getNumeroCertificado();
        if (certificado != null) {
            retorno = certificado.toString();
        }
        return retorno;
    }
}
