package br.com.elnoza.web.custodia.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.aq.application.error.config.IExceptionCatalog;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.ContextoCustodia;

import java.io.IOException;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The bean exceptionManager is the custody manager; a custody exception raised in a JSF request
 * goes, as the custody catalogue says, to custodiaExceptionHandler, which redirects to the error page
 * under url.base with the error code and the exception's parameters.
 */
public class CustodiaExceptionManagerTest {

	/** Sets the thread's FacesContext, as FacesServlet does for a request. */
	private abstract static class Requisicao extends FacesContext {
		/**
		 * setCurrentInstance is protected static and reachable only from a subclass; this class is
		 * never instantiated.
		 */
		static void atual(FacesContext contexto) {
			setCurrentInstance(contexto);
		}
	}

	private final MockHttpServletResponse response = new MockHttpServletResponse();

	/**
	 * JUnit creates a new instance for each test, so verify sees only this test's calls.
	 */
	private final FacesContext faces = mock(FacesContext.class);

	private void requisicaoJsf() {
		ExternalContext externo = mock(ExternalContext.class);
		when(faces.getExternalContext()).thenReturn(externo);
		// Each request gets a new session and a new data context.
		when(externo.getRequest()).thenReturn(ContextoCustodia.novaSessao());
		when(externo.getResponse()).thenReturn(response);
		Requisicao.atual(faces);
	}

	@After
	public void fimDaRequisicao() {
		// Cleared so that later tests on the same thread find no FacesContext.
		Requisicao.atual(null);
	}

	@Test
	public void excecaoDeCustodiaRedirecionaParaAPaginaDeErro() {
		requisicaoJsf();
		CustodiaException erro = new CustodiaException("Conta bloqueada");
		erro.getParamPair().put("conta", "12345");

		BradescoCommonServiceFactory.getExceptionManager().handleException(erro);

		// Error page under url.base, the catalogue's error code, then each paramPair entry as a
		// query parameter.
		assertEquals("http://localhost/custodia/erro.jsf?erro=erro.custodia&conta=12345", response.getRedirectedUrl());
		// Marking the response complete keeps JSF from rendering after the redirect.
		verify(faces).responseComplete();
	}

	@Test
	public void excecaoForaDoCatalogoVaiParaAEntradaPadrao() {
		// IOException has no entry of its own, so the catalogue falls back to the
		// java.lang.Exception entry.
		IExceptionConfig padrao = ((IExceptionCatalog) ContextoCustodia.bean("custodiaExceptionCatalog"))
				.getExceptionConfig(new IOException("arquivo"));
		assertEquals("java.lang.Exception", padrao.getExceptionType());
		assertEquals("defaultExceptionHandler", padrao.getExceptionHandler());
		assertEquals("/erro.jsf", padrao.getPath());
		requisicaoJsf();

		BradescoCommonServiceFactory.getExceptionManager().handleException(new IOException("arquivo"));

		// the default handler, not the custody one: no redirect
		assertNull(response.getRedirectedUrl());
		verify(faces, never()).responseComplete();
	}
}
