package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.movimentacao.IFeriadoService;
import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IFeriadoDAO;

import java.util.Date;
import java.util.List;

/**
 * Feriados de uma data (bean feriadoMovimentacaoService, MovimentacaoFactory), lidos pelo IFeriadoDAO.
 */
public class FeriadoServiceImpl implements IFeriadoService {

	/** O DAO de feriados. */
	private IFeriadoDAO feriadoDAO;

	/**
	 * {@inheritDoc}
	 */
	public List<Feriado> obterDataFeriado(Date dataFeriado) {
		// No checks here: the date goes to the DAO as given. If setFeriadoDAO was never called,
		// this throws NullPointerException.
		return feriadoDAO.obterDataFeriado(dataFeriado);
	}

	/**
	 * Seta o DAO de feriados.
	 *
	 * @param pFeriadoDAO o DAO
	 */
	public void setFeriadoDAO(IFeriadoDAO pFeriadoDAO) {
		this.feriadoDAO = pFeriadoDAO;
	}
}
