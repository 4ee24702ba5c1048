/*
 * Runs the sessionFilterSecurityInterceptor bean from the shared ContextoSessao context through
 * filtrar, which calls doFilter with a MockFilterChain; the chain's recorded request shows whether
 * the call went on. Each test opens a new session with ContextoSessao.novaSessao, which clears the
 * security context and opens a data context. It then sets an authentication from
 * SecurityDataUtils, records a session failure under EXCEPTION.SESSION, or leaves both empty. A
 * last test checks that SecurityDataUtils stores an object detail on a Principal and finds it
 * again by name.
 */
package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.internet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.custodia.exception.CustodiaException;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.provider.security.sessao.ContextoSessao;
import br.com.elnoza.web.custodia.service.provider.security.sessao.utils.SecurityDataUtils;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.AuthenticationCredentialsNotFoundException;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The bean sessionFilterSecurityInterceptor authorizes /app/** for ROLE_CUSTODIA, the role
 * SecurityDataUtils gives a custody session; without credentials a custody session failure recorded
 * in the request (EXCEPTION.SESSION) goes to the exceptionManager and the request stops there.
 */
public class SessionFilterSecurityInterceptorTest {

	/**
	 * Taken from the context shared across the JVM, so every test uses the same interceptor
	 * instance.
	 */
	private final SessionFilterSecurityInterceptor interceptor =
			(SessionFilterSecurityInterceptor) ContextoSessao.bean("sessionFilterSecurityInterceptor");

	private MockFilterChain filtrar(MockHttpServletRequest request) throws Exception {
		MockFilterChain chain = new MockFilterChain();
		// The chain records the request only when the interceptor calls it, so a null getRequest
		// means the request stopped.
		interceptor.doFilter(request, new MockHttpServletResponse(), chain);
		return chain;
	}

	@Test
	public void sessaoDeCustodiaAutenticadaPassa() throws Exception {
		MockHttpServletRequest request = ContextoSessao.novaSessao("/app/home.jsf");
		// createUserDetails builds the user from an empty SessaoCustodia, and its authorities
		// carry the role the interceptor requires.
		BradescoUserDetails usuario = SecurityDataUtils.createUserDetails(new SessaoCustodia());
		// Set after novaSessao, which clears the security context; done in the other order, the
		// authentication would be lost.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken(usuario, null, usuario.getAuthorities()));

		assertNotNull(filtrar(request).getRequest());
		assertEquals("ROLE_CUSTODIA", usuario.getAuthorities()[0].getAuthority());
	}

	@Test
	public void semCredenciaisNemFalhaDeSessaoOErroSegue() throws Exception {
		try {
			// With no authentication and no EXCEPTION.SESSION attribute, the interceptor's
			// exception reaches the caller.
			filtrar(ContextoSessao.novaSessao("/app/home.jsf"));
			fail();
		} catch (AuthenticationCredentialsNotFoundException e) {
			assertNotNull(e.getMessage());
		}
	}

	@Test
	public void falhaDeSessaoVaiAoExceptionManager() throws Exception {
		MockHttpServletRequest request = ContextoSessao.novaSessao("/app/home.jsf");
		((IObjectManager) ContextoSessao.bean("objectManager")).setRequestAttribute("EXCEPTION.SESSION",
				new CustodiaException("Sessão Expirada"));

		// With a session failure recorded, the exceptionManager handles it and the chain is never
		// called, so getRequest stays null.
		assertNull(filtrar(request).getRequest());
	}

	@Test
	public void detalheDeCustodiaGuardaUmObjeto() {
		SessaoCustodia sessao = new SessaoCustodia();
		// definePrincipal builds the Principal from the session, and the object detail is then
		// added under the name SESSAO.
		Principal principal = SecurityDataUtils.definePrincipal(sessao);
		principal.addPrincipalDetail(SecurityDataUtils.createPrincipalDetail("SESSAO", sessao));
		// findPrincipalDetail returns the stored object itself, and an unknown name gives null.
		assertEquals(sessao, SecurityDataUtils.findPrincipalDetail(principal, "SESSAO"));
		assertNull(SecurityDataUtils.findPrincipalDetail(principal, "OUTRO"));
	}
}
