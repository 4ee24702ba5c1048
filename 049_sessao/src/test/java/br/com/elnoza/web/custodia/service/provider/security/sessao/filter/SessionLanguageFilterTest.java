/*
 * Tests SessionLanguageFilter. Each test builds a request whose session may hold a custody session
 * with a given language code, runs the filter through a mock chain, and reads the locale left on a
 * view root that starts as es_ES. filtrar stubs the mocked FacesContext from ContextoSessao to
 * return that view root, so the assertions can see any locale the filter sets. Code 2 gives en_US,
 * code 1 gives pt_BR, a session without a custody session keeps es_ES, and a request that is not
 * HTTP fails with a ServletException.
 */
package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.provider.security.sessao.ContextoSessao;

import java.math.BigDecimal;
import java.util.Locale;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The web.xml filter SessionLanguageFilter sets the view's locale from the language of the
 * custody session (041 on the stand-in database): 1 Portuguese, 2 English.
 */
public class SessionLanguageFilterTest {

	private final SessionLanguageFilter filtro = new SessionLanguageFilter();

	@After
	public void semFacesContext() {
		// Runs after every test, including one that fails midway, and passes null to
		// ContextoSessao.facesContext.
		ContextoSessao.facesContext(null);
	}

	private UIViewRoot filtrar(MockHttpServletRequest request) throws Exception {
		UIViewRoot viewRoot = new UIViewRoot();
		// es_ES matches neither language code used here, so an unchanged locale shows the filter
		// left the view alone.
		viewRoot.setLocale(new Locale("es", "ES"));
		FacesContext facesContext = ContextoSessao.facesContext(request);
		// Returning this instance from getViewRoot is what lets the test see the locale the filter
		// sets.
		when(facesContext.getViewRoot()).thenReturn(viewRoot);
		MockFilterChain chain = new MockFilterChain();
		filtro.doFilter(request, new MockHttpServletResponse(), chain);
		// A non-null request on the chain shows the filter passed the request on instead of
		// stopping it.
		assertNotNull(chain.getRequest());
		return viewRoot;
	}

	/**
	 * Builds a request whose session holds a custody session for user 7 in the given language; the
	 * other fields give the session its address, port, machine id, channel and duration.
	 */
	private MockHttpServletRequest sessaoNoIdioma(int idioma) {
		MockHttpServletRequest request = ContextoSessao.novaSessao("/app/home.jsf");
		SessaoCustodia sessao = new SessaoCustodia();
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));
		sessao.setUsuario(usuario);
		sessao.setEnderecoIp("127.0.0.1");
		sessao.setNumeroPorta(Integer.valueOf(40123));
		sessao.setCodigoIdentificadorMaquina("Mozilla/5.0 (JUnit)");
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		sessao.setPrazoDuracao(Integer.valueOf(30));
		sessao.setCodigoIdiomaSessao(Integer.valueOf(idioma));
		// Registers the session through the custody session service, where the filter can look it
		// up for this request.
		SessaoFactory.getSessaoCustodiaService().criarSessao(sessao);
		return request;
	}

	@Test
	public void idiomaDaSessaoDefineOLocaleDaView() throws Exception {
		// Each call builds a fresh request and a fresh es_ES view, so the second assertion does
		// not depend on the first.
		assertEquals(new Locale("en", "US"), filtrar(sessaoNoIdioma(2)).getLocale());
		assertEquals(new Locale("pt", "BR"), filtrar(sessaoNoIdioma(1)).getLocale());
	}

	@Test
	public void semSessaoDeCustodiaOLocaleFica() throws Exception {
		// The session is new and no custody session is registered for it, so the view keeps its
		// starting es_ES locale.
		assertEquals(new Locale("es", "ES"), filtrar(ContextoSessao.novaSessao("/app/home.jsf")).getLocale());
	}

	@Test
	public void pedidoQueNaoEHttpERecusado() throws Exception {
		try {
			// A mocked plain ServletRequest is not an HttpServletRequest, so the filter throws
			// before it reaches the chain; fail() runs only if it does not throw.
			filtro.doFilter(mock(ServletRequest.class), new MockHttpServletResponse(), new MockFilterChain());
			fail();
		} catch (ServletException e) {
			assertEquals("Unicamente é suportada HttpServletRequest", e.getMessage());
		}
	}
}
