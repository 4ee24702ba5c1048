package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.helpers.FormattingInfo;

/**
 * Provê acesso ao identificador de tipo de dispositivo
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 */
public class TipoDispositivoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para o tipo do dispositivo
     */
    private static final int TAM_MAX_TIPODISP = 3;

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public TipoDispositivoConverter(FormattingInfo conversor) {
        // Null is allowed because a missing device type is never returned as null. It is replaced
        // with zeros in obterDadoConvertido.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_TIPODISP);
        super.setValorNumerico(true);
        super.setNuloPermitido(true);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return tipo dispositivo
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // The fallback is "000", which is 3 zeros tied to TAM_MAX_TIPODISP, so the two stay in
        // step. A present value is returned as decimal text, for example 2 becomes "2".
        String retorno = null;
        Integer tipoDispositivo = logDados.getTipoDispositivo();
        if (tipoDispositivo != null) {
            retorno = tipoDispositivo.toString();
        } else {
            retorno = StringUtils.leftPad("", TAM_MAX_TIPODISP, "0");
        }
        return retorno;
    }

}
