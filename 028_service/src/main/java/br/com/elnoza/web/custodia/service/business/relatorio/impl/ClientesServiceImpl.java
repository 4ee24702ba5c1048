/*
 * Client lookup service that passes each call straight to an IClientesDAO injected through
 * setClientesDAO. The DAO must be set before any query, otherwise the getter returns null and the
 * call throws NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.relatorio.IClientesService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IClientesDAO;

import java.util.List;

public class ClientesServiceImpl implements IClientesService {

	private IClientesDAO clientesDAO;
	

	public List<Cliente> obterListaCliente(String xmlEmpresas){
		return this.getClientesDAO().obterListaCliente(xmlEmpresas);
	}

	
	/**
	 * The three obterDetalheCliente overloads are chosen at compile time by argument type, and
	 * only the String overload returns a list.
	 */
	public Cliente obterDetalheCliente(Cliente pCliente) {
		return this.getClientesDAO().obterDetalheCliente(pCliente);
	}
	
	public Cliente obterDetalheCliente(Cnpj cnpj) {
		return this.getClientesDAO().obterDetalheCliente(cnpj);
	}

	public List<Cliente> obterDetalheCliente(String nome) {
		return this.getClientesDAO().obterDetalheCliente(nome);
	}
	
	public IClientesDAO getClientesDAO() {
		return clientesDAO;
	}

	public void setClientesDAO(IClientesDAO clientesDAO) {
		this.clientesDAO = clientesDAO;
	}

}
