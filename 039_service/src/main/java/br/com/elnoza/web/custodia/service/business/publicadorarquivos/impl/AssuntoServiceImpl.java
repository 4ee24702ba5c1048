/*
 * Service for Assunto records that forwards each operation unchanged to the IAssuntoDAO supplied
 * through setAssuntoDAO, which must be called before any other method. obterDadosAssunto returns
 * nothing, so the caller sees its effect only through changes the DAO makes to the Assunto passed
 * in.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.IAssuntoService;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO;

import java.util.List;

public class AssuntoServiceImpl implements IAssuntoService {

	private IAssuntoDAO assuntoDAO;

	public void setAssuntoDAO(IAssuntoDAO assuntoDAO) {
		this.assuntoDAO = assuntoDAO;
	}

	public Assunto inserirAssunto(Assunto assunto) {
		return assuntoDAO.inserirAssunto(assunto);
	}

	public Assunto alterarAssunto(Assunto assunto) {
		return assuntoDAO.alterarAssunto(assunto);
	}

	public boolean excluirAssunto(Assunto assunto) {
		return assuntoDAO.excluirAssunto(assunto);
	}

	public void obterDadosAssunto(Assunto assunto) {
		assuntoDAO.obterDadosAssunto(assunto);
	}

	public List<Assunto> listarAssunto() {
		return assuntoDAO.listarAssunto();
	}

}
