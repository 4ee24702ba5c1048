package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade;

import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * Nome: IOperacaoFuncionalidadeService <br>
 * Propósito: Interface do serviço de OperacaoFuncionalidade <br>
 * 
 * 
 */
public interface IOperacaoFuncionalidadeService {
	/**
	 * Listar grupo funcionalidade.
	 *
	 * @return the list< grupo funcionalidade>
	 */
	List<GrupoFuncionalidade> listarGrupoFuncionalidade();
	
	/**
	 * Listar funcionalidade.
	 *
	 * @param grupoFuncionalidade the grupo funcionalidade
	 * @return the list< funcionalidade>
	 */
	List<Funcionalidade> listarFuncionalidade(GrupoFuncionalidade grupoFuncionalidade);
	
	
	
	/**
	 * Listar operacao funcionalidade.
	 *
	 * @param perfil the perfil
	 * @return the list< operacao funcionalidade>
	 */
	List<OperacaoFuncionalidade> listarOperacaoFuncionalidade(Perfil perfil);
	
	/**
	 * Takes only the profile, so any operation and functionality list to save has to be reached
	 * through the Perfil itself; no separate list is passed in.
	 */
	void gravarListaOperacaoFuncionalidade(Perfil perfil);

	/**
	 * An overload with no Perfil argument, unlike listarOperacaoFuncionalidade(Perfil) above;
	 * callers choose between them by whether a profile is supplied.
	 */
	List<OperacaoFuncionalidade> listarOperacaoFuncionalidade();
	
	/**
	 * A single method serves both directions; the boolean flag selects the action.
	 */
	public void habilitarOperacaoFuncionalidade(OperacaoFuncionalidade operacaoFuncionalidade, boolean isHabilitar);
}
