package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;

import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Service de Clientes.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IClientesService {

	/**
	 * Obter lista cliente.
	 * 
	 * @param codigoGestor
	 *            codigoGestor
	 * @return lista cliente
	 */
	List<Cliente> obterListaCliente(final String codigoGestor);

	/**
	 * Obter detalhe cliente.
	 *
	 * @param entrada Cliente Objeto
	 * @return o cliente
	 */
	Cliente obterDetalheCliente(final Cliente entrada);

	/**
	 * Obter detalhe cliente.
	 * 
	 * @param cnpj
	 *            cnpj
	 * @return o cliente
	 */
	Cliente obterDetalheCliente(final Cnpj cnpj);

	/**
	 * Obter detalhe cliente.
	 *
	 * @param filtoPesquisa Codigo do Gerente
	 * @return the list< cliente>
	 */
	List<Cliente> obterDetalheCliente(final String filtoPesquisa);

}
