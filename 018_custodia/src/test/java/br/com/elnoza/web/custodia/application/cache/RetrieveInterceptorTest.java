package br.com.elnoza.web.custodia.application.cache;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.custodia.ContextoCustodia;

import org.junit.Test;

/**
 * A service advised by the custody cache interceptor (chave "saldos,0", session scope)
 * answers a repeated lookup from the session cache.
 */
public class RetrieveInterceptorTest {

	@Test
	public void consultaRepetidaVemDoCacheDaSessao() {
		ContextoCustodia.novaSessao();
		IServicoContado servico = (IServicoContado) ContextoCustodia.bean("servicoContado");
		// The bean is shared by every test in the JVM, so counts are taken relative to this value.
		int antes = servico.getChamadas();

		String primeira = servico.consultarSaldo("123");
		// An equal answer and a single counted call show that the second lookup came from the
		// cache.
		assertEquals(primeira, servico.consultarSaldo("123"));
		assertEquals(antes + 1, servico.getChamadas());

		// another argument is another key; a new session starts with an empty cache
		servico.consultarSaldo("456");
		assertEquals(antes + 2, servico.getChamadas());
		ContextoCustodia.novaSessao();
		servico.consultarSaldo("123");
		assertEquals(antes + 3, servico.getChamadas());
	}
}
