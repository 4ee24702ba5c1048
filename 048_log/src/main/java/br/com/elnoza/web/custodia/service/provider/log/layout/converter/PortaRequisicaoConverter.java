package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 * Identifica a porta utilizada para o acesso requisitado.
 * 
 */
public class PortaRequisicaoConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo do número da porta
     */
    private static final int TAM_MAX_PORT = 5;

    /**
     * Construtor
     * 
     * @param conversor encoder
     */
    public PortaRequisicaoConverter(FormattingInfo conversor) {
        // The maximum length of 5 characters fits any port from 0 to 65535. The value is numeric
        // and null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_PORT);
        super.setValorNumerico(true);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados sessão
     * @return porta
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // A null port returns null. For example, port 8080 becomes "8080", which is 4 characters,
        // and the base class formats it to 5.
        String retorno = null;
        Integer portaRequisicao = logDados.getPortaRequisicao();
        if (portaRequisicao != null) {
            retorno = portaRequisicao.toString();
        }
        return retorno;
    }

}
