/*
 * Drives the base filter chain through a two-step login made of mock servlet requests and checks
 * what the login leaves behind: the statistics counters, the root manager's view of the user and
 * the thread values set by the request listener. The private login helper always posts
 * identification and then authentication in one session, so each test starts from a fresh session
 * and the tests differ only in the secret phrase. Counters are read before the login and compared
 * after it, so a test still holds whatever earlier tests in the same context have already counted.
 */
package br.com.elnoza.web.aq.application.security.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.security.ContextoSeguranca;
import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.security.event.SecurityHttpSessionEventPublisher;
import br.com.elnoza.web.aq.application.security.jmx.ISecurityManagerStatistics;
import br.com.elnoza.web.aq.application.util.ThreadUtils;

import javax.servlet.ServletRequestEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;

/**
 * The base (older) tree of the internet login (baseSecurityFilterChain of
 * 009_security-base-context.xml): login with password and secret phrase, the security statistics,
 * the root security manager's view of the user and the request listener that logs the user.
 */
public class LoginBaseTest {

    /**
     * Bean name of the filter chain that both login steps are filtered through.
     */
    private static final String CADEIA = "baseSecurityFilterChain";

    /**
     * Statistics bean shared by every test; its counters only accumulate, which is why each test
     * asserts an increase of one rather than an absolute value.
     */
    private final ISecurityManagerStatistics estatisticas =
        (ISecurityManagerStatistics) ContextoSeguranca.bean("securityManagerStatistics");

    /**
     * Posts the identification form for agency 4321, account 12345 and check digit 6 in a new
     * session, then the login form with holder 01, the four-digit password and the given phrase in
     * that same session. The identification's response is thrown away; only the login's outcome
     * reaches the caller through the given response. The login request is returned so that callers
     * can reach its session.
     */
    private MockHttpServletRequest login(String frase, MockHttpServletResponse response) throws Exception {
        MockHttpServletRequest identificacao = ContextoSeguranca.novaSessao("POST", "/j_spring_security_identification");
        identificacao.addParameter("identificationForm:agenciaConta.agencia", "4321");
        identificacao.addParameter("identificationForm:agenciaConta.conta", "12345");
        identificacao.addParameter("identificationForm:agenciaConta.dc", "6");
        ContextoSeguranca.filtrar(CADEIA, identificacao, new MockHttpServletResponse());

        MockHttpServletRequest login = ContextoSeguranca.mesmaSessao(identificacao, "POST", "/j_spring_security_check");
        login.addParameter("authenticationForm:j_titular", "01");
        login.addParameter("authenticationForm:j_senha4", "2468");
        login.addParameter("authenticationForm:j_fraseSecreta.phrase", frase);
        ContextoSeguranca.filtrar(CADEIA, login, response);
        return login;
    }

    @Test
    public void loginContaNasEstatisticasEAlimentaOGestor() throws Exception {
        long sucessos = estatisticas.getInternetAuthenticationSuccessful();
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockHttpServletRequest login = login("sol nascente", response);

        assertEquals("/app/home.jsf", response.getRedirectedUrl());
        assertEquals(sucessos + 1, estatisticas.getInternetAuthenticationSuccessful());

        // The manager is queried on this thread, so the context the login stored in the session is
        // installed on the thread first.
        SecurityContextHolder.setContext((SecurityContext) login.getSession().getAttribute("SPRING_SECURITY_CONTEXT"));
        ISecurityManager gestor = (ISecurityManager) ContextoSeguranca.bean("baseSecurityManager");
        assertEquals("Ana Souza", gestor.getUsername());
        assertEquals("4321", gestor.getAgencia());
        // Account and check digit come back joined with " - ", so 12345 and 6 give "12345 - 6".
        assertEquals("12345 - 6", gestor.getConta());
        assertEquals("1", gestor.getNumMessages());
        assertEquals("test_techArqId", gestor.getTechAqId());
    }

    @Test
    public void fraseErradaContaFalha() throws Exception {
        long falhas = estatisticas.getInternetAuthenticationFail();
        MockHttpServletResponse response = new MockHttpServletResponse();
        login("lua cheia", response);

        // A wrong phrase redirects back to the authentication page with login_error=1 and counts
        // exactly one failure.
        assertEquals("/autenticacao.jsf?login_error=1", response.getRedirectedUrl());
        assertEquals(falhas + 1, estatisticas.getInternetAuthenticationFail());
    }

    @Test
    public void requisicaoDaSessaoLogadaLevaOUsuarioAoLog() throws Exception {
        MockHttpServletRequest login = login("sol nascente", new MockHttpServletResponse());
        MockHttpServletRequest pagina = ContextoSeguranca.mesmaSessao(login, "GET", "/app/home.jsf");
        SecurityHttpSessionEventPublisher publisher = new SecurityHttpSessionEventPublisher();

        // Simulates the container starting a request on the logged session; the listener is
        // expected to copy that session's user and operation id into the values read through
        // ThreadUtils.
        publisher.requestInitialized(new ServletRequestEvent(ContextoSeguranca.SERVLET_CONTEXT, pagina));

        String usuario = ThreadUtils.getValue("username");
        // Only the prefix is checked: the user string starts with agency, account and digit in
        // this layout.
        assertTrue(usuario, usuario.startsWith("AGENCIA:4321 - CONTA:12345 - DC:6"));
        assertEquals(login.getSession().getAttribute("operationId"), ThreadUtils.getValue("operationId"));
        // Ends the simulated request, pairing the requestInitialized call above.
        publisher.requestDestroyed(new ServletRequestEvent(ContextoSeguranca.SERVLET_CONTEXT, pagina));
    }
}
