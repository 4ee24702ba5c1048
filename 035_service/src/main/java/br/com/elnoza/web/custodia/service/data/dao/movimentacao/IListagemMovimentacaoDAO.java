/*
 * Query contract returning regular, scheduled and feito-conferido movements, each list filtered by
 * the same DadosPesquisaMovimento search criteria. The last returns MovimentoConferencia objects
 * rather than Movimento.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;

import java.util.List;

public interface IListagemMovimentacaoDAO {

    List<Movimento> obterListaMovimento(DadosPesquisaMovimento dadosPesquisa);

    List<Movimento> obterListaMovimentoAgendado(DadosPesquisaMovimento dadosPesquisa);

    List<MovimentoConferencia> obterListaMovimentoFeitoConferido(DadosPesquisaMovimento dadosPesquisa);

}
