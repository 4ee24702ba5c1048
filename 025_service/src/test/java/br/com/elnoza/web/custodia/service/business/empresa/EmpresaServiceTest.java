/*
 * Tests the company service against the database configured by ContextoEmpresa's Spring context.
 * The class setup runs once: it empties the company and link tables and refills them with two
 * companies, two modules and one legacy row. Before each test a fresh session is opened and the
 * service is fetched from EmpresaFactory. The tests then check the fields read, filtering by
 * module, caching of the profile's company in the session, and the legacy flag.
 */
package br.com.elnoza.web.custodia.service.business.empresa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.exception.EmpresaCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The companies through EmpresaFactory, the part's Spring fragment and the DAO on the
 * stand-in database.
 */
public class EmpresaServiceTest {

	/**
	 * Fetched again from the factory before every test, after that test's session has been opened.
	 */
	private IEmpresaService servico;

	@BeforeClass
	public static void cadastrarEmpresas() {
		JdbcTemplate base = ContextoEmpresa.base();
		// The link rows are deleted before the companies. Every run then starts from exactly the
		// two companies inserted below.
		base.update("DELETE FROM empresa.tEmprMduloCompl");
		base.update("DELETE FROM empresa.tEmprWebCtdia");
		// MERGE ... KEY updates or inserts by key, so a rerun does not fail on the module rows
		// already present.
		base.update("MERGE INTO empresa.tMduloComplWebCtdia (nMduloComplWebCtdia, iMduloComplWebCtdia) KEY (nMduloComplWebCtdia) VALUES (1, 'Fundos'), (2, 'Clearings')");
		// Company 10 is an administrator, with 2 masters, a manager limit of 3 and the external
		// code 'E10 ' with a trailing space. Company 20 has branch 0 and a manager limit of 1.
		base.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj,"
				+ " cCtrlCpfCnpj, qMsterEmpr, cIndcdEmprAdm, cIndcdClasfEmpr, qMaxGestorAcsso) VALUES (10, 'E10 ', 'Gestora Dez SA',"
				+ " 12345678, 1, 95, 2, TRUE, NULL, 3), (20, 'E20', 'Gestora Vinte SA', 87654321, 0, 10, 1, FALSE, NULL, 1)");
		// Company 10 is linked to modules 1 and 2, and company 20 only to module 2. The module
		// checks below depend on this.
		base.update("INSERT INTO empresa.tEmprMduloCompl (cEmprWebCtdia, nMduloComplWebCtdia) VALUES (10, 1), (10, 2), (20, 2)");
		// Only E10 gets a legacy row, flagged 'S'. E20 has none.
		base.update("MERGE INTO webproprietaria.COT_EMPRESA (CD_EMPRESA, NM_EMPRESA, NO_CGC_EMPRESA, IC_SN_FEITO_CONFERIDO) KEY (CD_EMPRESA) VALUES ('E10', 'Gestora Dez SA', 12345678000195, 'S')");
	}

	@Before
	public void abrirSessao() {
		// A new session per test keeps session attributes such as DATA_EMPRESA_CUSTODIA from
		// leaking from one test into the next.
		ContextoEmpresa.novaSessao();
		servico = EmpresaFactory.getEmpresaService();
	}

	/**
	 * Builds a module that carries only its number, which is enough for the calls below that take
	 * a module.
	 */
	private static ModuloComplementar modulo(int numero) {
		ModuloComplementar modulo = new ModuloComplementar();
		modulo.setNumero(Short.valueOf((short) numero));
		return modulo;
	}

	@Test
	public void leAEmpresaEListaSeusModulos() {
		Empresa empresa = servico.obterEmpresa(Integer.valueOf(10), modulo(1));
		assertEquals("Gestora Dez SA", empresa.getRazaoSocial());
		// The stored code is 'E10 ', but the test expects the trailing space to be gone after
		// reading.
		assertEquals("E10", empresa.getCodigoExterno());
		// The parts 12345678, 1 and 95 are formatted as 12.345.678/0001-95, with the branch padded
		// to four digits.
		assertEquals("12.345.678/0001-95", empresa.getCnpj().getCnpjFormatado());
		assertEquals(Short.valueOf((short) 2), empresa.getQtdMaster());
		assertTrue(empresa.getIndicadorEmpresaAdministradora());

		List<ModuloComplementar> modulos = servico.listarModulosComplementares(empresa);
		assertEquals(2, modulos.size());
		// The modules come back in number order: 1 (Fundos) first, then 2 (Clearings).
		assertEquals(Short.valueOf((short) 1), modulos.get(0).getNumero());
		assertEquals("Fundos", modulos.get(0).getNome());
		assertEquals("Clearings", modulos.get(1).getNome());
		// This value comes from qMaxGestorAcsso, which is 3 for company 10.
		assertEquals(Integer.valueOf(3), servico.verificarMaximoGestorAcesso(empresa));
	}

	@Test
	public void empresaForaDoModuloERecusada() {
		try {
			// Company 20 is linked only to module 2, so asking for it under module 1 must throw.
			// The message names both codes.
			servico.obterEmpresa(Integer.valueOf(20), modulo(1));
			fail();
		} catch (EmpresaCustodiaServiceException e) {
			assertEquals("Empresa n\u00e3o associada ao m\u00f3dulo informado. C\u00f3digo Empresa:[20] C\u00f3digo M\u00f3dulo:[1]",
					e.getMessage());
		}
	}

	@Test
	public void empresaDoPerfilFicaNaSessao() {
		IObjectManager objectManager = (IObjectManager) ContextoEmpresa.bean("objectManager");
		// With no profile in the session, the overload without a code returns null.
		assertNull(servico.obterEmpresa(modulo(2)));

		Perfil perfil = new Perfil();
		Empresa doPerfil = new Empresa();
		doPerfil.setCodigo(Integer.valueOf(20));
		perfil.setEmpresa(doPerfil);
		// The profile's company carries only code 20, so the service has to load the full row
		// itself.
		objectManager.setSessionAttribute("DATA_PERFIL_CUSTODIA", perfil);

		Empresa empresa = servico.obterEmpresa(modulo(2));
		assertEquals("Gestora Vinte SA", empresa.getRazaoSocial());
		// no branch: 0000
		assertEquals(Integer.valueOf(0), empresa.getCnpj().getFilial());
		// The loaded company replaces the bare one inside the profile and is also cached under
		// DATA_EMPRESA_CUSTODIA.
		assertSame(empresa, perfil.getEmpresa());
		assertSame(empresa, objectManager.getSessionAttribute("DATA_EMPRESA_CUSTODIA"));
		// from the session now, whatever the module
		assertSame(empresa, servico.obterEmpresa(modulo(1)));
	}

	@Test
	public void listaAtivasAgrupaOsModulosPorEmpresa() {
		// Both companies are returned, with company 10 first. Its two link rows are folded into
		// one entry holding both modules.
		List<Empresa> todas = servico.listarEmpresasAtivas2();
		assertEquals(2, todas.size());
		assertEquals(Integer.valueOf(10), todas.get(0).getCodigo());
		assertEquals(2, todas.get(0).getListaModuloComplementarEmpresa().size());

		List<Empresa> doModulo = servico.listarEmpresasAtivas(modulo(1));
		// Under module 1 only company 10 remains, since company 20 belongs only to module 2.
		assertEquals(1, doModulo.size());
		assertEquals(Integer.valueOf(10), doModulo.get(0).getCodigo());
	}

	@Test
	public void feitoConferidoPeloCodigoLegado() {
		Empresa empresa = new Empresa();
		empresa.setCodigoExterno("E10");
		assertTrue(servico.verificarEmpresaFeitoConferido(empresa));
		// Besides returning the answer, the call sets the indicator on the object it was given.
		assertTrue(empresa.getIndicadorEmpresaFeitoConferido());

		Empresa semParametro = new Empresa();
		semParametro.setCodigoExterno("E20");
		// E20 has no legacy row, so the check returns false.
		assertFalse(servico.verificarEmpresaFeitoConferido(semParametro));
	}

	@Test
	public void buscaPorCnpjEPorCodigoExterno() {
		Empresa porCnpj = new Empresa();
		porCnpj.setCnpj(new br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj(Integer.valueOf(12345678),
				Integer.valueOf(1), Integer.valueOf(95)));
		// The lookup is made by the three CNPJ parts, which match company 10's row.
		Empresa achada = servico.obterEmpresaPorCnpj(porCnpj);
		assertEquals(Integer.valueOf(10), achada.getCodigo());
		assertEquals("Gestora Dez SA", achada.getRazaoSocial());
		// only the first row is read: one module
		assertEquals(1, achada.getListaModuloComplementarEmpresa().size());

		Empresa porCodigo = new Empresa();
		porCodigo.setCodigoExterno("E10");
		Empresa lida = servico.obterEmpresa(porCodigo);
		assertEquals(Integer.valueOf(10), lida.getCodigo());
		// every row adds its module
		assertEquals(2, lida.getListaModuloComplementarEmpresa().size());
		assertEquals(Short.valueOf((short) 1), lida.getListaModuloComplementarEmpresa().get(0).getNumero());
		assertEquals(Short.valueOf((short) 2), lida.getListaModuloComplementarEmpresa().get(1).getNumero());
	}
}
