/*
 * Redeclares the two operator list queries of IOperadorService as a data-access contract. One is
 * filtered by a Perfil and the other by the fields of a sample Operador.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IOperadorService;

import java.util.List;

public interface IOperadorDAO extends IOperadorService {
	@Override
	@SuppressWarnings("unchecked")
	List<Operador> obterListaOperadores(Perfil perfil);
	
	@Override
	@SuppressWarnings("unchecked")
	List<Operador> obterListaOperadoresPorCodigo(Operador operador);
}
