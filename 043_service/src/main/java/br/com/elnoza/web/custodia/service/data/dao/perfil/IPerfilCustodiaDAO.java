/*
 * Declares the data-access operations on Perfil records. They cover reading a profile by user or
 * by profile, listing a company's profiles for a ModuloComplementar, and finding the
 * access-manager profile and the others. Profiles can be created, changed and deleted. Callers can
 * also read the operations, functionality groups, funds, distributors and operators tied to a
 * profile. Several lookups are overloaded, differing only by whether an Empresa, a
 * ModuloComplementar or an existing Perfil narrows the query. Two methods return a String instead
 * of bean lists.
 */
package br.com.elnoza.web.custodia.service.data.dao.perfil;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

public interface IPerfilCustodiaDAO {
	
	Perfil obterPerfil(Usuario usuario, ModuloComplementar moduloComplementar);
	
	List<Perfil> obterListaPerfis(Empresa empresa, ModuloComplementar moduloComplementar);
	
	/**
	 * One overload is keyed by an existing Perfil; the one below takes the Empresa and
	 * ModuloComplementar pair directly, for callers that hold no Perfil yet.
	 */
	Perfil obterPerfilGestorAcesso(Perfil perfilEntrada);
	
	Perfil obterPerfilGestorAcesso(Empresa empresa, ModuloComplementar moduloComplementar);
	
	List<Perfil> obterListaPerfisNaoGestoresAcesso(Empresa empresa, ModuloComplementar moduloComplementar);

	void incluirPerfil(Perfil perfil);
	
	List<GrupoFuncionalidade> obterGrupoFuncionalidade(Perfil perfil);
	
	List<Operacao> obterOperacoesPerfil(Perfil perfil);
	
	List<Operacao> obterOperacoes();
	
	void alterarPerfil(Perfil perfil);
	
	Perfil obterPerfil(Perfil perfil);
	
	/**
	 * Returns a List<Perfil> rather than void, so callers get a list back from the delete; what it
	 * holds is decided by the implementation.
	 */
	List<Perfil> excluirPerfis(List<Perfil> perfis);
	
	/**
	 * Chained lookups: the distributors of a fund list can be fed straight into obterOperadores to
	 * reach their operators.
	 */
	List<Distribuidor> obterDistribuidores(List<Fundo> fundos);
	
	List<Operador> obterOperadores(List<Distribuidor> distribuidores);
	
	List<Fundo> obterFundosPerfil(Perfil perfil, Empresa empresa);
	
	List<Fundo> obterFundosPerfil(Perfil perfil);
	
	Fundo obterDadosFundo(Empresa empresa, Fundo fundo, Perfil perfil);
	
	List<Distribuidor> obterDistribuidoresPerfil(Perfil perfil);
	
	List<Operador> obterOperadoresPerfil(Perfil perfil);
	
	List<Fundo> obterFundosDistOperadoresPerfil(Perfil perfil);
	
	/**
	 * Both validations answer with a plain boolean and change nothing, so they can be run before
	 * incluirPerfil or alterarPerfil.
	 */
	boolean validaEmpresaGestaoAcesso(Empresa empresa);
	
	boolean validaNomePerfil(Perfil perfil, Empresa empresa);
	
	List<Funcionalidade> obterListaFuncionalidade();
	
	List<Funcionalidade> obterListaFuncionalidade(ModuloComplementar moduloComplementar);
	
	List<Perfil> obterListaPerfisFuncionalidade(Funcionalidade funcionalidade, ModuloComplementar moduloComplementar, Empresa empresa);
	
	/**
	 * Each XML method takes the other entity's list as input: the funds of a profile are requested
	 * with a Cotista list, and the cotistas with a Fundo list.
	 */
	String obterXmlFundosPerfil(Perfil perfil, List<Cotista> cotistas);
	
	String obterXmlCotistasPerfil(Perfil perfil, List<Fundo> fundos);
	
}
