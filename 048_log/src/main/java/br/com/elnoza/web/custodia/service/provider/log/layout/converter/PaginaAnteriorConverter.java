package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Pagina Referente Anterior
 */
public class PaginaAnteriorConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor
     * 
     * @param conversor conversor
     */
    public PaginaAnteriorConverter(FormattingInfo conversor) {
        // The previous page is text and is marked non-numeric, with no length limit set here.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados
     * @return pagina anterior
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getPaginaAnterior();
    }

}
