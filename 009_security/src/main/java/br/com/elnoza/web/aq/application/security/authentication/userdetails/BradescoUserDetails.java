/*
 * Holds one user's principal, authentication types, authorities and the four account status flags,
 * all fixed at construction, plus titular display fields that are filled in afterwards through
 * setters. The username is derived from the principal rather than stored, no password is kept, and
 * getRoles and toString render the authorities as comma-separated text.
 */
package br.com.elnoza.web.aq.application.security.authentication.userdetails;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.util.Assert;

public class BradescoUserDetails implements UserDetails {

	private static final long serialVersionUID = 9077341111067080032L;

	private Principal principal = null;
	private AuthenticationType[] authenticationTypes = null;
	private GrantedAuthority[] authorities = null;
	private boolean accountNonExpired = true;
	private boolean accountNonLocked = true;
	private boolean credentialsNonExpired = true;
	private boolean enabled = true;

	/**
	 * These titular fields stay null until their setters are called; all of them are kept as
	 * strings, including the counts.
	 */
	private String titularName = null;
	private String lastLogin = null;
	private String numMessages = null;
	private String numAccess = null;


	/**
	 * The boolean arguments come in the order enabled, accountNonExpired, credentialsNonExpired,
	 * accountNonLocked, which differs from the field declaration order, so callers must match this
	 * signature. Null principal, types or authorities raise IllegalArgumentException before any
	 * field is set.
	 */
	public BradescoUserDetails(Principal newPrincipal, AuthenticationType[] newAuthenticationTypes, boolean newEnabled,
			boolean newAccountNonExpired, boolean newCredentialsNonExpired, boolean newAccountNonLocked,
			GrantedAuthority[] newAuthorities) throws IllegalArgumentException {

		if (newPrincipal == null || newAuthenticationTypes == null || newAuthorities == null) {

			throw new IllegalArgumentException("O construtor não pode receber valores nulos");
		}

		this.principal = newPrincipal;
		this.authenticationTypes = newAuthenticationTypes;
		this.enabled = newEnabled;
		this.accountNonExpired = newAccountNonExpired;
		this.credentialsNonExpired = newCredentialsNonExpired;
		this.accountNonLocked = newAccountNonLocked;
		// Authorities go through setAuthorities so that a null element inside the array is
		// rejected too, not just a null array.
		this.setAuthorities(newAuthorities);
	}


	/**
	 * 
	 * @see org.springframework.security.userdetails.UserDetails#getAuthorities()
	 */
	public GrantedAuthority[] getAuthorities() {
		return authorities;
	}


	public Principal getPrincipal() {
		return this.principal;
	}


	/**
	 * 
	 * @return Perfis separados por vírgula em uma única String
	 */
	public String getRoles() {

		// After construction authorities is never null, because setAuthorities asserts it, so this
		// branch only guards an unset state.
		if (authorities == null) {

			return null;

		} else {

			StringBuffer roles = new StringBuffer();

			String append = "";

			for (int i = 0; i < authorities.length; i++) {

				// The separator is added after every element except the last, so authorities A, B,
				// C give "A, B, C", one authority gives "A" and an empty array gives "".
				if (i < (authorities.length - 1)) {
					append = ", ";
				} else {
					append = "";
				}

				roles.append(authorities[i].getAuthority() + append);
			}

			return roles.toString();
		}
	}


	/**
	 * No password is held, so this always returns null.
	 */
	public String getPassword() {
		return null;
	}


	public String getUsername() {
		// Built with the same formatPrincipal(principal, true) call the authentication provider
		// uses for its principal ID, so both produce the same identifier.
		return SecurityUtils.formatPrincipal(this.principal, true);
	}


	/**
	 * 
	 * @return Nome do titular
	 */
	public String getTitularName() {
		return this.titularName;
	}


	/**
	 * 
	 * @return Último login do titular
	 */
	public String getLastLogin() {
		return this.lastLogin;
	}


	public void setLastLogin(String newLastLogin) {
		this.lastLogin = newLastLogin;
	}


	/**
	 * 
	 * @return Número de acessos do titular
	 */
	public String getNumAccess() {
		return this.numAccess;
	}


	public void setNumAccess(String newNumAccess) {
		this.numAccess = newNumAccess;
	}


	/**
	 * 
	 * @return Número de mensagens do titular
	 */
	public String getNumMessages() {
		return numMessages;
	}


	public void setNumMessages(String newNumMessages) {
		this.numMessages = newNumMessages;
	}


	public void setTitularName(String newTitularName) {
		this.titularName = newTitularName;
	}


	public boolean isAccountNonExpired() {
		return accountNonExpired;
	}


	public boolean isAccountNonLocked() {
		return accountNonLocked;
	}


	public boolean isCredentialsNonExpired() {
		return credentialsNonExpired;
	}


	/**
	 * 
	 * @return Array de tipos de autenticação
	 */
	public AuthenticationType[] getAuthenticationTypes() {
		return authenticationTypes;
	}


	public boolean isEnabled() {
		return enabled;
	}


	/**
	 * Garante que o array de GrantedAuthority é não-nulo e não possui elementos nulos
	 * 
	 * @param newAuthorities
	 * @see org.springframework.util.Assert#notNull(java.lang.Object, java.lang.String)
	 */
	protected void setAuthorities(GrantedAuthority[] newAuthorities) {

		// Assert.notNull throws IllegalArgumentException, and the message names the index of the
		// first null element.
		Assert.notNull(newAuthorities, "O array de GrantedAuthority não pode ser nulo");

		for (int i = 0; i < newAuthorities.length; i++) {
			Assert.notNull(newAuthorities[i], "O elemento GrantedAuthority " + i
					+ " é nulo - GrantedAuthority[] não pode conter elementos nulos");
		}

		// The caller's array is stored as is, without copying, so later changes to it show here.
		this.authorities = newAuthorities;
	}


	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer();
		sb.append(super.toString()).append(": ");
		// This uses the one-argument formatPrincipal, not the two-argument form used by
		// getUsername, so the output may differ from the username.
		sb.append("Principal: ").append(SecurityUtils.formatPrincipal(this.principal)).append("; ");
		// Authentication types are deliberately left out of the output.
		sb.append("Dados de autenticação: [PROTEGIDOS]; ");
		sb.append("Habilitado: ").append(this.enabled).append("; ");
		sb.append("Conta NÃO expirada: ").append(this.accountNonExpired).append("; ");
		sb.append("Credenciais NÃO expiradas: ").append(this.credentialsNonExpired).append("; ");
		sb.append("Conta NÃO bloqueada: ").append(this.accountNonLocked).append("; ");

		if (this.getAuthorities() != null) {

			sb.append("Perfis permitidos: ");

			for (int i = 0; i < this.getAuthorities().length; i++) {

				// A comma is written before every authority except the first.
				if (i > 0) {
					sb.append(", ");
				}

				sb.append(this.getAuthorities()[i].toString());
			}

		} else {

			sb.append("Não existe nenhum perfil permitido");
		}

		return sb.toString();
	}

}
