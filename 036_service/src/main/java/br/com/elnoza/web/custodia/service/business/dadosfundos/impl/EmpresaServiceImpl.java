/*
 * Serves the company lists of IEmpresaService by passing each call straight to the company DAO and
 * returning its list unchanged. Collaborators are injected through setters after construction. The
 * DAO field stays null until setEmpresaDAO runs, and a call made before that throws
 * NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadosfundos.IEmpresaService;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.dadosfundos.IEmpresaDAO;
import br.com.elnoza.web.custodia.service.data.dao.dadosfundos.IFundosDAO;

import java.util.List;

public class EmpresaServiceImpl implements IEmpresaService {

	/** log manager */
	private ILogManager logManager;
	
	/**
	 * Sole data source for all three list methods.
	 */
	private IEmpresaDAO empresaDAO;
	private IFundosDAO fundosDAO;
	
	@Override
	public List<EmpresaFundos> obterListaEmpresasFundos() {
		return empresaDAO.obterListaEmpresasFundos();
	}

	@Override
	public List<EmpresaFundos> obterListaEmpresas() {
		return empresaDAO.obterListaEmpresas();
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IEmpresaService#obterListaEmpresasFundos(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	@Override
	public List<EmpresaFundos> obterListaEmpresasFundos(Perfil perfilEditado, Perfil perfilOperador, ModuloComplementar modulo) {
		// Both profiles and the module go to the DAO untouched; no null checks happen here, so
		// null handling is left to the DAO.
		return empresaDAO.obterListaEmpresasFundos(perfilEditado, perfilOperador, modulo);
	}

	/**
	 * Método responsável por definir um(a) IEmpresaDAO para este(a) EmpresaServiceImpl
	 *
	 * @param pEmpresaDAO
	 */
	public void setEmpresaDAO(IEmpresaDAO pEmpresaDAO) {
		// Replaces the current DAO; calls made afterwards use the new one.
		this.empresaDAO = pEmpresaDAO;
	}

	/**
	 * Método responsável por definir um(a) IFundosDAO para este(a) EmpresaServiceImpl
	 *
	 * @param pFundosDAO
	 */
	public void setFundosDAO(IFundosDAO pFundosDAO) {
		this.fundosDAO = pFundosDAO;
	}

	/**
	 * Define o logManager
	 * @param pLogManager Novo valor do logManager.
	 */
	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

}
