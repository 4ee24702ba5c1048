package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.helpers.FormattingInfo;

/**
 * Provê acesso ao identificador de tecnologia
 * <p>
 * Dado numérico; quando ausente, preenchido com zeros.
 */
public class TecnologiaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo TECNOLOGIA
     */
    private static final int TAM_MAX_TECNOLOGIA = 3;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public TecnologiaConverter(FormattingInfo conversor) {
        // Null is allowed here because obterDadoConvertido never returns null. A missing value is
        // replaced with zeros.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_TECNOLOGIA);
        super.setValorNumerico(true);
        super.setNuloPermitido(true);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return tecnologia
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // When the value is missing, "000" is returned, which is 3 zeros matching
        // TAM_MAX_TECNOLOGIA. The padding must change together with that constant.
        String retorno = null;

        Integer tecnologia = logDados.getTecnologia();
        if (tecnologia != null) {
            retorno = tecnologia.toString();
        } else {
            // leftPad of the empty string to the maximum length gives only zeros.
            retorno = StringUtils.leftPad("", TAM_MAX_TECNOLOGIA, "0");
        }

        return retorno;

    }

}
