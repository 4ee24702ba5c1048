package br.com.elnoza.web.custodia.service.provider.log.helper;

/**
 * Optional pluggable source for the per-session call number; LogNumeroLigacaoHelper looks it up as
 * the bean "numeroLigacaoHelper".
 */
public interface INumeroLigacaoHelper {
	
	/**
	 * Obter o numero da ligacao corrente para log.
	 *
	 * @return Integer - Numero da ligacao
	 */
	Integer obterNumeroLigacao();
	
	/**
	 * Incrementar o numero da ligacao corrente para log.
	 *
	 * @return Integer - Numero da ligacao
	 */
	Integer incrementarNumeroLigacao();

}
