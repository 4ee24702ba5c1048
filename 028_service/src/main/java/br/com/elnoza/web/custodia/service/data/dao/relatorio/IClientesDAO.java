/*
 * Declares client lookups: a list filtered by a nadJur string, and detail lookups overloaded by
 * Cliente, by Cnpj and by client code, where the code version returns a list.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;

import java.util.List;

public interface IClientesDAO {
	
	@SuppressWarnings("unchecked")
	List<Cliente> obterListaCliente(final String nadJur);
	
	Cliente obterDetalheCliente(Cliente cliente);
	
	Cliente obterDetalheCliente(Cnpj cnpj);
	
	List<Cliente> obterDetalheCliente(final String codCliente);
}
