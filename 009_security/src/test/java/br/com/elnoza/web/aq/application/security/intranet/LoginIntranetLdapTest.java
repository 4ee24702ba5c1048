/*
 * Drives the intranet filter chain with HTTP Basic requests, and calls the authentication service
 * directly, against the local LDAP server. The helper pedir opens a new session, builds the
 * Authorization header and hands the filtered chain back through a one-element array, because the
 * method already returns the request. Tests then read the user details and roles from the stored
 * context, the statistics counters as before-and-after deltas, and the response of a refused
 * login. One test exercises FileAuthoritiesMapper on its own with a temporary mapping file.
 */
package br.com.elnoza.web.aq.application.security.intranet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.security.ContextoSeguranca;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.intranet.authorization.populator.FileAuthoritiesMapper;
import br.com.elnoza.web.aq.application.security.intranet.service.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.intranet.service.exception.AuthenticationServiceException;
import br.com.elnoza.web.aq.application.security.jmx.ISecurityManagerStatistics;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.Authentication;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContext;

/**
 * The intranet login (intranetSecurityFilterChain of 009_security-intranet-context.xml) with
 * HTTP Basic credentials, checked by a bind on the LDAP server served on localhost (ServidorLdap);
 * LDAP groups mapped to application roles by authorities.properties.
 */
public class LoginIntranetLdapTest {

    private static final String CADEIA = "intranetSecurityFilterChain";

    /**
     * Counters are shared and only accumulate, so each test asserts only the increase caused by
     * its own login.
     */
    private final ISecurityManagerStatistics estatisticas =
        (ISecurityManagerStatistics) ContextoSeguranca.bean("securityManagerStatistics");

    private MockHttpServletRequest pedir(String usuario, String senha, MockHttpServletResponse response,
            MockFilterChain[] passou) throws Exception {
        MockHttpServletRequest request = ContextoSeguranca.novaSessao("GET", "/app/home.jsf");
        // The header value is "Basic " followed by user:password encoded in Base64, with the bytes
        // taken in the platform charset.
        request.addHeader("Authorization", "Basic " + new String(Base64.encodeBase64((usuario + ":" + senha).getBytes())));
        // Slot 0 carries the chain back; its getRequest is null when a filter stopped the request.
        passou[0] = ContextoSeguranca.filtrar(CADEIA, request, response);
        return request;
    }

    @Test
    public void funcionarioDoGrupoRecebeOPerfilDaCustodia() throws Exception {
        long sucessos = estatisticas.getIntranetAuthenticationSuccessful();
        MockFilterChain[] passou = new MockFilterChain[1];
        MockHttpServletRequest request = pedir("operador1", "senhaOp1", new MockHttpServletResponse(), passou);

        assertNotNull(passou[0].getRequest());
        Authentication autenticacao = ((SecurityContext) request.getSession().getAttribute("SPRING_SECURITY_CONTEXT")).getAuthentication();
        BradescoUserDetails usuario = (BradescoUserDetails) autenticacao.getPrincipal();
        assertEquals("operador1", usuario.getUsername());
        assertEquals("Carlos Operador", usuario.getUserFullName());
        // This user's group maps to exactly one role, ROLE_CUSTODIA.
        assertEquals(1, autenticacao.getAuthorities().length);
        assertEquals("ROLE_CUSTODIA", autenticacao.getAuthorities()[0].getAuthority());
        // Directory attributes are kept as lists of values, and the first value of mail is
        // checked.
        assertEquals("carlos@localhost", ((List) usuario.getMapDetails().get("mail")).get(0));
        assertEquals(sucessos + 1, estatisticas.getIntranetAuthenticationSuccessful());
        // the framework session is opened for the authenticated user
        assertEquals("OPERADOR1", ((SecurityDataBean) request.getSession().getAttribute(SessionManagerConstants.SECURITY_INFO)).getUserId());
    }

    @Test
    public void grupoSemMapeamentoNaoDaPerfil() throws Exception {
        MockFilterChain[] passou = new MockFilterChain[1];
        // This user authenticates, but its groups have no entry in the mapping, so it ends with
        // zero roles rather than a failed login.
        MockHttpServletRequest request = pedir("visitante", "senhaVis", new MockHttpServletResponse(), passou);

        Authentication autenticacao = ((SecurityContext) request.getSession().getAttribute("SPRING_SECURITY_CONTEXT")).getAuthentication();
        assertEquals(0, autenticacao.getAuthorities().length);
    }

    /** Groups listed after a comma and a space are mapped as well. */
    @Test
    public void mapeamentoComEspacoAposAVirgula() throws Exception {
        // Temporary mapping file with a space after the comma, deleted when the JVM exits.
        File arquivo = File.createTempFile("authorities", ".properties");
        arquivo.deleteOnExit();
        FileWriter escritor = new FileWriter(arquivo);
        escritor.write("ROLE_CUSTODIA_LEITURA=CUSTODIA_AUDITORES, CUSTODIA_CONSULTA\n");
        escritor.close();
        FileAuthoritiesMapper mapeador = new FileAuthoritiesMapper();
        // The mapper is built here and pointed at the file directly, outside the Spring context.
        mapeador.setExternalMappingFile(arquivo.getPath());

        // The lookup uses the lower-case group name, so the match must ignore case as well as the
        // space after the comma.
        Set<GrantedAuthority> perfis = mapeador.getAuthorityMappings("custodia_consulta");
        assertNotNull(perfis);
        assertEquals("ROLE_CUSTODIA_LEITURA", perfis.iterator().next().getAuthority());
    }

    @Test
    public void senhaErradaPedeCredenciaisDeNovo() throws Exception {
        long falhas = estatisticas.getIntranetAuthenticationFail();
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockFilterChain[] passou = new MockFilterChain[1];
        MockHttpServletRequest request = pedir("operador1", "errada", response, passou);

        // A wrong password stops the request with 401 and a WWW-Authenticate challenge naming the
        // "Custodia Intranet" realm, keeps the exception as a request attribute and counts one
        // failure.
        assertNull(passou[0].getRequest());
        assertEquals(401, response.getStatus());
        assertTrue(response.getHeader("WWW-Authenticate").toString().contains("Custodia Intranet"));
        assertNotNull(request.getAttribute("authenticationException"));
        assertEquals(falhas + 1, estatisticas.getIntranetAuthenticationFail());
    }

    @Test
    public void servicoDeAutenticacaoFazOBindNoLdap() {
        IAuthenticationService servico = (IAuthenticationService) ContextoSeguranca.bean("intranetAuthenticationService");

        // A correct bind returns normally; a wrong password must throw
        // AuthenticationServiceException carrying the bad-credentials code.
        servico.authenticate("operador1", "senhaOp1");
        try {
            servico.authenticate("operador1", "errada");
            fail("bind com senha errada");
        } catch (AuthenticationServiceException e) {
            assertEquals(SecurityManagerConstants.BAD_CREDENTIALS_EXCEPTION_CODE, e.getCode());
        }
    }
}
