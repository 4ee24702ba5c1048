/*
 * Uploads CBLC, SELIC and CETIP batches through clearingsUploadService and reads them back through
 * clearingsExtratosService on one shared Spring context. For CBLC, a batch takes a remittance
 * number, an execution record is opened, the movements with their planned entries are saved, and
 * the record is finished. Its portfolio, its status and its grouped statement are then checked.
 * Each CBLC test uses its own client code and month (777/778 in March, 779 in April, 780 in May),
 * so the statements of one test never contain another test's rows.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.Camara;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ExtratoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ContaSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ContaSelicRelatorio;
import br.com.elnoza.web.custodia.service.business.clearings.bean.LoteSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipDataGrupoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipParticipanteTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.LancamentoPrevistoCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblcRelatorio;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao;
import br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.DataAccessException;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Clearings: the batch uploads of each clearing house (CBLC: a remittance of the day, its
 * movements and planned entries, brokers and portfolios kept up to date, the execution record; SELIC;
 * CETIP) read back by the statements, through the part's Spring fragment on the stand-in database.
 */
public class UploadExtratoTest {

	/**
	 * The statement type these CBLC tests upload and search: chamber code 1 with the
	 * consolidated-position kind.
	 */
	private static final TipoExtrato POSICAO_CONSOLIDADA = new TipoExtrato((short) 1, TipoExtrato.TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA);

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/053_SBLF-context.xml",
				"META-INF/spring/027_service-context.xml"}, ContextoPdc.CONTEXTO);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Parses yyyy-MM-dd to midnight in the default time zone and creates a new formatter on each
	 * call; a bad string makes parse throw ParseException.
	 */
	private static Date dia(String dia) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dia);
	}

	/**
	 * Builds a CBLC movement with the given trading code and custody balance. Every movement
	 * shares broker 10, portfolio 555 and client 777, so movements from one call site fall into
	 * one broker group in the statement. The ISIN is derived from the code, for example "BR" +
	 * "VALE3" + "0001".
	 */
	private static MovimentoCarteiraCblc movimento(String negociacao, String saldo) {
		MovimentoCarteiraCblc movimento = new MovimentoCarteiraCblc();
		SociedadeCorretora corretora = new SociedadeCorretora();
		corretora.setCodigoSociedadeCorretora(10);
		corretora.setNomeSociedadeCorretora("CORRETORA DELTA");
		corretora.setCnpjCpfSociedadeCorretora(12345678);
		corretora.setFilialCnpjSociedadeCorretora(1);
		corretora.setControleCnpjCpfSociedadeCorretora(95);
		movimento.setSociedadeCorretora(corretora);
		CarteiraCblc carteira = new CarteiraCblc();
		carteira.setCodigoCarteira(555);
		carteira.setDescricaoCarteira("CARTEIRA LIVRE");
		movimento.setCarteiraCblc(carteira);
		movimento.setCodigoClienteCblc(777);
		movimento.setCodigoNegociacao(negociacao);
		movimento.setCodigoIsin("BR" + negociacao + "0001");
		movimento.setCodigoSituacaoDividendo("CE");
		movimento.setCodigoEspecificacaoAtivo("ON");
		movimento.setCodigoSituacaoMovimento("N");
		movimento.setVrSaldoCustodia(new BigDecimal(saldo));
		movimento.setVrSaldoBloqueado(BigDecimal.ZERO);
		// A mutable list, because the tests add planned entries to it and later clear it.
		movimento.setLancamentosPrevistosDoMovimento(new ArrayList<LancamentoPrevistoCblc>());
		return movimento;
	}

	@Test
	public void uploadLidoPeloExtrato() throws Exception {
		IUploadService upload = (IUploadService) contexto.getBean("clearingsUploadService");
		UploadLoteEnvioCblc lote = new UploadLoteEnvioCblc();
		lote.setCamara(new Camara((short) 1));
		lote.setTipoExtrato(POSICAO_CONSOLIDADA);
		lote.setData(dia("2024-03-04"));
		lote.setCodigoUsuario(4321L);
		// Declares two movements, matching the list set below.
		lote.setQuantidadeTotalMovimentos(2);
		MovimentoCarteiraCblc petr = movimento("PETR4", "1000");
		LancamentoPrevistoCblc previsto = new LancamentoPrevistoCblc();
		previsto.setDataPrevistaLancamentoCblc(dia("2024-03-06"));
		previsto.setValorLancamentoPrevistoCreditoCblc(new BigDecimal("50.00"));
		previsto.setValorLancamentoPrevistoDebitoCblc(BigDecimal.ZERO);
		petr.getLancamentosPrevistosDoMovimento().add(previsto);
		lote.setMovimentosCblcList(Arrays.asList(petr, movimento("VALE3", "300")));

		// The remittance and execution numbers come back in the procedures' output parameters.
		lote.setNumeroRemessa(upload.gerarRemessaUpload(lote));
		// The first remittance is numbered 1. The second call further down yields 2, so each call
		// issues the next number instead of reusing the batch's own number.
		assertEquals(1L, lote.getNumeroRemessa());
		lote.setIdRegistroExecucao(upload.gerarNumeroRegistroExecucao(4321L));
		lote.setIdRegistroArquivoExecucao((short) 1);
		lote.setFileName("cblc-20240304.txt");
		// gerarRegistroExecucao answers with the execution id already set on the batch.
		assertEquals(lote.getIdRegistroExecucao(), upload.gerarRegistroExecucao(lote));
		// Returns 2 for two movements and one planned entry, so the count covers movements only.
		assertEquals(2L, upload.salvarMovimentosCblc(lote));
		lote.setStatusExecucao(1);
		lote.setMensagem("2 movimentos gravados");
		// Writes the status and message into the execution record that consultarUltimoStatus reads
		// below.
		upload.finalizarRegistroExecucao(lote);
		assertEquals(2L, upload.gerarRemessaUpload(lote));
		List<CarteiraInvestimento> daRemessa = ((ICarteiraService) contexto.getBean("clearingsCarteiraService"))
				.consultarCarteiraRemessa(Camara.CAMARA_CBLC, TipoExtrato.TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA, dia("2024-03-04"));
		assertEquals(1, daRemessa.size());
		// Both movements carry client 777, and the remittance lists that client code once as its
		// portfolio.
		assertEquals("777", daRemessa.get(0).getCodigoCarteira());

		RegistroExecucao registro = new RegistroExecucao();
		registro.setCamara(lote.getCamara());
		registro.setTipoExtrato(POSICAO_CONSOLIDADA);
		registro.setCodigoUsuario(4321L);
		List<RegistroExecucao> status = upload.consultarUltimoStatus(registro);
		assertEquals(1, status.size());
		assertEquals("2 movimentos gravados", status.get(0).getDescricaoExecucao());
		assertEquals("cblc-20240304.txt", status.get(0).getFileName());
		assertTrue(status.get(0).getHoraFimExecucao() != null);

		IExtratosService extratos = (IExtratosService) contexto.getBean("clearingsExtratosService");
		// The CBLC chamber offers three statement types.
		assertEquals(3, extratos.consultarTipoExtrato(Camara.CAMARA_CBLC).size());
		ExtratoTO filtro = new ExtratoTO();
		filtro.setTipoExtrato(POSICAO_CONSOLIDADA);
		// Search type "C" with code "777" selects the movements of that client code.
		filtro.setTipoPesquisa("C");
		filtro.setCodigoPesquisa("777");
		filtro.setPeriodoInicialPesquisa(dia("2024-03-01"));
		filtro.setPeriodoFinalPesquisa(dia("2024-03-31"));
		filtro.setUsuarioLogado(4321L);
		List<MovimentoCarteiraCblcRelatorio> grupos = extratos.consultarRelatorioExtratoCblc(filtro).getMovimentoCarteiraCblcRelatorioList();

		assertEquals(1, grupos.size());
		assertEquals("CORRETORA DELTA", grupos.get(0).getSociedadeCorretora().getNomeSociedadeCorretora());
		List<MovimentoCarteiraCblc> movimentos = grupos.get(0).getMovimentoCarteiraCblcList();
		// Three rows come from two movements. The first movement is followed by its planned entry
		// for the 6th as a report row of its own (index 1, credit 50.00), and the second movement
		// comes last.
		assertEquals(3, movimentos.size());
		assertEquals("PETR4", movimentos.get(0).getCodigoNegociacao());
		assertEquals(new BigDecimal("50.00"), ((MovimentoCarteiraCblcRelatorio) movimentos.get(1)).getValorLancamentoPrevistoCreditoCblc());
		assertEquals("VALE3", movimentos.get(2).getCodigoNegociacao());

		filtro.setCodigoPesquisa("778");
		// A client code with no uploads gives an empty group list rather than null.
		assertTrue(extratos.consultarRelatorioExtratoCblc(filtro).getMovimentoCarteiraCblcRelatorioList().isEmpty());
	}

	@Test
	public void previstoNoDiaDoMovimentoUmaVezNoExtrato() throws Exception {
		IUploadService upload = (IUploadService) contexto.getBean("clearingsUploadService");
		UploadLoteEnvioCblc lote = new UploadLoteEnvioCblc();
		lote.setCamara(new Camara((short) 1));
		lote.setTipoExtrato(POSICAO_CONSOLIDADA);
		lote.setData(dia("2024-04-01"));
		lote.setCodigoUsuario(4321L);
		MovimentoCarteiraCblc petr = movimento("PETR4", "1000");
		// Client 779 keeps this April statement apart from the other tests' rows.
		petr.setCodigoClienteCblc(779);
		LancamentoPrevistoCblc previsto = new LancamentoPrevistoCblc();
		// The planned entry falls on the batch day itself, unlike the first test, where it falls
		// two days later.
		previsto.setDataPrevistaLancamentoCblc(dia("2024-04-01"));
		previsto.setValorLancamentoPrevistoCreditoCblc(new BigDecimal("50.00"));
		previsto.setValorLancamentoPrevistoDebitoCblc(BigDecimal.ZERO);
		petr.getLancamentosPrevistosDoMovimento().add(previsto);
		MovimentoCarteiraCblc vale = movimento("VALE3", "300");
		vale.setCodigoClienteCblc(779);
		lote.setMovimentosCblcList(Arrays.asList(petr, vale));
		lote.setNumeroRemessa(upload.gerarRemessaUpload(lote));
		upload.salvarMovimentosCblc(lote);

		// filtro fills March dates, so the period is overwritten with April here.
		ExtratoTO filtro = filtro("779");
		filtro.setTipoExtrato(POSICAO_CONSOLIDADA);
		filtro.setPeriodoInicialPesquisa(dia("2024-04-01"));
		filtro.setPeriodoFinalPesquisa(dia("2024-04-30"));
		List<MovimentoCarteiraCblc> movimentos = ((IExtratosService) contexto.getBean("clearingsExtratosService"))
				.consultarRelatorioExtratoCblc(filtro).getMovimentoCarteiraCblcRelatorioList().get(0).getMovimentoCarteiraCblcList();
		// The planned entry of the movement's own day is carried on the movement, listed once.
		assertEquals(2, movimentos.size());
		assertEquals(new BigDecimal("50.00"), ((MovimentoCarteiraCblcRelatorio) movimentos.get(0)).getValorLancamentoPrevistoCreditoCblc());
		assertEquals("VALE3", movimentos.get(1).getCodigoNegociacao());
	}

	@Test
	public void corretoraDeUploadDesfeitoGravadaNoSeguinte() throws Exception {
		IUploadService upload = (IUploadService) contexto.getBean("clearingsUploadService");
		UploadLoteEnvioCblc lote = new UploadLoteEnvioCblc();
		lote.setCamara(new Camara((short) 1));
		lote.setTipoExtrato(POSICAO_CONSOLIDADA);
		lote.setData(dia("2024-05-02"));
		lote.setCodigoUsuario(4321L);
		MovimentoCarteiraCblc itub = movimento("ITUB4", "200");
		// A broker code and name that no other test uses, so its row is not already in the
		// database when this batch is saved.
		itub.getSociedadeCorretora().setCodigoSociedadeCorretora(20);
		itub.getSociedadeCorretora().setNomeSociedadeCorretora("CORRETORA SIGMA");
		itub.setCodigoClienteCblc(780);
		// A planned entry without its date is refused by the database, so the block is undone.
		itub.getLancamentosPrevistosDoMovimento().add(new LancamentoPrevistoCblc());
		lote.setMovimentosCblcList(Arrays.asList(itub));
		lote.setNumeroRemessa(upload.gerarRemessaUpload(lote));
		try {
			upload.salvarMovimentosCblc(lote);
			fail();
		} catch (DataAccessException e) {
			// expected
		}
		// After the failure no transaction remains open on the thread, so the save's transaction
		// ended with the exception.
		assertFalse(TransactionSynchronizationManager.isActualTransactionActive());
		// Without the planned entry the same batch saves, reusing the remittance number it already
		// has.
		itub.getLancamentosPrevistosDoMovimento().clear();
		upload.salvarMovimentosCblc(lote);

		ExtratoTO filtro = filtro("780");
		filtro.setTipoExtrato(POSICAO_CONSOLIDADA);
		filtro.setPeriodoInicialPesquisa(dia("2024-05-01"));
		filtro.setPeriodoFinalPesquisa(dia("2024-05-31"));
		List<MovimentoCarteiraCblcRelatorio> grupos = ((IExtratosService) contexto.getBean("clearingsExtratosService"))
				.consultarRelatorioExtratoCblc(filtro).getMovimentoCarteiraCblcRelatorioList();
		assertEquals(1, grupos.size());
		// The statement names the new broker, so the retry wrote the broker even though the failed
		// attempt had already tried to insert it.
		assertEquals("CORRETORA SIGMA", grupos.get(0).getSociedadeCorretora().getNomeSociedadeCorretora());
	}

	/**
	 * Builds a client-code search over March 2024 for user 4321. Callers that need another month
	 * or a statement type set them afterwards.
	 */
	private static ExtratoTO filtro(String codigo) throws Exception {
		ExtratoTO filtro = new ExtratoTO();
		filtro.setTipoPesquisa("C");
		filtro.setCodigoPesquisa(codigo);
		filtro.setPeriodoInicialPesquisa(dia("2024-03-01"));
		filtro.setPeriodoFinalPesquisa(dia("2024-03-31"));
		filtro.setUsuarioLogado(4321L);
		return filtro;
	}

	@Test
	public void selicLidoPeloExtrato() throws Exception {
		ContaSelic conta = new ContaSelic();
		conta.setNumeroConta("12345");
		conta.setCodigoParticipante("PART1");
		conta.setNomeParticipante("BANCO CUSTODIANTE");
		conta.setCpfCnpjParticipante(12345678L);
		conta.setFilialParticipante(1);
		conta.setControleParticipante(95);
		LoteSelic loteSelic = new LoteSelic();
		loteSelic.setDataAbertura(dia("2024-03-05"));
		// The generation date is the batch day, while the opening date is the next day.
		loteSelic.setDataHoraGeracaoMovimento(dia("2024-03-04"));
		MovimentoContaSelic movimento = new MovimentoContaSelic();
		movimento.setContaSelic(conta);
		movimento.setLoteSelic(loteSelic);
		movimento.setSiglaTitulo("LTN");
		movimento.setCodigoTitulo("100000");
		movimento.setDataVencimento(dia("2026-01-01"));
		movimento.setPosicaoAbertura(new BigDecimal("100"));
		movimento.setPosicaoFechamento(new BigDecimal("120"));
		movimento.setPosicaoRecompra(BigDecimal.ZERO);
		movimento.setPosicaoRevenda(BigDecimal.ZERO);
		movimento.setPosicaoLiquida(new BigDecimal("20"));
		movimento.setCreditoDebitoPosicaoLiquida("C");
		UploadLoteEnvioSelic lote = new UploadLoteEnvioSelic();
		lote.setCamara(new Camara(Camara.CAMARA_SELIC));
		// SELIC and CETIP batches build their chamber and type from the Camara constants instead
		// of a literal code.
		lote.setTipoExtrato(new TipoExtrato(Camara.CAMARA_SELIC, TipoExtrato.TIPO_EXTRATO_SELIC));
		lote.setData(dia("2024-03-04"));
		lote.setCodigoUsuario(4321L);
		lote.setMovimentosSelicList(Arrays.asList(movimento));
		IUploadService upload = (IUploadService) contexto.getBean("clearingsUploadService");
		lote.setNumeroRemessa(upload.gerarRemessaUpload(lote));

		upload.salvarMovimentosSelic(lote);

		IExtratosService extratos = (IExtratosService) contexto.getBean("clearingsExtratosService");
		// The SELIC statement is searched by account number through the same March filter.
		List<ContaSelicRelatorio> contas = extratos.consultarRelatorioExtratoSelic(filtro("12345")).getContaSelicRelatorioList();
		assertEquals(1, contas.size());
		assertEquals("BANCO CUSTODIANTE", contas.get(0).getNomeParticipante());
		MovimentoContaSelic lido = contas.get(0).getMovimentoContaSelicList().get(0);
		assertEquals("LTN", lido.getSiglaTitulo());
		// compareTo ignores scale, so 120 matches even if the value comes back as 120.00, which
		// equals would reject.
		assertEquals(0, new BigDecimal("120").compareTo(lido.getPosicaoFechamento()));
		// The credit/debit flag travels as the suffix of the user code ("01": credit).
		assertEquals("C", lido.getCreditoDebitoPosicaoLiquida());
	}

	@Test
	public void cetipLidoPeloExtrato() throws Exception {
		MovimentoCetip posicao = new MovimentoCetip();
		posicao.setCodigoCetipParticipante("CETIP01");
		posicao.setNomeCetipParticipante("FUNDO CETIP");
		posicao.setTipoInstrumentoFinanceiro("CDB");
		posicao.setInstrumentoFinanceiro("CDB0123");
		posicao.setIsinCetip("BRCDB0000001");
		posicao.setEmissorRegistrador("BANCO EMISSOR");
		posicao.setDataEmissao(dia("2024-01-02"));
		posicao.setDataVencimento(dia("2025-01-02"));
		posicao.setTipoPosicaoCustodia(1);
		posicao.setQuantidadeCarteira(new BigDecimal("10"));
		posicao.setValorNominal(new BigDecimal("1000"));
		posicao.setValorPuCurva(new BigDecimal("1020.5"));
		UploadLoteEnvioCetip lote = new UploadLoteEnvioCetip();
		lote.setCamara(new Camara(Camara.CAMARA_CETIP));
		lote.setTipoExtrato(new TipoExtrato(Camara.CAMARA_CETIP, TipoExtrato.TIPO_EXTRATO_CETIP_21));
		lote.setData(dia("2024-03-04"));
		lote.setCodigoUsuario(4321L);
		lote.setMovimentoCetipList(Arrays.asList(posicao));
		IUploadService upload = (IUploadService) contexto.getBean("clearingsUploadService");
		lote.setNumeroRemessa(upload.gerarRemessaUpload(lote));

		upload.salvarMovimentosCetip(lote);

		IExtratosService extratos = (IExtratosService) contexto.getBean("clearingsExtratosService");
		// The CETIP statement nests its rows by day, then by participant, then as detail rows;
		// searching by participant code gives one day here.
		List<RelatorioCetipDataGrupoTO> dias = extratos.consultarRelatorioExtratoCetip(filtro("CETIP01")).getRelatorioCetipDataGrupoTOList();
		assertEquals(1, dias.size());
		RelatorioCetipParticipanteTO participante = dias.get(0).getRelatorioCetipParticipanteTOList().get(0);
		assertEquals("FUNDO CETIP", participante.getNomeParticipante());
		assertEquals("BRCDB0000001", participante.getRelatorioCetipDadosDetalheTOList().get(0).getCodigoIsin());
		// compareTo is used again so that the scale of the stored quantity does not matter.
		assertEquals(0, new BigDecimal("10").compareTo(participante.getRelatorioCetipDadosDetalheTOList().get(0).getQuantidade()));
	}
}
