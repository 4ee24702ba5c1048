package br.com.elnoza.web.aq.application.security.internet.identification;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.AuthenticationTypesNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.BadAuthenticationTypesFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

/**
 * Define o contrato para o serviço de identificações do Portal de Segurança
 * 
 */
public interface IIdentificationService {
	
	/**
	 * Id para o tipo de autenticação Senha Eletrônica Cartão 
	 */
	public static final String AUTHENTICATION_TYPE_SENHA4_ID = "SENHA4"; 
	
	/**
	 * Id para o tipo de autenticação Frase Secreta 
	 */
	public static final String AUTHENTICATION_TYPE_FRASE_SECRETA_ID = "FRASE"; 

	/**
	 * Id para o tipo de autenticação Token 
	 */
	public static final String AUTHENTICATION_TYPE_TOKEN_ID = "TOKEN"; 
	
	/**
	 * Id para o tipo de autenticação Tancode 
	 */
	public static final String AUTHENTICATION_TYPE_TANCODE_ID = "TANCODE"; 
	
	/**
	 * Executa a identificação do usuário  
	 * 
	 * @param securityToken Token de segurança com o principal 
	 * @return SecurityToken Token de Segurança com o principal e os titulares
	 *                       associados ao principal
	 * 
	 * @throws PrincipalNotFoundException Caso não seja encontrado um principal aceito pelo serviço 
	 *                                    de segurança 
	 * @throws AuthenticationTypesNotFoundException Caso não se consiga obter os tipos de autenticação necessárias 
	 * @throws BadAuthenticationTypesFoundException Caso os tipos de autenticações encontrados sejam inválidos
	 */
	public SecurityToken identify(SecurityToken securityToken) 
			throws PrincipalNotFoundException, AuthenticationTypesNotFoundException, BadAuthenticationTypesFoundException;

}
