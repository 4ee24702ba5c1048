/*
 * Holds a holder's authentication types in an ordered list, readable by index or as an array copy
 * and replaceable as a whole.
 */
package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * As formas de autenticacao ({@link AuthenticationType}) de um titular.
 */
public class AuthenticationTypes implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AuthenticationType> authenticationTypeList = new ArrayList<AuthenticationType>();

	public void addAuthenticationType(AuthenticationType authenticationType) {
		this.authenticationTypeList.add(authenticationType);
	}

	public AuthenticationType getAuthenticationType(int index) {
		// The index must be in 0 to count minus one, otherwise the list throws
		// IndexOutOfBoundsException.
		return this.authenticationTypeList.get(index);
	}

	public AuthenticationType[] getAuthenticationType() {
		return this.authenticationTypeList.toArray(new AuthenticationType[this.authenticationTypeList.size()]);
	}

	public int getAuthenticationTypeCount() {
		return this.authenticationTypeList.size();
	}

	/**
	 * Substitui todas as formas de autenticacao pelas do array informado.
	 */
	public void setAuthenticationType(AuthenticationType[] authenticationTypeArray) {
		// Copies into a new ArrayList, since the Arrays.asList view is fixed-size and would make a
		// later add fail; a null array throws NullPointerException.
		this.authenticationTypeList = new ArrayList<AuthenticationType>(Arrays.asList(authenticationTypeArray));
	}
}
