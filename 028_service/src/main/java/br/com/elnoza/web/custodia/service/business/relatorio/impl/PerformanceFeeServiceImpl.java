/*
 * Performance fee report service with one query, which passes the period and an XML list of funds
 * to an injected IPerformanceFeeDAO. setPerformanceFeeDAO must run before the query.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.relatorio.IPerformanceFeeService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPerformanceFeeDAO;

import java.util.Date;
import java.util.List;

public class PerformanceFeeServiceImpl implements IPerformanceFeeService {

	private IPerformanceFeeDAO performanceFeeDAO;
	
	public IPerformanceFeeDAO getPerformanceFeeDAO() {
		return performanceFeeDAO;
	}
	
	public void setPerformanceFeeDAO(IPerformanceFeeDAO pPerformanceFeeDAO) {
		this.performanceFeeDAO = pPerformanceFeeDAO;
	}
		
	/**
	 * Arguments keep the order period start, period end, fund XML, and nothing here checks that
	 * the start comes before the end.
	 */
	public List<PerformanceFee> obterRelatorioPerformanceFee(Date pPeriodoInicial, Date pPeriodoFinal, String pXmlFundo) {
		return getPerformanceFeeDAO().obterRelatorioPerformanceFee(pPeriodoInicial, pPeriodoFinal, pXmlFundo);
	}
}
