/*
 * Operator list service that forwards both lookups to an IOperadorDAO set via setOperadorDAO. Each
 * call fails with NullPointerException if that has not happened.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IOperadorService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IOperadorDAO;

import java.util.List;

public class OperadorServiceImpl implements IOperadorService {

	private IOperadorDAO operadorDAO;

	public List<Operador> obterListaOperadores(Perfil perfil) {
		return getOperadorDAO().obterListaOperadores(perfil);
	}

	public IOperadorDAO getOperadorDAO() {
		return operadorDAO;
	}

	public void setOperadorDAO(IOperadorDAO rOperadorDAO) {
		this.operadorDAO = rOperadorDAO;
	}

	/**
	 * Looks up by an Operador argument rather than a Perfil, and still returns a list.
	 */
	public List<Operador> obterListaOperadoresPorCodigo(Operador pOperador) {
		return getOperadorDAO().obterListaOperadoresPorCodigo(pOperador);
	}

}
