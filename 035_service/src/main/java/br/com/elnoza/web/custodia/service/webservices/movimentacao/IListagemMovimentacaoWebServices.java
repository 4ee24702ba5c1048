package br.com.elnoza.web.custodia.service.webservices.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;

import java.util.List;

/**
 * The Interface IListagemMovimentacaoWebServices.
 * 
 */
public interface IListagemMovimentacaoWebServices {

    /**
     * Consultar movimentos periodo.
     * 
     * @param dados
     *            the dados
     * @return the list
     */
    List<Movimento> consultarMovimentosPeriodo(DadosPesquisaMovimento dados);

    /**
     * Consultar movimentos agendados periodo.
     * 
     * @param dados
     *            the dados
     * @return the list
     */
    List<Movimento> consultarMovimentosAgendadosPeriodo(DadosPesquisaMovimento dados);

    /**
     * Consultar movimentos feito conferido.
     * 
     * @param dados
     *            the dados
     * @return the list
     */
    List<MovimentoConferencia> consultarMovimentosFeitoConferido(DadosPesquisaMovimento dados);
}
