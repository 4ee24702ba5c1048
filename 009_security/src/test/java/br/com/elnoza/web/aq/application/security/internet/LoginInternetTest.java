/*
 * Exercises the start filter chain with mock servlet requests across three stages: identifying an
 * agency and account, authenticating one holder of that account, and authorizing page requests by
 * role. The static helpers identificar and autenticar are also used by LogonPdcTest; autenticar
 * must be given the request that identificar returned, because it continues that session, where
 * the identification left its backing bean. Results are read from forwards, redirects, session
 * attributes and the security context stored under SPRING_SECURITY_CONTEXT. In the mock services,
 * 1234/56789/0 is a known account with two holders, and 1111/22222/3 is unknown.
 */
package br.com.elnoza.web.aq.application.security.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.security.ContextoSeguranca;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.exception.BadCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.identification.bean.IdentificationBacking;
import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.AuthenticationException;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.context.SecurityContextImpl;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The internet login of the start (springSecurityFilterChain of 009_security-context.xml):
 * identification of agency/account, then authentication of the chosen holder against the mock services,
 * then the page authorization.
 */
public class LoginInternetTest {

    /**
     * Bean name of the filter chain under test.
     */
    private static final String CADEIA = "springSecurityFilterChain";

    /** Posts the identification form; returns the request (its session holds the holders). */
    static MockHttpServletRequest identificar(String agencia, String conta, String dc, MockHttpServletResponse response)
            throws Exception {
        MockHttpServletRequest request = ContextoSeguranca.novaSessao("POST", "/j_spring_security_identification");
        request.addParameter("identificationForm:agenciaConta.agencia", agencia);
        request.addParameter("identificationForm:agenciaConta.conta", conta);
        request.addParameter("identificationForm:agenciaConta.dc", dc);
        ContextoSeguranca.filtrar(CADEIA, request, response);
        return request;
    }

    /** Posts the authentication form of the holder in the same session. */
    static MockHttpServletRequest autenticar(MockHttpServletRequest identificacao, String titular, String senha4,
            MockHttpServletResponse response) throws Exception {
        // Continues the identification's session, where the backing with the holder list was
        // stored.
        MockHttpServletRequest request = ContextoSeguranca.mesmaSessao(identificacao, "POST", "/j_spring_security_check");
        request.addParameter("authenticationForm:j_titular", titular);
        request.addParameter("authenticationForm:j_senha4", senha4);
        ContextoSeguranca.filtrar(CADEIA, request, response);
        return request;
    }

    @Test
    public void identificacaoPublicaOsTitularesDaConta() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockHttpServletRequest request = identificar("1234", "56789", "0", response);

        // A known account is forwarded, not redirected, to the authentication page.
        assertEquals("/autenticacao.jsf", response.getForwardedUrl());
        IdentificationBacking backing = (IdentificationBacking) request.getSession().getAttribute("IDENTIFICATION_BACKING");
        // The mock services give this account two holders, and the first one, "01", is
        // preselected.
        assertEquals(2, backing.getSecurityToken().getTitulars().getTitularCount());
        assertEquals("01", backing.getSelectedTitularID());
        // Labels are built from the holder's position, so index 1 carries the second holder's
        // label.
        assertEquals("2\u00ba Titular", backing.getTitulares()[1].getLabel());
        // The required credentials depend on the selected holder: 01 needs only the four-digit
        // password, and switching to 02 turns the token requirement on.
        assertTrue(backing.isSenha4Required());
        assertFalse(backing.isTokenRequired());
        backing.setSelectedTitularID("02");
        assertTrue(backing.isTokenRequired());
        // The principal string joins agency, account and digit in this fixed layout.
        assertEquals("AGENCIA:1234 - CONTA:56789 - DC:0", backing.getPrincipal());
    }

    @Test
    public void contaDesconhecidaVoltaParaIdentificacao() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockHttpServletRequest request = identificar("1111", "22222", "3", response);

        // For an unknown account the chain forwards back to identification, keeps the exception as
        // a request attribute and stores no backing in the session.
        assertEquals("/identificacao.jsf", response.getForwardedUrl());
        assertTrue(request.getAttribute("identification_error") instanceof PrincipalNotFoundException);
        assertNull(request.getSession().getAttribute("IDENTIFICATION_BACKING"));
    }

    @Test
    public void loginDoTitularAbreAsPaginasDaCustodia() throws Exception {
        MockHttpServletRequest identificacao = identificar("1234", "56789", "0", new MockHttpServletResponse());
        MockHttpServletResponse response = new MockHttpServletResponse();
        // Holder 01 with password 1234 is the accepted pair in the mock services.
        MockHttpServletRequest login = autenticar(identificacao, "01", "1234", response);

        assertEquals("/app/home.jsf", response.getRedirectedUrl());
        SecurityContext contexto = (SecurityContext) login.getSession().getAttribute("SPRING_SECURITY_CONTEXT");
        // The principal must be the internet package's user-details subtype, which is checked
        // below by its fully qualified name because the imported type is another class with the
        // same simple name.
        BradescoUserDetails usuario = (BradescoUserDetails) contexto.getAuthentication().getPrincipal();
        assertTrue(usuario instanceof br.com.elnoza.web.aq.application.security.internet.authentication.userdetails.BradescoUserDetails);
        assertEquals("Maria Silva", usuario.getTitularName());
        assertEquals("15", usuario.getNumAccess());
        // Holder id and technical id travel inside the principal string and are read back with
        // getPrincipalDetail.
        assertEquals("01", SecurityUtils.getPrincipalDetail("TITULAR_ID", usuario.getPrincipal()));
        assertEquals("test_techArqId", SecurityUtils.getPrincipalDetail("TECH_ARQ_ID", usuario.getPrincipal()));
        // securityManager.logon opened the framework's session of the user
        assertTrue(login.getSession().getAttribute(SessionManagerConstants.SECURITY_INFO) instanceof SecurityDataBean);

        // authorization: the next request of the session reaches the custody pages
        MockHttpServletRequest pagina = ContextoSeguranca.mesmaSessao(login, "GET", "/app/home.jsf");
        MockHttpServletResponse respostaPagina = new MockHttpServletResponse();
        // MockFilterChain records a request only when the filters pass it on, so a non-null
        // request below means access was granted.
        MockFilterChain passou = ContextoSeguranca.filtrar(CADEIA, pagina, respostaPagina);
        assertNotNull(passou.getRequest());
        // the role checks of the screens (ThemeBean, command buttons) see the holder's roles
        SecurityContextHolder.setContext(contexto);
        assertTrue(BradescoSecurityUtils.isUserInRole("ROLE_CUSTODIA"));
        assertFalse(BradescoSecurityUtils.isUserInRole("ROLE_ADMIN"));
    }

    @Test
    public void senhaErradaVoltaParaAutenticacao() throws Exception {
        MockHttpServletRequest identificacao = identificar("1234", "56789", "0", new MockHttpServletResponse());
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockHttpServletRequest login = autenticar(identificacao, "01", "9999", response);

        // Spring keeps the failure under SPRING_SECURITY_LAST_EXCEPTION; the part's own
        // BadCredentialsException is expected as its cause.
        assertEquals("/autenticacao.jsf?login_error=1", response.getRedirectedUrl());
        AuthenticationException falha = (AuthenticationException) login.getSession().getAttribute("SPRING_SECURITY_LAST_EXCEPTION");
        assertTrue(falha.getCause() instanceof BadCredentialsException);
        // the failed attempt drops the identification
        assertNull(((IdentificationBacking) login.getSession().getAttribute("IDENTIFICATION_BACKING")).getSecurityToken());
    }

    /** The authentication page shown again after a wrong password lists no holders. */
    @Test
    public void paginaDeAutenticacaoAposSenhaErrada() throws Exception {
        MockHttpServletRequest identificacao = identificar("1234", "56789", "0", new MockHttpServletResponse());
        MockHttpServletRequest login = autenticar(identificacao, "01", "9999", new MockHttpServletResponse());

        IdentificationBacking backing = (IdentificationBacking) login.getSession().getAttribute("IDENTIFICATION_BACKING");
        // The backing lost its security token in the failed attempt, so the page rebuilt from it
        // offers zero holders.
        assertEquals(0, backing.getTitulares().length);
    }

    @Test
    public void titularSemOTokenExigidoNaoEntra() throws Exception {
        MockHttpServletRequest identificacao = identificar("1234", "56789", "0", new MockHttpServletResponse());
        // Holder 02 requires a token, so posting only the four-digit password fails with
        // CredentialsNotFoundException as the cause, not with bad credentials.
        MockHttpServletRequest login = autenticar(identificacao, "02", "4321", new MockHttpServletResponse());

        AuthenticationException falha = (AuthenticationException) login.getSession().getAttribute("SPRING_SECURITY_LAST_EXCEPTION");
        assertTrue(falha.getCause() instanceof CredentialsNotFoundException);
    }

    @Test
    public void usuarioSemOPerfilDaCustodiaEhBarrado() throws Exception {
        MockHttpServletRequest pagina = ContextoSeguranca.novaSessao("GET", "/app/home.jsf");
        // The session gets an authenticated context whose only role is ROLE_OUTRO, so a user is
        // present but the custody role is missing.
        pagina.getSession().setAttribute("SPRING_SECURITY_CONTEXT", contextoCom("ROLE_OUTRO"));
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockFilterChain passou = ContextoSeguranca.filtrar(CADEIA, pagina, response);

        // The request is stopped, and the denial is forwarded to the error page with status 403
        // instead of redirecting to login.
        assertNull(passou.getRequest());
        assertEquals("/erro.jsf", response.getForwardedUrl());
        assertEquals(403, response.getStatus());
    }

    /**
     * Builds a token with the three-argument constructor, which marks it as authenticated, holding
     * exactly one role, so it can be placed straight into a session.
     */
    private static SecurityContext contextoCom(String perfil) {
        SecurityContextImpl contexto = new SecurityContextImpl();
        contexto.setAuthentication(new UsernamePasswordAuthenticationToken("usuario", "senha",
            new GrantedAuthority[] {new GrantedAuthorityImpl(perfil)}));
        return contexto;
    }

    @Test
    public void paginaSemLoginLevaAIdentificacao() throws Exception {
        MockHttpServletRequest pagina = ContextoSeguranca.novaSessao("GET", "/app/home.jsf");
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockFilterChain passou = ContextoSeguranca.filtrar(CADEIA, pagina, response);

        assertNull(passou.getRequest());
        // Without any context the chain redirects to identification; only the end of the URL is
        // checked, not the whole URL.
        assertTrue(response.getRedirectedUrl(), response.getRedirectedUrl().endsWith("/identificacao.jsf"));
        // With no login the role helper reports no custody role.
        assertFalse(BradescoSecurityUtils.isUserInRole("ROLE_CUSTODIA"));
        assertTrue(BradescoCommonServiceFactory.getSecurityManager() instanceof ISecurityManager);
    }
}
