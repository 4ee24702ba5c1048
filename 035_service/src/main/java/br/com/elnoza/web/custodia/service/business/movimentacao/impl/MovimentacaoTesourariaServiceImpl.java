/*
 * Exposes a treasury-movement query for a period as a service with no logic of its own: it
 * forwards every filter to the injected IMovimentacaoTesourariaDAO and returns that DAO's list of
 * PosicaoNota. The DAO and the log manager are injected through setters, and the DAO must be set
 * before the query is called.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoTesourariaService;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoTesourariaDAO;

import java.util.Date;
import java.util.List;

public class MovimentacaoTesourariaServiceImpl implements IMovimentacaoTesourariaService {

	private ILogManager logManager;

	private IMovimentacaoTesourariaDAO movimentacaoTesourariaDAO;

	public ILogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

	public IMovimentacaoTesourariaDAO getMovimentacaoTesourariaDAO() {
		return movimentacaoTesourariaDAO;
	}

	public void setMovimentacaoTesourariaDAO(IMovimentacaoTesourariaDAO pMovimentacaoTesourariaDAO) {
		this.movimentacaoTesourariaDAO = pMovimentacaoTesourariaDAO;
	}

	/**
	 * Obter movimentacao tesouraria periodo
	 *
	 * @param pEmpresa
	 * @param pFundo
	 * @param pCotista
	 * @param pDtInical
	 * @param pDtFinal
	 * @param pTipoMovimento
	 * @param pTipoPeriodo
	 * @param pFormaLiquidacao
	 * @param pSomenteFundo
	 * @return List
	 */
	@Override
	public List<PosicaoNota> obterMovimentacaoTesourariaPeriodo(Empresa pEmpresa,
			String pFundo, String pCotista, Date pDtInical, Date pDtFinal, TipoMovimento pTipoMovimento,
			String pTipoPeriodo, String pFormaLiquidacao, boolean pSomenteFundo) {

		// Arguments are passed in the same order and unchanged, including pSomenteFundo, so any
		// handling of null dates or empty filter strings happens in the DAO, not here.
		return getMovimentacaoTesourariaDAO().obterMovimentacaoTesourariaPeriodo(pEmpresa, pFundo, 
				pCotista, pDtInical, pDtFinal, pTipoMovimento, pTipoPeriodo, pFormaLiquidacao,
				pSomenteFundo);

	}

}
