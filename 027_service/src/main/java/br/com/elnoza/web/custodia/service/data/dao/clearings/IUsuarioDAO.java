package br.com.elnoza.web.custodia.service.data.dao.clearings;

import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

/**
 * The Interface IUsuarioDAO.
 */
public interface IUsuarioDAO {
	
	/**
	 * Verifica se e um usuario externo.
	 *
	 * @param usuario the usuario
	 * @return the boolean
	 * @throws ClearingsServiceException the clearings service exception
	 */
	Boolean isUsuarioExterno(String usuario) throws ClearingsServiceException;
	
}
