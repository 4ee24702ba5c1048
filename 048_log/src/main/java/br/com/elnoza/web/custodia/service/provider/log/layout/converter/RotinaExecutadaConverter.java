package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Código identificador da rotina/log executada pelo servidor 
 * de negócio
 */
public class RotinaExecutadaConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor conversor
     */
    public RotinaExecutadaConverter(FormattingInfo conversor) {
        // The routine code comes as a String and is marked non-numeric. The value shown is
        // getCodigoRotinaAssociada().
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return rotina executada 
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getCodigoRotinaAssociada();
    }

}
