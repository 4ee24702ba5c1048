package br.com.elnoza.web.aq.application.security.internet.authentication.userdetails;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;

import org.springframework.security.GrantedAuthority;

/**
 * Informações do usuário identificado pelo principal para o modelo do Portal
 * 
 */
public class BradescoUserDetails extends br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails {

	/**
	 * Fixed serial version, kept so that serialized instances of this user stay readable.
	 */
	private static final long serialVersionUID = -4069702844880308297L;

	/**
	 * Constrói o usuário 
	 * 
	 * @param newPrincipal Principal do usuário
	 * @param newAuthenticationTypes Array te tipos de autenticação já efetuados
	 * @param newEnabled true se o usuário está habilitado
	 * @param newAccountNonExpired true se a conta do usuário não expirou
	 * @param newCredentialsNonExpired true se as credenciais do usuário não expiraram
	 * @param newAccountNonLocked true se a conta do usuário não está bloqueada
	 * @param newAuthorities Array das autorizações concedidas ao usuário
	 * 
	 * @throws IllegalArgumentException Caso o valor de algum dos parâmetros seja inválida ou nulo
	 */
	public BradescoUserDetails(Principal newPrincipal, AuthenticationType[] newAuthenticationTypes, boolean newEnabled, boolean newAccountNonExpired,
			boolean newCredentialsNonExpired, boolean newAccountNonLocked, GrantedAuthority[] newAuthorities) throws IllegalArgumentException {
		// Every argument goes unchanged to the parent constructor, which is where invalid or null
		// values are rejected.
		super(newPrincipal, newAuthenticationTypes, newEnabled, newAccountNonExpired, newCredentialsNonExpired, newAccountNonLocked, newAuthorities);
	}
	
}
