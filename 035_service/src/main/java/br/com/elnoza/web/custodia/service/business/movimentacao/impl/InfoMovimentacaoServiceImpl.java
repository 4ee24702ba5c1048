/*
 * Provides auxiliary movement data from two sources: movement and settlement types come from the
 * DAO, and clearing types come from the web service. Settlement types are enriched with an account
 * type and an internal-account flag parsed from the injected tipoLiquidacaoData map.
 * obterDadosLiquidacaoFinanceira queries accounts only for a settlement type whose account type is
 * set, so types returned by obterListaTipoLiquidacao reach the DAO when their code is in the map.
 * Collaborators are injected through setters and must be set before the methods run.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.IInfoMovimentacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.movimentacao.util.TipoMovimentoOrdemLegadoComparator;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IInfoMovimentacaoDAO;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IInfoMovimentacaoWebServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

/**
 * Classe de Service InfoMovimentacaoServiceImpl, com informações auxiliares de movimentação.
 * 
 */
public class InfoMovimentacaoServiceImpl implements IInfoMovimentacaoService {

    private ILogManager logManager;

    private IInfoMovimentacaoDAO infoMovimentacaoDAO;

    private IInfoMovimentacaoWebServices infoMovimentacaoWebServices;

    /**
     * Keyed by a settlement type's external code; a missing key leaves that type unenriched.
     */
    private Map<String, String> tipoLiquidacaoData;

    /* (não-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IInfoMovimentacaoService#obterTiposDeMovimento()
     */
    @Override
    public List<TipoMovimento> obterTiposDeMovimento() {
        List<TipoMovimento> lista = infoMovimentacaoDAO.obterTiposDeMovimento();
        // Sorts the DAO's list in place, so it must be modifiable or Collections.sort throws
        // UnsupportedOperationException.
        Collections.sort(lista, new TipoMovimentoOrdemLegadoComparator());
        return lista;
    }

    @Override
    public List<TipoClearing> obterListaTipoClearing() {
        List<TipoClearing> retorno = null;
        try {
            retorno = infoMovimentacaoWebServices.obterListaTipoClearing();
        } catch (Exception exception) {
            // Any failure, checked or runtime, is rethrown as MovimentacaoException carrying the
            // cause.
            throw new MovimentacaoException("Erro na obtenção da lista de tipo clearing.", exception);
        }
        // Returns the web service's list unchanged, null included.
        return retorno;
    }

    @Override
    public List<TipoLiquidacao> obterListaTipoLiquidacao() {
        List<TipoLiquidacao> retorno = new ArrayList<TipoLiquidacao>();
        // The map must be set whenever this list is non-empty, or get throws NullPointerException.
        List<TipoLiquidacao> listaTipoLiquidacao = infoMovimentacaoDAO.obterListaTipoLiquidacao();
        for (TipoLiquidacao tipoLiquidacao : listaTipoLiquidacao) {
            // valor configurado no formato "tipoConta,contaInterna"
            String valor = tipoLiquidacaoData.get(tipoLiquidacao.getCodigoExterno());
            // isEmpty covers null and "", so a code absent from the map keeps whatever tipoConta
            // and contaInterna the DAO gave it.
            if (!StringUtils.isEmpty(valor)) {
                // The value needs at least two tokens: "X,I" gives tipoConta "X" and contaInterna
                // "I". A value with no comma makes the second nextToken throw
                // NoSuchElementException, and tokens past the second are ignored.
                StringTokenizer stringToken = new StringTokenizer(valor, ",");
                String tipoConta = stringToken.nextToken();
                String contaInterna = stringToken.nextToken();
                tipoLiquidacao.setTipoConta(TipoConta.getTipoConta(tipoConta));
                // Tokens are not trimmed, so "X, I" yields " I" and a false flag, as does any
                // value other than exactly "I".
                if ("I".equals(contaInterna)) {
                    tipoLiquidacao.setContaInterna(true);
                } else {
                    tipoLiquidacao.setContaInterna(false);
                }
            }
            // Every DAO entry is kept, enriched or not, in DAO order.
            retorno.add(tipoLiquidacao);
        }
        return retorno;
    }

    @Override
    public List<Conta> obterDadosLiquidacaoFinanceira(TipoLiquidacao tipoLiquidacao, Cotista cotista) {
        List<Conta> listaConta = new ArrayList<Conta>();

        // Without an account type no query runs and the empty list is returned, so this method
        // does not return null from this branch; a null tipoLiquidacao throws
        // NullPointerException.
        if (tipoLiquidacao.getTipoConta() != null) {
            listaConta = infoMovimentacaoDAO.obterDadosLiquidacaoFinanceira(tipoLiquidacao, cotista);
        }

        return listaConta;
    }

    /**
     * @param pLogManager the logManager to set
     */
    public void setLogManager(ILogManager pLogManager) {
        logManager = pLogManager;
    }

    /**
     * @param pInfoMovimentacaoDAO the infoMovimentacaoDAO to set
     */
    public void setInfoMovimentacaoDAO(IInfoMovimentacaoDAO pInfoMovimentacaoDAO) {
        infoMovimentacaoDAO = pInfoMovimentacaoDAO;
    }

    /**
     * @param pTipoLiquidacaoData the tipoLiquidacaoData to set
     */
    public void setTipoLiquidacaoData(Map<String, String> pTipoLiquidacaoData) {
        tipoLiquidacaoData = pTipoLiquidacaoData;
    }

    /**
     * @param pInfoMovimentacaoWebServices the infoMovimentacaoWebServices to set
     */
    public void setInfoMovimentacaoWebServices(IInfoMovimentacaoWebServices pInfoMovimentacaoWebServices) {
        infoMovimentacaoWebServices = pInfoMovimentacaoWebServices;
    }
}
