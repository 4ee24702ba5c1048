package br.com.elnoza.web.custodia.service.business.personalizacao.menu;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.MenuPreferencial;

import java.util.List;

/**
 * Reads and saves a user's list of most used menu items.
 */
public interface IPersonalizacaoMenuService {

	/**
	 * Método que permite obter a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @return List<MenuPreferencial>
	 */
	List<MenuPreferencial> obterMaisUtilizadas(Usuario usuario);

	/**
	 * Método que permite salvar a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @param List<MenuPreferencial> listaMenu
	 */
	void salvarMaisUtilizadas(Usuario usuario, List<MenuPreferencial> listaMenu);

}
