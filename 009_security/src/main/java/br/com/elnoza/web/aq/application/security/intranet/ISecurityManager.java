/*
 * Extends the general security manager contract with intranet operations: user and principal
 * details, PDC and technical ids, logon and failed-login handling on an HTTP request, and a
 * settable cipher.
 */
package br.com.elnoza.web.aq.application.security.intranet;

import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.AuthenticationException;

public interface ISecurityManager extends
		br.com.elnoza.web.aq.application.security.ISecurityManager {

	/**
	 * Returns the intranet BradescoUserDetails type imported here.
	 */
	BradescoUserDetails getUserDetails();

	String getPrincipalDetail(String detailId);

	String getPDCId();

	String getTechAqId();
	
	void logon(HttpServletRequest request);
	
	void loginFailed(HttpServletRequest request, AuthenticationException ae );
	
	void setCipher(IBradescoCipher cipher);
	
	IBradescoCipher getCipher();
}
