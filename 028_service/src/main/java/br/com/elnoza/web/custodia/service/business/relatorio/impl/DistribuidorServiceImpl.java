/*
 * Distributor list service that forwards to an IDistribuidorDAO set through setDistribuidorDAO. If
 * the DAO is not set, each lookup throws NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IDistribuidorService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IDistribuidorDAO;

import java.util.List;

public class DistribuidorServiceImpl implements IDistribuidorService {

	private IDistribuidorDAO distribuidorDAO;
	
	/**
	 * Profile-only overload; the overload at the end of the class adds an XML company list, passed
	 * through untouched.
	 */
	public List<Distribuidor> obterListaDistribuidor(Perfil perfil) {
		return getDistribuidorDAO().obterListaDistribuidor(perfil);
	}

	public IDistribuidorDAO getDistribuidorDAO() {
		return distribuidorDAO;
	}

	public void setDistribuidorDAO(IDistribuidorDAO rDistribuidorDAO) {
		this.distribuidorDAO = rDistribuidorDAO;
	}

	/**
	 * Calls the same DAO, with the XML string placed before the profile.
	 */
	public List<Distribuidor> obterListaDistribuidor(String pXmlEmpresas, Perfil pPerfil) {
		return getDistribuidorDAO().obterListaDistribuidor(pXmlEmpresas, pPerfil);
	}
}
