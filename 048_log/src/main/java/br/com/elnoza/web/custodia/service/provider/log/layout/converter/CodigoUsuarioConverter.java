/*
 * Writes a user code built from the session's ICodigoUsuarioLog as a text field left-aligned to 30
 * characters with trailing spaces.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.ICodigoUsuarioLog;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

public class CodigoUsuarioConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * This 27-character default fills the field when there is no user code or no type; padding
     * then adds three spaces.
     */
    private static final String VALOR_DEFAULT = "000000_0000000000000_0000_0";
    
    private static final int TAM_MAX_CODIGO_USUARIO = -30;

    public CodigoUsuarioConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);

        super.setFormatMaxLength(TAM_MAX_CODIGO_USUARIO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        ICodigoUsuarioLog codigoUsuarioLog = logDados.getCodigoUsuarioLog();
        StringBuffer retorno = new StringBuffer();
        // The type comes first and the value is appended directly after it, with no separator. A
        // null value leaves only the type. A null type discards even a present value in favour of
        // the default.
        if (codigoUsuarioLog != null && codigoUsuarioLog.getTipoCodigoUsuario() != null) {
            retorno.append(codigoUsuarioLog.getTipoCodigoUsuario());
            String valorCodigo = codigoUsuarioLog.getValorCodigoUsuario();
            if (valorCodigo != null) {
                retorno.append(valorCodigo);
            }
        } else {
            retorno.append(VALOR_DEFAULT);
        }
        return retorno.toString();
    }
}
