package br.com.elnoza.web.custodia.service.provider.log.layout.converter;

import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.apache.log4j.helpers.FormattingInfo;

/**
 *  Flag que identifica o tipo de usuário que acessou o sistema.
 *
 */
public class TipoUsuarioConverter extends CanalInternetDadosSessaoAbstractBaseConverter {

    /**
     * Tamanho máximo para a flag do tipo de usuário
     */
    private static final int TAM_MAX_TIPO_USUARIO = -1;

    /**
     * Construtor
     * 
     * @param conversor encoder
     */
    public TipoUsuarioConverter(FormattingInfo conversor) {
        // The maximum length is negative (-1), and the value is text. Null is not allowed.
        super(conversor);
        super.setFormatMaxLength(TAM_MAX_TIPO_USUARIO);
        super.setValorNumerico(false);
        super.setNuloPermitido(false);
    }

    /**
     * Obtém dado convertido
     * 
     * @param logDados dados sessão
     * @return tipo usuario
     */
    protected String obterDadoConvertido(LogDadosSessao logDados) {
        // The user type is returned unchanged. A null value is left to the base class.
        return logDados.getTipoUsuario();
    }

}
