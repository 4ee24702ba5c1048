package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;

import java.util.List;

/**
 * Listing queries for movements. The two deprecated methods are kept for existing callers; the
 * period variants take the same search bean and are the ones to use for new code.
 */
public interface IListagemMovimentacaoService {
	
	/**
	 * Obter lista movimento.
	 * 
	 * @param dadosPesquisaMovimento beans de pesquisa de movimento
	 * @return List {@link List}
	 * @deprecated
	 */
	@Deprecated
	List<Movimento> obterListaMovimento(DadosPesquisaMovimento dadosPesquisaMovimento);
	
	/**
	 * Obter lista movimento agendado.
	 * 
	 * @param dadosPesquisaMovimento beans de pesquisa de movimento
	 * @return List {@link List}
	 * 
	 * @deprecated
	 */
	@Deprecated
	List<Movimento> obterListaMovimentoAgendado(DadosPesquisaMovimento dadosPesquisaMovimento);
	
	/**
	 * Consultar MovimentosAgendados com o periodo.
	 * 
	 * @param dadosPesquisaMovimento cmc dados pesquisa movimento 
	 * @return List {@link List}
	 */
	List<Movimento> consultarMovimentosAgendadosPeriodo(DadosPesquisaMovimento dadosPesquisaMovimento);
	
	/**
	 * Consultar movimentos com periodo.
	 * 
	 * @param dadosPesquisaMovimento cmc dados pesquisa movimento 
	 * @return List {@link List}
	 */
	List<Movimento> consultarMovimentosPeriodo(DadosPesquisaMovimento dadosPesquisaMovimento);

	/**
	 * Obter lista movimento feito conferido.
	 * 
	 * @param dadosPesquisaMovimento beans de dados de pesquisa de movimento
	 * @return List {@link List}
	 */
	List<MovimentoConferencia> obterListaMovimentoFeitoConferido(DadosPesquisaMovimento dadosPesquisaMovimento);
}
