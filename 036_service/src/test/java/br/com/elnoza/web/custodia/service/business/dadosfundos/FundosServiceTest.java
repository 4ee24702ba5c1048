package br.com.elnoza.web.custodia.service.business.dadosfundos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadosfundos.exception.FundosException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;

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
 * Fund data (job G-17) through the part's Spring fragment, DadosFundosFactory and the fund back-office
 * web services (stand-in back-office): a fund's registration, its redemption criteria, settlement dates;
 * the companies with funds from the stand-in database.
 */
public class FundosServiceTest {

	private static final long DIA = 24L * 60 * 60 * 1000;

	private static ClassPathXmlApplicationContext contexto;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/036_service-context.xml",
				"webservices-test-context.xml");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	private static Map<String, Object> mapa(Object... chaveValor) {
		Map<String, Object> mapa = new HashMap<String, Object>();
		for (int i = 0; i < chaveValor.length; i += 2) {
			mapa.put((String) chaveValor[i], chaveValor[i + 1]);
		}
		return mapa;
	}

	@Before
	public void cadastrar() {
		BackOffice.get().limpar();
		Date hoje = new Date();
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

	private static Fundo fundo(String codigo) {
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno(codigo);
		return fundo;
	}

	@Test
	public void leFundoECriteriosDeResgate() {
		IFundosService servico = DadosFundosFactory.getFundosService();
		Fundo fundo = fundo("fundo1");
		assertSame(fundo, servico.consultarCadastroFundo(fundo));
		assertEquals("FUNDO UM RENDA FIXA", fundo.getRazaoSocial());
		assertEquals(CriterioResgate.FIFO, fundo.getFundoParametro().getCriterioResgateDefault());
		assertEquals(Integer.valueOf(4), fundo.getFundoParametro().getQuantidadeDiasLiqFinanceiraResgate());

		List<CriterioResgateFundo> criterios = servico.obterListaCriterioResgate(fundo, new GregorianCalendar());
		assertEquals(2, criterios.size());
		assertEquals("I", criterios.get(1).getCodigo());
	}

	@Test
	public void fundoDesconhecido() {
		IFundosService servico = DadosFundosFactory.getFundosService();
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
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, "
				+ "cCtrlCpfCnpj) VALUES (360, 'EMP360 ', 'GESTORA TRES SEIS', 11222333, 1, 81)");
		jdbc.update("INSERT INTO empresa.tEmprMduloCompl (cEmprWebCtdia, nMduloComplWebCtdia) VALUES (360, 1), (360, 2)");
		EmpresaFundos empresa = null;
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
		Movimento movimento = DadosFundosFactory.getFundosService().obterDataMovimentoLiquidacao(fundo("FUNDO1"), sexta, false);
		GregorianCalendar financeira = new GregorianCalendar();
		financeira.setTime(movimento.getDataLiquidacaoFinanceira());
		assertEquals(17, financeira.get(Calendar.DAY_OF_MONTH));
		GregorianCalendar fisica = new GregorianCalendar();
		fisica.setTime(movimento.getDataLiquidacaoFisica());
		assertEquals(14, fisica.get(Calendar.DAY_OF_MONTH));
	}
}
