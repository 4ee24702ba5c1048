/*
 * Stand-in for the WebSphere WS-Security API (com.ibm.websphere.wssecurity.wssapi.token.SecurityToken):
 * a token that can write itself into a wsse:Security header.
 */
package com.ibm.websphere.wssecurity.wssapi.token;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

/**
 * A security token.
 */
public interface SecurityToken {

	/**
	 * Writes the token as a child of the given wsse:Security element.
	 */
	void escrever(SOAPElement security) throws SOAPException;
}
