package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Módulo responsável pela transação registrada no log
 */
public class ModuloConverter extends CanalInternetDadosContextAbstractBaseConverter {
    /**
     * Construtor Converter do cliente
     * 
     * @param conversor conversor
     */
    public ModuloConverter(FormattingInfo conversor) {
        // The module is text, so it is marked non-numeric. No maximum length is set here, so
        // getModulo() goes to the base class as it is.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return modulo
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getModulo();
    }

}
