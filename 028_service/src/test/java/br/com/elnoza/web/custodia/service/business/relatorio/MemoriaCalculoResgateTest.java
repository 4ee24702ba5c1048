/*
 * Checks the redemption calculation-memory service on the shared rows: finding redemption note 2
 * by id and by period, the application note it drew on, that note's state at redemption, and the
 * income offset against a stored loss. SERVICO is fetched once during class initialization, after
 * the context and rows exist.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Redemption calculation memory through RelatorioFactory on the rows of ContextoRelatorio:
 * redemption note 2 (CT1 took 100 quotas of application note 1 in F1 on 2024-01-31 at 1.10).
 */
public class MemoriaCalculoResgateTest {

	private static final IMemoriaCalculoResgateService SERVICO;

	static {
		// The result is discarded; the call only forces ContextoRelatorio to start the context and
		// load its rows before the factory is used.
		ContextoRelatorio.bean("extratoCotistaService");
		SERVICO = RelatorioFactory.getMemoriaCalculoResgateService();
	}

	private static Date dia(String dia) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dia);
	}

	@Test
	public void memoriaDoResgate() throws Exception {
		// The note id goes in as a Double here, unlike the Long ids below.
		List<Movimento> resgate = SERVICO.obterDadosNotaMovimento(Double.valueOf(2));
		assertEquals(1, resgate.size());
		assertEquals("RB", resgate.get(0).getTipoMovimento().getCodigo());
		assertEquals("F1", resgate.get(0).getFundo().getIdFundoExterno());
		assertEquals(dia("2024-02-01"), resgate.get(0).getDataLiquidacaoFinanceira());
		List<Movimento> doPeriodo = SERVICO.obterDadosNotaMovimento(dia("2024-01-01"), dia("2024-01-31"), null, null, null, null, 0, 0);
		assertEquals(1, doPeriodo.size());

		List<Movimento> notas = SERVICO.obterNotasResgate(Long.valueOf(2));
		assertEquals(1, notas.size());
		assertEquals(Long.valueOf(1), Long.valueOf(notas.get(0).getIdNotaDigitada()));
		PosicaoNota tirada = notas.get(0).getPosicaoNota().get(0);
		// 100.00 is the cost of the 100 quotas drawn at 1.00, and 1.50 is note 2's stored IR.
		assertEquals(0, new BigDecimal("100.00").compareTo(tirada.getValorLiquido()));
		assertEquals(0, new BigDecimal("1.50").compareTo(tirada.getValorIR()));

		// Note 1 as the redemption found it: 1000 quotas at 1.10 (cost 1000.00), 47 days: 22.5% on the 100.00 gain.
		Movimento aplicacao = SERVICO.obterNotaAplicacao(Long.valueOf(2), dia("2024-01-31"), "F1", "CT1", Long.valueOf(1));
		PosicaoNota nota = aplicacao.getPosicaoNota().get(0);
		// The quantity is note 1's full 1000 quotas, and 1100.00 = 1000 × 1.10.
		assertEquals(0, new BigDecimal("1000").compareTo(nota.getMovimento().getQuantidadeDeCotasDigitada()));
		assertEquals(0, new BigDecimal("1100.00").compareTo(nota.getValorCorrigidoCota()));
		assertEquals(0, new BigDecimal("22.50").compareTo(nota.getValorIR()));
		// CT1's loss in F1 expired before the redemption: nothing offset.
		assertTrue(SERVICO.obterDadoRendimentoCompensadoNota(Long.valueOf(2)).isEmpty());
	}

	@Test
	public void rendimentoCompensadoComAPerda() throws Exception {
		// CT2 (loss of 120.00 in F1 until 2025) redeems 100 quotas of note 3 (applied at 1.05) at 1.20, 65 days later.
		new JdbcTemplate((DataSource) ContextoRelatorio.bean("custodiaDataSourceLegado")).update("INSERT INTO "
				+ "webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, ID_NOTA_APLICACAO, QT_COTAS, "
				+ "VL_COTA, VL_BRUTO, VL_LIQUIDO) VALUES (90, 'F1', 'CT2', 'RB', DATE '2024-03-15', 3, 100, 1.20, 120.00, 120.00)");

		// Note 90 points at application note 3, and the single result carries that note's code,
		// "3".
		List<Rendimento> compensado = SERVICO.obterDadoRendimentoCompensadoNota(Long.valueOf(90));

		assertEquals(1, compensado.size());
		assertEquals("3", compensado.get(0).getCodigoRendimento());
		// 15.00 = 100 × (1.20 − 1.05); its IR of 3.38 is 22.5% of it (3.375) to two places.
		assertEquals(0, new BigDecimal("15.00").compareTo(compensado.get(0).getValorRendimentoAtual()));
		assertEquals(0, new BigDecimal("3.38").compareTo(compensado.get(0).getValorRendimentoIRAtual()));
	}
}
