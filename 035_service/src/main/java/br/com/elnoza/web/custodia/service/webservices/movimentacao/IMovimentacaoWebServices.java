package br.com.elnoza.web.custodia.service.webservices.movimentacao;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.Date;
import java.util.List;

public interface IMovimentacaoWebServices {
    /**
     * Inserir movimento.
     * 
     * @param movimento
     *            the movimento
     */
    void inserirMovimento(Movimento movimento);

    /**
     * Conferir movimento.
     * 
     * @param movimento
     *            the movimento
     * @return the string
     */
    String conferirMovimento(Movimento movimento);

    /**
     * Excluir movimento agendado.
     * 
     * @param movimento
     *            the movimento
     */
    void excluirMovimentoAgendado(Movimento movimento);

    /**
     * Excluir movimento feito conferido.
     * 
     * @param nuMovimentoBtvm
     *            the nu movimento btvm
     */
    void excluirMovimentoFeitoConferido(Long nuMovimentoBtvm);

    /**
     * Returns fund movements between dataInicio and dataFim for the given funds, filtered by
     * tipoMovimento and by the tipoMovimentacao string.
     */
    List<MovimentosFundo> obterMovimentacaoFundoPeriodo(List<Fundo> listaFundo, Date dataInicio, Date dataFim, TipoMovimento tipoMovimento,
            String tipoMovimentacao);

    /**
     * Like obterMovimentacaoFundoPeriodo, but also restricted to the given cotistas within the
     * given funds.
     */
    List<MovimentosFundo> obterMovimentacaoCotistaFundoPeriodo(List<Cotista> listaCotista, List<Fundo> listaFundo, Date dataInicio, Date dataFim,
            TipoMovimento tipoMovimento, String tipoMovimentacao);

}
