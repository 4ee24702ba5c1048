/*
 * String error codes for fund movement rejections, each a negative number held as text, such as
 * "-5" for a quota redemption that lacks enough quotas.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

/**
 * Codes are Strings, so compare them with equals, not ==; they are not sequential, so no range
 * check covers them.
 */
public interface IMovimentacaoConstantes {
    
    /** Constante ERRO_COD_BLOQUEIO_ATIVO_FUNDO_COTISTA. */
    String ERRO_COD_BLOQUEIO_ATIVO_FUNDO_COTISTA = "-1";
    
    /** Constante ERRO_COD_RESGATE_TOTAL_AGENDADO. */
    String ERRO_COD_RESGATE_TOTAL_AGENDADO = "-2";
    
    /** Constante ERRO_COD_RESGATE_TOTAL_SEM_POSICAO. */
    String ERRO_COD_RESGATE_TOTAL_SEM_POSICAO = "-10";
	
    /** Constante ERRO_COD_RESGATE_COTAS_INSUFICIENTES. */
    String ERRO_COD_RESGATE_COTAS_INSUFICIENTES = "-5";

	/** Constante ERRO_COD_MOVIMENTO_RETROATIVO. */
	String ERRO_COD_MOVIMENTO_RETROATIVO = "-6";
	
	/** Constante ERRO_COD_RESGATE_COTAS_INSUFICIENTES_BLOQUEIO. */
	String ERRO_COD_RESGATE_COTAS_INSUFICIENTES_BLOQUEIO = "-7";
}
