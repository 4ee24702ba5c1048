/*
 * Contract for checking the credentials carried by a SecurityToken and returning the token the
 * caller continues with. Each kind of failure is reported by its own checked exception.
 */
package br.com.elnoza.web.aq.application.security.internet.authentication;

import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.exception.BadCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotPresentedException;
import br.com.elnoza.web.aq.application.security.exception.MissingCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;

public interface IAuthenticationService {

    /**
     * The mock implementation returns a newly built token carrying the input principal, not the
     * argument itself.
     */
    SecurityToken authenticate(SecurityToken securityToken)
            throws PrincipalNotFoundException, 
            CredentialsNotPresentedException,
            CredentialsNotFoundException, MissingCredentialsException,
            BadCredentialsException;
}
