package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos;

/**
 * Classe responsável pelas definições dos métodos para a entidade ParametroExpurgo.
 *
 */
public interface IParametroExpurgoDAO {
	
	/**
	 * Método responsável por obter o parametro expurgo.
	 *
	 * @return o objeto int
	 */
	int obterParametroExpurgo();
	
	/**
	 * Método responsável por alterar um parametro expurgo.
	 *
	 * @return true, se a operação foi bem sucedida
	 */
	boolean alterarParametroExpurgo();
	
}
