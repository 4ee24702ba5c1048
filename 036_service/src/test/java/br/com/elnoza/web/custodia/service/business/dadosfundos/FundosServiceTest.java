/*
 * Exercises the fund services from DadosFundosFactory against one Spring context that is built
 * from four XML fragments and shared by the whole class. Before each test, cadastrar empties
 * BackOffice and registers a single fund, FUNDO1, whose settings answer the lookups for
 * registration, redemption criteria and settlement dates. Other tests write rows straight into the
 * custody or the legacy data source through JdbcTemplate, deleting their own keys first, and then
 * read them back through the services. The services fill the Fundo they are given, so several
 * tests chain calls on one instance.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadosfundos.exception.FundosException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrupoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import webservices.cot.totvs.BackOffice;

/**
 * Fund data through the part's Spring fragment, DadosFundosFactory and the fund back-office
 * web services (stand-in back-office): a fund's registration, its redemption criteria, settlement dates;
 * the companies with funds from the stand-in database.
 */
public class FundosServiceTest {

	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. The long literal keeps the whole
	 * product in long arithmetic.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	/**
	 * Built in iniciar and closed in terminar. Tests take the data-source beans from it by name.
	 */
	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		// Loaded once for the class with no rollback between tests, so rows written by one test
		// stay visible to later ones unless that test deletes them.
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/036_service-context.xml",
				"webservices-test-context.xml");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Builds a map from alternating key and value arguments, so mapa("a", 1, "b", 2) gives {a=1,
	 * b=2}. An odd count fails with ArrayIndexOutOfBoundsException at the last i + 1, a non-String
	 * key fails with ClassCastException, and a repeated key keeps its last value.
	 */
	private static Map<String, Object> mapa(Object... chaveValor) {
		Map<String, Object> mapa = new HashMap<String, Object>();
		for (int i = 0; i < chaveValor.length; i += 2) {
			mapa.put((String) chaveValor[i], chaveValor[i + 1]);
		}
		return mapa;
	}

	@Before
	public void cadastrar() {
		// Clears whatever earlier tests registered, so each test starts with only FUNDO1 as set up
		// below.
		BackOffice.get().limpar();
		Date hoje = new Date();
		// The validity window runs from one day before now to one day after, so the parameters
		// hold whenever the test reads them. The values are redemption criterion F, four days of
		// financial settlement and one day of physical settlement on redemption.
		Map<String, Object> parametros = mapa("dtInicioValidade", new Date(hoje.getTime() - DIA), "dtFimValidade",
				new Date(hoje.getTime() + DIA), "icSnAplicacao", "S", "icSnResgate", "S", "cdCriterioResgate", "F",
				"dsAfCalculoCota", "A", "qtDiasLiqFinanENT", 0, "qtDiasLiqFinanSAIDA", 4, "qtDiasLiqFisENT", 0,
				"qtDiasLiqFisSAIDA", 1);
		Map<String, Object> fundo = mapa("cdFundo", "FUNDO1", "razaoSocial", "FUNDO UM RENDA FIXA", "noCpfCnpjFundo",
				"11222333000181", "nmEmpresa", "EMPRESA UM", "icSnAtivo", "S",
				"qtDiasLiqFisSAIDA", 1, "qtDiasLiqFinanSAIDA", 4,
				"listaParametrosFundo", mapa("parametrosFundo", Arrays.asList(parametros)),
				"listaParametrosIR", mapa("parametrosIR", new ArrayList<Object>()),
				"criterioResgate", Arrays.asList(mapa("cdCriterioResgate", "F", "dsCriterioResgate", "FIFO"),
						mapa("cdCriterioResgate", "I", "dsCriterioResgate", "MENOR IMPOSTO")));
		BackOffice.get().cadastrarFundo(fundo);
	}

	/**
	 * A Fundo that carries only the external code, which is the key every back-office lookup here
	 * uses.
	 */
	private static Fundo fundo(String codigo) {
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno(codigo);
		return fundo;
	}

	@Test
	public void leFundoECriteriosDeResgate() {
		IFundosService servico = DadosFundosFactory.getFundosService();
		Fundo fundo = fundo("fundo1");
		// The service fills and returns the very instance it received, which is what assertSame
		// checks. The lowercase code is still expected to find FUNDO1, registered in uppercase.
		assertSame(fundo, servico.consultarCadastroFundo(fundo));
		assertEquals("FUNDO UM RENDA FIXA", fundo.getRazaoSocial());
		// cdCriterioResgate F is expected to map to CriterioResgate.FIFO, and qtDiasLiqFinanSAIDA
		// 4 to the financial settlement days of a redemption.
		assertEquals(CriterioResgate.FIFO, fundo.getFundoParametro().getCriterioResgateDefault());
		assertEquals(Integer.valueOf(4), fundo.getFundoParametro().getQuantidadeDiasLiqFinanceiraResgate());

		List<CriterioResgateFundo> criterios = servico.obterListaCriterioResgate(fundo, new GregorianCalendar());
		assertEquals(2, criterios.size());
		// Criteria are expected in the order they were registered, so index 1 is I.
		assertEquals("I", criterios.get(1).getCodigo());
	}

	@Test
	public void limiteValidoAteHojeLidoComOValorEnviado() {
		// Today at midnight serves as the limit's end date. The limit ends exactly where today
		// begins and is still expected to apply.
		Calendar hoje = new GregorianCalendar();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		Map<String, Object> limite = mapa("dtInicioValidade", new Date(hoje.getTimeInMillis() - DIA), "dtFimValidade", hoje.getTime(),
				"vlAplicacaoMinimo", "100.10");
		// Adds the limits list directly into the FUNDO1 map registered in cadastrar, before the
		// lookup reads it.
		BackOffice.get().fundo("FUNDO1").put("listaParametrosLimites", mapa("parametrosLimites", Arrays.asList(limite)));
		Fundo fundo = DadosFundosFactory.getFundosService().consultarCadastroFundo(fundo("FUNDO1"));
		// BigDecimal.equals also compares scale, so the value must keep the two decimals it was
		// sent with; 100.1 would not match.
		assertEquals(new java.math.BigDecimal("100.10"), fundo.getFundoLimite().getAplicacaoValorMinimo());
	}

	@Test
	public void fundosDoPerfilComFilialDoCnpjVazia() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// Removes the profile link and then the fund this test inserts, so a rerun on the same
		// database starts from the same rows.
		jdbc.update("DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia = 3621");
		jdbc.update("DELETE FROM fundos.tFundoInvesWebCtdia WHERE cFundoInvesWebCtdia = 3621");
		// The fund's CNPJ branch column, cFlialCnpjFundoInvesWebCtdia, is NULL. The profile
		// listing must still return the fund.
		jdbc.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, "
				+ "cEmprWebCtdia, cCnpjFundoInvesWebCtdia, cFlialCnpjFundoInvesWebCtdia, cCtrlCnpjFundoInvesWebCtdia) VALUES "
				+ "(3621, 'F3621', 'FUNDO 3621', 362, 11444777, NULL, 61)");
		jdbc.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
				+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (3621, 362, 3621, 0, 0)");
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(3621));
		List<Fundo> fundos = DadosFundosFactory.getFundosService().obterListaFundos02(perfil);
		assertEquals(1, fundos.size());
		assertEquals("F3621", fundos.get(0).getIdFundoExterno());
	}

	@Test
	public void fundoDesconhecido() {
		IFundosService servico = DadosFundosFactory.getFundosService();
		// An unknown code yields null from the registration lookup. The criteria lookup for the
		// same code throws FundosException, and its cause carries the back-office error code.
		assertNull(servico.consultarCadastroFundo(fundo("FUNDO9")));
		try {
			servico.obterListaCriterioResgate(fundo("FUNDO9"), new GregorianCalendar());
			fail();
		} catch (FundosException e) {
			assertTrue(e.getCause().getMessage().contains("EJCOT-0001"));
		}
	}

	@Test
	public void empresasComFundosEModulos() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		jdbc.update("DELETE FROM empresa.tEmprMduloCompl WHERE cEmprWebCtdia = 360");
		jdbc.update("DELETE FROM empresa.tEmprWebCtdia WHERE cEmprWebCtdia = 360");
		// Company 360 is stored with a trailing space in its external code, which the listing is
		// expected to drop. It is also given two complementary-module rows.
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, "
				+ "cCtrlCpfCnpj) VALUES (360, 'EMP360 ', 'GESTORA TRES SEIS', 11222333, 1, 81)");
		jdbc.update("INSERT INTO empresa.tEmprMduloCompl (cEmprWebCtdia, nMduloComplWebCtdia) VALUES (360, 1), (360, 2)");
		EmpresaFundos empresa = null;
		// Scans the whole list for code 360 and keeps the last match. If there is no match,
		// empresa stays null and the next assertion fails with NullPointerException.
		for (EmpresaFundos item : DadosFundosFactory.getEmpresaService().obterListaEmpresasFundos()) {
			if (Integer.valueOf(360).equals(item.getCodigo())) {
				empresa = item;
			}
		}
		assertEquals("EMP360", empresa.getCodigoExterno());
		assertEquals(2, empresa.getListaModuloComplementarEmpresa().size());
	}

	@Test
	public void datasDeLiquidacaoDoResgate() {
		// a Friday: four business days later is the next Thursday
		GregorianCalendar sexta = new GregorianCalendar(2026, Calendar.DECEMBER, 11);
		// Physical settlement uses qtDiasLiqFisSAIDA 1 from cadastrar. One business day after the
		// Friday skips the weekend to day 14, three calendar days later. Financial day 17 comes
		// from qtDiasLiqFinanSAIDA 4.
		Movimento movimento = DadosFundosFactory.getFundosService().obterDataMovimentoLiquidacao(fundo("FUNDO1"), sexta, false);
		GregorianCalendar financeira = new GregorianCalendar();
		financeira.setTime(movimento.getDataLiquidacaoFinanceira());
		assertEquals(17, financeira.get(Calendar.DAY_OF_MONTH));
		GregorianCalendar fisica = new GregorianCalendar();
		fisica.setTime(movimento.getDataLiquidacaoFisica());
		assertEquals(14, fisica.get(Calendar.DAY_OF_MONTH));
	}

	/** Fund FDT045 in the back-office database: its client, manager, custodian, administrator and two positions. */
	private static JdbcTemplate fundoLegado() {
		// Uses the legacy data source, not the custody one used by the other tests.
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSourceLegado"));
		// Deletes positions, parameters, performance and the fund before the administrator and
		// clients those rows name. It then inserts in the reverse order, clients first.
		jdbc.update("DELETE FROM webproprietaria.COT_POSICAO_FUNDO WHERE CD_FUNDO = 'FDT045'");
		jdbc.update("DELETE FROM webproprietaria.COT_FUNDO_PARAMETRO WHERE CD_FUNDO = 'FDT045'");
		jdbc.update("DELETE FROM webproprietaria.COT_FUNDO_PERFORMANCE WHERE CD_FUNDO = 'FDT045'");
		jdbc.update("DELETE FROM webproprietaria.COT_FUNDO WHERE CD_FUNDO = 'FDT045'");
		jdbc.update("DELETE FROM webproprietaria.COT_ADMINISTRADOR WHERE CD_ADMINISTRADOR = 'ADM045'");
		jdbc.update("DELETE FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE IN ('FDT045', 'GES045', 'CUS045')");
		jdbc.update("INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NM_ABREVIADO, NO_CGC, NO_CPF) VALUES "
				+ "('FDT045', 'J', 'FUNDO DETALHE RF', 'FD RF', 11222333000181, NULL), "
				+ "('GES045', 'F', 'JOAO GESTOR', NULL, NULL, 12345678909), "
				+ "('CUS045', 'J', 'BANCO CUSTODIANTE', NULL, 33000167000101, NULL)");
		jdbc.update("INSERT INTO webproprietaria.COT_ADMINISTRADOR (CD_ADMINISTRADOR, CD_CLIENTE) VALUES ('ADM045', 'CUS045')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO (CD_FUNDO, CD_GESTOR, CD_ADMINISTRADOR, CD_CUSTODIANTE, CD_EMPRESA, "
				+ "DS_LOCALIDADE) VALUES ('FDT045', 'GES045', 'ADM045', 'CUS045', 'EMP1', 'SAO PAULO')");
		// Two positions on consecutive days, with closing quotas 1.5 and 1.75 and flags F and A.
		jdbc.update("INSERT INTO webproprietaria.COT_POSICAO_FUNDO (CD_FUNDO, DT_POSICAO, VL_COTA_FECHAMENTO, IC_AF_POSICAO) VALUES "
				+ "('FDT045', DATE '2026-12-10', 1.5, 'F'), ('FDT045', DATE '2026-12-11', 1.75, 'A')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO_PARAMETRO (CD_FUNDO, QT_DIAS_LIQ_FINAN_SAIDA, IC_SN_RESGATE, "
				+ "CD_CRITERIO_RESGATE, IC_SN_PERFORMANCE, IC_SN_INV_QUALIFICADO) VALUES ('FDT045', 3, 'S', 'F', 'S', 'N')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO_PERFORMANCE (CD_FUNDO, CD_INDEXADOR_PERFORMANCE, PC_ALIQUOTA_PERFORMANCE, "
				+ "PC_ALIQUOTA_INDEXADOR) VALUES ('FDT045', 'CDI', 20, 100)");
		// Returned so callers can add more rows on the same legacy data source.
		return jdbc;
	}

	@Test
	public void detalheDoFundoDaBaseLegado() {
		// The service fills fundo in place across four calls, each adding one part: basic data,
		// positions, parameters and performance.
		fundoLegado();
		IFundosService servico = DadosFundosFactory.getFundosService();
		Fundo fundo = fundo("FDT045");
		servico.obterDadosBasicosFundo(fundo);
		assertEquals("FUNDO DETALHE RF", fundo.getRazaoSocial());
		// The custodian's name comes from the COT_CLIENTE row that the fund's CD_CUSTODIANTE
		// names, CUS045.
		assertEquals("BANCO CUSTODIANTE", fundo.getCustodiante().getRazaoSocial());
		assertEquals("SAO PAULO", fundo.getLocal());
		servico.obterDadosPosicaoFundo(fundo);
		// Both position rows are expected to collapse into one open entry. The earlier closing
		// quota, 1.5, becomes the opening quota and the later 1.75 becomes the closing quota.
		// compareTo ignores scale, unlike equals.
		assertEquals(1, fundo.getPosicaoFundo().size());
		assertTrue(fundo.getPosicaoFundo().get(0).getAberto().booleanValue());
		assertEquals(0, new java.math.BigDecimal("1.5").compareTo(fundo.getPosicaoFundo().get(0).getValorCotaAbertura()));
		assertEquals(0, new java.math.BigDecimal("1.75").compareTo(fundo.getPosicaoFundo().get(0).getValorCotaFechamento()));
		servico.obterParametrosFundo(fundo);
		// The expected 3 is the value in COT_FUNDO_PARAMETRO, not the 4 registered in BackOffice,
		// so the parameters are read from the legacy base.
		assertEquals(Integer.valueOf(3), fundo.getFundoParametro().getQuantidadeDiasLiqFinanceiraResgate());
		assertEquals(CriterioResgate.FIFO, fundo.getFundoParametro().getCriterioResgateDefault());
		servico.obterDadosPerformanceFundo(fundo);
		assertEquals("CDI", fundo.getFundoPerformance().getFundoPerformanceIndex().get(0).getCdIndexadorPerformance());
	}

	@Test
	public void grupoDeFundosCriadoAssociadoListadoERemovido() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		jdbc.update("DELETE FROM fundos.tFundoInvesWebCtdia WHERE cFundoInvesSistExter = 'FGR045'");
		jdbc.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesSistExter, iFundoInvesWebCtdia) VALUES ('FGR045', 'FUNDO GRUPO')");
		IFundosService servico = DadosFundosFactory.getFundosService();
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(4501));
		GrupoFundo grupo = new GrupoFundo();
		grupo.setDescricao("RENDA FIXA");
		// Every later call receives this same grupo instance, so the group created here is the one
		// that is associated, listed and deleted.
		servico.inserirGrupoFundo(grupo, usuario);
		// The fund list is an XML document that names funds by external code. The expected result
		// on success is 0.
		assertEquals(Integer.valueOf(0), servico.associarFundoNoGrupo(grupo, "<ListaFundos><fundo id=\"FGR045\"/></ListaFundos>"));
		assertEquals(1, servico.obterGrupoFundosEmpresa(usuario).size());
		List<Fundo> fundos = servico.obterFundosGrupoEmpresa(usuario, grupo);
		assertEquals(1, fundos.size());
		assertEquals("FUNDO GRUPO", fundos.get(0).getRazaoSocial());
		// Deleting returns 0 the first time and -1 once the group is gone, and the group list is
		// empty in between.
		assertEquals(Integer.valueOf(0), servico.deletarGrupoFundos(grupo));
		assertEquals(0, servico.obterGrupoFundosEmpresa(usuario).size());
		assertEquals(Integer.valueOf(-1), servico.deletarGrupoFundos(grupo));
	}

	@Test
	public void fundosDoPerfilEditadoDentreOsQueOEditorVe() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// Clears profiles 3611 and 3612, the funds and modules of company 361 and the company
		// itself, removing link rows before the rows they name.
		jdbc.update("DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia IN (3611, 3612)");
		jdbc.update("DELETE FROM perfil.tPrfilAcssoWebCtdia WHERE cPrfilAcssoWebCtdia IN (3611, 3612)");
		jdbc.update("DELETE FROM fundos.tFundoInvesWebCtdia WHERE cEmprWebCtdia = 361");
		jdbc.update("DELETE FROM empresa.tEmprMduloCompl WHERE cEmprWebCtdia = 361");
		jdbc.update("DELETE FROM empresa.tEmprWebCtdia WHERE cEmprWebCtdia = 361");
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, "
				+ "cCtrlCpfCnpj) VALUES (361, 'EMP361', 'GESTORA 361', 11222333, 1, 81)");
		jdbc.update("INSERT INTO empresa.tEmprMduloCompl (cEmprWebCtdia, nMduloComplWebCtdia) VALUES (361, 1)");
		// Two funds of company 361 share the CNPJ root 11444777, with branches 1 and 2.
		jdbc.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, "
				+ "cEmprWebCtdia, cCnpjFundoInvesWebCtdia, cFlialCnpjFundoInvesWebCtdia, cCtrlCnpjFundoInvesWebCtdia) VALUES "
				+ "(3611, 'F3611', 'FUNDO 3611', 361, 11444777, 1, 61), (3612, 'F3612', 'FUNDO 3612', 361, 11444777, 2, 42)");
		// Both profiles belong to module 1, the only module company 361 has. The editor is 3611
		// and the edited profile is 3612.
		jdbc.update("INSERT INTO perfil.tPrfilAcssoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, iPrfilAcssoWebCtdia, "
				+ "nMduloComplWebCtdia) VALUES (3611, 361, 'EDITOR', 1), (3612, 361, 'EDITADO', 1)");
		// the editor sees only fund 3611
		jdbc.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
				+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (3611, 361, 3611, 0, 0)");
		Perfil editor = new Perfil();
		editor.setCodigo(Integer.valueOf(3611));
		Perfil editado = new Perfil();
		editado.setCodigo(Integer.valueOf(3612));
		ModuloComplementar modulo = new ModuloComplementar();
		modulo.setNumero(Short.valueOf((short) 1));
		// Lists the companies for the edited profile as seen by the editor in module 1. Only
		// company 361 is expected.
		List<EmpresaFundos> empresas = DadosFundosFactory.getEmpresaService().obterListaEmpresasFundos(editado, editor, modulo);
		assertEquals(1, empresas.size());
		assertEquals("EMP361", empresas.get(0).getCodigoExterno());

		IFundosService servico = DadosFundosFactory.getFundosService();
		Fundo um = new Fundo();
		um.setIdFundo(Integer.valueOf(3611));
		Fundo dois = new Fundo();
		dois.setIdFundo(Integer.valueOf(3612));
		// Asks to give the edited profile both funds. Only 3611, the fund the editor sees, is
		// expected to be kept.
		servico.atualizarListaFundos(Arrays.asList(um, dois), editado, editor);
		List<Fundo> fundos = servico.obterListaFundos(editado, editado);
		assertEquals(1, fundos.size());
		assertEquals("F3611", fundos.get(0).getIdFundoExterno());
	}

	@Test
	public void patrimonioDoDistribuidorERentabilidadeDoFundo() {
		// Builds on fundoLegado's fund and positions, then adds a distributor, a shareholder under
		// that distributor, one application and one redemption.
		JdbcTemplate jdbc = fundoLegado();
		jdbc.update("DELETE FROM webproprietaria.COT_MOVIMENTO WHERE ID_NOTA IN (45001, 45002)");
		jdbc.update("DELETE FROM webproprietaria.COT_COTISTA WHERE CD_COTISTA = 'C045'");
		jdbc.update("DELETE FROM webproprietaria.COT_DISTRIBUIDOR WHERE CD_DISTRIBUIDOR = 'D045'");
		jdbc.update("DELETE FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE IN ('DIS045', 'CTS045')");
		jdbc.update("INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NO_CGC, NO_CPF) VALUES "
				+ "('DIS045', 'J', 'CORRETORA 045', 11444777000161, NULL), ('CTS045', 'F', 'MARIA COTISTA', NULL, 11144477735)");
		jdbc.update("INSERT INTO webproprietaria.COT_DISTRIBUIDOR (CD_DISTRIBUIDOR, CD_CLIENTE) VALUES ('D045', 'DIS045')");
		jdbc.update("INSERT INTO webproprietaria.COT_COTISTA (CD_COTISTA, CD_CLIENTE, CD_DISTRIBUIDOR) VALUES ('C045', 'CTS045', 'D045')");
		// An application of 100 quotas at 1.5 (150) and a redemption of 40 quotas at 1.75 (70).
		jdbc.update("INSERT INTO webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, QT_COTAS, VL_COTA, "
				+ "VL_BRUTO, VL_LIQUIDO) VALUES (45001, 'FDT045', 'C045', 'A', DATE '2026-12-10', 100, 1.5, 150, 150), "
				+ "(45002, 'FDT045', 'C045', 'R', DATE '2026-12-11', 40, 1.75, 70, 70)");
		br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor distribuidor =
				new br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor();
		distribuidor.setCodigoExterno("D045");
		IFundosService servico = DadosFundosFactory.getFundosService();
		List<br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoPatrimonioCotistaFundo> patrimonio =
				servico.obterPatrimonioDistribuidor(new GregorianCalendar(2026, Calendar.DECEMBER, 11).getTime(), distribuidor, fundo("FDT045"));
		// Expected values: 100 − 40 leaves 60 quotas, and 60 × 1.75, the closing quota of the
		// queried day, gives 105.
		assertEquals(1, patrimonio.size());
		assertEquals(0, new java.math.BigDecimal("60").compareTo(patrimonio.get(0).getQuantidadeTotalCotasCotistaFundo()));
		assertEquals(0, new java.math.BigDecimal("105").compareTo(patrimonio.get(0).getValorTotalBrutoCotistaFundo()));

		List<Fundo> rentabilidade = servico.obterRentabilidadeFundo("<ListaFundos><fundo id=\"FDT045\"/></ListaFundos>");
		assertEquals(1, rentabilidade.size());
		// (1.75 − 1.5) / 1.5 = 0.1666…, which is 16.67 percent at two decimals. equals against the
		// scale-2 BigDecimal demands exactly that scale.
		assertEquals(new java.math.BigDecimal("16.67"), rentabilidade.get(0).getFundoRentabilidade().getPercentDia());
	}
}
