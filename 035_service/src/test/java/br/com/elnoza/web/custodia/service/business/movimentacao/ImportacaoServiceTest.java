/*
 * Seeds a back-office fund and investor, plus custody rows that let profile 70 of company 10 see
 * them. It then runs a tab-separated movement file through the import services: stored, processed
 * in the background, read back, given a note, and checked for its authorizing CPF. The background
 * run is awaited by polling the protocol row up to 100 times, 100 ms apart, about ten seconds.
 * Other tests parse CRLF files, store records without processing them, and run the processing on
 * this thread for an investor the profile cannot see. All tests share the seed from iniciar.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusRegistroImportacao;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IImportacaoDAO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import webservices.cot.totvs.BackOffice;

/**
 * Movement file import through the part's Spring fragment and MovimentacaoFactory: the file
 * read and stored with the web session's process, a protocol opened, its records sent to the fund
 * back-office and processed in the background (processamentoMovimentosCustodiaService on
 * importacaoTaskExecutor), the result read back, a stored record given its note; the authorizing CPF.
 */
public class ImportacaoServiceTest {

	/**
	 * Shared by all tests and closed in terminar.
	 */
	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "webservices-test-context.xml",
				"META-INF/spring/028_service-context.xml", "META-INF/spring/043_service-context.xml",
				"META-INF/spring/035_service-context.xml");
		// Cleared first so only the fund and investor below are registered.
		BackOffice.get().limpar();
		BackOffice.get().cadastrarFundo(mapa("cdFundo", "FUNDOIMP", "razaoSocial", "FUNDO IMPORTADO", "icSnAtivo", "S"));
		BackOffice.get().cadastrarCotista(mapa("cdCotista", "COTIMP", "icSnAtivo", "S"));
		// profile 70 of company 10 sees the investor COTIMP and the fund FUNDOIMP
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// Investor 700 links external code COTIMP to company 10, and profile 70 gets it; the fund
		// link uses 0 for distributor and operator.
		jdbc.update("INSERT INTO perfil.tCtstaWebCtdia (nCtstaWebCtdia, cSglCtstaSistExter, iCtstaWebCtdia, cEmprWebCtdia) "
				+ "VALUES (700, 'COTIMP', 'COTISTA IMPORTADO', 10)");
		jdbc.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (70, 700)");
		jdbc.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, "
				+ "cEmprWebCtdia) VALUES (700, 'FUNDOIMP', 'FUNDO IMPORTADO', 10)");
		jdbc.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
				+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (70, 10, 700, 0, 0)");
		// an active user of company 10 with the CPF 529.982.247-25
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (10, 'EMPRESA 10', 112223330, 1, 81)");
		// Key 710 carries the document 52998224725, and the user row of type 'C' ties it to
		// company 10.
		jdbc.update("INSERT INTO suporteautenticacao.tChaveAcssoCliWebCtdia (nChaveAcssoCli, cUsuarManut, nTpoDoctoIdtfdUsuar, "
				+ "cDoctoPssoa, hInclChaveAcssoCli) VALUES (710, 'maria', 1, '52998224725', CURRENT_TIMESTAMP)");
		jdbc.update("INSERT INTO usuario.tUsuarWebCtdia (nChaveAcssoCli, cEmprWebCtdia, cIndcdTpoUsuarCtdia) VALUES (710, 10, 'C')");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Arguments alternate key and value. An odd count fails with ArrayIndexOutOfBoundsException,
	 * and a non-String key fails with ClassCastException.
	 */
	private static Map<String, Object> mapa(Object... chaveValor) {
		Map<String, Object> mapa = new HashMap<String, Object>();
		for (int i = 0; i < chaveValor.length; i += 2) {
			mapa.put((String) chaveValor[i], chaveValor[i + 1]);
		}
		return mapa;
	}

	/** One line of the import file: 25 tab-separated fields. */
	private static String linha(String cotista, String valor) {
		// Today's date, so the movements fall on the day the later searches use (new Date()).
		String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// Field 4 is the investor, 5 the fund, 6 the date and 7 the value with a comma decimal, as
		// in "1500,50"; the second field "A" is the movement type.
		String[] campos = {"1", "A", "N", cotista, "FUNDOIMP", hoje, valor, "", "", "CC", "237", "1234", "56789", "", "R", "CETIP",
			"", "", "", "", "", "", "", "N", ""};
		// No line ending is added; callers append "\n" or "\r\n".
		return String.join("\t", campos);
	}

	@Test
	public void arquivoImportadoEProcessadoEmSegundoPlano() throws InterruptedException {
		Perfil perfil = new Perfil();
		perfil.setCodigo(70);
		ModuloComplementar modulo = new ModuloComplementar();
		modulo.setNumero(Short.valueOf("2"));
		// Profile 70 with module 2 goes into the session under DATA_PERFIL_CUSTODIA; the seeded
		// rows grant this profile the investor and the fund.
		perfil.setModuloComplementar(modulo);
		((IObjectManager) contexto.getBean("objectManager")).setSessionAttribute("DATA_PERFIL_CUSTODIA", perfil);
		Usuario usuario = new Usuario();
		usuario.setNumero(5);
		usuario.setCodigoExterno("USR5");
		Empresa empresa = new Empresa();
		empresa.setCodigo(10);
		usuario.setEmpresa(empresa);
		empresa.setCodigoExterno("EMP10");
		SessaoCustodia sessao = new SessaoCustodia();
		// Session 31 carries user 5 of company 10, both with external codes.
		sessao.setNumero(31);
		sessao.setUsuario(usuario);

		// the web session's file stored (process and records) on a protocol of the company, processed in the background
		Integer idImportacao = Integer.valueOf(MovimentacaoFactory.getProcessamentoImportacaoService().processarMovimentos(sessao,
				linha("COTIMP", "1500,50") + "\n" + linha("COTIMP", "200") + "\n" + linha("COTIMP", "35")));
		// The last protocol listed for company 10 today is taken as the one this run opened.
		IImportacaoDAO dao = (IImportacaoDAO) contexto.getBean("importacaoMovimentacaoDAO");
		List<ProcessoImportacao> protocolos = dao.listarProcessosImportacao(empresa, new Date(), null);
		Long protocolo = protocolos.get(protocolos.size() - 1).getIdProtocolo();

		// the background processing writes the protocol's outcome when it is done
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSourceNegocio"));
		// Stops once qRegLido is set. After 100 tries the asserts run anyway and fail if
		// processing has not finished.
		for (int tentativa = 0; tentativa < 100 && jdbc.queryForObject("SELECT COUNT(*) FROM importacao.tProtMovtcFundoInves "
				+ "WHERE cProtExter = ? AND qRegLido IS NOT NULL", Integer.class, protocolo) == 0; tentativa++) {
			Thread.sleep(100);
		}
		IImportacaoService servico = MovimentacaoFactory.getImportacaoService();
		List<ProcessoImportacao> processos = servico.consultarProcessoImportacao(empresa, new Date(), protocolo);
		// CONCLUIDO with 3 successes, one per line.
		assertEquals(StatusProcessoImportacao.CONCLUIDO, processos.get(0).getSituacao());
		assertEquals(Integer.valueOf(3), processos.get(0).getTotalRegistrosSucesso());
		List<RegistroImportacao> resultado = servico.consultarRegistrosProcessoImportacao(protocolo);
		// Index 2 is the third line, with value 35.
		assertEquals(StatusRegistroImportacao.SUCESSO, resultado.get(2).getStatusRegistroImportacao());

		// the stored record takes the back-office's note
		Movimento nota = new Movimento();
		// The back-office identifier returned for that record becomes the note id.
		nota.setIdNota(resultado.get(2).getIdentificadorRetorno());
		// Records are read by the import id from processarMovimentos, not by the protocol.
		RegistroImportacao registro = dao.consultarRegistrosProcessoImportacao(idImportacao).get(2);
		registro.setMovimento(nota);
		registro.setDescricaoRetorno("Importado");
		servico.alterarRegistroImportacao(registro);
		RegistroImportacao gravado = dao.consultarRegistrosProcessoImportacao(idImportacao).get(2);
		// compareTo ignores scale, so 35 matches 35.00.
		assertEquals(0, new BigDecimal("35").compareTo(gravado.getValorMovimento()));
		assertEquals(nota.getIdNota(), gravado.getNumeroNota());
		assertEquals("Importado", gravado.getDescricaoRetorno());

		// the authorizing CPF must be an active user's of the company
		assertTrue(servico.validarCpfAutorizante("52998224725", 10));
		// The same CPF is refused for company 11, which has no user with it.
		assertFalse(servico.validarCpfAutorizante("52998224725", 11));

		// the imported movements are now the fund's movements
		DadosPesquisaMovimento pesquisa = new DadosPesquisaMovimento();
		// Both ends of the range are today.
		pesquisa.setDataMovimento(new Date());
		pesquisa.setDataMovimentoAte(new Date());
		TipoMovimento aplicacao = new TipoMovimento();
		// Type "A" matches the second field of every line.
		aplicacao.setCodigo("A");
		pesquisa.setTipoMovimento(aplicacao);
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno("FUNDOIMP");
		pesquisa.setFundo(fundo);
		// Three movements, one per imported line.
		assertEquals(3, MovimentacaoFactory.getListagemMovimentacaoService().consultarMovimentosPeriodo(pesquisa).size());
	}

	@Test
	public void arquivoComQuebrasCrLfGuardaOCpfAutorizanteSemRetornoDeCarro() {
		// Two more tab fields after the 25, so the CPF is the 27th field. Each line ends in CR LF,
		// and the trailing CR must not reach the CPF.
		String linha = linha("COTIMP", "10") + "\t\t52998224725";
		List<RegistroImportacao> registros = MovimentacaoFactory.getImportacaoService().obterRegistrosImportacao(
				linha + "\r\n" + linha + "\r\n");
		// The final CR LF yields no third record.
		assertEquals(2, registros.size());
		assertEquals("52998224725", registros.get(0).getCpfAutorizante());
		assertEquals("52998224725", registros.get(1).getCpfAutorizante());
	}

	@Test
	public void registroGravadoLidoDeVoltaComoProcessado() {
		Usuario usuario = new Usuario();
		usuario.setNumero(5);
		Empresa empresa = new Empresa();
		empresa.setCodigo(10);
		usuario.setEmpresa(empresa);
		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setNumero(32);
		sessao.setUsuario(usuario);
		IImportacaoService servico = MovimentacaoFactory.getImportacaoService();
		// Records are stored without running the processing, yet they read back as processed.
		ProcessoImportacao processo = servico.inserirMovimentosImportacao(sessao,
				servico.obterRegistrosImportacao(linha("COTIMP", "10")));
		IImportacaoDAO dao = (IImportacaoDAO) contexto.getBean("importacaoMovimentacaoDAO");
		assertTrue(dao.consultarRegistrosProcessoImportacao(processo.getIdImportacao()).get(0).getProcessado().booleanValue());
	}

	@Test
	public void cotistaSemPermissaoNaoImportado() throws InterruptedException {
		Usuario usuario = new Usuario();
		usuario.setNumero(5);
		Empresa empresa = new Empresa();
		empresa.setCodigo(10);
		usuario.setEmpresa(empresa);
		IImportacaoService servico = MovimentacaoFactory.getImportacaoService();
		// This overload takes the user itself instead of a session.
		ProcessoImportacao processo = servico.inserirMovimentosImportacao(usuario,
				servico.obterRegistrosImportacao(linha("COTOUTRO", "10")));
		Perfil perfil = new Perfil();
		perfil.setCodigo(70);
		// The processing bean is given the profile and the process by hand and then runs on this
		// thread, so there is nothing to wait for.
		IProcessamentoMovimentosService processamento = (IProcessamentoMovimentosService) contexto
				.getBean("processamentoMovimentosCustodiaService");
		((br.com.elnoza.web.custodia.service.business.movimentacao.impl.ProcessamentoMovimentosServiceImpl) processamento)
				.setPerfil(perfil);
		((br.com.elnoza.web.custodia.service.business.movimentacao.impl.ProcessamentoMovimentosServiceImpl) processamento)
				.setProcessoImportacao(processo);
		processamento.processarMovimentos(processo);
		// A null date looks the protocol up without a day filter.
		List<ProcessoImportacao> processos = servico.consultarProcessoImportacao(empresa, null, processo.getIdProtocolo());
		assertEquals(StatusProcessoImportacao.ERRO, processos.get(0).getSituacao());
		// COTOUTRO is not linked to profile 70, so the process ends in ERRO and its code is listed
		// in the message.
		assertEquals("Sem permissão para o(s) cotista(s). Cotista(s): COTOUTRO.", processos.get(0).getDescricaoRetornoImportacao());
	}
}
