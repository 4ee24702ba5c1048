package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * <p>
 * <b>Title :</b> Interface de Serviço de Distribuidor.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 */
public interface IDistribuidorService {

	/**
	 * Obter lista de Distribuidor.
	 * 
	 * @param perfil perfil
	 * @return lista distribuidores
	 */
	List<Distribuidor> obterListaDistribuidor(Perfil perfil);

	/**
	 * obter Lista Distribuidor.
	 * 
	 * @param nomeFundo
	 *            nome do fundo
	 * @param produto produto
	 * @return lista distribuidores
	 */
	List<Distribuidor> obterListaDistribuidor(String nomeFundo, Perfil produto);

}
