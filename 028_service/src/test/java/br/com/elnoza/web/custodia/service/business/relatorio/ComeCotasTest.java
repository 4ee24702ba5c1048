/*
 * Checks come-cotas figures for F1 at the report day's quota of 1.20, read through
 * RelatorioFactory in three shapes: grouped by fund (mode "1"), grouped by investor (mode "2") and
 * the synthetic total. A class-level setup first marks CT2 exempt, so each expected figure follows
 * from that flag plus the movements that ContextoRelatorio loads.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ComeCota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Come-cotas through RelatorioFactory on the rows of ContextoRelatorio: fund F1 on 2024-02-29
 * (quota 1.20), CT1 taxed (900 quotas applied at 1.00), CT2 exempt (500 at 1.05); long-term rate 15%.
 */
public class ComeCotasTest {

	private static final String FUNDO_F1 = "<fundos><fundo id=\"F1\"/></fundos>";

	/**
	 * Runs once before the tests. ContextoRelatorio.bean starts the shared context and loads its
	 * rows first, so the UPDATE finds CT2. The "I" flag is what gives CT2 a zero provision and
	 * keeps it out of the synthetic total.
	 */
	@BeforeClass
	public static void cotistaIsento() {
		new JdbcTemplate((DataSource) ContextoRelatorio.bean("custodiaDataSourceLegado"))
				.update("UPDATE webproprietaria.COT_COTISTA SET IC_IT_ISENTO_TRIBUTAVEL = ? WHERE CD_COTISTA = ?", "I", "CT2");
	}

	private static Date dia() throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-29");
	}

	/**
	 * compareTo ignores scale, so "0" matches 0.00, where BigDecimal.equals would fail.
	 */
	private static void comeCota(ComeCota comeCota, String rendimento, String provisionado) {
		assertEquals(0, new BigDecimal(rendimento).compareTo(comeCota.getValorRendimento()));
		assertEquals(0, new BigDecimal(provisionado).compareTo(comeCota.getValorComeCotaProvisionado()));
	}

	@Test
	public void porFundoOsTributadosPrimeiro() throws Exception {
		List<Movimento> fundos = RelatorioFactory.getComeCotasService().obterDadosComeCotas(dia(), FUNDO_F1, "1");

		assertEquals(1, fundos.size());
		List<PosicaoNota> cotistas = fundos.get(0).getPosicaoNota();
		assertEquals(2, cotistas.size());
		assertEquals("CT1", cotistas.get(0).getMovimento().getCotista().getIdCotistaExterno());
		// CT1 holds 900 quotas costing 1.00: 900 × (1.20 − 1.00) = 180.00 income, and 15% of that
		// is 27.00.
		comeCota(cotistas.get(0).getMovimento().getPosicaoNota().get(0).getMovimento().getComeCota(), "180.00", "27.00");
		assertEquals("CT2", cotistas.get(1).getMovimento().getCotista().getIdCotistaExterno());
		// CT2 earns 500 × (1.20 − 1.05) = 75.00 but is exempt, so nothing is provisioned.
		comeCota(cotistas.get(1).getMovimento().getPosicaoNota().get(0).getMovimento().getComeCota(), "75.00", "0");
	}

	@Test
	public void porCotistaCadaUmComSeuFundoESuaNota() throws Exception {
		List<Movimento> cotistas = RelatorioFactory.getComeCotasService().obterDadosComeCotas(dia(), FUNDO_F1, "2");

		assertEquals(2, cotistas.size());
		for (Movimento cotista : cotistas) {
			// CT1 holds note 1, CT2 note 3, both in F1
			List<PosicaoNota> fundos = cotista.getPosicaoNota();
			assertEquals(1, fundos.size());
			assertEquals("F1", fundos.get(0).getMovimento().getFundo().getIdFundoExterno());
			// Picks the note expected for whichever investor this is, so the loop does not depend
			// on list order.
			Long nota = Long.valueOf("CT1".equals(cotista.getCotista().getIdCotistaExterno()) ? 1 : 3);
			assertEquals(1, fundos.get(0).getMovimento().getPosicaoNota().size());
			assertEquals(nota, fundos.get(0).getMovimento().getPosicaoNota().get(0).getMovimento().getIdNota());
		}
	}

	@Test
	public void sinteticoSoOsTributados() throws Exception {
		List<Movimento> fundos = RelatorioFactory.getComeCotasService().obterDadosComeCotasSintetico(dia(), FUNDO_F1);

		assertEquals(1, fundos.size());
		assertEquals("GESTORA BETA LTDA", ((PessoaJuridica) fundos.get(0).getFundo().getGestor().getPessoa()).getRazaoSocial());
		// The synthetic total equals CT1's figures alone because CT2 is exempt.
		comeCota(fundos.get(0).getComeCota(), "180.00", "27.00");
	}
}
