/*
 * Extends the base security manager contract for the internet channel with reading principal
 * details and identifiers, recording a logon or failed login from the servlet request, and holding
 * a cipher and the user id.
 */
package br.com.elnoza.web.aq.application.security.internet;

import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.AuthenticationException;

public interface ISecurityManager extends
        br.com.elnoza.web.aq.application.security.ISecurityManager {

    String getPrincipalDetail(String key);

    String getPDCId();

    String getTechAqId();
    
	void logon(HttpServletRequest request);
	
	void loginFailed(HttpServletRequest request,
            AuthenticationException authException);
    
	
	void setCipher(IBradescoCipher bradescoCipher);

	IBradescoCipher getCipher();
	
	
	void setUserId(String userId);
}
