/*
 * Fetches the listener bean, maps the name "extrato" to extratoBean.consultar and drives
 * UrlToJsfPhaseListenerWrapper.afterPhase. The FacesContext, Application and the value and method
 * bindings are all mocks. It checks that the request parameter reaches the bean's setter and that
 * the action listener gets exactly one ActionEvent carrying the mocked action, even with two
 * afterPhase calls for the same request. It also checks that an unmapped name triggers nothing.
 * The mapping is removed at the end because the bean is shared through ContextoCustodia.
 */
package br.com.elnoza.web.custodia.service.provider.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import br.com.elnoza.web.custodia.ContextoCustodia;

import java.util.Map;

import javax.faces.application.Application;
import javax.faces.component.ActionSource;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.lifecycle.Lifecycle;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * After RESTORE_VIEW, a request with INFRA_SERVICO=<name> runs the managed bean action the
 * bean urlToJsfPhaseListener maps that name to (reached through UrlToJsfPhaseListenerWrapper), after
 * copying the request parameters into the bean's setters; once per request.
 */
public class RedirectUrlToJsfPhaseListenerTest {

	/** A managed bean of a screen. */
	public static class ExtratoBean {
		/**
		 * Read directly by the test once the listener has called setConta.
		 */
		private String conta;

		/**
		 * Matched to the request parameter "conta" by its name.
		 */
		public void setConta(String pConta) {
			conta = pConta;
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void acessoDiretoExecutaAcaoDoManagedBean() throws Exception {
		// Makes sure the shared context and the listener bean exist before the wrapper is built.
		ContextoCustodia.bean("urlToJsfPhaseListener");
		UrlToJsfPhaseListenerWrapper wrapper = new UrlToJsfPhaseListenerWrapper();
		assertEquals(PhaseId.RESTORE_VIEW, wrapper.getPhaseId());
		RedirectUrlToJsfPhaseListener listener = (RedirectUrlToJsfPhaseListener) ContextoCustodia.bean("urlToJsfPhaseListener");
		// The mocks below expect the part before the dot to become #{extratoBean} and the whole
		// value to become #{extratoBean.consultar}.
		listener.getParametroRequestToManagedBean().put("extrato", "extratoBean.consultar");

		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/custodia/app/home.jsf");
		request.addParameter("INFRA_SERVICO", "extrato");
		request.addParameter("conta", "12345");
		ExtratoBean bean = new ExtratoBean();
		FacesContext facesContext = mock(FacesContext.class);
		ExternalContext externo = mock(ExternalContext.class);
		Application aplicacao = mock(Application.class);
		ValueBinding vb = mock(ValueBinding.class);
		MethodBinding acao = mock(MethodBinding.class);
		ActionListener actionListener = mock(ActionListener.class);
		when(facesContext.getExternalContext()).thenReturn(externo);
		when(externo.getRequest()).thenReturn(request);
		when(facesContext.getApplication()).thenReturn(aplicacao);
		when(aplicacao.createValueBinding("#{extratoBean}")).thenReturn(vb);
		when(vb.getValue(facesContext)).thenReturn(bean);
		when(aplicacao.createMethodBinding("#{extratoBean.consultar}", null)).thenReturn(acao);
		when(aplicacao.getActionListener()).thenReturn(actionListener);
		PhaseEvent evento = new PhaseEvent(facesContext, PhaseId.RESTORE_VIEW, mock(Lifecycle.class));

		wrapper.afterPhase(evento);
		// A second call for the same request; the times(1) check below shows the action still runs
		// only once.
		wrapper.afterPhase(evento);

		assertEquals("12345", bean.conta);
		ArgumentCaptor<ActionEvent> executada = ArgumentCaptor.forClass(ActionEvent.class);
		verify(actionListener, times(1)).processAction(executada.capture());
		// The event's component is an ActionSource whose action is the mocked method binding.
		assertEquals(acao, ((ActionSource) executada.getValue().getComponent()).getAction());

		// a name without mapping runs nothing
		MockHttpServletRequest outra = new MockHttpServletRequest("GET", "/custodia/app/home.jsf");
		outra.addParameter("INFRA_SERVICO", "desconhecido");
		// Swaps the request on the same mocked external context and gives a fresh listener mock,
		// so calls from the first request are not counted.
		when(externo.getRequest()).thenReturn(outra);
		ActionListener nenhum = mock(ActionListener.class);
		when(aplicacao.getActionListener()).thenReturn(nenhum);
		wrapper.afterPhase(evento);
		verify(nenhum, never()).processAction(any(ActionEvent.class));
		((Map<String, String>) listener.getParametroRequestToManagedBean()).remove("extrato");
		assertNull(listener.getParametroRequestToManagedBean().get("extrato"));
	}
}
