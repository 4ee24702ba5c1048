/*
 * Income-tax report service with one query, forwarded to an injected IImpostoRendaDAO with its
 * arguments in the same order. setImpostoRendaDAO must be called first.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.IImpostoRendaService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IImpostoRendaDAO;

import java.util.Date;
import java.util.List;

public class ImpostoRendaServiceImpl implements IImpostoRendaService {

	private IImpostoRendaDAO impostoRendaDAO;

	/**
	 * Cotista and fund filters are XML strings, and the two dates bound the range; none of them
	 * are checked here.
	 */
	public List<PosicaoNota> obterImpostoRenda(String pXmlCotista, String pXmlFundo, Date pDtInical, Date pDtFinal){
		return getImpostoRendaDAO().obterImpostoRenda(pXmlCotista, pXmlFundo, pDtInical, pDtFinal);
	}

	public IImpostoRendaDAO getImpostoRendaDAO() {
		return impostoRendaDAO;
	}

	public void setImpostoRendaDAO(IImpostoRendaDAO rImpostoRendaDAO) {
		this.impostoRendaDAO = rImpostoRendaDAO;
	}
}
