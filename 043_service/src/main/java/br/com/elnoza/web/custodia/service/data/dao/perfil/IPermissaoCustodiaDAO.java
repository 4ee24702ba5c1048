/*
 * Declares the permission checks for a Perfil: three verificarPermissao overloads answer yes or no
 * for an operation on a functionality, a Cotista or a Fundo, and obtemListaCostista lists the
 * Cotista records tied to a profile.
 */
package br.com.elnoza.web.custodia.service.data.dao.perfil;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

public interface IPermissaoCustodiaDAO {

	boolean verificarPermissao(Perfil perfil, OperacaoFuncionalidade operacaoFuncionalidade);
	
	boolean verificarPermissao(Perfil perfil, Cotista cotista);

	boolean verificarPermissao(Perfil perfil, Fundo fundo);
	
	List<Cotista> obtemListaCostista(Perfil perfil);
}
