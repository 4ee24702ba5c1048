/*
 * Calls handleBindException on the ldapAuthenticator bean with hand-made exceptions whose messages
 * carry the directory's sub-code after "data". A 775 must raise LockedException and a 532 must
 * raise CredentialsExpiredException, each with its Portuguese message, while a message with no
 * such sub-code must return without throwing.
 */
package br.com.elnoza.web.aq.application.security.intranet.authentication.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.security.ContextoSeguranca;

import org.junit.Test;
import org.springframework.security.CredentialsExpiredException;
import org.springframework.security.LockedException;

/**
 * The result codes of a refused LDAP bind (as the directory puts them in its message) become
 * the account-state failures, with the part's messages.
 */
public class BradescoBindAuthenticatorTest {

    /**
     * Fetched from the context as configured, instead of being constructed here.
     */
    private final BradescoBindAuthenticator autenticador =
        (BradescoBindAuthenticator) ContextoSeguranca.bean("ldapAuthenticator");

    @Test
    public void codigo775ContaBloqueada() {
        try {
            // The sub-code is read from the message text, which here contains "data 775".
            autenticador.handleBindException("uid=x", "x", new Exception("LDAP: error code 49 - data 775, v1db1"));
            fail("conta bloqueada");
        } catch (LockedException e) {
            assertEquals("A conta do usu\u00e1rio est\u00e1 bloqueada", e.getMessage());
        }
    }

    @Test
    public void codigo532SenhaExpirada() {
        try {
            autenticador.handleBindException("uid=x", "x", new Exception("LDAP: error code 49 - data 532, v1db1"));
            fail("senha expirada");
        } catch (CredentialsExpiredException e) {
            assertEquals("A senha do usu\u00e1rio est\u00e1 expirada", e.getMessage());
        }
    }

    @Test
    public void semCodigoConhecidoNadaMuda() {
        // Plain invalid credentials carry no known sub-code, so the call must simply return.
        autenticador.handleBindException("uid=x", "x", new Exception("LDAP: error code 49 - Invalid Credentials"));
    }
}
