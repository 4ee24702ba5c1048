package br.com.elnoza.web.aq.application.security.internet.service;

import br.com.elnoza.web.aq.application.security.internet.service.exception.LogonPDCServiceException;

/**
 * Define um serviço que realiza uma autenticação (logon) no PDC.
 *
 */
public interface ILogonPDCService {

	/**
	 * Realiza o logon no PDC. 
	 * @throws LogonPDCServiceException. Verificar o mapeamento de erros.
	 */
	void logonPDC() throws LogonPDCServiceException;
	
}
