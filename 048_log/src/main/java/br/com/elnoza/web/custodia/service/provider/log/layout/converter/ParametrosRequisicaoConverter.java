package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Dados de entrada da requisição
 */
public class ParametrosRequisicaoConverter extends CanalInternetDadosContextAbstractBaseConverter {

    /**
     * Construtor Converter do cliente
     * 
     * @param conversor conversor
     */
    public ParametrosRequisicaoConverter(FormattingInfo conversor) {
        // The request parameters are text and marked non-numeric. No maximum length is set, so
        // they are not cut to a limit here.
        super(conversor);
        super.setValorNumerico(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados
     * @return parametros requisicao
     */
    protected String obterDadoConvertido(LogDados logDados) {
        return logDados.getParametrosRequisicao();
    }

}
