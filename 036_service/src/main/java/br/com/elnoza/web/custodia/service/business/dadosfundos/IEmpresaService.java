/*
 * Contract for reading fund companies through three list queries: a fund-company list with no
 * arguments, the same list taking two profiles and a module, and a plain company list.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

public interface IEmpresaService {

    List<EmpresaFundos> obterListaEmpresasFundos();

    List<EmpresaFundos> obterListaEmpresasFundos(Perfil perfilEditado, Perfil perfilOperador, ModuloComplementar modulo);

    List<EmpresaFundos> obterListaEmpresas();

}
