/*
 * Runs the master-data sync robot on a web application context built from the framework, custody,
 * database, business and robot fragments. It checks that rows seeded in the orquestrador tables
 * come out as custody rows for the company, fund, operator and investors. It also calls the DAO
 * directly to check the change and empty-feed results. The seed is inserted once and all tests
 * share the database, so most tests run a full sync first to reach the same state whatever the
 * order. Results are read back with a JdbcTemplate.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoDAOException;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacao.IRoboSincronizacaoDAO;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The master-data sync robot, through RoboSincronizacaoFactory as the webapp wires it (framework
 * and custody contexts, stand-in database and this part's fragment), on a back-office feed of one
 * company, one fund, one distributor with an operator and two investors (a person and a company).
 */
public class RoboSincronizacaoTest {

	/**
	 * A web context, which needs a MockServletContext when there is no container.
	 */
	private static XmlWebApplicationContext contexto;

	/**
	 * Seeds the external feed and reads the synced rows.
	 */
	private static JdbcTemplate base;

	@BeforeClass
	public static void iniciar() throws Exception {
		// The classpath resource is turned into a file path and set before refresh, while the
		// context is still being built.
		System.setProperty("app.properties", new File(RoboSincronizacaoTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(new MockServletContext());
		// the schedule on, at its default time (02:00), away from the tests
		contexto.getEnvironment().setActiveProfiles("custodia-robos");
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/018_custodia-context.xml", "classpath:META-INF/spring/stubs-db-context.xml",
				"classpath:META-INF/spring/045_business-context.xml", "classpath:META-INF/spring/034_service-context.xml"});
		// Builds all beans; the robot factory is used only after this.
		contexto.refresh();
		base = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// The document number is split into root, branch and check digits, here 60746948, 1 and
		// 12.
		base.update("INSERT INTO orquestrador.tEmprSistExter (cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) VALUES ('EXT-E1', 'Gestora Alfa S.A.', 60746948, 1, 12)");
		base.update("INSERT INTO orquestrador.tFundoSistExter (cFundoInvesSistExter, iFundoInves, cCnpjFundoInves, cFlialCnpjFundoInves, cCtrlCnpjFundoInves, cIndcdSitFundoInves, cEmprCtdiaExter, nMduloComplWebCtdia) VALUES ('EXT-F1', 'Alfa FIM', 11222333, 1, 81, 'A', 'EXT-E1', 2)");
		base.update("INSERT INTO orquestrador.tDtdorSistExter (cDtdorFundoSistExter, iDtdorFundo, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) VALUES ('EXT-D1', 'Distribuidora Beta', 33444555, NULL, 66)");
		base.update("INSERT INTO orquestrador.tOperdSistExter (cOperdFundoInvesSistExter, iOperdFundoInves, cDtdorFundoSistExter) VALUES ('EXT-O1', 'Mesa Beta', 'EXT-D1')");
		// EXT-C1 has a NULL branch and reads back as a natural person: 123456789 with check 9
		// formats as 123.456.789-09. EXT-C2 has branch 1 and reads back as a company.
		base.update("INSERT INTO orquestrador.tCtstaSistExter (cSglCtstaSistExter, iCtsta, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, cOperdFundoInvesSistExter) VALUES ('EXT-C1', 'Maria Souza', 123456789, NULL, 9, 'EXT-O1')");
		base.update("INSERT INTO orquestrador.tCtstaSistExter (cSglCtstaSistExter, iCtsta, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, cOperdFundoInvesSistExter) VALUES ('EXT-C2', 'Gama Ltda', 44555666, 1, 20, 'EXT-O1')");
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Test
	public void sincronizacaoCompletaCarregaEmpresasEFundos() {
		// The scheduler bean is present with the profile set in iniciar.
		assertTrue(contexto.containsBean("roboSincronizacaoScheduler"));
		RoboSincronizacaoFactory.getRoboSincronizacao().executarSincronizacaoCompleta();

		Map<String, Object> empresa = base.queryForMap("SELECT * FROM empresa.tEmprWebCtdia WHERE cEmprCtdiaExter = 'EXT-E1'");
		assertEquals("Gestora Alfa S.A.", empresa.get("iRzScial"));
		Map<String, Object> fundo = base.queryForMap("SELECT * FROM fundos.tFundoInvesWebCtdia WHERE cFundoInvesSistExter = 'EXT-F1'");
		// The fund is tied to the internal company code that the same run created from EXT-E1.
		assertEquals(empresa.get("cEmprWebCtdia"), fundo.get("cEmprWebCtdia"));
		assertEquals("Alfa FIM", fundo.get("iFundoInvesWebCtdia"));
		assertEquals(2, ((Number) fundo.get("nMduloComplWebCtdia")).intValue());
		// The operator is found through its distributor's external code, and both investors of
		// EXT-O1 must point to it.
		Integer operador = base.queryForObject("SELECT o.cOperdWebCtdia FROM fundos.tOperdWebCtdia o JOIN fundos.tDtdorFundoWebCtdia d "
				+ "ON d.cDtdorFundoWebCtdia = o.cDtdorFundoWebCtdia WHERE d.cDtdorFundoSistExter = 'EXT-D1'", Integer.class);
		assertEquals(2, base.queryForObject("SELECT COUNT(*) FROM perfil.tCtstaWebCtdia WHERE cOperdWebCtdia = ?", Integer.class,
				operador).intValue());

		// nothing changed in the feed: a second run has nothing to load and ends normally
		RoboSincronizacaoFactory.getRoboSincronizacao().executarSincronizacaoCompleta();
		// A second run must not duplicate the company.
		assertEquals(1, base.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia WHERE cEmprCtdiaExter = 'EXT-E1'",
				Integer.class).intValue());
	}

	@Test
	public void alteracaoNoFeedVoltaComoAlteracao() {
		IRoboSincronizacaoDAO dao = (IRoboSincronizacaoDAO) contexto.getBean("roboSincronizacaoDAO");
		// A full run first, so the fund already exists and the update then makes it differ.
		RoboSincronizacaoFactory.getRoboSincronizacao().executarSincronizacaoCompleta();
		base.update("UPDATE orquestrador.tFundoSistExter SET cIndcdSitFundoInves = 'I' WHERE cFundoInvesSistExter = 'EXT-F1'");
		Fundo filtro = new Fundo();
		filtro.setIdFundoExterno("EXT-F1");
		List<Fundo> fundos = dao.sincronizarFundos(filtro);
		assertEquals(1, fundos.size());
		// ALTERACAO marks a known fund that changed, and status 'I' reads back as not active.
		assertEquals("ALTERACAO", fundos.get(0).getObservacao());
		assertEquals(Boolean.FALSE, fundos.get(0).getAtivo());
		assertEquals(Short.valueOf((short) 2), fundos.get(0).getModuloComplementar().getNumero());
		// The same filter a second time finds nothing new, so the change is returned only once;
		// the message starts with CR LF.
		try {
			dao.sincronizarFundos(filtro);
			fail();
		} catch (RoboSincronizacaoDAOException e) {
			assertEquals("\r\nNão há fundos para sincronização.", e.getMessage());
		}
	}

	@Test
	public void cotistaSemFilialEPessoaFisica() {
		IRoboSincronizacaoDAO dao = (IRoboSincronizacaoDAO) contexto.getBean("roboSincronizacaoDAO");
		RoboSincronizacaoFactory.getRoboSincronizacao().executarSincronizacaoCompleta();
		// Deleting both investors makes them new again for the next call.
		base.update("DELETE FROM perfil.tCtstaWebCtdia WHERE cSglCtstaSistExter IN ('EXT-C1', 'EXT-C2')");
		// A null filter takes every pending investor.
		List<Cotista> cotistas = dao.sincronizarCotistas(null);
		assertEquals(2, cotistas.size());
		assertTrue(cotistas.get(0).getPessoa() instanceof PessoaFisica);
		assertEquals("123.456.789-09", ((PessoaFisica) cotistas.get(0).getPessoa()).getCpf().getCpfFormatado());
		assertTrue(cotistas.get(1).getPessoa() instanceof PessoaJuridica);
		// A new investor carries INCLUSAO, read here through getPessoaExposta.
		assertEquals("INCLUSAO", cotistas.get(1).getPessoa().getPessoaExposta());
		assertNotNull(cotistas.get(1).getOperador().getCodigo());
	}

	@Test
	public void erroForaDoBancoInterrompeAEtapa() {
		try {
			// An Empresa with no fields set fails before any database call with a
			// NullPointerException, which the robot wraps.
			RoboSincronizacaoFactory.getRoboSincronizacao().sincronizarEmpresas(new Empresa());
			fail();
		} catch (RoboSincronizacaoException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}
}
