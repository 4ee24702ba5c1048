package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Dado que identifica o produto acessado
 */
public class ProdutoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor encoder
     */
    public ProdutoConverter(FormattingInfo conversor) {
        // The product code comes as a String, so it is marked non-numeric.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido.
     * 
     * @param logDados dados
     * @return produto
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getCodigoProduto();
    }

}
