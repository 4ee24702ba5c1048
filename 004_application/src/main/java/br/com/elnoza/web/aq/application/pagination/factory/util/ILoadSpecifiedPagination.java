package br.com.elnoza.web.aq.application.pagination.factory.util;

/**
 * Interface da classe de utilitário para encontrar o 
 * nome completo qualificado do Pager a partir de uma 
 * string de identificação da implementação de paginacao.
 *
 */
public interface ILoadSpecifiedPagination {
	
	/**
	 * Metodo que retorna o nome completo qualificado do Pager a partir de uma string de 
	 * identificação da implementação de paginacao.
	 * @param name
	 * @return String
	 */
	public String getPaginationFullQualifyName (String name);

}
