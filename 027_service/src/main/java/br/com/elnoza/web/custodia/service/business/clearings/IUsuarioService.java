/*
 * Declares one check, by string user code, of whether that user is external.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

public interface IUsuarioService {
	
	public Boolean isUsuarioExterno(String codigoUsuario) throws ClearingsServiceException;
}
