/*
 * Manager list service that delegates to an IGestorDAO set through setGestorDAO. Calling either
 * method before that throws NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IGestorService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IGestorDAO;

import java.util.List;

public class GestorServiceImpl implements IGestorService {

	private IGestorDAO gestorDAO;
	
	/**
	 * No-argument overload; the overload below passes a Perfil on to the DAO.
	 */
	public List<Gestor> obterListaGestor() {
		return getGestorDAO().obterListaGestor();
	}
	
	public List<Gestor> obterListaGestor(Perfil perfil) {
		return getGestorDAO().obterListaGestor(perfil);
	}

	public IGestorDAO getGestorDAO() {
		return gestorDAO;
	}

	public void setGestorDAO(IGestorDAO gestorDAO) {
		this.gestorDAO = gestorDAO;
	}
}
