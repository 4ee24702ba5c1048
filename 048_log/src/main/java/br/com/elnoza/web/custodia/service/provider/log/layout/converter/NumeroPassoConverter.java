package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Número sequencial que identifica a execução de uma rotina específica, ou mensagem específica dentro de um contexto de métodos.
 * <p>
 * Dado numérico centralizado com pad de zeros à esquerda.
 * 
 */
public class NumeroPassoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor.
     * 
     * @param conversor conversor
     */
    public NumeroPassoConverter(FormattingInfo conversor) {
        // The step number is numeric, but no length or null rule is set. The class comment
        // describes zero padding, which the base class must apply.
        super(conversor);
        super.setValorNumerico(true);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return numero passo
     */
    protected String obterDadoConvertido(LogDados logDados) {
        // A null step number returns null. For example, step 5 becomes "5" before the base class
        // pads it.
        String retorno = null;
        Integer numeroPasso = logDados.getNumeroPasso();
        if (numeroPasso != null) {
            retorno = numeroPasso.toString();
        }
        return retorno;
    }

}
