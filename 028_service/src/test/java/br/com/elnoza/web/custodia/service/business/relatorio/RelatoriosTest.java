/*
 * Checks each report service from RelatorioFactory against figures worked out by hand from
 * ContextoRelatorio's rows. The reports covered are statements and provents, IR on redemptions,
 * average balance, consolidated and per-note positions with IR and IOF, the simplified statement,
 * performance fee, the detailed note, fund texts, profitability and loss balances. Most expected
 * values follow from F1's quotas of 1.00, 1.10 and 1.20, from CT1's 1000 quotas less 100 redeemed,
 * and from CT2's 500. One test inserts provent rows into the shared database; the others only
 * read.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Provento;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SaldoMedioCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.RendimentoCompensar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The statement, position, income-tax, average-balance, performance-fee and
 * losses-to-offset reports through RelatorioFactory (the
 * bean ids of the part's fragment) on the rows of ContextoRelatorio, for two investors, and a period
 * that starts after it ends.
 */
public class RelatoriosTest {

	static {
		// Forces the shared context and rows to load before any test; the bean itself is unused.
		ContextoRelatorio.bean("extratoCotistaService");
	}

	private static Date dia(String dia) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dia);
	}

	private static Cotista cotista(String codigo) {
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(codigo);
		return cotista;
	}

	/**
	 * Finds a fund by code whatever the list order; a missing fund fails with its code in the
	 * message.
	 */
	private static PosicaoCotistaFundo fundo(List<PosicaoCotistaFundo> extrato, String codigo) {
		for (PosicaoCotistaFundo posicao : extrato) {
			if (codigo.equals(posicao.getPosicaoFundo().getFundo().getIdFundoExterno())) {
				return posicao;
			}
		}
		throw new AssertionError("sem o fundo " + codigo);
	}

	/**
	 * compareTo ignores scale, so "0" matches a zero of any scale.
	 */
	private static void nota(PosicaoNota nota, String descricao, String valorBruto) {
		assertEquals(descricao, nota.getMovimento().getTipoMovimento().getDescricao());
		assertEquals(0, new BigDecimal(valorBruto).compareTo(nota.getValorBruto()));
	}

	@Test
	public void extratoDeDoisCotistas() throws Exception {
		IExtratoCotistaService servico = RelatorioFactory.getExtratoCotistaService();

		// CT1 has notes in both F1 and F2.
		List<PosicaoCotistaFundo> extrato = servico.obterExtratoCotista(cotista("CT1"), dia("2024-01-01"), dia("2024-01-31"));

		assertEquals(2, extrato.size());
		// The fund's name comes from the COT_CLIENTE row sharing its code, and the administrator's
		// from ADM1.
		PosicaoCotistaFundo rendaFixa = fundo(extrato, "F1");
		assertEquals("FUNDO RENDA FIXA", rendaFixa.getPosicaoFundo().getFundo().getRazaoSocial());
		assertEquals("ADMINISTRADORA ALFA SA", rendaFixa.getPosicaoFundo().getFundo().getAdministrador().getRazaoSocial());
		List<PosicaoNota> notas = rendaFixa.getPosicaoFundo().getPosicaoNota();
		assertEquals(3, notas.size());
		// 1000 quotas at 1.00 open the period; the redemption is 100 × 1.10 = 110.00; 900 × 1.10 =
		// 990.00 closes it.
		nota(notas.get(0), "Saldo Inicial", "1000.00");
		nota(notas.get(1), "Resgate", "-110.00");
		nota(notas.get(2), "Saldo Final", "990.00");
		// No balance before the period in F2: the opening row is made by the DAO, zeroed.
		List<PosicaoNota> acoes = fundo(extrato, "F2").getPosicaoFundo().getPosicaoNota();
		nota(acoes.get(0), "Saldo Inicial", "0");
		nota(acoes.get(1), "Aplicação", "100.00");
		// F2 closes at 10 × 11.00 = 110.00, taken from the last row of the list.
		nota(acoes.get(acoes.size() - 1), "Saldo Final", "110.00");

		// CT2's statement for F1 alone: application 525.00 = 500 × 1.05, closing 550.00 = 500 ×
		// 1.10.
		List<PosicaoCotistaFundo> outro = servico.obterExtratoCotistaPorFundo(cotista("CT2"), "F1", dia("2024-01-01"), dia("2024-01-31"));
		assertEquals(1, outro.size());
		nota(outro.get(0).getPosicaoFundo().getPosicaoNota().get(1), "Aplicação", "525.00");
		nota(outro.get(0).getPosicaoFundo().getPosicaoNota().get(2), "Saldo Final", "550.00");
	}

	@Test
	public void extratoDoClienteEProventos() throws Exception {
		IExtratoCotistaService servico = RelatorioFactory.getExtratoCotistaService();

		// Client C1 holds investor account CT1.
		List<PosicaoCotistaFundo> extrato = servico.obterExtratoCliente("C1", dia("2024-01-01"), dia("2024-01-31"));

		// F1's rows here match CT1's own statement above.
		assertEquals(2, extrato.size());
		List<PosicaoNota> rendaFixa = fundo(extrato, "F1").getPosicaoFundo().getPosicaoNota();
		nota(rendaFixa.get(1), "Resgate", "-110.00");
		nota(rendaFixa.get(rendaFixa.size() - 1), "Saldo Final", "990.00");

		JdbcTemplate jdbc = new JdbcTemplate((DataSource) ContextoRelatorio.bean("custodiaDataSourceLegado"));
		String provento = "INSERT INTO webproprietaria.COT_PROVENTO (CD_FUNDO, CD_COTISTA, DT_COMPETENCIA, DT_PAGAMENTO, VL_PROVENTO) "
				+ "VALUES (?, ?, CAST(? AS DATE), CAST(? AS DATE), ?)";
		// Three provents: C1's paid one, C1's unpaid one with a null payment date, and one for CT2
		// that C1's report must leave out.
		jdbc.update(provento, "F1", "CT1", "2024-01-31", "2024-02-05", new BigDecimal("15.00"));
		jdbc.update(provento, "F1", "CT1", "2024-02-29", null, new BigDecimal("12.00"));
		jdbc.update(provento, "F1", "CT2", "2024-01-31", "2024-02-05", new BigDecimal("7.00"));
		Cliente cliente = new Cliente();
		cliente.setIdClienteExterno("C1");

		List<Provento> proventos = servico.obterProventoExtratoCliente(cliente, "F1", dia("2024-01-01"), dia("2024-02-29"));

		assertEquals(2, proventos.size());
		// Competence is formatted as month/year; the unpaid provent shows as provisioned, with
		// zero paid.
		assertEquals("01/2024", proventos.get(0).getCompetencia());
		assertEquals(0, new BigDecimal("15.00").compareTo(proventos.get(0).getProventoPago()));
		assertEquals(0, new BigDecimal("12.00").compareTo(proventos.get(1).getProventoProvisionado()));
		assertEquals(0, BigDecimal.ZERO.compareTo(proventos.get(1).getProventoPago()));
	}

	@Test
	public void extratoSemSaldoFinalDaParticipacaoZero() throws Exception {
		// F1 has no quota value before 2023-12-29, so CT1's closing balance on 2023-12-20 is zero.
		List<PosicaoCotistaFundo> extrato = RelatorioFactory.getExtratoCotistaService()
				.obterExtratoCotista(cotista("CT1"), dia("2023-12-01"), dia("2023-12-20"));

		assertEquals(1, extrato.size());
		assertEquals(0, BigDecimal.ZERO.compareTo(extrato.get(0).getPercentoParticipacao()));
	}

	@Test
	public void extratoComPeriodoInvertidoVemVazio() throws Exception {
		// A start after the end gives an empty list rather than an error.
		assertTrue(RelatorioFactory.getExtratoCotistaService()
				.obterExtratoCotista(cotista("CT1"), dia("2024-02-01"), dia("2024-01-01")).isEmpty());
	}

	@Test
	public void impostoRendaDosResgates() throws Exception {
		List<PosicaoNota> resgates = RelatorioFactory.getImpostoRendaService().obterImpostoRenda(
				"<cotistas><cotista id=\"CT1\"/><cotista id=\"CT2\"/></cotistas>", null, dia("2024-01-01"), dia("2024-01-31"));

		// Note 2 is the only redemption in January across both investors. Its row carries the
		// application it drew on: note 1, value 100.00 (100 quotas at 1.00), income 10.00 (100 ×
		// 0.10), and IR 1.50, which is 15% of that income.
		assertEquals(1, resgates.size());
		PosicaoNota resgate = resgates.get(0);
		assertEquals("CT1", resgate.getMovimento().getCotista().getIdCotistaExterno());
		assertEquals("MARIA SILVA", ((PessoaFisica) resgate.getMovimento().getCotista().getPessoa()).getNome());
		assertEquals(Long.valueOf(1), resgate.getMovimento().getIdNotaDigitada());
		assertEquals(0, new BigDecimal("100.00").compareTo(resgate.getMovimento().getValorDigitado()));
		assertEquals(0, new BigDecimal("10.00").compareTo(resgate.getMovimento().getValorRendimento()));
		assertEquals(0, new BigDecimal("1.50").compareTo(resgate.getValorIR()));
		// The date is note 1's application day, not the redemption's.
		assertEquals(dia("2023-12-15"), resgate.getMovimento().getDataDigitacao());
	}

	@Test
	public void saldoMedioDoMesEmDiasUteis() throws Exception {
		List<SaldoMedioCotistaFundo> saldos = RelatorioFactory.getSaldoMedioService().obterSaldoMedioCotistaFundo(
				"<cotistas><cotista id=\"CT1\"/></cotistas>", dia("2024-01-01"), dia("2024-01-31"));

		// One entry per fund CT1 holds, with F1 first.
		assertEquals(2, saldos.size());
		SaldoMedioCotistaFundo rendaFixa = saldos.get(0);
		assertEquals("F1", rendaFixa.getFundo().getIdFundoExterno());
		// 22 business days (23 weekdays less the New Year holiday): 21 x 1000 quotas at 1.00, then 900 at 1.10.
		assertEquals(Integer.valueOf(22), rendaFixa.getDias());
		// 21 × 1000 × 1.00 + 900 × 1.10 = 21990.00; over 22 days that is 999.5454..., reported as
		// 999.54.
		assertEquals(0, new BigDecimal("21990.00").compareTo(rendaFixa.getValorCorrigido()));
		assertEquals(0, new BigDecimal("999.54").compareTo(rendaFixa.getValorSaldoMedio()));
		assertEquals(Integer.valueOf(2024), rendaFixa.getAno());
	}

	@Test
	public void posicaoConsolidadaDosFundos() throws Exception {
		IPosicaoConsolidadaService servico = RelatorioFactory.getPosicaoConsolidadaService();
		String fundos = "<fundos><fundo id=\"F1\"/><fundo id=\"F2\"/></fundos>";

		List<PosicaoFundo> sintetica = servico.obterPosicaoConsolidadaSintetico(fundos, dia("2024-01-31"), Boolean.FALSE);
		assertEquals(2, sintetica.size());
		// F2 comes first in the synthetic list and F1 second.
		assertEquals("FUNDO ACOES", sintetica.get(0).getFundo().getRazaoSocial());
		PosicaoFundo rendaFixa = sintetica.get(1);
		assertEquals("RENDA FIXA", rendaFixa.getFundo().getTipoFundo());
		// F1 has two investors, CT1 and CT2.
		assertEquals(2, rendaFixa.getPosicaoNota().size());

		List<PosicaoFundo> analitica = servico.obterPosicaoConsolidadaAnalitico("<fundos><fundo id=\"F1\"/></fundos>", dia("2024-01-31"));
		List<PosicaoNota> cotistas = analitica.get(0).getPosicaoNota();
		// by the investor's name: EMPRESA XYZ (CT2), then MARIA SILVA (CT1)
		assertEquals("CT2", cotistas.get(0).getMovimento().getCotista().getIdCotistaExterno());
		// 550.00 = 500 × 1.10 for CT2, and 990.00 = 900 × 1.10 for CT1.
		assertEquals(0, new BigDecimal("550.00").compareTo(cotistas.get(0).getValorCorrigidoCota()));
		assertEquals(0, new BigDecimal("990.00").compareTo(cotistas.get(1).getValorCorrigidoCota()));
		// 1400 equals F1's 900 + 500 quotas on that day.
		assertEquals(1400, cotistas.get(0).getMovimento().getValorCota().intValue());

		// 8 is F1's QT_DECIMAL_VALOR_COTA from its parameter row.
		assertEquals(Integer.valueOf(8), servico.obterPublicoAlvoFundo(analitica.get(0).getFundo()).getQtdeDecimalValorCota());
		// No quota rows exist for that day, so the result is empty.
		assertTrue(servico.obterPosicaoConsolidadaSintetico(fundos, dia("2023-01-31"), Boolean.FALSE).isEmpty());
	}

	@Test
	public void posicaoPorFundoEPorCotistaComImpostos() throws Exception {
		IPosicaoFundoCotistaService servico = RelatorioFactory.getPosicaoFundoCotistaService();

		List<PosicaoCotistaFundo> porFundo = servico.obterPosicaoPorFundo(dia("2024-01-31"), "<fundos><fundo id=\"F1\"/></fundos>");

		// One entry per F1 investor, with CT1 first.
		assertEquals(2, porFundo.size());
		// CT1: 900 quotas left of note 1 (1000 at 1.00, 100 redeemed), worth 990.00 at 1.10; 47 days: 22.5% on the 90.00 gain.
		PosicaoNota maria = porFundo.get(0).getPosicaoFundo().getPosicaoNota().get(0);
		assertEquals("CT1", maria.getMovimento().getCotista().getIdCotistaExterno());
		assertEquals(0, new BigDecimal("990.00").compareTo(maria.getValorCorrigidoCota()));
		// 20.25 = 22.5% of 90.00, and net is 990.00 − 20.25 = 969.75.
		assertEquals(0, new BigDecimal("20.25").compareTo(maria.getValorIR()));
		assertEquals(0, new BigDecimal("969.75").compareTo(maria.getValorLiquido()));
		// CT2: 21 days after the application: IOF 30% of the 25.00 gain, then 22.5% on the rest.
		PosicaoNota empresa = porFundo.get(1).getPosicaoFundo().getPosicaoNota().get(0);
		// IOF is 30% of 25.00 (500 × 0.05) = 7.50; IR is 22.5% of the remaining 17.50 = 3.9375,
		// shown as 3.94.
		assertEquals(0, new BigDecimal("7.50").compareTo(empresa.getValorIOF()));
		assertEquals(0, new BigDecimal("3.94").compareTo(empresa.getValorIR()));
		assertEquals(Boolean.FALSE, porFundo.get(0).getPosicaoFundo().getAberto());

		List<PosicaoCotistaFundo> porCotista = servico.obterPosicaoPorCotista(dia("2024-01-31"), "<cotistas><cotista id=\"CT1\"/></cotistas>");
		assertEquals(2, porCotista.size());
		// CT1's second fund is F2.
		assertEquals("F2", porCotista.get(1).getPosicaoFundo().getFundo().getIdFundoExterno());
	}

	@Test
	public void posicaoNotaANota() throws Exception {
		IPosicaoFundoCotistaService servico = RelatorioFactory.getPosicaoFundoCotistaService();

		List<PosicaoNota> notas = servico.obterPosicaoNota(cotista("CT1"), dia("2024-02-29"), "<fundos><fundo id=\"F1\"/></fundos>");

		// Note 1: 900 quotas left at 1.20 (cost 900.00), 76 days: no IOF, 22.5% on the 180.00 gain.
		assertEquals(1, notas.size());
		assertEquals(Long.valueOf(1), Long.valueOf(notas.get(0).getMovimento().getIdNota()));
		// 1080.00 = 900 × 1.20; IR is 22.5% of 180.00 = 40.50; net is 1039.50; the result of 20%
		// is (1.20 − 1.00) / 1.00.
		assertEquals(0, new BigDecimal("1080.00").compareTo(notas.get(0).getValorCorrigidoCota()));
		assertEquals(0, new BigDecimal("40.50").compareTo(notas.get(0).getValorIR()));
		assertEquals(0, new BigDecimal("1039.50").compareTo(notas.get(0).getValorLiquido()));
		assertEquals(0, new BigDecimal("20").compareTo(notas.get(0).getPcResultado()));
		// Without an investor, both F1 notes come back: 1 and 3.
		assertEquals(2, servico.obterPosicaoNota(dia("2024-02-29"), "<fundos><fundo id=\"F1\"/></fundos>").size());
	}

	@Test
	public void extratoSimplificadoComSaldos() throws Exception {
		IExtratoSimplificadoService servico = RelatorioFactory.getExtratoSimplificadoService();

		List<Movimento> extrato = servico.obterExtratoSimplificado("<cotistas><cotista id=\"CT1\"/></cotistas>",
				"<fundos><fundo id=\"F1\"/></fundos>", dia("2024-01-01"), dia("2024-01-31"));

		// One entry for the single investor and fund; its rows are the opening line and the
		// redemption.
		assertEquals(1, extrato.size());
		List<PosicaoNota> linhas = extrato.get(0).getPosicaoNota();
		assertEquals(2, linhas.size());
		assertEquals("SALDO INICIAL", linhas.get(0).getDescHistorico());
		// The simplified statement's opening value is the 1000 quotas; the redemption shows
		// −110.00 and −100 quotas.
		assertEquals(0, new BigDecimal("1000").compareTo(linhas.get(0).getValorCorrigidoCota()));
		assertEquals("Resgate", linhas.get(1).getDescHistorico());
		assertEquals(0, new BigDecimal("-110.00").compareTo(linhas.get(1).getValorBruto()));
		assertEquals(0, new BigDecimal("-100").compareTo(linhas.get(1).getMovimento().getQuantidadeDeCotasDigitada()));

		// F1 has no quota value on 2024-01-30.
		List<Fundo> semPosicao = servico.validarFundos("<fundos><fundo id=\"F1\"/><fundo id=\"F2\"/></fundos>", dia("2024-01-31"));
		// validarFundos returns the funds with no quota value on the day; F1 and F2 both have one
		// at the January month end.
		assertTrue(semPosicao.isEmpty());
		assertEquals("F1", servico.validarFundos("<fundos><fundo id=\"F1\"/></fundos>", dia("2024-01-30")).get(0).getIdFundoExterno());
	}

	@Test
	public void extratoSimplificadoSaldoAcumuladoDaSegundaLinha() throws Exception {
		List<Movimento> extrato = RelatorioFactory.getExtratoSimplificadoService().obterExtratoSimplificado(
				"<cotistas><cotista id=\"CT1\"/></cotistas>", "<fundos><fundo id=\"F1\"/></fundos>", dia("2024-01-01"), dia("2024-01-31"));

		// 1000 quotas at the start, 100 redeemed: 900 left after the redemption
		assertEquals(0, new BigDecimal("900").compareTo(extrato.get(0).getPosicaoNota().get(1).getValorCorrigidoCota()));
	}

	@Test
	public void performanceFeeDoFundo() throws Exception {
		List<PerformanceFee> dias = RelatorioFactory.getPerformanceFeeService().obterRelatorioPerformanceFee(dia("2024-01-01"),
				dia("2024-02-29"), "<fundos><fundo id=\"F1\"/></fundos>");

		assertEquals(2, dias.size());
		// 31/01: 1400 quotas at 1.10, 1.12 before the fee: provision 28.00, all of it the day's income.
		assertEquals(0, new BigDecimal("1540.00").compareTo(dias.get(0).getValorPatrimonioFechamento()));
		assertEquals(0, new BigDecimal("28.00").compareTo(dias.get(0).getValorCotaPrePfeeAcumulado()));
		assertEquals(0, new BigDecimal("28.00").compareTo(dias.get(0).getValorReceitaPrePfee()));
		// 29/02: 1.25 before the fee, 1.20 after: provision 70.00, 42.00 more than the day before.
		assertEquals(0, new BigDecimal("70.00").compareTo(dias.get(1).getValorCotaPrePfeeAcumulado()));
		// 70.00 = 1400 × (1.25 − 1.20), and 70.00 − 28.00 = 42.00.
		assertEquals(0, new BigDecimal("42.00").compareTo(dias.get(1).getValorReceitaPrePfee()));
		// An inverted period gives an empty list.
		assertTrue(RelatorioFactory.getPerformanceFeeService().obterRelatorioPerformanceFee(dia("2024-02-29"),
				dia("2024-01-01"), "<fundos><fundo id=\"F1\"/></fundos>").isEmpty());
	}

	@Test
	public void posicaoDetalhadaDaNotaComRendimento() throws Exception {
		IPosicaoDetalhadaNotaService servico = RelatorioFactory.getPosicaoDetalhadaNotaService();
		PosicaoNota filtro = new PosicaoNota();
		Movimento movimento = new Movimento();
		movimento.setIdNota(Long.valueOf(1));
		filtro.setMovimento(movimento);

		// Filters by note 1 only; the XML argument is null.
		List<PosicaoNota> notas = servico.obterPosicaoDetalhadaNota(filtro, dia("2024-01-31"), null);

		assertEquals(1, notas.size());
		PosicaoNota nota = notas.get(0);
		// 900 quotas left × 1.10 = 990.00; IR is 22.5% of the 90.00 gain = 20.25.
		assertEquals(0, new BigDecimal("900").compareTo(nota.getMovimento().getQuantidadeDeCotasDigitada()));
		assertEquals(0, new BigDecimal("990.00").compareTo(nota.getValorCorrigidoCota()));
		assertEquals(0, new BigDecimal("20.25").compareTo(nota.getValorIR()));
		assertEquals(0, BigDecimal.ONE.compareTo(nota.getValorCotaSaldoInforme()));

		// Fills the note's own list of incomes in place; the test does not read the return value.
		// 90.00 = 900 × 0.10.
		servico.obterRendimentoNota(nota, dia("2024-01-31"), cotista("CT1"), nota.getMovimento().getFundo());
		assertEquals(0, new BigDecimal("90.00").compareTo(nota.getListaRendimento().get(0).getValorRendimentoAtual()));
		assertEquals(0, new BigDecimal("22.5").compareTo(nota.getListaRendimento().get(0).getAliquotaAtual()));
		// the notes of the XML's investor: CT2 holds note 3 only
		assertEquals(1, servico.obterPosicaoDetalhadaNota(null, dia("2024-01-31"), "<arvore><cotista id=\"CT2\"/></arvore>").size());
	}

	@Test
	public void textosDoExtratoECotistasDoFundo() {
		IExtratoCotistaService servico = RelatorioFactory.getExtratoCotistaService();
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("F1");

		assertEquals("Central de atendimento: 0800 000 0000", servico.obterMensagemSAC("E1"));
		// An unknown company gives null rather than an exception.
		assertEquals(null, servico.obterMensagemSAC("E9"));
		assertEquals("Fundo de renda fixa", servico.obterMensagemFundo(fundo));
		List<Cotista> cotistas = servico.obterCotistaFundo(fundo);
		assertEquals(2, cotistas.size());
		// CT2 is the second of F1's two investors.
		assertEquals("CT2", cotistas.get(1).getIdCotistaExterno());
	}

	@Test
	public void rentabilidadeDosFundosDoCotista() throws Exception {
		Empresa empresa = new Empresa();
		empresa.setCodigoExterno("E1");

		// The period is February only, and F1 is the only fund requested.
		List<Fundo> fundos = RelatorioFactory.getExtratoCotistaService().obterRentabilidadeFundos(cotista("CT1"), empresa,
				dia("2024-02-01"), dia("2024-02-29"), "<fundos><fundo id=\"F1\"/></fundos>");

		assertEquals(1, fundos.size());
		// quota 1.00 (2023), 1.10 (end of January), 1.20 (end of February); none a year before
		assertEquals(0, new BigDecimal("10").compareTo(fundos.get(0).getFundoRentabilidade().getPercentMesAnterior()));
		assertEquals(0, new BigDecimal("9.0909").compareTo(fundos.get(0).getFundoRentabilidade().getPercentMes()));
		assertEquals(0, new BigDecimal("20").compareTo(fundos.get(0).getFundoRentabilidade().getPercentAno()));
		assertEquals(0, BigDecimal.ZERO.compareTo(fundos.get(0).getFundoRentabilidade().getPercentDozeMeses()));
	}

	@Test
	public void saldoDePerdasACompensar() throws Exception {
		ISaldoPerdasService servico = RelatorioFactory.getSaldoPerdasService();
		Empresa empresa = new Empresa();
		empresa.setCodigoExterno("E1");
		PessoaJuridica qualquerControlador = new PessoaJuridica();
		qualquerControlador.setRazaoSocial("");

		List<RendimentoCompensar> perdas = servico.obterSaldoPerdasCotistaFundo(empresa, dia("2024-01-31"), null, qualquerControlador, "LP");

		// CT1's loss expired on 31/12/2023
		assertEquals(1, perdas.size());
		assertEquals("CT2", perdas.get(0).getCotista().getIdCotistaExterno());
		assertEquals("Fundos de longo prazo", perdas.get(0).getClassificacaoTributaria());
		// 120.00 is CT2's stored loss in F1. No loss row belongs to a short-term "CP" fund, so
		// that query is empty.
		assertEquals(0, new BigDecimal("120.00").compareTo(perdas.get(0).getValor()));
		assertTrue(servico.obterSaldoPerdasCotistaFundo(empresa, dia("2024-01-31"), null, qualquerControlador, "CP").isEmpty());
		// The controller list carries the code CA1 in its name field.
		assertEquals("CA1", servico.listarControleAcionario().get(0).getRazaoSocial());
		// Two tax classes: LP and CP.
		assertEquals(2, servico.listarClassificacaoTributaria().size());
	}
}
