/*
 * Declares three lookups that return EmpresaFundos lists: one with no arguments, one narrowed by
 * an edited profile, an operator profile and a module, and a second no-argument list.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadosfundos;

import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

public interface IEmpresaDAO {

	public List<EmpresaFundos> obterListaEmpresasFundos();
	
	public List<EmpresaFundos> obterListaEmpresasFundos(Perfil perfil, Perfil perfilOperador, ModuloComplementar modulo);
	
	public List<EmpresaFundos> obterListaEmpresas();
	
}
