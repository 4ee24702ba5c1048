/*
 * Delegates both queries, with arguments unchanged, to an injected IComeCotasDAO. setComeCotasDAO
 * must run first, or every query fails with NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.relatorio.IComeCotasService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IComeCotasDAO;

import java.util.Date;
import java.util.List;

public class ComeCotasServiceImpl implements IComeCotasService {

	private IComeCotasDAO comeCotasDAO;
	
	/**
	 * Returns the DAO's list as is, so whatever the DAO yields, empty or null, reaches the caller
	 * unchanged.
	 */
	public List<Movimento> obterDadosComeCotas(Date data, String pXmlPublicoAlvo, String pRelatorio) {		
		List<Movimento> lista = getComeCotasDAO().obterDadosComeCotas(data, pXmlPublicoAlvo, pRelatorio);
		return lista;
	}
	
	/**
	 * Unlike the method above, takes no report argument; it passes a date and an XML string.
	 */
	public List<Movimento> obterDadosComeCotasSintetico(Date data, String xmlProc){
		return this.getComeCotasDAO().obterDadosComeCotasSintetico(data, xmlProc);
	}

	public IComeCotasDAO getComeCotasDAO() {
		return comeCotasDAO;
	}

	public void setComeCotasDAO(IComeCotasDAO rComeCotasDAO) {
		this.comeCotasDAO = rComeCotasDAO;
	}
}
