/*
 * Boots one Spring context from six XML fragments, writes external accounts and holidays straight
 * into the legacy data source, then checks what the info service from MovimentacaoFactory returns
 * and how the static DiaUtil helper moves a date to a business day. The rows seeded in iniciar are
 * what the assertions count and compare, so both tests need that setup to run first. The
 * back-office clearing list is reset and filled inside the test itself, because BackOffice.get()
 * hands out shared state.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.util.DiaUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import webservices.cot.totvs.BackOffice;

/**
 * Movement auxiliary information and holidays through the part's Spring fragment and
 * MovimentacaoFactory: movement types and settlement accounts from the stand-in database, settlement
 * forms from propBeanConfigMovimentacao, clearings from the fund back-office, business days.
 */
public class InfoMovimentacaoTest {

	/**
	 * Static so that the context built once in iniciar can be closed once in terminar, after every
	 * test in the class.
	 */
	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "webservices-test-context.xml",
				"META-INF/spring/028_service-context.xml", "META-INF/spring/043_service-context.xml",
				"META-INF/spring/035_service-context.xml");
		// Rows go in through the bean "custodiaDataSourceLegado" directly, bypassing the services,
		// so the services then read exactly these fixtures.
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSourceLegado"));
		// Removing earlier COTINFO rows first means a repeated run still leaves exactly the two
		// accounts below.
		jdbc.update("DELETE FROM webproprietaria.COT_CONTA_EXTERNA WHERE CD_COTISTA = 'COTINFO'");
		// The agency and account values carry a trailing space, yet the test expects "1234", so
		// the read path must return them trimmed.
		jdbc.update("INSERT INTO webproprietaria.COT_CONTA_EXTERNA (CD_COTISTA, ID_BANCO, CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, "
				+ "DV_CONTA_EXTERNA, CD_TIPO_CONTA, IC_SN_ATIVA, IC_SN_PRIVATE, IC_IE_CONTA) VALUES ('COTINFO', 237, '1234 ', '99887 ', '6', "
				+ "'N', 'S', 'N', 'I')");
		// Second account, flagged 'E'. The test expects a single account for the first settlement
		// form, so this row must drop out of that query.
		jdbc.update("INSERT INTO webproprietaria.COT_CONTA_EXTERNA (CD_COTISTA, ID_BANCO, CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, "
				+ "DV_CONTA_EXTERNA, CD_TIPO_CONTA, IC_SN_ATIVA, IC_SN_PRIVATE, IC_IE_CONTA) VALUES ('COTINFO', 341, '0001', '55555', '1', "
				+ "'N', 'S', 'N', 'E')");
		// The whole holiday table is emptied, so only the two rows inserted next exist during the
		// test.
		jdbc.update("DELETE FROM webproprietaria.TBL_BA_FERIADOS");
		// Friday 2026-12-25 national holiday, Monday 2026-12-28 international (does not count)
		jdbc.update("INSERT INTO webproprietaria.TBL_BA_FERIADOS (DT_FERIADO, ID_LOCAL, DS_MOTIVO, ID_TIPO) VALUES "
				+ "(DATE '2026-12-25', 1, 'Natal', '1'), (DATE '2026-12-28', 2, 'Feriado exterior', '1')");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Test
	public void informacoesDoMovimento() {
		IInfoMovimentacaoService servico = MovimentacaoFactory.getInfoMovimentacaoService();
		List<TipoMovimento> tipos = servico.obterTiposDeMovimento();
		// Nine is the number of movement types the service reads from the stubbed database.
		assertEquals(9, tipos.size());

		List<TipoLiquidacao> formas = servico.obterListaTipoLiquidacao();
		// The first form is "CC" and uses an internal account; the second does not, and that
		// difference decides which seeded account the lookup below returns.
		assertEquals("CC", formas.get(0).getCodigoExterno());
		assertTrue(formas.get(0).getContaInterna());
		assertFalse(formas.get(1).getContaInterna());

		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno("COTINFO");
		// With the internal-account form and COTINFO, only the 'I' row comes back, with its padded
		// agency trimmed.
		List<Conta> contas = servico.obterDadosLiquidacaoFinanceira(formas.get(0), cotista);
		assertEquals(1, contas.size());
		assertEquals("1234", contas.get(0).getAgencia());

		// Clearing the shared back-office first makes SELIC its only clearing, so it is the first
		// in the list.
		BackOffice.get().limpar();
		BackOffice.get().cadastrarClearing("SELIC", "Selic");
		List<TipoClearing> clearings = servico.obterListaTipoClearing();
		assertEquals("SELIC", clearings.get(0).getCodigo());
	}

	@Test
	public void diaUtilPulaFeriadoEFimDeSemana() {
		// The holiday falls on a Friday, which sets up the weekend skip below.
		GregorianCalendar natal = new GregorianCalendar(2026, Calendar.DECEMBER, 25);
		Calendar util = Calendar.getInstance();
		// Moving forward from the Friday holiday skips Saturday and Sunday. Monday the 28th is a
		// holiday only for ID_LOCAL 2, so it still counts as a business day and is returned.
		// Moving backward gives Thursday the 24th, which is no holiday.
		util.setTime(DiaUtil.obterDataUtil(natal.getTime(), DiaUtil.DIA_POSTERIOR));
		assertEquals(28, util.get(Calendar.DAY_OF_MONTH));
		util.setTime(DiaUtil.obterDataUtil(natal.getTime(), DiaUtil.DIA_ANTERIOR));
		assertEquals(24, util.get(Calendar.DAY_OF_MONTH));
	}
}
