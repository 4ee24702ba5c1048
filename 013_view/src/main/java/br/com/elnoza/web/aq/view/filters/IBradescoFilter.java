package br.com.elnoza.web.aq.view.filters;

import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterChain;

import java.io.IOException;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * <p> Padrão para objetos fitros customizados.</p> 
 *
 */
public interface IBradescoFilter {

	/**
	 * M&eacute;todo para inicializar o filtro de acordo com os padr&oes definidos
	 * no servlet container.
	 *
	 * @param conf configura&ccedil;&atilde;o do filtro
	 * @throws ServletException Em caso de um erro de servlet.
	 */
	void init(FilterConfig conf) throws ServletException;
	
	/**
	 * Busca e caso encontre invoca m&eacute;todo processaRequisicao da classe <b>BradescoFilterManager</b>
	 * cadastrada por implementa&ccedil;&atilde;o no metodo init na cole&ccedil;&atilde;o.
	 *
	 * @param request the request
	 * @param response the response
	 * @param chain the chain
	 * @throws IOException Em caso de erro no filtro.
	 * @throws ServletException Em caso de erro de servlet.
	 */
	void doFilterRequest(ServletRequest request, ServletResponse response, BradescoFilterChain chain) throws IOException, ServletException;
	
	/**
	 * Busca e caso encontre invoca m&eacute;todo processaResposta da classe <b>BradescoFilterManager</b>
	 * cadastrada por implementa&ccedil;&atilde;o no metodo init na cole&ccedil;&atilde;o.#
	 * Dever ser chamado pela implementação deste quando necessário caso não for feito somento o primeiro
	 * BradescoFilterManager de cada tipo &eacute; executado.
	 *
	 * @param response the response
	 * @param chain the chain
	 * @throws IOException Em caso de erro no filtro.
	 * @throws ServletException Em caso de erro de servlet.
	 */
	void doFilterResponse(ServletResponse response, BradescoFilterChain chain) throws IOException, ServletException;
	
	/**
	 * M&eacute;todo para realizar a finaliza&ccedil;&atilde;o do filtro de acordo com os padr&oes
	 * definidos no servlet container.
	 *
	 * @throws ServletException Em caso de um erro de servlet.
	 */
	void cleanUp() throws ServletException;
}
