/*
 * Holds constants for ChaveAcessoServiceImpl's login generation: three letters taken from a single
 * name, and at most five initials.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

public interface ISuporteAutenticacaoCustodiaServiceConstants {
    public static final String CODIGO_RET_SUCESSO_TRANSACAO = "O";

    public static final int TAM_INICIAIS_NOME = 3;

    public static final int TAM_MAX_NOMES = 5;
}
