package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Operador.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IOperadorService {

	/**
	 * Obter lista de operadores.
	 * 
	 * @param perfil
	 *            perfil
	 * @return lista operadores
	 */
	List<Operador> obterListaOperadores(Perfil perfil);

	/**
	 * Obter lista de operadores por código.
	 * 
	 * @param codOperador quando foi selecionado o código do operador
	 * @return lista operadores
	 */
	List<Operador> obterListaOperadoresPorCodigo(Operador codOperador);

}
