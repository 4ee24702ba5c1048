package br.com.elnoza.web.custodia.service.business.personalizacao.menu.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.MenuPreferencial;
import br.com.elnoza.web.custodia.service.business.personalizacao.menu.IPersonalizacaoMenuService;
import br.com.elnoza.web.custodia.service.data.dao.personalizacao.menu.IPersonalizacaoMenuDAO;
import br.com.elnoza.web.custodia.util.MatcherPropBean;

import java.util.List;

public class PersonalizacaoMenuServiceImpl implements IPersonalizacaoMenuService {

	private IPersonalizacaoMenuDAO personalizacaoMenuDAO;

	/**
	 * Método que permite obter a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @return List<MenuPreferencial>
	 */
	public List<MenuPreferencial> obterMaisUtilizadas(Usuario usuario) {
		// The items come back from the DAO and are then changed in place, so the caller gets the
		// same objects with their URLs already processed.
		List<MenuPreferencial> listaMenuPreferencial = personalizacaoMenuDAO.obterMaisUtilizadas(usuario);
		for (MenuPreferencial menuPreferencial : listaMenuPreferencial) {
			// Items without a URL are left as they are; only non-null URLs go through
			// MatcherPropBean.
			if (menuPreferencial.getItemMenu().getUrl() != null) {
				menuPreferencial.getItemMenu().setUrl(MatcherPropBean.processarStringProp(menuPreferencial.getItemMenu().getUrl()));
			}
		}
		return listaMenuPreferencial;
	}
	
	/**
	 * Método que permite salvar a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @param List<MenuPreferencial> listaMenu
	 */
	public void salvarMaisUtilizadas(Usuario usuario, List<MenuPreferencial> listaMenu) {
		// Passes straight to the DAO; the list's order and display order are stored as given.
		personalizacaoMenuDAO.salvarMaisUtilizadas(usuario, listaMenu);
	}

	/**
	 * Seta personalizacaoMenuDAO
	 * @param personalizacaoMenuDAO
	 */
	public void setPersonalizacaoMenuDAO(IPersonalizacaoMenuDAO personalizacaoMenuDAO) {
		// Without this injected DAO, both methods fail on their first call.
		this.personalizacaoMenuDAO = personalizacaoMenuDAO;
	}

}
