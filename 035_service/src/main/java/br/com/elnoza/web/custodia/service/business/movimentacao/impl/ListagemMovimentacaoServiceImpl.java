/*
 * Answers movement searches by passing the same DadosPesquisaMovimento to one of two injected
 * backends. The DAO serves obterListaMovimento and obterListaMovimentoAgendado, while the web
 * service serves the two period queries and the feito-conferido list. No method filters, copies or
 * checks its input or result, and no exception is caught, so failures from either backend reach
 * the caller as thrown. Both collaborators are set through setters before use.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IListagemMovimentacaoDAO;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IListagemMovimentacaoWebServices;

import java.util.List;

/**
 * Classe service de Listagem de Movimentação - ListagemMovimentacaoServiceImpl, que possui os métodos de consultas de movimentações.
 * 
 */
public class ListagemMovimentacaoServiceImpl implements IListagemMovimentacaoService {

    private ILogManager logManager;

    /**
     * Backend for the two non-period listings.
     */
    private IListagemMovimentacaoDAO listagemMovimentacaoDAO;

    /**
     * Backend for the two period queries and the feito-conferido list.
     */
    private IListagemMovimentacaoWebServices listagemMovimentacaoWebServices;

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService#obterListaMovimento(br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento)
     */
    @Override
    public List<Movimento> obterListaMovimento(DadosPesquisaMovimento dadosPesquisaMovimento) {
        // Reads the movements matching the criteria through the DAO; the list is returned exactly
        // as the DAO builds it.
        return listagemMovimentacaoDAO.obterListaMovimento(dadosPesquisaMovimento);
    }

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService#obterListaMovimentoAgendado(br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento)
     */
    @Override
    public List<Movimento> obterListaMovimentoAgendado(DadosPesquisaMovimento dadosPesquisaMovimento) {
        // Takes the same criteria object as obterListaMovimento, but calls the DAO's agendado
        // query.
        return listagemMovimentacaoDAO.obterListaMovimentoAgendado(dadosPesquisaMovimento);
    }

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService#consultarMovimentosPeriodo(br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento)
     */
    @Override
    public List<Movimento> consultarMovimentosPeriodo(DadosPesquisaMovimento dadosPesquisaMovimento) {
        // Goes to the web service rather than the DAO, so the same criteria can return data from a
        // different source than obterListaMovimento.
        return listagemMovimentacaoWebServices.consultarMovimentosPeriodo(dadosPesquisaMovimento);
    }

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService#consultarMovimentosAgendadosPeriodo(br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento)
     */
    @Override
    public List<Movimento> consultarMovimentosAgendadosPeriodo(DadosPesquisaMovimento dadosPesquisaMovimento) {
        // Web-service counterpart of obterListaMovimentoAgendado, taking the criteria unchanged.
        return listagemMovimentacaoWebServices.consultarMovimentosAgendadosPeriodo(dadosPesquisaMovimento);
    }

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IListagemMovimentacaoService#obterListaMovimentoFeitoConferido(br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento)
     */
    @Override
    public List<MovimentoConferencia> obterListaMovimentoFeitoConferido(DadosPesquisaMovimento dadosPesquisaMovimento) {
        // Delegates to the web service's consultarMovimentosFeitoConferido, the one method here
        // whose result type is MovimentoConferencia rather than Movimento.
        return listagemMovimentacaoWebServices.consultarMovimentosFeitoConferido(dadosPesquisaMovimento);
    }

    /**
     * @param pLogManager the logManager to set
     */
    public void setLogManager(ILogManager pLogManager) {
        logManager = pLogManager;
    }

    /**
     * @param pListagemMovimentacaoDAO the listagemMovimentacaoDAO to set
     */
    public void setListagemMovimentacaoDAO(IListagemMovimentacaoDAO pListagemMovimentacaoDAO) {
        // Must be set before either DAO-backed listing is called, or that call throws
        // NullPointerException.
        listagemMovimentacaoDAO = pListagemMovimentacaoDAO;
    }

    /**
     * @param pListagemMovimentacaoWebServices The listagemMovimentacaoWebServices to set.
     */
    public void setListagemMovimentacaoWebServices(IListagemMovimentacaoWebServices pListagemMovimentacaoWebServices) {
        // Must be set before any of the three web-service methods is called.
        listagemMovimentacaoWebServices = pListagemMovimentacaoWebServices;
    }

}
