package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviços de Gestor
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IGestorService {

	/**
	 * obter Lista gestor.
	 * 
	 * @return lista gestores
	 */
	List<Gestor> obterListaGestor();

	/**
	 * obter Lista gestor.
	 * 
	 * @param perfil
	 *            perfil
	 * @return lista gestores
	 */
	List<Gestor> obterListaGestor(Perfil perfil);

}
