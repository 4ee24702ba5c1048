/*
 * Integration tests that seed a client, a fund, a cotista and a fund position into the legacy data
 * source, then drive movements through services from MovimentacaoFactory and, at times, through
 * DAO beans taken from the context. The aplicacao, usuarioDac and pesquisa helpers build the
 * movement, user and filter that most tests share: FUNDODB and COTDB, typed value, quota 10 before
 * the penalty fee. The position seeded for today has a closing quota of 12, and the valuation
 * tests use it to compare amounts. Several tests remove the notes they insert, because the rows
 * stay in the database for the later tests.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Bloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CodigoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoPadrao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoFuncao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IListagemMovimentacaoDAO;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoDAOException;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Fund movements on the stand-in database through the part's Spring fragment and
 * MovimentacaoFactory: movements typed, listed, checked, confirmed and deleted by the database
 * procedures; the treasury report of the fund's notes. The import: ImportacaoServiceTest.
 */
public class MovimentacaoBaseDadosTest {

	private static ClassPathXmlApplicationContext contexto;

	/**
	 * Kept static so tests can insert and delete rows that no service call creates, such as the
	 * blocking row.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "webservices-test-context.xml",
				"META-INF/spring/028_service-context.xml", "META-INF/spring/043_service-context.xml",
				"META-INF/spring/035_service-context.xml");
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSourceLegado"));
		// Individual client ('F') with NO_CPF, and the fund as a legal entity ('J') with NO_CGC.
		// The NM_CLIENTE of FUNDODB later comes back as the fund's corporate name.
		jdbc.update("INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NO_CPF) "
				+ "VALUES ('CLIDB', 'F', 'MARIA DA BASE', 52998224725)");
		jdbc.update("INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NO_CGC) "
				+ "VALUES ('FUNDODB', 'J', 'FUNDO DA BASE', 11222333000181)");
		jdbc.update("INSERT INTO webproprietaria.COT_COTISTA (CD_COTISTA, CD_CLIENTE) VALUES ('COTDB', 'CLIDB')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO (CD_FUNDO) VALUES ('FUNDODB')");
		// A closing quota of 12 dated CURRENT_DATE. Valued at it, the 150 quotas of a 1500
		// application are worth 1800.
		jdbc.update("INSERT INTO webproprietaria.COT_POSICAO_FUNDO (CD_FUNDO, DT_POSICAO, VL_COTA_FECHAMENTO) "
				+ "VALUES ('FUNDODB', CURRENT_DATE, 12)");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Builds an application of `valor` in FUNDODB for COTDB, dated today plus `dias` days, with
	 * MovimentoPadrao code `padrao`. Tests pass "A" with future days for scheduled notes and "N"
	 * with zero days for same-day notes.
	 */
	private static Movimento aplicacao(String padrao, int dias, String valor) {
		Movimento movimento = new Movimento();
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("FUNDODB");
		FundoParametro parametro = new FundoParametro();
		parametro.setQuantidadeDiasLiqFisicaAplicacao(1);
		parametro.setQuantidadeDiasLiqFinanceiraAplicacao(1);
		parametro.setPenaltyFee(false);
		fundo.setFundoParametro(parametro);
		PosicaoFundo posicao = new PosicaoFundo();
		// At this quota of 10, a typed 1500 becomes 150 quotas, which relatorioTesourariaDasNotas
		// asserts.
		posicao.setValorCotaPrePfee(new BigDecimal("10"));
		fundo.setPosicaoFundo(Arrays.asList(posicao));
		movimento.setFundo(fundo);
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno("COTDB");
		movimento.setCotista(cotista);
		TipoMovimento tipo = new TipoMovimento();
		tipo.setCodigo("A");
		movimento.setTipoMovimento(tipo);
		MovimentoPadrao movimentoPadrao = new MovimentoPadrao();
		movimentoPadrao.setCodigo(padrao);
		movimento.setMovimentoPadrao(movimentoPadrao);
		// Calendar.getInstance keeps the current time of day; only the date is shifted by `dias`.
		Calendar dia = Calendar.getInstance();
		dia.add(Calendar.DATE, dias);
		movimento.setDataMovimento(dia.getTime());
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
	 * User number 5 of type USUARIO_DAC registers every note here. The checker further down is
	 * number 7, a different user.
	 */
	private static Usuario usuarioDac() {
		Usuario usuario = new Usuario();
		usuario.setNumero(5);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_DAC);
		return usuario;
	}

	/**
	 * The filter sets only cotista and fund, with no dates or type.
	 */
	private static DadosPesquisaMovimento pesquisa() {
		DadosPesquisaMovimento dados = new DadosPesquisaMovimento();
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno("COTDB");
		dados.setCotista(cotista);
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("FUNDODB");
		dados.setFundo(fundo);
		return dados;
	}

	@Test
	public void movimentoRegistradoListadoConferidoEExcluido() {
		IMovimentacaoService servico = MovimentacaoFactory.getMovimentacaoService();
		Movimento agendado = aplicacao("A", 3, "700.00");
		// The null second argument is passed as-is; afterwards the call has filled idNota on
		// `agendado`, which the test then uses to read it back.
		servico.inserirMovimento(agendado, null, usuarioDac());
		assertEquals(Long.valueOf(agendado.getIdNota()), Long.valueOf(servico.obterMovimento(agendado.getIdNota()).getIdNota()));
		// The note is three days ahead, and the scheduled listing finds it.
		List<Movimento> agendados = MovimentacaoFactory.getListagemMovimentacaoService().obterListaMovimentoAgendado(pesquisa());
		assertEquals(1, agendados.size());
		assertEquals(agendado.getIdNota(), agendados.get(0).getIdNota());
		List<Movimento> lista = MovimentacaoFactory.getListagemMovimentacaoService().obterListaMovimento(pesquisa());
		assertEquals(1, lista.size());
		// compareTo rather than equals, since BigDecimal.equals also compares scale and "700.00"
		// is not equal to "700" that way.
		assertEquals(0, new BigDecimal("700").compareTo(lista.get(0).getValorDigitado()));
		// Same fund, cotista, type, pattern, date and 700: flagged as a duplicate. The next call
		// changes only the value to 701, and that alone makes it no duplicate.
		assertTrue(servico.existeDuplicidadeMovimento(aplicacao("A", 3, "700.00"), usuarioDac()));
		assertFalse(servico.existeDuplicidadeMovimento(aplicacao("A", 3, "701.00"), usuarioDac()));

		// a movement typed for checking, checked by another user
		IMovimentacaoDAO dao = (IMovimentacaoDAO) contexto.getBean("movimentacaoDAO");
		MovimentoConferencia aConferir = new MovimentoConferencia();
		// BeanUtils.copyProperties copies each readable property of a fresh same-day movement onto
		// the conferencia object wherever a matching setter exists.
		org.springframework.beans.BeanUtils.copyProperties(aplicacao("N", 0, "90.00"), aConferir);
		aConferir.setTipoFuncao(TipoFuncao.INCLUSAO);
		// The id is generated up front because this DAO insert skips inserirMovimento; the same id
		// then reads the row back.
		aConferir.setIdNota(servico.gerarIdNota());
		dao.inserirMovimentoFeitoConferido(aConferir);
		// A note written this way starts as NAO_CONFERIDO.
		assertEquals(CodigoConferencia.NAO_CONFERIDO,
				((MovimentoConferencia) servico.obterMovimentoConferencia(aConferir.getIdNota())).getCodigoConferencia());
		List<MovimentoConferencia> pendentes = ((IListagemMovimentacaoDAO) contexto.getBean("listagemMovimentacaoDAO"))
				.obterListaMovimentoFeitoConferido(pesquisa());
		assertEquals(1, pendentes.size());
		assertEquals(TipoFuncao.INCLUSAO, pendentes.get(0).getTipoFuncao());
		Usuario conferente = new Usuario();
		conferente.setNumero(7);
		aConferir.setUsuarioConferente(conferente);
		// After checking, user number 7 comes back as the text "7" in getCodigoUsuarioManutencao.
		dao.conferirMovimento(aConferir);
		MovimentoConferencia conferido = (MovimentoConferencia) servico.obterMovimentoConferencia(aConferir.getIdNota());
		assertEquals(CodigoConferencia.CONFERIDO, conferido.getCodigoConferencia());
		assertEquals("7", conferido.getUsuarioConferente().getCodigoUsuarioManutencao());
		// Checking an already checked note is refused with code "1".
		try {
			dao.conferirMovimento(aConferir);
			fail();
		} catch (MovimentacaoDAOException e) {
			assertEquals("1", e.getCode());
		}

		servico.removerMovimentoAgendado(agendado.getIdNota());
		// Once removed, the note reads back as null, and a second removal fails with code "1".
		assertNull(servico.obterMovimento(agendado.getIdNota()));
		try {
			servico.removerMovimentoAgendado(agendado.getIdNota());
			fail();
		} catch (MovimentacaoDAOException e) {
			assertEquals("1", e.getCode());
		}
	}

	@Test
	public void resgateComResgateTotalAgendadoRecusado() {
		IMovimentacaoService servico = MovimentacaoFactory.getMovimentacaoService();
		// Scheduled total redemption "RT" of 100, five days ahead.
		Movimento total = aplicacao("A", 5, "100.00");
		total.getTipoMovimento().setCodigo("RT");
		servico.inserirMovimento(total, null, usuarioDac());
		Movimento outro = aplicacao("A", 5, "50.00");
		outro.getTipoMovimento().setCodigo("RL");
		try {
			// A partial redemption "RL" on the same date, while the total is scheduled, is refused
			// with code "-2". `outro` is never stored, so only `total` needs removal.
			servico.inserirMovimento(outro, null, usuarioDac());
			fail();
		} catch (MovimentacaoException e) {
			assertEquals("-2", e.getCode());
		} finally {
			// Runs in finally so the RT note is removed even when the assertion fails.
			servico.removerMovimentoAgendado(total.getIdNota());
		}
	}

	@Test
	public void relatorioTesourariaDasNotas() {
		Movimento movimento = aplicacao("N", 0, "1500.00");
		MovimentacaoFactory.getMovimentacaoService().inserirMovimento(movimento, null, usuarioDac());
		Date hoje = new Date();
		TipoMovimento aplicacoes = new TipoMovimento();
		aplicacoes.setCodigo("A");
		// Fund filter as an XML fragment, period today to today, type "A", "M". Expected: one note
		// with gross 1500 and 150 quotas (1500 / 10). The corporate name comes from the
		// COT_CLIENTE row seeded for FUNDODB.
		List<PosicaoNota> notas = MovimentacaoFactory.getMovimentacaoTesourariaService().obterMovimentacaoTesourariaPeriodo(null,
				"<fundo id=\"FUNDODB\"/>", null, hoje, hoje, aplicacoes, "M", null, true);
		assertEquals(1, notas.size());
		assertEquals(0, new BigDecimal("1500").compareTo(notas.get(0).getValorBruto()));
		assertEquals(0, new BigDecimal("150").compareTo(notas.get(0).getMovimento().getQuantidadeDeCotasDigitada()));
		assertEquals("FUNDO DA BASE", notas.get(0).getMovimento().getFundo().getRazaoSocial());
		((IMovimentacaoDAO) contexto.getBean("movimentacaoDAO")).removerMovimento(movimento.getIdNota());
		// With the note removed, the same query returns nothing, which shows the earlier row came
		// from this test.
		assertEquals(0, MovimentacaoFactory.getMovimentacaoTesourariaService().obterMovimentacaoTesourariaPeriodo(null,
				"<fundo id=\"FUNDODB\"/>", null, hoje, hoje, aplicacoes, "M", null, true).size());
	}

	@Test
	public void resgateLiquidoAcimaDeNoventaPorCentoDaPosicao() {
		// 150 quotas bought at 10 are worth 1800 at today's quota of 12: 90% is 1620
		IMovimentacaoService servico = MovimentacaoFactory.getMovimentacaoService();
		Movimento movimento = aplicacao("N", 0, "1500.00");
		servico.inserirMovimento(movimento, null, usuarioDac());
		Movimento resgate = aplicacao("N", 0, "1700.00");
		resgate.getTipoMovimento().setCodigo("RL");
		// 1700 is above 1620 and counts as over ninety percent.
		assertTrue(servico.isResgateLiquidoSolicitadoMaiorNoventaPorCento(resgate));
		resgate.setValorDigitado(new BigDecimal("1600.00"));
		// 1600 is below 1620, so the same request at that value passes.
		assertFalse(servico.isResgateLiquidoSolicitadoMaiorNoventaPorCento(resgate));
		((IMovimentacaoDAO) contexto.getBean("movimentacaoDAO")).removerMovimento(movimento.getIdNota());
	}

	@Test
	public void posicaoDoBloqueioPorValorLiquido() {
		Movimento movimento = aplicacao("N", 0, "1500.00");
		MovimentacaoFactory.getMovimentacaoService().inserirMovimento(movimento, null, usuarioDac());
		// A blocking row of 450 tied to the new note through the bound idNota.
		jdbc.update("INSERT INTO webproprietaria.COT_BLOQUEIO (ID_NOTA, CD_COTISTA, CD_FUNDO, CD_BLOQUEIO, CD_TIPO_BLOQUEIO, "
				+ "DT_BLOQUEIO, VL_BLOQUEIO) VALUES (?, 'COTDB', 'FUNDODB', 'L', 'M', CURRENT_DATE, 450)", movimento.getIdNota());
		List<Bloqueio> bloqueios = MovimentacaoFactory.getMovimentacaoService().obterPosicaoBloqueio(movimento.getFundo(),
				movimento.getCotista(), new Date());
		// 450 of the 1800 that the 150 quotas are worth at 12: 37.5 quotas
		assertEquals(1, bloqueios.size());
		// Both values are compared with compareTo so that scale is ignored.
		assertEquals(0, new BigDecimal("37.5").compareTo(bloqueios.get(0).getQuantidadeDeCotasBloqueio()));
		assertEquals(0, new BigDecimal("450").compareTo(bloqueios.get(0).getValorBrutoBloqueio()));
		// The blocking row is deleted before the note it refers to.
		jdbc.update("DELETE FROM webproprietaria.COT_BLOQUEIO WHERE ID_NOTA = ?", movimento.getIdNota());
		((IMovimentacaoDAO) contexto.getBean("movimentacaoDAO")).removerMovimento(movimento.getIdNota());
	}

	@Test
	public void movimentacaoDoPeriodo() {
		Movimento movimento = aplicacao("N", 0, "1500.00");
		MovimentacaoFactory.getMovimentacaoService().inserirMovimento(movimento, null, usuarioDac());
		Date hoje = new Date();
		TipoMovimento aplicacoes = new TipoMovimento();
		aplicacoes.setCodigo("A");
		IMovimentacaoDAO dao = (IMovimentacaoDAO) contexto.getBean("movimentacaoDAO");
		// Calls the DAO directly with fund and cotista filters as XML fragments, for today's
		// period and type "A".
		List<PosicaoNota> notas = dao.obterMovimentacaoPeriodo(null, "<fundo id=\"FUNDODB\"/>", "<cotista id=\"COTDB\"/>", hoje, hoje,
				aplicacoes, "M");
		assertEquals(1, notas.size());
		assertEquals(movimento.getIdNota(), notas.get(0).getMovimento().getIdNota());
		assertEquals(0, new BigDecimal("1500").compareTo(notas.get(0).getValorBruto()));
		// The note comes back with settlement code "R", though aplicacao typed "CC".
		assertEquals("R", notas.get(0).getMovimento().getTipoLiquidacao().getCodigoExterno());
		dao.removerMovimento(movimento.getIdNota());
	}
}
