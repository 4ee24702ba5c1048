/*
 * Checks investor validation, account lookup and refusal of an unknown investor through the
 * service from DadosCotistaFactory, with the back office reached through BackOffice.get(). Before
 * each test that register is emptied and given one active fund, FUNDO1, and one active investor,
 * COT1, with three accounts. The tests build bare fund and investor objects that carry only
 * external codes and read back what the service filled in. The Spring context is built once for
 * the class and closed after it.
 */
package br.com.elnoza.web.custodia.service.business.dadoscotista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import webservices.cot.totvs.BackOffice;

/**
 * An investor validated against a fund through the part's Spring fragment,
 * DadosCotistaFactory and the fund back-office web services (stand-in back-office).
 */
public class CotistaServiceTest {

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/042_service-context.xml",
				"webservices-test-context.xml");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void cadastrar() {
		// Emptying first keeps what one test registered from being seen by the next.
		BackOffice.get().limpar();
		Map<String, Object> fundo = new HashMap<String, Object>();
		fundo.put("cdFundo", "FUNDO1");
		fundo.put("icSnAtivo", "S");
		// A minimum of 1000 and a maximum of zero; the first test shows how the service copies
		// each.
		fundo.put("vlAplicacaoMin", new BigDecimal("1000"));
		fundo.put("vlAplicacaoMax", BigDecimal.ZERO);
		BackOffice.get().cadastrarFundo(fundo);
		Map<String, Object> cotista = new HashMap<String, Object>();
		cotista.put("cdCotista", "COT1");
		cotista.put("icSnAtivo", "S");
		cotista.put("icSnPendDoc", "N");
		cotista.put("icSnPendTermo", "S");
		// Two accounts of settlement type CC, the first marked default, and one TE account, so
		// filtering by CC leaves two.
		cotista.put("contas", Arrays.asList(
				conta("CC", 237, "1234", "56789", "0", "S"), conta("CC", 341, "0001", "11111", "2", "N"), conta("TE", 1, "9", "9", "9", "N")));
		BackOffice.get().cadastrarCotista(cotista);
	}

	/**
	 * Builds one account keyed by the back office's field names; the private flag is N on each.
	 */
	private static Map<String, Object> conta(String liquidacao, int banco, String agencia, String numero, String digito, String padrao) {
		Map<String, Object> conta = new HashMap<String, Object>();
		conta.put("cdLiquidacao", liquidacao);
		conta.put("idBanco", banco);
		conta.put("cdAgencia", agencia);
		conta.put("cdConta", numero);
		conta.put("dvConta", digito);
		conta.put("icSnDefault", padrao);
		conta.put("icSnPrivate", "N");
		return conta;
	}

	private static Fundo fundo(String codigo) {
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno(codigo);
		return fundo;
	}

	private static Cotista cotista(String codigo) {
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(codigo);
		return cotista;
	}

	private static TipoMovimento aplicacao() {
		TipoMovimento tipo = new TipoMovimento();
		tipo.setCodigo("A");
		return tipo;
	}

	@Test
	public void validaCotistaNoFundo() {
		Fundo fundo = fundo("FUNDO1");
		Cotista cotista = DadosCotistaFactory.getCotistaService().obterPendenciasDocumentacao(cotista("COT1"), fundo,
				new GregorianCalendar(), aplicacao());
		// icSnPendDoc N gives false here, and icSnPendTermo S gives a pending term on the first
		// term entry.
		assertFalse(cotista.getPendenteDocumentacao());
		assertTrue(cotista.getTermoCotista().get(0).getPendenteAdesaoTermoFundo());
		// compareTo ignores scale, so 1000 and 1000.00 both pass where equals would not.
		assertEquals(0, new BigDecimal("1000").compareTo(fundo.getFundoLimite().getAplicacaoValorMinimo()));
		// a zero maximum means no limit: it is not copied
		assertEquals(null, fundo.getFundoLimite().getAplicacaoValorMaximo());
	}

	@Test
	public void contasDoCotistaPorFormaDeLiquidacao() {
		TipoLiquidacao contaCorrente = new TipoLiquidacao();
		contaCorrente.setCodigoExterno("CC");
		List<Conta> contas = DadosCotistaFactory.getCotistaService().obterContasCotista(cotista("COT1"), contaCorrente);
		assertEquals(2, contas.size());
		// The account at bank 237 is the one with icSnDefault S, and it comes first.
		assertTrue(contas.get(0).isPadrao());
		assertFalse(contas.get(1).isPadrao());
		assertEquals(Integer.valueOf(237), contas.get(0).getBanco());
	}

	@Test
	public void cotistaDesconhecidoRecusado() {
		try {
			DadosCotistaFactory.getCotistaService().obterPendenciasDocumentacao(cotista("COT9"), fundo("FUNDO1"),
					new GregorianCalendar(), aplicacao());
			fail();
		} catch (DadosCotistaServiceException e) {
			// COT9 is never registered; the back-office error code travels in the cause of the
			// service exception.
			assertTrue(e.getCause().getMessage().contains("EJCOT-0001"));
		}
	}
}
