/*
 * Tests the balance summary that SaldosExtratosServiceFactory hands out, against one Spring
 * context built per class. Setup writes two messages into a properties file in a new temporary
 * folder and binds that folder's path in JNDI before the context is created, so the binding is
 * already visible while its beans start. Each test registers lines for an agency and account in
 * BaseSaldos and then asks for the NORMAL balance. It expects either the 995 value, null, or a
 * SaldosExtratosException.
 */
package br.com.elnoza.web.custodia.service.business.saldosextratos.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import aqwb.bean.wsextrato.BaseSaldos;
import aqwb.bean.wsextrato.Saldo;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.saldosextratos.IResumoSaldoService;
import br.com.elnoza.web.custodia.service.business.saldosextratos.SaldosExtratosServiceFactory;
import br.com.elnoza.web.custodia.service.business.saldosextratos.exception.SaldosExtratosException;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/**
 * The balance summary through bean resumoSaldoService of the part's Spring context, the
 * statement service being the aqwb stand-in.
 */
public class ResumoSaldoServiceTest {

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() throws Exception {
		// The nanoTime suffix gives each run its own folder, so a file left by an earlier run is
		// never read.
		File pasta = new File(System.getProperty("java.io.tmpdir"), "webcanais-" + System.nanoTime());
		pasta.mkdirs();
		Properties mensagens = new Properties();
		mensagens.setProperty("Msg0004", "Extrato não encontrado.");
		mensagens.setProperty("Msg0005", "Não foi possível obter o extrato.");
		FileOutputStream saida = new FileOutputStream(new File(pasta, "Mensagens.properties"));
		mensagens.store(saida, null);
		saida.close();
		// Installs an empty, JVM-wide JNDI context builder; encerrar deactivates it after the
		// Spring context is closed.
		SimpleNamingContextBuilder jndi = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		jndi.bind("java:comp/env/webcanais/propFile", pasta.getPath());
		contexto = new ClassPathXmlApplicationContext("classpath:022_service-test-context.xml",
				"classpath:META-INF/spring/022_service-context.xml");
	}

	@AfterClass
	public static void encerrar() {
		contexto.close();
		SimpleNamingContextBuilder.getCurrentContextBuilder().deactivate();
	}

	/** The available balance is the 995 line of the block that starts at the configured code (10). */
	@Test
	public void obtemSaldoDisponivel() {
		// The registration uses "56789" but the query uses "0056789". The test passes only if the
		// service's lookup ignores those leading zeros.
		BaseSaldos.registrar("1234", "56789", new Saldo(1, 50.0), new Saldo(10, 0), new Saldo(20, 1200.5),
				new Saldo(995, 1350.75), new Saldo(977, 0));
		IResumoSaldoService servico = SaldosExtratosServiceFactory.getResumoSaldoService();

		assertEquals(new BigDecimal("1350.75"), servico.obterSaldo(conta("1234", "0056789"), TipoConta.NORMAL));
	}

	/** A blank line (977) before the 995 line leaves no available balance. */
	@Test
	public void semSaldoAntesDaLinhaEmBranco() {
		BaseSaldos.registrar("1234", "11111", new Saldo(10, 0), new Saldo(977, 0), new Saldo(995, 99.0));

		assertNull(SaldosExtratosServiceFactory.getResumoSaldoService().obterSaldo(conta("1234", "11111"), TipoConta.NORMAL));
	}

	/** An account the statement service does not know is reported with its return code. */
	@Test
	public void contaSemExtrato() {
		try {
			// Agency "9999" was never registered, so the call must throw before fail() is reached.
			SaldosExtratosServiceFactory.getResumoSaldoService().obterSaldo(conta("9999", "1"), TipoConta.NORMAL);
			fail();
		} catch (SaldosExtratosException e) {
			assertEquals("Erro na obtenção do saldo disponível. Código: I", e.getMessage());
		}
	}

	/**
	 * Every account built here has check digit "0".
	 */
	private static Conta conta(String agencia, String numero) {
		Conta conta = new Conta();
		conta.setAgencia(agencia);
		conta.setConta(numero);
		conta.setDigitoConta("0");
		return conta;
	}
}
