package br.com.elnoza.web.aq.application.security.identification;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

/**
 * Interface de Contrato utilizada para definir o Serviço de Identificação (Fase 1 da Segurança).
 * Neste Serviço deve ser declarado o método para Identificar o Principal Informado e a forma de Autenticação a ser seguida.
 * 
 */
public interface IIdentificationService {

	/** ID de AuthenticationType de SENHA4 */
	public static final String AUTHENTICATION_TYPE_SENHA4_ID = "SENHA4"; 	
	
	/** ID de AuthenticationType de FRASESECRETA */
	public static final String AUTHENTICATION_TYPE_FRASE_SECRETA_ID = "FRASE";	
	
	/** ID de AuthenticationType de TOKEN */
	public static final String AUTHENTICATION_TYPE_TOKEN_ID = "TOKEN";	
	
	/** ID de AuthenticationType de TANCODE */
	public static final String AUTHENTICATION_TYPE_TANCODE_ID = "TANCODE";
	
	/**
	 * Método que deve identificar o Principal descrito no {@link SecurityToken} informado e adicionar as formas de Autenticação no mesmo.
	 * Após adicionar as formas de Autenticação (se houverem) o Token deve ser retornado.
	 * 
	 * @param securityToken {@link SecurityToken}
	 * @return {@link SecurityToken}
	 * 			não pode ser nulo
	 * 			<li>será passado para o próximo Serviço utilizado na Cadeia de Segurança</li>
	 * 
	 * @throws PrincipalNotFoundException
	 * @throws AuthenticationTypesNotFoundException
	 * @throws BadAuthenticationTypesFoundException
	 */
	public SecurityToken identify(SecurityToken securityToken) throws PrincipalNotFoundException, AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException;
	
}
