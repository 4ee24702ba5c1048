/*
 * Simplified statement service in which both queries go straight to an IExtratoSimplificadoDAO set
 * by setExtratoSimplificadoDAO. Each query declares RelatorioCustodiaServiceException, so callers
 * must handle it. An unset DAO gives NullPointerException instead.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.relatorio.IExtratoSimplificadoService;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoSimplificadoDAO;

import java.util.Date;
import java.util.List;

public class ExtratoSimplificadoServiceImpl implements
		IExtratoSimplificadoService {

	private IExtratoSimplificadoDAO extratoSimplificadoDAO;

	/**
	 * Cotista and fund filters arrive as XML strings and are passed on without any parsing.
	 */
	public List<Movimento> obterExtratoSimplificado(String xmlCotista,
			String xmlFundo, Date dtInicial, Date dtFinal)
			throws RelatorioCustodiaServiceException {
		return getExtratoSimplificadoDAO().obterExtratoSimplificado(xmlCotista,
				xmlFundo, dtInicial, dtFinal);
	}

	/**
	 * Checks funds against a single reference date rather than a range and returns the Fundo list
	 * the DAO yields.
	 */
	public List<Fundo> validarFundos(String xmlFundo, Date dtReferencia) throws RelatorioCustodiaServiceException{
		return this.getExtratoSimplificadoDAO().validarFundos(xmlFundo, dtReferencia); 
	}
	public IExtratoSimplificadoDAO getExtratoSimplificadoDAO() {
		return extratoSimplificadoDAO;
	}

	public void setExtratoSimplificadoDAO(
			IExtratoSimplificadoDAO pExtratoSimplificadoDAO) {
		this.extratoSimplificadoDAO = pExtratoSimplificadoDAO;
	}

}
