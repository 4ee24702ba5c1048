package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Número da ligação registrada no log
 */
public class NumeroLigacaoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor conversor
     */
    public NumeroLigacaoConverter(FormattingInfo conversor) {
        // Numeric formatting is on, but no maximum length or null rule is set, so the base-class
        // defaults decide both.
        super(conversor);
        super.setValorNumerico(true);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados
     * @return numero ligacao
     */
    protected String obterDadoConvertido(LogDados logDados) {
        // A null getNumeroLigacao() gives null. Otherwise the number becomes its decimal text, for
        // example 42 becomes "42".
        String retorno = null;
        Integer numeroLigacao = logDados.getNumeroLigacao();
        if (numeroLigacao != null) {
            retorno = numeroLigacao.toString();
        }
        return retorno;
    }

}
