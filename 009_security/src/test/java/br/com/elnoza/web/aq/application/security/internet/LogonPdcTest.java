/*
 * Checks the start's security manager bean after an internet login: the PDC logon through
 * reauthenticateOnPdc, the cipher round trip and logoff. The helper logado runs identification and
 * authentication for holder 01 with LoginInternetTest's helpers and then installs the session's
 * security context on the current thread, where the manager's calls run. In the mock controller,
 * 1234/56789/0 receives a PDC ticket, 9999/99999/9 is refused, and a session with no login opens
 * no PDC session.
 */
package br.com.elnoza.web.aq.application.security.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.security.ContextoSeguranca;
import br.com.elnoza.web.aq.application.security.internet.service.exception.LogonPDCServiceException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;

/**
 * The security manager of the start after the login: PDC logon of the user (through the login
 * adapter and the mock controller), the cipher and the logoff.
 */
public class LogonPdcTest {

    /**
     * The start's manager bean, which is a different bean from the base tree's
     * baseSecurityManager.
     */
    private final ISecurityManager securityManager = (ISecurityManager) ContextoSeguranca.bean("securityManager");

    /** Logs the holder on and opens the next request of the session, with its security context. */
    private MockHttpServletRequest logado(String agencia, String conta, String dc, String senha) throws Exception {
        // The password passed in must be the one the mock services accept for the account, or the
        // login step fails.
        MockHttpServletRequest identificacao = LoginInternetTest.identificar(agencia, conta, dc, new MockHttpServletResponse());
        MockHttpServletRequest login = LoginInternetTest.autenticar(identificacao, "01", senha, new MockHttpServletResponse());
        MockHttpServletRequest request = ContextoSeguranca.mesmaSessao(login, "GET", "/app/home.jsf");
        // Puts the logged context on this thread, so the manager's calls below see this user.
        SecurityContextHolder.setContext((SecurityContext) request.getSession().getAttribute("SPRING_SECURITY_CONTEXT"));
        return request;
    }

    @Test
    public void reautenticacaoFazLogonNoPdc() throws Exception {
        logado("1234", "56789", "0", "1234");

        securityManager.reauthenticateOnPdc();

        PDCDataBean sessaoPdc = PDCServiceFactory.getPdcSessionManager().getFatherSession();
        // The mock controller answers with a fixed ticket and an id of exactly 15 digits.
        assertEquals("TKT-PDC-INTERNET", sessaoPdc.getTicket());
        assertTrue(sessaoPdc.getPdcId().matches("[0-9]{15}"));
    }

    @Test
    public void pdcSemTicketRecusaOLogon() throws Exception {
        // This account is the one for which the logon is expected to be refused with code
        // LogonPDC0001.
        logado("9999", "99999", "9", "9999");
        try {
            securityManager.reauthenticateOnPdc();
            fail("logon sem ticket");
        } catch (LogonPDCServiceException e) {
            assertEquals("security.internet.LogonPDC0001", e.getCode());
        }
    }

    @Test
    public void semUsuarioNaoHaLogon() throws Exception {
        // Only a new session is opened and no login is made; the call is expected to return
        // without error and leave no PDC father session.
        ContextoSeguranca.novaSessao("GET", "/app/home.jsf");

        securityManager.reauthenticateOnPdc();

        assertNull(PDCServiceFactory.getPdcSessionManager().getFatherSession());
    }

    @Test
    public void cifraDesfazOQueCifrou() {
        // The ciphertext must differ from the input and decrypt back to exactly that input.
        String cifrado = securityManager.getCipher().encript("senha de teste");

        assertTrue(!"senha de teste".equals(cifrado));
        assertEquals("senha de teste", securityManager.getCipher().decript(cifrado));
    }

    @Test
    public void logoffEncerraPdcEContexto() throws Exception {
        logado("1234", "56789", "0", "1234");
        securityManager.reauthenticateOnPdc();

        // Logoff is expected to clear both the thread's authentication and the PDC father session
        // opened just above.
        securityManager.logoff();

        assertNull(SecurityContextHolder.getContext().getAuthentication());
        assertNull(PDCServiceFactory.getPdcSessionManager().getFatherSession());
    }
}
