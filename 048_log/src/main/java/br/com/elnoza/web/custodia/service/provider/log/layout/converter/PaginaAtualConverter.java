package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Página acessada pelo usuario.
 */
public class PaginaAtualConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor
     * 
     * @param conversor conversor
     */
    public PaginaAtualConverter(FormattingInfo conversor) {
        // The current page is text and is marked non-numeric, with no length limit set here.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return pagina atual
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getPaginaAtual();
    }

}
