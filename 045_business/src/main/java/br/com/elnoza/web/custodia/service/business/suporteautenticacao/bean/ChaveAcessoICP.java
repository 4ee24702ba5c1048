package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

/**
 * Chave de acesso por certificado digital ICP.
 */
public class ChaveAcessoICP extends ChaveAcesso {

    /**
     * It adds no fields. Only its type tells it apart from other ChaveAcesso kinds.
     */
    private static final long serialVersionUID = 1L;

}
