package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Identifica o número do dispositivo de segurança, utilizado na assinatura do log
 */
public class NumeroDispositivoSegurancaConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo do número do dispositivo de segurança
     */
    private static final int TAM_MAX_NUM_DISPOSITIVO = -20;

    /**
     * Construtor
     * 
     * @param conversor encoder
     */
    public NumeroDispositivoSegurancaConverter(FormattingInfo conversor) {
        // The maximum length is negative (-20), unlike the positive limits in the numeric
        // converters. The value is text and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_NUM_DISPOSITIVO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados sessão
     * @return numero dispositivo segurança
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // The value is returned as-is. A null getNumeroDispositivoSeguranca() is left to the base
        // class under setNuloPermitido(false).
        return logDados.getNumeroDispositivoSeguranca();
    }

}
