/*
 * Writes the session's operator code as a 9-digit zero-filled numeric field, so 341 becomes
 * "000000341".
 */
package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.helpers.FormattingInfo;

public class CodigoOperadoraConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    private static final int TAM_MAX_CODOPERADORA = 9;

    public CodigoOperadoraConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
        super.setFormatMaxLength(TAM_MAX_CODOPERADORA);
        super.setValorNumerico(true);
        super.setNuloPermitido(true);
    }

    @Override
    protected String obterDadoConvertido(LogDadosSessao logdadossessao) {
        String retorno = null;
        Long codOperadora = logdadossessao.getCodigoOperadora();
        if (codOperadora != null) {
            retorno = codOperadora.toString();
        } else {
            // A null code becomes nine zeros here. The field therefore keeps its width instead of
            // being emptied under setNuloPermitido(true).
            retorno = StringUtils.leftPad(FIELD_VALOR_NULO, TAM_MAX_CODOPERADORA, "0");
        }
        return retorno;
    }

}
