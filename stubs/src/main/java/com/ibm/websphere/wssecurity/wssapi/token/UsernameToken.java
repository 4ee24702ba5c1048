/*
 * Stand-in for the WebSphere WS-Security API (com.ibm.websphere.wssecurity.wssapi.token.UsernameToken):
 * a wsse:UsernameToken (user name and plain-text password) whose values a CallbackHandler gives.
 */
package com.ibm.websphere.wssecurity.wssapi.token;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

/**
 * User name token.
 */
public class UsernameToken implements SecurityToken {

	private static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private static final String PASSWORD_TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

	private final String usuario;

	private final char[] senha;

	private UsernameToken(String pUsuario, char[] pSenha) {
		usuario = pUsuario;
		senha = pSenha;
	}

	/**
	 * Asks the handler for the user name and the password.
	 */
	public static UsernameToken criar(CallbackHandler handler) throws Exception {
		NameCallback nome = new NameCallback("username");
		PasswordCallback senha = new PasswordCallback("password", false);
		handler.handle(new Callback[] {nome, senha});
		return new UsernameToken(nome.getName(), senha.getPassword());
	}

	public String getUsername() {
		return usuario;
	}

	@Override
	public void escrever(SOAPElement security) throws SOAPException {
		SOAPElement token = security.addChildElement("UsernameToken", "wsse", WSSE_NS);
		token.addChildElement("Username", "wsse", WSSE_NS).addTextNode(usuario == null ? "" : usuario);
		SOAPElement password = token.addChildElement("Password", "wsse", WSSE_NS);
		password.setAttribute("Type", PASSWORD_TEXT);
		password.addTextNode(senha == null ? "" : new String(senha));
	}
}
