package br.com.elnoza.web.aq.view.components.app.UIMenu.provider;

import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.exception.MenuProviderServiceException;

import java.util.Collection;

/**
 * Interface para a implementação de um provedor de itens de menu de aplicativo.
 * 
 */
public interface IMenuProviderService {

	/**
	 * Efetua a carga e retorno dos itens de menu do aplicativo.
	 * 
	 * @return Coleção com os itens de menu do aplicativo.
	 * @throws MenuProviderServiceException
	 */
	@SuppressWarnings("unchecked")
	public Collection getMenuItems() throws MenuProviderServiceException;

}
