package br.com.elnoza.web.custodia.application.log.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.ContextoLog;

import org.junit.Before;
import org.junit.Test;

/**
 * A custody service method that a log-*.xml names is logged (its fixed and input parameters)
 * through logManager to the channel log's transaction generator; other methods pass unlogged; the
 * service's exception still reaches the caller.
 */
public class LogTransacaoAdviceTest {

	private IExtratoServico servico;

	@Before
	public void iniciar() {
		ContextoLog.novaRequisicao();
		servico = (IExtratoServico) ContextoLog.bean("extratoCustodiaService");
		// Cleared after setup, so only lines logged by the call under test are counted.
		ContextoLog.LINHAS.clear();
	}

	@Test
	public void metodoConfiguradoELogado() {
		assertEquals("extrato 12345", servico.consultarExtrato("12345"));
		// Generator name, a space, then the fixed operation code and the input parameter,
		// separated by a tab.
		assertEquals("[TransacaoGeradorLog \"CONSULTA_EXTRATO\t12345\"]", ContextoLog.LINHAS.toString());
	}

	@Test
	public void metodoNaoConfiguradoPassaSemLog() {
		assertEquals("saldo 1", servico.consultarSaldo("1"));
		assertTrue(ContextoLog.LINHAS.toString(), ContextoLog.LINHAS.isEmpty());
	}

	@Test
	public void excecaoDoServicoChegaAoChamador() {
		try {
			servico.consultarExtrato(null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("conta", e.getMessage());
		}
		// The call is still logged exactly once even though the service threw.
		assertEquals(1, ContextoLog.LINHAS.size());
	}
}
