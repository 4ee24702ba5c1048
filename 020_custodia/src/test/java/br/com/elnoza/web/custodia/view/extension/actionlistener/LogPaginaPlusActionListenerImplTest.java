/*
 * Drives LogPaginaPlusActionListenerImpl through one command-button action. The request comes from
 * ContextoLog.novaRequisicao, with a mocked FacesContext, Application and NavigationHandler
 * installed as the current context. The button's MethodBinding yields the outcome, which the
 * listener hands to the navigation handler with the expression string. The test then reads the
 * single captured generator line and the PaginaContextLog left under the request attribute
 * contextLogCanalInternet.
 */
package br.com.elnoza.web.custodia.view.extension.actionlistener;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.custodia.ContextoLog;
import br.com.elnoza.web.custodia.service.provider.log.contexto.PaginaContextLog;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The JSF action listener runs the action, navigates, and logs the page: the navigation entry
 * of the log-*.xml for the action gives the previous page and masks the sensitive request
 * parameters; the log goes to logManager as a PaginaContextLog kept in the request.
 */
public class LogPaginaPlusActionListenerImplTest {

	/** Sets the current FacesContext, as the Faces servlet does. */
	private abstract static class Contexto extends FacesContext {
		/**
		 * Never instantiated; subclassing FacesContext only reaches its protected static
		 * setCurrentInstance.
		 */
		static void definir(FacesContext contexto) {
			setCurrentInstance(contexto);
		}
	}

	@After
	public void limpar() {
		// Clears the thread-local current context so later tests on this thread do not see the
		// mock.
		Contexto.definir(null);
	}

	@Test
	public void acaoExecutadaENavegacaoLogada() throws Exception {
		MockHttpServletRequest request = ContextoLog.novaRequisicao();
		request.setRequestURI("/custodia/app/extrato.jsf");
		request.addParameter("conta", "123");
		request.addParameter("senha", "abc");
		// Cleared after the request is opened so only lines written by this action are counted.
		ContextoLog.LINHAS.clear();

		FacesContext facesContext = mock(FacesContext.class);
		ExternalContext externo = mock(ExternalContext.class);
		Application aplicacao = mock(Application.class);
		NavigationHandler navegacao = mock(NavigationHandler.class);
		UIViewRoot raiz = new UIViewRoot();
		raiz.setViewId("/app/extrato.tiles");
		when(facesContext.getExternalContext()).thenReturn(externo);
		when(externo.getRequest()).thenReturn(request);
		when(facesContext.getApplication()).thenReturn(aplicacao);
		when(aplicacao.getNavigationHandler()).thenReturn(navegacao);
		when(facesContext.getViewRoot()).thenReturn(raiz);
		Contexto.definir(facesContext);

		MethodBinding acao = mock(MethodBinding.class);
		when(acao.getExpressionString()).thenReturn("#{extratoBean.consultar}");
		// invoke is stubbed for a null argument array, so the outcome extrato comes back only when
		// the listener calls it with null.
		when(acao.invoke(facesContext, null)).thenReturn("extrato");
		HtmlCommandButton botao = new HtmlCommandButton();
		botao.setAction(acao);

		new LogPaginaPlusActionListenerImpl().processAction(new ActionEvent(botao));

		// The expression string is passed as the from-action, together with the outcome the action
		// returned.
		verify(navegacao).handleNavigation(facesContext, "#{extratoBean.consultar}", "extrato");
		assertEquals("[PaginaGeradorLog ]", ContextoLog.LINHAS.toString());
		PaginaContextLog contexto = (PaginaContextLog) request.getAttribute("contextLogCanalInternet");
		LogDados dados = (LogDados) contexto.getAttribute("dadosLogCanalInternet");
		// The previous page is not in the request; it comes from the log configuration entry
		// matched for this action.
		assertEquals("/app/home.jsf", dados.getPaginaAnterior());
		assertEquals("/app/extrato.jsf", dados.getPaginaAtual());
		// Parameters are joined as &name=value in the order added; senha is masked as *** and
		// conta is kept.
		assertEquals("&conta=123&senha=***", dados.getParametrosRequisicao());
		assertEquals("CUSTODIA", dados.getServicoOperacao());
	}
}
