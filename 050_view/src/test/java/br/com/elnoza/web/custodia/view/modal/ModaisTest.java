/*
 * Exercises the selection modal beans the way pages use them, resolving them by name from the
 * faces context, against rows inserted once for the whole class into two data sources. Each test
 * calls init on a modal with a profile and, for some modals, an XML list of companies, then reads
 * the modal's list of WrapperObject entries. Live search is driven by setting the filter flags and
 * campoBusca, and entries are selected by external code before the selection is read back.
 * visiveis counts the entries the last search left visible. getListaVazia and
 * getListaExcessoRegistros report the empty and over-limit states, and getTamanhoListaModal gives
 * each modal's limit.
 */
package br.com.elnoza.web.custodia.view.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.view.CustodiaFaces;

import java.util.List;

import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The selection modals as the screens use them: the session bean of
 * faces-config, init with the user's profile, the list read through its service from the stand-in
 * database, the live search, a selection made and read back; the list limit read from propConfig.
 */
@SuppressWarnings("unchecked")
public class ModaisTest {

	/**
	 * The profile code tied to the three inserted cotistas; perfil() builds a Perfil that carries
	 * it.
	 */
	private static final int PERFIL = 501;

	private CustodiaFaces faces;

	/**
	 * Runs once before all tests, so these rows are shared by every test, and tests that need
	 * extra rows insert their own. The cotista statement fixes cEmprWebCtdia at 10 in the SQL
	 * itself, and all three cotistas are tied to PERFIL. The legacy base receives one
	 * natural-person client and one legal-entity client, both registered as cotistas of company
	 * E1.
	 */
	@BeforeClass
	public static void cadastrar() {
		JdbcTemplate base = CustodiaFaces.base("custodiaDataSource");
		String cotista = "INSERT INTO perfil.tCtstaWebCtdia (nCtstaWebCtdia, cSglCtstaSistExter, iCtstaWebCtdia, cCpfCnpjCotista, "
				+ "cFlialCpfCnpjCotista, cCtrlCpfCnpjCotista, cEmprWebCtdia) VALUES (?, ?, ?, ?, ?, ?, 10)";
		base.update(cotista, 9001, "CTA", "ANA SOUZA", 123456789L, null, 9);
		base.update(cotista, 9002, "CTB", "BRUNO SILVA", 987654321L, null, 0);
		base.update(cotista, 9003, "CTC", "SILVA COMERCIO LTDA", 11222333L, 1, 81);
		base.update("INSERT INTO perfil.tPrfilCtstaWebCtdia (cPrfilAcssoWebCtdia, nCtstaWebCtdia) VALUES (?, 9001), (?, 9002), (?, 9003)", PERFIL, PERFIL, PERFIL);
		// MERGE with KEY writes module 2 whether or not a row for it already exists, instead of
		// failing on a duplicate.
		base.update("MERGE INTO empresa.tMduloComplWebCtdia (nMduloComplWebCtdia, iMduloComplWebCtdia) KEY (nMduloComplWebCtdia) VALUES (2, 'Clearings')");
		base.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj,"
				+ " cCtrlCpfCnpj, qMsterEmpr, cIndcdEmprAdm, cIndcdClasfEmpr, qMaxGestorAcsso) VALUES (10, 'E10', 'Gestora Dez SA',"
				+ " 12345678, 1, 95, 2, TRUE, NULL, 3), (20, 'E20', 'Administradora Vinte SA', 87654321, 0, 10, 1, FALSE, NULL, 1)");
		base.update("INSERT INTO empresa.tEmprMduloCompl (cEmprWebCtdia, nMduloComplWebCtdia) VALUES (10, 2), (20, 2)");
		JdbcTemplate legado = CustodiaFaces.base("custodiaDataSourceLegado");
		String cliente = "INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NM_ABREVIADO, NO_CPF, NO_CGC, IC_SN_BRASILEIRO) VALUES (?, ?, ?, ?, ?, ?, ?)";
		legado.update(cliente, "C1", "F", "MARIA SILVA", "MARIA", 12345678909L, null, "S");
		legado.update(cliente, "C2", "J", "EMPRESA XYZ LTDA", "XYZ", null, 55666777000104L, "N");
		legado.update("INSERT INTO webproprietaria.COT_COTISTA (CD_COTISTA, CD_CLIENTE, CD_EMPRESA) VALUES ('CT1', 'C1', 'E1'), ('CT2', 'C2', 'E1')");
	}

	@Before
	public void abrir() {
		faces = new CustodiaFaces();
	}

	@After
	public void fechar() {
		faces.release();
	}

	/**
	 * Resolves the name through the application's VariableResolver, just as an EL expression on a
	 * page would, so the bean comes with its configured scope and properties.
	 */
	private Object bean(String nome) {
		FacesContext context = faces.context;
		return context.getApplication().getVariableResolver().resolveVariable(context, nome);
	}

	private static Perfil perfil() {
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(PERFIL));
		return perfil;
	}

	/**
	 * Counts the entries flagged visible. Searches hide entries rather than remove them: in the
	 * tests, the list size stays the same while this count drops.
	 */
	private static int visiveis(List<WrapperObject<?>> lista) {
		int n = 0;
		for (WrapperObject<?> w : lista) {
			n += w.isVisible() ? 1 : 0;
		}
		return n;
	}

	/**
	 * init with false loads the profile's three cotistas, with CTA first, under a limit of 2. An
	 * empty search therefore shows all three and reports excess. Searching "silva" by name shows
	 * BRUNO SILVA and SILVA COMERCIO LTDA, which is within the limit and not empty. After "ctb"
	 * and then "CTC" are selected, the selection holds only CTC.
	 */
	@Test
	public void cotistasDoPerfilBuscaESelecao() {
		ModalCotistaBean modal = (ModalCotistaBean) bean("modalCotistaBean");
		modal.init(perfil(), false);

		assertEquals(Long.valueOf(2), modal.getTamanhoListaModal());
		@SuppressWarnings("unchecked")
		List<WrapperObject<Cotista>> lista = (List<WrapperObject<Cotista>>) modal.getListaCotistas();
		assertEquals(3, lista.size());
		assertEquals("CTA", lista.get(0).getData().getIdCotistaExterno());

		modal.setFiltroNome(Boolean.TRUE);
		modal.setFiltroCPFCNPJ(Boolean.FALSE);
		modal.setCampoBusca("");
		modal.buscaVivaModalCotista(null);
		assertTrue(modal.getListaExcessoRegistros());

		modal.setCampoBusca("silva");
		modal.buscaVivaModalCotista(null);
		assertEquals(2, visiveis((List<WrapperObject<?>>) modal.getListaCotistas()));
		assertFalse(modal.getListaExcessoRegistros());
		assertFalse(modal.getListaVazia());

		modal.selecionarCotista("ctb");
		modal.selecionarCotista("CTC");
		List<Cotista> selecionados = modal.obterListaCotistaSelecionados();
		assertEquals(1, selecionados.size());
		assertEquals("CTC", selecionados.get(0).getIdCotistaExterno());
	}

	/**
	 * With only the CPF/CNPJ filter on, the masked "987.654.321" finds the cotista stored as
	 * 987654321, so the dots are ignored when matching. "000.000" matches no one, and the list
	 * reports empty.
	 */
	@Test
	public void buscaPorCpfSemMascaraENenhumEncontrado() {
		ModalCotistaBean modal = (ModalCotistaBean) bean("modalCotistaBean");
		modal.init(perfil(), true);
		modal.setFiltroCodigo(Boolean.FALSE);
		modal.setFiltroNome(Boolean.FALSE);
		modal.setFiltroCPFCNPJ(Boolean.TRUE);

		modal.setCampoBusca("987.654.321");
		modal.buscaVivaModalCotista(null);
		assertEquals(1, visiveis((List<WrapperObject<?>>) modal.getListaCotistas()));
		assertEquals("CTB", ((Cotista) ((WrapperObject<?>) modal.getListaCotistas().get(0)).getData()).getIdCotistaExterno());

		modal.setCampoBusca("000.000");
		modal.buscaVivaModalCotista(null);
		assertTrue(modal.getListaVazia());
	}

	/**
	 * The async bean fills its list in refreshLista. Afterwards all three cotistas are present and
	 * the excess flag is already set, before any search runs. Selecting CTB returns a Cotista
	 * whose pessoa is a PessoaFisica named BRUNO SILVA.
	 */
	@Test
	public void cotistasCarregadosEmSegundoPlano() {
		ModalCotistaAsyncBean modal = (ModalCotistaAsyncBean) bean("modalCotistaAsyncBean");
		modal.init(perfil(), true);
		modal.refreshLista();

		assertEquals(3, modal.getListaCotistas().size());
		assertTrue(modal.getListaExcessoRegistros());
		modal.selecionarCotista("CTB");
		List<Cotista> selecionados = modal.obterListaCotistaSelecionados();
		assertEquals(1, selecionados.size());
		assertEquals("BRUNO SILVA", ((PessoaFisica) selecionados.get(0).getPessoa()).getNome());
	}

	/**
	 * init with no arguments lists both inserted companies under a limit of 50. Selecting "e20"
	 * and "E10" keeps both, so this modal allows several selections and matches codes regardless
	 * of case. Removing E10 leaves only the company with code E20.
	 */
	@Test
	public void empresasAtivasSelecaoMultipla() {
		ModalEmpresaBean modal = (ModalEmpresaBean) bean("modalEmpresaBean");
		modal.init();

		assertEquals(Long.valueOf(50), modal.getTamanhoListaModal());
		assertEquals(2, modal.getListaEmpresas().size());
		modal.selecionarEmpresa("e20");
		modal.selecionarEmpresa("E10");
		List<Empresa> selecionadas = modal.obterListaEmpresasSelecionados();
		assertEquals(2, selecionadas.size());
		modal.removerEmpresa("E10");
		assertEquals("Administradora Vinte SA", modal.obterListaEmpresasSelecionados().get(0).getRazaoSocial());
	}

	/**
	 * The XML names company E1, which selects the two legacy clients, and the expected limit is
	 * 500. Selecting C1 returns that client as a PessoaFisica carrying the full name rather than
	 * the abbreviated one.
	 */
	@Test
	public void clientesDaEmpresaComLimiteInvalidoUsaOPadrao() {
		ModalClienteBean modal = (ModalClienteBean) bean("modalClienteBean");
		modal.init(perfil(), "<empresas><empresa id=\"E1\"/></empresas>");

		assertEquals(Long.valueOf(500), modal.getTamanhoListaModal());
		List<WrapperObject<Cliente>> lista = modal.getListaClientes();
		assertEquals(2, lista.size());
		modal.selecionarCliente("C1");
		Cliente selecionado = modal.obterListaClienteSelecionados().get(0);
		assertEquals("MARIA SILVA", ((PessoaFisica) selecionado.getPessoa()).getNome());
	}

	/**
	 * Adds two administrator clients, their funds under E20 and profile 502 with full fund access,
	 * all in custodiaDataSource. With only the code filter on, "adm8" leaves one entry visible.
	 * "zzz" leaves none, and modalSelecionarMaisAdministrador then makes entries visible again, so
	 * the list stops reporting empty.
	 */
	@Test
	public void administradoresBuscadosPeloCodigoEReabertosTodosVisiveis() {
		JdbcTemplate base = CustodiaFaces.base("custodiaDataSource");
		base.update("INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NO_CGC) VALUES "
				+ "('ADM7', 'J', 'ALFA ADMINISTRADORA', 11222333000181), ('ADM8', 'J', 'BETA ADMINISTRADORA', 22333444000190)");
		base.update("INSERT INTO webproprietaria.COT_FUNDO (CD_FUNDO, CD_ADMINISTRADOR, CD_EMPRESA) VALUES ('FA7', 'ADM7', 'E20'), ('FA8', 'ADM8', 'E20')");
		base.update("INSERT INTO perfil.tPrfilAcssoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, iPrfilAcssoWebCtdia, nMduloComplWebCtdia, "
				+ "cIndcdAcssoTotFundo) VALUES (502, 20, 'ADMINISTRADORES', 1, TRUE)");
		ModalAdministradorBean modal = (ModalAdministradorBean) bean("modalAdministradorBean");
		Perfil perfil = new Perfil();
		perfil.setCodigo(Integer.valueOf(502));
		modal.init(perfil);
		modal.setFiltroNome(Boolean.FALSE);
		modal.setFiltroCPFCNPJ(Boolean.FALSE);

		modal.setCampoBusca("adm8");
		modal.buscaVivaModalAdministrador(null);
		assertEquals(1, visiveis((List<WrapperObject<?>>) (List<?>) modal.getListaAdministradores()));

		modal.setCampoBusca("zzz");
		modal.buscaVivaModalAdministrador(null);
		assertTrue(modal.getListaVazia());
		modal.modalSelecionarMaisAdministrador();
		assertFalse(modal.getListaVazia());
	}

	/**
	 * Inserts two funds for company 10 and one for company 20, and a profile row linking PERFIL to
	 * company 10. The first init names E10 and E20 yet lists only the two funds of company 10,
	 * with FUNDO1 first even though it was inserted second. After "fundo2" and then "FUNDO1" are
	 * selected and marked, one fund remains: Fundo Um FI. Calling init again replaces the list:
	 * with both flags true and only E20, FUNDO3 comes first.
	 */
	@Test
	public void fundosDasEmpresasQueOPerfilVeSelecaoUnica() {
		JdbcTemplate base = CustodiaFaces.base("custodiaDataSource");
		base.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, cEmprWebCtdia,"
				+ " cCnpjFundoInvesWebCtdia, cFlialCnpjFundoInvesWebCtdia, cCtrlCnpjFundoInvesWebCtdia) VALUES (5011, 'FUNDO2', 'Fundo Dois FI', 10,"
				+ " 11111111, 1, 11), (5012, 'FUNDO1', 'Fundo Um FI', 10, 22222222, NULL, 22), (5013, 'FUNDO3', 'Fundo Tres FI', 20, 33333333, 1, 33)");
		base.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, cDtdorFundoWebCtdia,"
				+ " cOperdWebCtdia) VALUES (?, 10, 0, 0, 0)", PERFIL);
		ModalFundoBean modal = (ModalFundoBean) bean("modalFundoBean");
		modal.init(perfil(), false, "<empresas><empresa id=\"E10\"/><empresa id=\"E20\"/></empresas>", false);

		List<WrapperObject<Fundo>> lista = modal.getListaFundos();
		assertEquals(2, lista.size());
		assertEquals("FUNDO1", lista.get(0).getData().getIdFundoExterno());
		modal.selecionarFundo("fundo2");
		modal.selecionarFundo("FUNDO1");
		modal.marcarFundosSelecionados(null);
		List<Fundo> selecionados = modal.obterListaFundos();
		assertEquals(1, selecionados.size());
		assertEquals("Fundo Um FI", selecionados.get(0).getRazaoSocial());

		modal.init(perfil(), true, "<empresas><empresa id=\"E20\"/></empresas>", true);
		assertEquals("FUNDO3", modal.getListaFundos().get(0).getData().getIdFundoExterno());
	}
}
