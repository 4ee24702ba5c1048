/*
 * Tests movements written through the fund back-office web services and read back by the listing
 * service, with services from MovimentacaoFactory and the movimentacaoWebServices bean from the
 * context. Before each test the shared BackOffice.get() state is cleared and two funds, one
 * cotista and one clearing are registered, so counts never include notes from earlier tests. Most
 * tests register through inserirMovimentoWebServices; the report tests and the unknown-fund test
 * call the web-services bean directly. The aplicacao and pesquisa helpers build an application and
 * a same-day search for type "A".
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CodigoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.DuplicidadeException;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IMovimentacaoWebServices;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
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
 * Fund movements through the part's Spring fragment and MovimentacaoFactory:
 * registered, checked and excluded by movimentacaoService on the fund back-office web services
 * (stand-in back-office), listed by listagemMovimentacaoService, duplicates refused.
 */
public class MovimentacaoServiceTest {

	/**
	 * Static and shared by the whole class; the three fields below are fetched again before each
	 * test.
	 */
	private static ClassPathXmlApplicationContext contexto;

	private IMovimentacaoService servico;

	private IMovimentacaoWebServices movimentacao;

	private IListagemMovimentacaoService listagem;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "webservices-test-context.xml",
				"META-INF/spring/028_service-context.xml", "META-INF/spring/043_service-context.xml",
				"META-INF/spring/035_service-context.xml");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void cadastrar() {
		servico = MovimentacaoFactory.getMovimentacaoService();
		movimentacao = (IMovimentacaoWebServices) contexto.getBean("movimentacaoWebServices");
		listagem = MovimentacaoFactory.getListagemMovimentacaoService();
		BackOffice.get().limpar();
		BackOffice.get().cadastrarFundo(mapa("cdFundo", "FUNDO1", "razaoSocial", "FUNDO UM", "icSnAtivo", "S", "vlCota", "10"));
		BackOffice.get().cadastrarFundo(mapa("cdFundo", "FUNDOFC", "razaoSocial", "FUNDO CONFERIDO", "icSnAtivo", "S",
				"icSnFeitoConferido", "S"));
		BackOffice.get().cadastrarCotista(mapa("cdCotista", "COT1", "icSnAtivo", "S"));
		BackOffice.get().cadastrarClearing("CETIP", "CETIP");
	}

	/**
	 * Takes arguments as key, value, key, value. An odd count throws
	 * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
	 * key keeps the last value.
	 */
	private static Map<String, Object> mapa(Object... chaveValor) {
		Map<String, Object> mapa = new HashMap<String, Object>();
		for (int i = 0; i < chaveValor.length; i += 2) {
			mapa.put((String) chaveValor[i], chaveValor[i + 1]);
		}
		return mapa;
	}

	/**
	 * feitoConferido goes on both the fund parameter and the movement. Every date is now, and at
	 * FUNDO1's quota of 10 a typed 1000 becomes 100 quotas.
	 */
	private static Movimento aplicacao(String cdFundo, boolean feitoConferido, String valor) {
		Movimento movimento = new Movimento();
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno(cdFundo);
		FundoParametro parametro = new FundoParametro();
		parametro.setFeitoConferido(feitoConferido);
		fundo.setFundoParametro(parametro);
		movimento.setFundo(fundo);
		movimento.setFeitoConferido(feitoConferido);
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno("COT1");
		movimento.setCotista(cotista);
		TipoMovimento tipo = new TipoMovimento();
		tipo.setCodigo("A");
		movimento.setTipoMovimento(tipo);
		movimento.setDataMovimento(new Date());
		movimento.setDataPosicaoFundo(new Date());
		movimento.setDataLiquidacaoFisica(new Date());
		TipoLiquidacao liquidacao = new TipoLiquidacao();
		liquidacao.setCodigoExterno("CC");
		movimento.setTipoLiquidacao(liquidacao);
		Conta conta = new Conta();
		conta.setBanco(237);
		conta.setAgencia("1234");
		conta.setConta("56789");
		movimento.setConta(conta);
		TipoClearing clearing = new TipoClearing();
		clearing.setCodigo("CETIP");
		movimento.setCodigoClearing(clearing);
		movimento.setValorDigitado(new BigDecimal(valor));
		return movimento;
	}

	/**
	 * Limits the search to today, type "A" and the given fund.
	 */
	private static DadosPesquisaMovimento pesquisa(String cdFundo) {
		DadosPesquisaMovimento dados = new DadosPesquisaMovimento();
		dados.setDataMovimento(new Date());
		dados.setDataMovimentoAte(new Date());
		TipoMovimento tipo = new TipoMovimento();
		tipo.setCodigo("A");
		dados.setTipoMovimento(tipo);
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno(cdFundo);
		dados.setFundo(fundo);
		return dados;
	}

	@Test
	public void registraListaEExcluiMovimentos() {
		Movimento primeiro = aplicacao("FUNDO1", false, "1000.00");
		Movimento segundo = aplicacao("FUNDO1", false, "250.00");
		// false leaves the duplicate check in force; movimentoDuplicadoRecusado shows that true
		// lets a duplicate in.
		servico.inserirMovimentoWebServices(primeiro, false);
		servico.inserirMovimentoWebServices(segundo, false);
		assertNotNull(primeiro.getIdNota());

		List<Movimento> lista = listagem.consultarMovimentosPeriodo(pesquisa("FUNDO1"));
		assertEquals(2, lista.size());
		// The first listed note is the 1000 one: 1000 / 10 = 100 quotas.
		assertEquals(0, new BigDecimal("100").compareTo(lista.get(0).getQuantidadeDeCotasDigitada()));

		servico.excluirMovimentoAgendado(primeiro);
		lista = listagem.consultarMovimentosPeriodo(pesquisa("FUNDO1"));
		assertEquals(1, lista.size());
		assertEquals(segundo.getIdNota(), lista.get(0).getIdNota());
		try {
			// Excluding the same note a second time fails with "EJCOT-0001" in the message.
			servico.excluirMovimentoAgendado(primeiro);
			fail();
		} catch (MovimentacaoException e) {
			assertTrue(e.getMessage().contains("EJCOT-0001"));
		}
	}

	@Test
	public void pesquisaSoComValorMinimo() {
		servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "1000.00"), false);
		servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "250.00"), false);
		DadosPesquisaMovimento dados = pesquisa("FUNDO1");
		// A value of 500 acts as a lower bound: the 1000 note is kept and the 250 note is left
		// out.
		dados.setValorMovimento(new BigDecimal("500"));
		List<Movimento> lista = listagem.consultarMovimentosPeriodo(dados);
		assertEquals(1, lista.size());
		assertEquals(0, new BigDecimal("1000").compareTo(lista.get(0).getValorDigitado()));
	}

	@Test
	public void movimentoFeitoEConferido() {
		Movimento movimento = aplicacao("FUNDOFC", true, "500.00");
		servico.inserirMovimentoWebServices(movimento, false);
		DadosPesquisaMovimento dados = pesquisa("FUNDOFC");
		List<MovimentoConferencia> aConferir = listagem.obterListaMovimentoFeitoConferido(dados);
		// A note in a fund flagged feito-conferido is listed for checking as NAO_CONFERIDO until
		// conferirMovimento runs.
		assertEquals(CodigoConferencia.NAO_CONFERIDO, aConferir.get(0).getCodigoConferencia());

		servico.conferirMovimento(movimento);
		assertEquals(CodigoConferencia.CONFERIDO, listagem.obterListaMovimentoFeitoConferido(dados).get(0).getCodigoConferencia());
	}

	@Test
	public void movimentoDuplicadoRecusado() {
		servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "1000.00"), false);
		try {
			// Same fund, cotista, type, date and value as the first note: DuplicidadeException.
			servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "1000.00"), false);
			fail();
		} catch (DuplicidadeException e) {
			// another value is no duplicate; a duplicate the user has seen is registered
			servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "999.00"), false);
			servico.inserirMovimentoWebServices(aplicacao("FUNDO1", false, "1000.00"), true);
			assertEquals(3, listagem.consultarMovimentosPeriodo(pesquisa("FUNDO1")).size());
		}
	}

	@Test
	public void relatorioAnaliticoDoFundoTotaliza() {
		// Goes through the web-services bean directly, without the service layer.
		movimentacao.inserirMovimento(aplicacao("FUNDO1", false, "1000.00"));
		movimentacao.inserirMovimento(aplicacao("FUNDO1", false, "250.00"));
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("FUNDO1");
		TipoMovimento todos = new TipoMovimento();
		todos.setCodigo("T");
		// Type "T" for FUNDO1 gives one fund entry totaling 1000 + 250 = 1250 gross, with both
		// notes under the first date and first cotista.
		List<MovimentosFundo> relatorio = movimentacao.obterMovimentacaoFundoPeriodo(Arrays.asList(fundo), new Date(), new Date(),
				todos, "M");
		assertEquals(1, relatorio.size());
		assertEquals(0, new BigDecimal("1250.00").compareTo(relatorio.get(0).getValorTotalDataBrutoAplicacao()));
		assertEquals(2, relatorio.get(0).getListMovimentosData().get(0).getListMovimentosCotista().get(0).getListPosicaoNota().size());
	}

	@Test
	public void relatorioAnaliticoDoCotistaTrazAsNotasDeTodosOsFundos() {
		// FUNDO2 exists only for this test, since cadastrar clears it again before the next one.
		BackOffice.get().cadastrarFundo(mapa("cdFundo", "FUNDO2", "razaoSocial", "FUNDO DOIS", "icSnAtivo", "S", "vlCota", "10"));
		movimentacao.inserirMovimento(aplicacao("FUNDO1", false, "1000.00"));
		movimentacao.inserirMovimento(aplicacao("FUNDO2", false, "250.00"));
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno("COT1");
		TipoMovimento todos = new TipoMovimento();
		todos.setCodigo("T");
		// An empty fund list with COT1 brings the cotista's notes from FUNDO1 and FUNDO2 together
		// under the first entry.
		List<MovimentosFundo> relatorio = movimentacao.obterMovimentacaoCotistaFundoPeriodo(Arrays.asList(cotista),
				new java.util.ArrayList<Fundo>(), new Date(), new Date(), todos, "M");
		assertEquals(2, relatorio.get(0).getListMovimentosData().get(0).getListMovimentosCotista().get(0).getListPosicaoNota().size());
	}

	@Test
	public void fundoNaoCadastradoRecusado() {
		try {
			// FUNDO9 was never registered, so the insert is refused with "EJCOT-0001", the same
			// code as the repeated exclusion.
			movimentacao.inserirMovimento(aplicacao("FUNDO9", false, "10.00"));
			fail();
		} catch (MovimentacaoException e) {
			assertTrue(e.getMessage().contains("EJCOT-0001"));
		}
	}
}
