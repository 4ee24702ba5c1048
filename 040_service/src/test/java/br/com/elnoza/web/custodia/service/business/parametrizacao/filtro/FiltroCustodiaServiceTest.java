/*
 * Checks the feature-rollout filter service against rows written straight into the database after
 * the context refreshes. The empresa helper rebuilds each company's code and CNPJ from the same
 * index the seed loop uses, so the objects passed in match the seeded rows. Each test calls the
 * one service fetched in setup and checks a boolean answer, the filled filter bean, or the exact
 * exception message for an unknown filter, a company outside a filter or a bad document.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.filtro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacaoUsuario;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.SituacaoFiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.exception.FiltroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.io.File;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The feature-rollout filter, through FiltroImplantacaoFactory as the webapp wires it (framework
 * context, stand-in database and this part's fragment). Filter 500 (active) reaches company 9501 and
 * the CPF 123456789-09 in it; company 9503 is included and excepted; 9502 is outside; filter 501 is
 * inactive.
 */
public class FiltroCustodiaServiceTest {

	private static XmlWebApplicationContext contexto;

	/**
	 * Fetched from FiltroImplantacaoFactory only after the refresh and shared by every test.
	 */
	private static IFiltroCustodiaService servico;

	@BeforeClass
	public static void iniciar() throws Exception {
		// app.properties is pointed at the test classpath copy before the context is built.
		System.setProperty("app.properties", new File(FiltroCustodiaServiceTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(new MockServletContext());
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/stubs-db-context.xml", "classpath:META-INF/spring/045_business-context.xml",
				"classpath:META-INF/spring/040_service-context.xml"});
		contexto.refresh();
		JdbcTemplate base = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// Company i, for i from 1 to 3, gets code 9500+i, CNPJ base 60746900+i, branch 1 and check
		// digits 10+i; for i = 2 that is 9502, 60746902, 1 and 12.
		for (int i = 1; i <= 3; i++) {
			base.update("MERGE INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
					+ "VALUES (?, ?, ?, 1, ?)", 9500 + i, "Empresa " + i, 60746900 + i, 10 + i);
		}
		base.update("MERGE INTO filtro.tFiltrImpltFuncl (cFiltrImpltFuncl, iFiltrImpltFuncl, cIndcdSitFiltrImplt) VALUES (500, 'Novo extrato', 'A')");
		base.update("MERGE INTO filtro.tFiltrImpltFuncl (cFiltrImpltFuncl, iFiltrImpltFuncl, cIndcdSitFiltrImplt) VALUES (501, 'Novo menu', 'I')");
		// The third value separates inclusion (0) from exception (1), as the 9503 rows show; the
		// start date is one day back so every row is already in force.
		String empresa = "MERGE INTO filtro.tFiltrImpltEmpr (cFiltrImpltFuncl, cEmprWebCtdia, cIndcdConfgFiltrExcec, dInicVgciaFiltrImplt) "
				+ "VALUES (?, ?, ?, DATEADD(DAY, ?, CURRENT_DATE))";
		base.update(empresa, 500, 9501, 0, -1);
		base.update(empresa, 500, 9503, 0, -1);
		// 9503 gets an exception row beside its inclusion, which takes it back out of filter 500.
		base.update(empresa, 500, 9503, 1, -1);
		// 9501 is also listed under the inactive filter 501.
		base.update(empresa, 501, 9501, 0, -1);
		// The CPF row stores base 123456789 with check digits 9, inside company 9501, under filter
		// 500.
		base.update("MERGE INTO filtro.tFiltrImpltUsuar (cFiltrImpltFuncl, cEmprWebCtdia, cCpfCnpj, cCtrlCpfCnpj, "
				+ "cIndcdConfgFiltrExcec, dInicVgciaFiltrImplt) VALUES (500, 9501, 123456789, 9, 0, DATEADD(DAY, -1, CURRENT_DATE))");
		servico = FiltroImplantacaoFactory.getFiltroImplantacaoService();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	/**
	 * Rebuilds company i with the same code and CNPJ parts as the seed loop.
	 */
	private static Empresa empresa(int i) {
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(9500 + i));
		empresa.setCnpj(new Cnpj(Integer.valueOf(60746900 + i), Integer.valueOf(1), Integer.valueOf(10 + i)));
		return empresa;
	}

	/**
	 * Every user built here has number 77; the tests vary only the CPF and the company index.
	 */
	private static Usuario usuario(String cpf, int empresa) {
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(77));
		ChaveAcessoUsuario chave = new ChaveAcessoUsuario();
		Documento documento = new Documento();
		documento.setNumero(cpf);
		chave.setDocumento(documento);
		usuario.setChaveAcesso(chave);
		usuario.setEmpresa(empresa(empresa));
		return usuario;
	}

	@Test
	public void recursoApareceParaUmaEmpresaENaoParaOutra() {
		// A company with an inclusion row is reached, while 9502 has none under filter 500.
		assertTrue(servico.verificarEmpresaFiltro(500, empresa(1)));
		assertFalse(servico.verificarEmpresaFiltro(500, empresa(2)));

		// With false the inclusion record is returned, filled with the company name and CNPJ read
		// from the database.
		FiltroImplantacaoEmpresa filtro = (FiltroImplantacaoEmpresa) servico.obterFiltroEmpresa(500, empresa(1), false);
		assertTrue(filtro.isAtivo());
		assertEquals(SituacaoFiltroImplantacao.ATIVO, filtro.getSituacao());
		assertEquals("Empresa 1", filtro.getEmpresa().getRazaoSocial());
		assertEquals(empresa(1).getCnpj().getCnpjSemFormatacao(), filtro.getEmpresa().getCnpj().getCnpjSemFormatacao());
	}

	@Test
	public void excecaoTiraAEmpresaIncluida() {
		// 9503 has both inclusion and exception rows, and the check comes out false.
		assertFalse(servico.verificarEmpresaFiltro(500, empresa(3)));
		// With true the exception record is returned, and it is not active.
		FiltroImplantacao excecao = servico.obterFiltroEmpresa(500, empresa(3), true);
		assertFalse(excecao.isAtivo());
	}

	@Test
	public void empresaForaDoFiltroNaoCadastrada() {
		try {
			// 9502 has no row under filter 500, so fetching its record throws instead of returning
			// a value.
			servico.obterFiltroEmpresa(500, empresa(2), false);
			fail();
		} catch (FiltroCustodiaServiceException e) {
			assertEquals("Filtro [500] não cadastrado para Empresa: [9502]", e.getMessage());
		}
	}

	@Test
	public void filtroInativoNaoAlcancaNinguem() {
		assertEquals(SituacaoFiltroImplantacao.INATIVO, servico.verificarSituacaoFiltro(501));
		assertEquals(SituacaoFiltroImplantacao.ATIVO, servico.verificarSituacaoFiltro(500));
		// 9501 has a row under 501, yet the inactive filter reaches no one.
		assertFalse(servico.verificarEmpresaFiltro(501, empresa(1)));
		try {
			// An unknown filter id throws rather than returning a status.
			servico.verificarSituacaoFiltro(599);
			fail();
		} catch (FiltroCustodiaServiceException e) {
			assertEquals("Filtro não cadastrado.", e.getMessage());
		}
	}

	@Test
	public void usuarioPeloCpfNaEmpresa() {
		// CPF 12345678909 matches the seeded base 123456789 with check digits 09, but only within
		// company 9501; the same CPF in 9502 and another CPF in 9501 are not reached.
		assertTrue(servico.verificarUsuarioFiltro(500, usuario("12345678909", 1)));
		assertFalse(servico.verificarUsuarioFiltro(500, usuario("12345678909", 2)));
		assertFalse(servico.verificarUsuarioFiltro(500, usuario("98765432100", 1)));

		FiltroImplantacaoUsuario filtro = (FiltroImplantacaoUsuario) servico.obterFiltroUsuario(500, usuario("12345678909", 1), false);
		assertTrue(filtro.isAtivo());
		assertEquals("12345678909", filtro.getUsuario().getChaveAcesso().getDocumento().getNumero());
	}

	@Test
	public void documentoSemOnzeDigitosRecusado() {
		try {
			// A 3-digit document is rejected, and the message quotes the value received.
			servico.obterFiltroUsuario(500, usuario("123", 1), false);
			fail();
		} catch (FiltroCustodiaServiceException e) {
			assertEquals("Número de documento inválido. [123]", e.getMessage());
		}
	}
}
