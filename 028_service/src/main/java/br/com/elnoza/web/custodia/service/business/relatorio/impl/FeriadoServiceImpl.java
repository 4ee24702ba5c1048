/*
 * Holiday lookup that forwards to an injected IFeriadoDAO and can report
 * RelatorioCustodiaServiceException. The DAO must be set before the first call.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.business.relatorio.IFeriadoService;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IFeriadoDAO;

import java.util.Date;
import java.util.List;

public class FeriadoServiceImpl implements IFeriadoService {
	

	private IFeriadoDAO feriadoDAO;

	/**
	 * Takes a single date but returns a List, handed back from the DAO unchanged.
	 */
	public List<Feriado> obterDataFeriado(Date data) throws RelatorioCustodiaServiceException {

		return getFeriadoDAO().obterDataFeriado(data);
	}

	public IFeriadoDAO getFeriadoDAO() {
		return feriadoDAO;
	}

	public void setFeriadoDAO(IFeriadoDAO feriadoDAO) {
		this.feriadoDAO = feriadoDAO;
	}
}
