/*
 * Runs the sessionInterceptionFilter bean through filterRequest with a mock FacesContext made
 * current by ContextoSessao.facesContext, and reads the results back through the shared
 * objectManager and sessionManager. pedido adds the CTRL parameter when one is given, makes the
 * FacesContext current, and runs the filter. Each pass needs a matching cleanUp, and only the
 * cleanUp that closes the outermost pass releases the FacesContext. The tests cover a new session
 * storing its control and security data, a changed control in the same session replacing the HTTP
 * session, and nested passes.
 */
package br.com.elnoza.web.custodia.service.provider.security.sessao.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;
import br.com.elnoza.web.custodia.service.provider.security.sessao.ContextoSessao;

import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The bean sessionInterceptionFilter (an IBradescoFilter of bradescoFilterManager) opens the
 * security data of a new session and keeps the custody control (parameter CTRL, the propConfig
 * setting securityManager.sessioncheck.ctlName); a changed control logs off and starts over.
 */
public class SessionInterceptionFilterTest {

	/**
	 * Shared across the tests; each test starts with novaSessao, which releases any open data
	 * context and opens a new one.
	 */
	private final SessionInterceptionFilter filtro = (SessionInterceptionFilter) ContextoSessao.bean("sessionInterceptionFilter");

	private final IObjectManager objectManager = (IObjectManager) ContextoSessao.bean("objectManager");

	private final ISessionManager sessionManager = (ISessionManager) ContextoSessao.bean("sessionManager");

	/**
	 * Clears the current FacesContext after each test, because facesContext(null) makes no mock
	 * and sets null.
	 */
	@After
	public void semFacesContext() {
		ContextoSessao.facesContext(null);
	}

	private FacesContext pedido(MockHttpServletRequest request, String controle) throws Exception {
		if (controle != null) {
			// With a null controle no CTRL parameter is added, and the nested test shows that the
			// stored control is then the empty string.
			request.addParameter("CTRL", controle);
		}
		FacesContext facesContext = ContextoSessao.facesContext(request);
		filtro.filterRequest(request, new MockHttpServletResponse());
		return facesContext;
	}

	@Test
	public void novaSessaoGuardaOControleEAbreOsDadosDeSeguranca() throws Exception {
		MockHttpServletRequest request = ContextoSessao.novaSessao("/app/home.jsf");
		request.addHeader("User-Agent", "Mozilla/5.0 (TERMINAL=ab12; x)");
		FacesContext facesContext = pedido(request, "111122223333444455");

		SecurityDataBean dados = sessionManager.getSecurityDataBean();
		// techAqId is the session id right-padded with spaces to 32 characters, so a 20-character
		// id gets 12 spaces.
		assertEquals(StringUtils.rightPad(request.getSession().getId(), 32), dados.getTechAqId());
		// The CTRL value is stored unchanged under custodia_session_ctrl, and the parameter's name
		// under custodia_session_ctlname.
		assertEquals("111122223333444455", objectManager.getSessionAttribute("custodia_session_ctrl"));
		assertEquals("CTRL", objectManager.getSessionAttribute("custodia_session_ctlname"));
		// For a new session, the log data bean has its tipoUsuario set to "".
		assertEquals("", ((LogDadosSessao) objectManager.getSessionAttribute("dadosLogsSessaoCanalInternet")).getTipoUsuario());

		// the count of this filter's passes in the request: the FacesContext goes at the outermost exit
		filtro.cleanUp();
		// One pass followed by one cleanUp brings the count back to zero, so the FacesContext is
		// released.
		verify(facesContext).release();
	}

	@Test
	public void controleDiferenteEncerraASessaoERecomeca() throws Exception {
		MockHttpServletRequest primeiro = ContextoSessao.novaSessao("/app/home.jsf");
		pedido(primeiro, "111122223333444455");
		// A cleanUp after each pass keeps the count at zero before the next request.
		filtro.cleanUp();
		String sessaoAnterior = primeiro.getSession().getId();

		// Kept so the test can check that an unchanged control reuses the very same bean.
		SecurityDataBean dados = sessionManager.getSecurityDataBean();

		MockHttpServletRequest mesmo = ContextoSessao.mesmaSessao(primeiro, "/app/extrato.jsf");
		pedido(mesmo, "111122223333444455");
		assertEquals(sessaoAnterior, mesmo.getSession().getId());
		// With the same control value, the session id and the SecurityDataBean instance both stay
		// the same.
		assertSame(dados, sessionManager.getSecurityDataBean());
		filtro.cleanUp();

		MockHttpServletRequest outro = ContextoSessao.mesmaSessao(primeiro, "/app/home.jsf");
		// A different control on the same session ends the old session and creates a new one, so
		// the id changes.
		pedido(outro, "999988887777666655");
		assertFalse(sessaoAnterior.equals(outro.getSession().getId()));
		// The new session stores the new control and its own security data, padded from the new
		// id.
		assertEquals("999988887777666655", objectManager.getSessionAttribute("custodia_session_ctrl"));
		assertNotNull(sessionManager.getSecurityDataBean());
		assertEquals(StringUtils.rightPad(outro.getSession().getId(), 32), sessionManager.getSecurityDataBean().getTechAqId());
		filtro.cleanUp();
	}

	@Test
	public void passagemAninhadaNaoLiberaOFacesContext() throws Exception {
		MockHttpServletRequest request = ContextoSessao.novaSessao("/app/home.jsf");
		FacesContext facesContext = pedido(request, null);
		// A second filterRequest before any cleanUp is a nested pass and raises the count to two.
		filtro.filterRequest(request, new MockHttpServletResponse());
		// With no CTRL parameter, the stored control is the empty string.
		assertEquals("", objectManager.getSessionAttribute("custodia_session_ctrl"));

		filtro.cleanUp();
		// The first cleanUp only lowers the count to one, so release is not called.
		verify(facesContext, never()).release();
		filtro.cleanUp();
		// The second cleanUp closes the outermost pass and releases the FacesContext exactly once.
		verify(facesContext).release();
	}
}
