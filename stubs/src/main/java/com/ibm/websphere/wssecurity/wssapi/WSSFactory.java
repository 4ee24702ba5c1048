/*
 * Stand-in for the WebSphere WS-Security API (com.ibm.websphere.wssecurity.wssapi.WSSFactory), which
 * ships only with the WebSphere runtime: the factory of generation contexts and security tokens, with
 * the members the custody SOAP handler calls.
 */
package com.ibm.websphere.wssecurity.wssapi;

import javax.security.auth.callback.CallbackHandler;

import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;
import com.ibm.websphere.wssecurity.wssapi.token.UsernameToken;

/**
 * Creates generation contexts and tokens.
 */
public class WSSFactory {

	private static final WSSFactory INSTANCE = new WSSFactory();

	protected WSSFactory() {
	}

	public static WSSFactory getInstance() {
		return INSTANCE;
	}

	public WSSGenerationContext newWSSGenerationContext() {
		return new WSSGenerationContext();
	}

	/**
	 * A token of the given type whose contents the handler supplies (user name and password for a
	 * {@link UsernameToken}).
	 */
	public SecurityToken newSecurityToken(Class<? extends SecurityToken> tipo, CallbackHandler handler) throws Exception {
		// Only UsernameToken here; WebSphere also creates other types, such as X509Token.
		if (!UsernameToken.class.equals(tipo)) {
			throw new IllegalArgumentException("Tipo de token nao suportado: " + tipo);
		}
		return UsernameToken.criar(handler);
	}
}
