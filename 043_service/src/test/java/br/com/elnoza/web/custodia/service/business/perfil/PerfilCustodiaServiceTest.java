/*
 * Creates profiles through PerfilFactory's service on one Spring context built for the class, then
 * reads them back by session, by code and by company, and checks the answers on permissions.
 * iniciar adds a company whose code is 430 plus the current number of companies, one functionality
 * group, functionality 4301 in module 1, and operations 1 to 3. Each test then makes its own
 * profiles with novoPerfil, under names not used by the other tests, on that company, since rows
 * persist between tests. Before each test both custody session attributes are removed, so a
 * session or profile kept by an earlier test is not seen. novoUsuario gives a profile a user on a
 * new access key for the tests that need one.
 */
package br.com.elnoza.web.custodia.service.business.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Profiles and permissions through the part's Spring fragment, PerfilFactory and the
 * DAOs on the stand-in database: a profile is created with its permissions by the project's
 * procedures, given to a user (user service, 023) and read back for the user in session. The
 * company, the access key and the catalogue of functionalities and operations are stand-in schema
 * data.
 */
public class PerfilCustodiaServiceTest {

	private static final short MODULO = 1;

	private static final int FUNCIONALIDADE = 4301;

	private static final int CONSULTAR = 1;

	private static final int INCLUIR = 2;

	private static final int EXCLUIR = 3;

	private static ClassPathXmlApplicationContext contexto;

	private static JdbcTemplate jdbc;

	private static int empresa;

	private static int sequencia;

	private IObjectManager objectManager;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/023_service-context.xml",
				"META-INF/spring/043_service-context.xml", "perfil-test-context.xml");
		jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		// With, say, 5 companies already present, this class uses company 435.
		empresa = 430 + jdbc.queryForObject("SELECT COUNT(*) FROM empresa.tEmprWebCtdia", Integer.class).intValue();
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (?, 'Distribuidora Teste SA', 11222333, 1, 81)", empresa);
		// Group 43 holds the only functionality, 4301, which belongs to module 1; permissions pair
		// it with one of the three operations.
		jdbc.update("INSERT INTO perfil.tGrpFunclWebCtdia (cGrpFunclWebCtdia, iGrpFunclWebCtdia) VALUES (43, 'Movimentação')");
		jdbc.update("INSERT INTO perfil.tFunclWebCtdia (cFunclWebCtdia, iFunclWebCtdia, nMduloComplWebCtdia, cGrpFunclWebCtdia) VALUES (?, 'Aplicação', ?, 43)", FUNCIONALIDADE, MODULO);
		jdbc.update("INSERT INTO perfil.tOperWebCtdia (cOperWebCtdia, iOperWebCtdia) VALUES (?, 'Consultar'), (?, 'Incluir'), (?, 'Excluir')", CONSULTAR,
				INCLUIR, EXCLUIR);
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@Before
	public void limparSessaoHttp() {
		objectManager = (IObjectManager) contexto.getBean("objectManager");
		// obterPerfil keeps the profile it read under DATA_PERFIL_CUSTODIA and returns it on later
		// calls, so both keys must go or a test would see the previous test's user and profile.
		objectManager.removeSessionAttribute("SESSAO_CUSTODIA");
		objectManager.removeSessionAttribute("DATA_PERFIL_CUSTODIA");
	}

	/**
	 * A permission as the service reads it: functionality 4301 and one operation, each given by
	 * code only.
	 */
	private static OperacaoFuncionalidade permissao(int operacao) {
		OperacaoFuncionalidade permissao = new OperacaoFuncionalidade();
		Funcionalidade funcionalidade = new Funcionalidade();
		funcionalidade.setCodigo(Integer.valueOf(FUNCIONALIDADE));
		permissao.setFuncionalidade(funcionalidade);
		Operacao op = new Operacao();
		op.setCodigo(Integer.valueOf(operacao));
		permissao.setOperacao(op);
		return permissao;
	}

	private static ModuloComplementar modulo(short numero) {
		ModuloComplementar modulo = new ModuloComplementar();
		modulo.setNumero(Short.valueOf(numero));
		return modulo;
	}

	/**
	 * Every total-access flag is on and the company's single fund group is attached; one
	 * permission is added per operation code, so novoPerfil(name) with no codes makes a profile
	 * with none.
	 */
	private static Perfil novoPerfil(String nome, int... operacoes) {
		Perfil perfil = new Perfil();
		Empresa empresaDoPerfil = new Empresa();
		empresaDoPerfil.setCodigo(Integer.valueOf(empresa));
		perfil.setEmpresa(empresaDoPerfil);
		perfil.setNome(nome);
		perfil.setDescricao("Perfil " + nome);
		perfil.setAutorizaConferenciaMovimento(Boolean.TRUE);
		perfil.setIndicadorGestorAcesso(Boolean.FALSE);
		perfil.setModuloComplementar(modulo(MODULO));
		perfil.setIndicadorAcessoTotalFundo(Boolean.TRUE);
		perfil.setIndicadorAcessoTotalDistribuidor(Boolean.TRUE);
		perfil.setIndicadorAcessoTotalOperador(Boolean.TRUE);
		List<OperacaoFuncionalidade> permissoes = new ArrayList<OperacaoFuncionalidade>();
		for (int operacao : operacoes) {
			permissoes.add(permissao(operacao));
		}
		perfil.setListaOperacaoFuncionalidade(permissoes);
		EmpresaFundos empresaFundos = new EmpresaFundos();
		empresaFundos.setCodigo(Integer.valueOf(empresa));
		perfil.setListaEmpresaFundos(Collections.singletonList(empresaFundos));
		// incluirPerfil sets the new code on this same object, and the tests read it from the
		// profile returned here.
		PerfilFactory.getPerfilCustodiaService().incluirPerfil(perfil);
		return perfil;
	}

	/** A user of the company with the profile, on a new access key (stand-in data). */
	private static Usuario novoUsuario(Perfil perfil) {
		// The counter makes each login unique within the run (PRF1, PRF2, ...), and the lookup by
		// cUsuarManut below relies on that to get exactly one row.
		String login = "PRF" + (++sequencia);
		jdbc.update("INSERT INTO suporteautenticacao.tChaveAcssoCliWebCtdia (cUsuarManut, hInclChaveAcssoCli) "
				+ "VALUES (?, CURRENT_TIMESTAMP)", login);
		ChaveAcessoUsuario chave = new ChaveAcessoUsuario();
		// The database generates the key number, so it is read back by login.
		chave.setNumero(jdbc.queryForObject("SELECT nChaveAcssoCli FROM suporteautenticacao.tChaveAcssoCliWebCtdia "
				+ "WHERE cUsuarManut = ?", Integer.class, login));
		Usuario usuario = new Usuario();
		usuario.setChaveAcesso(chave);
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		usuario.setEmpresa(perfil.getEmpresa());
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		modulo.setNumero(Short.valueOf(MODULO));
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		usuario.setPerfis(Collections.singletonList(perfil));
		// Giving the user this profile is what lets obterPerfil find the profile from the session,
		// and it puts the profile in use for the deletion test.
		DadosClienteFactory.getUsuarioService().incluirUsuario(usuario);
		return usuario;
	}

	@Test
	public void perfilDoUsuarioDaSessaoComSuasPermissoes() {
		Perfil criado = novoPerfil("Operador", CONSULTAR, INCLUIR);
		assertNotNull(criado.getCodigo());
		Usuario usuario = novoUsuario(criado);

		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setUsuario(usuario);
		// obterPerfil takes the user from this session attribute; without it the result is null,
		// as semSessaoCustodiaNaoHaPerfil shows.
		objectManager.setSessionAttribute("SESSAO_CUSTODIA", sessao);
		Perfil perfil = PerfilFactory.getPerfilCustodiaService().obterPerfil(modulo(MODULO));
		assertEquals(criado.getCodigo(), perfil.getCodigo());
		assertEquals("Operador", perfil.getNome());
		assertEquals(Integer.valueOf(empresa), perfil.getEmpresa().getCodigo());
		assertEquals(Boolean.TRUE, perfil.getStatus());
		assertEquals(Boolean.TRUE, perfil.getAutorizaConferenciaMovimento());
		assertEquals(Boolean.TRUE, perfil.getIndicadorAcessoTotalFundo());
		assertEquals(Short.valueOf(MODULO), perfil.getModuloComplementar().getNumero());
		// The profile read is cached in the session, and the second call hands back that same
		// instance instead of reading again.
		assertSame(perfil, objectManager.getSessionAttribute("DATA_PERFIL_CUSTODIA"));
		assertSame(perfil, PerfilFactory.getPerfilCustodiaService().obterPerfil(modulo(MODULO)));

		IPermissaoCustodiaService permissoes = PerfilFactory.getPermissaoCustodiaService();
		assertTrue(permissoes.verificarPermissao(perfil, permissao(CONSULTAR)));
		assertTrue(permissoes.verificarPermissao(perfil, permissao(INCLUIR)));
		// EXCLUIR was not granted to this profile.
		assertFalse(permissoes.verificarPermissao(perfil, permissao(EXCLUIR)));

		// obterPerfil with a profile loads its permissions too; index 1 is operation 2, Incluir,
		// after Consultar.
		Perfil completo = PerfilFactory.getPerfilCustodiaService().obterPerfil(perfil);
		assertEquals(2, completo.getListaOperacaoFuncionalidade().size());
		assertEquals("Incluir", completo.getListaOperacaoFuncionalidade().get(1).getOperacao().getNome());

		List<GrupoFuncionalidade> grupos = PerfilFactory.getPerfilCustodiaService().obterGrupoFuncionalidade(perfil);
		assertEquals(1, grupos.size());
		assertEquals("Movimentação", grupos.get(0).getNome());
		// The group's one functionality carries both granted operations.
		assertEquals(2, grupos.get(0).getListaFuncionalidade().get(0).getListaOperacoes().size());
	}

	@Test
	public void nomeRepetidoNaEmpresaRecusado() {
		novoPerfil("Consulta");
		try {
			// The second name differs only in case and is still refused, so the name check ignores
			// case; the message starts with a code and a comma.
			novoPerfil("consulta");
			fail();
		} catch (PerfilCustodiaServiceException e) {
			assertEquals("1,Nome de perfil já existe na empresa.", e.getMessage());
		}
	}

	@Test
	public void alteracaoTrocaNomeEPermissoes() {
		Perfil perfil = novoPerfil("Auditor", CONSULTAR);
		perfil.setNome("Auditor Senior");
		// The list is replaced by EXCLUIR alone, and the read below shows CONSULTAR gone, so
		// alterarPerfil replaces the permissions instead of adding to them.
		perfil.setListaOperacaoFuncionalidade(Collections.singletonList(permissao(EXCLUIR)));
		PerfilFactory.getPerfilCustodiaService().alterarPerfil(perfil);

		Perfil lido = PerfilFactory.getPerfilCustodiaService().obterPerfil(perfil);
		assertEquals("Auditor Senior", lido.getNome());
		IPermissaoCustodiaService permissoes = PerfilFactory.getPermissaoCustodiaService();
		assertFalse(permissoes.verificarPermissao(lido, permissao(CONSULTAR)));
		assertTrue(permissoes.verificarPermissao(lido, permissao(EXCLUIR)));
	}

	@Test
	public void perfilInativoSemPermissao() {
		Perfil perfil = novoPerfil("Suspenso", CONSULTAR);
		// Only the table changes and the object passed below is untouched, so the refusal shows
		// the check reads the profile's status from the database.
		jdbc.update("UPDATE perfil.tPrfilAcssoWebCtdia SET cIndcdSitPrfilWebCtdia = FALSE WHERE cPrfilAcssoWebCtdia = ?",
				perfil.getCodigo());
		assertFalse(PerfilFactory.getPermissaoCustodiaService().verificarPermissao(perfil, permissao(CONSULTAR)));
	}

	@Test
	public void exclusaoSoDePerfilSemUsuarios() {
		Perfil livre = novoPerfil("Temporario", CONSULTAR);
		Perfil emUso = novoPerfil("Em uso", CONSULTAR);
		novoUsuario(emUso);
		IPerfilCustodiaService servico = PerfilFactory.getPerfilCustodiaService();
		// validaNomePerfil is true while the profile's name is taken in the company and false once
		// the profile is deleted, as the last check shows.
		assertTrue(servico.validaNomePerfil(livre, livre.getEmpresa()));

		// The batch holds a profile in use, so one entry comes back, and the next line shows livre
		// was not deleted either.
		assertEquals(1, servico.excluirPerfis(java.util.Arrays.asList(livre, emUso)).size());
		assertTrue(servico.validaNomePerfil(livre, livre.getEmpresa()));
		// Alone, livre is deleted and nothing is returned.
		assertTrue(servico.excluirPerfis(Collections.singletonList(livre)).isEmpty());
		assertFalse(servico.validaNomePerfil(livre, livre.getEmpresa()));
	}

	@Test
	public void perfilDoGestorDeAcessoDaEmpresa() {
		IPerfilCustodiaService servico = PerfilFactory.getPerfilCustodiaService();
		Perfil comum = novoPerfil("Comum", CONSULTAR);
		// The company has no access-manager profile yet, so the check is false.
		assertFalse(servico.validaEmpresaGestaoAcesso(comum.getEmpresa()));
		// Built by hand instead of with novoPerfil, so it carries the manager flag and no
		// permissions.
		Perfil gestor = new Perfil();
		gestor.setEmpresa(comum.getEmpresa());
		gestor.setNome("Gestor de Acesso");
		gestor.setModuloComplementar(modulo(MODULO));
		gestor.setIndicadorGestorAcesso(Boolean.TRUE);
		gestor.setIndicadorAcessoTotalFundo(Boolean.TRUE);
		gestor.setListaOperacaoFuncionalidade(new ArrayList<OperacaoFuncionalidade>());
		gestor.setListaEmpresaFundos(comum.getListaEmpresaFundos());
		servico.incluirPerfil(gestor);

		assertTrue(servico.validaEmpresaGestaoAcesso(comum.getEmpresa()));
		assertEquals(gestor.getCodigo(), servico.obterPerfilGestorAcesso(comum).getCodigo());
		assertEquals(gestor.getCodigo(), servico.obterPerfilGestorAcesso(comum.getEmpresa(), modulo(MODULO)).getCodigo());
		// The manager is left out of the list of non-manager profiles but is present in the full
		// list for the company and module.
		assertFalse(contem(servico.obterListaPerfisNaoGestoresAcesso(comum.getEmpresa(), modulo(MODULO)), gestor));
		assertTrue(contem(servico.obterListaPerfis(comum.getEmpresa(), modulo(MODULO)), gestor));

		Funcionalidade funcionalidade = permissao(CONSULTAR).getFuncionalidade();
		assertTrue(contem(servico.obterListaPerfisFuncionalidade(funcionalidade, modulo(MODULO), comum.getEmpresa()), comum));
		assertEquals("Aplicação", servico.obterListaFuncionalidade(modulo(MODULO)).get(0).getNome());
	}

	/**
	 * Matches by code with equals, since the lists hold profiles the service read anew and not the
	 * test's own objects.
	 */
	private static boolean contem(List<Perfil> perfis, Perfil perfil) {
		for (Perfil p : perfis) {
			if (perfil.getCodigo().equals(p.getCodigo())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void fundosDistribuidoresEOperadoresDoPerfil() {
		// stand-in master data: funds of the company, distributors placing them, their operators
		jdbc.update("UPDATE empresa.tEmprWebCtdia SET cEmprCtdiaExter = 'EP43' WHERE cEmprWebCtdia = ?", empresa);
		// The company now has external code EP43, which the funds read below report; FA43 is
		// stored with a trailing space and read back without it, and fund B has a null branch.
		jdbc.update("INSERT INTO fundos.tFundoInvesWebCtdia (cFundoInvesWebCtdia, cFundoInvesSistExter, iFundoInvesWebCtdia, cEmprWebCtdia, "
				+ "cCnpjFundoInvesWebCtdia, cFlialCnpjFundoInvesWebCtdia, cCtrlCnpjFundoInvesWebCtdia) VALUES "
				+ "(4301, 'FA43 ', 'Fundo A', ?, 11111111, 1, 11), (4302, 'FB43', 'Fundo B', ?, 22222222, NULL, 22)", empresa, empresa);
		jdbc.update("INSERT INTO fundos.tDtdorFundoWebCtdia (cDtdorFundoWebCtdia, cDtdorFundoSistExter, iDtdorWebCtdia, cCpfCnpj, "
				+ "cFlialCpfCnpj, cCtrlCpfCnpj) VALUES (4311, 'D1', 'Distribuidora Um', 33333333, 1, 33), (4312, 'D2', 'Distribuidora Dois', 44444444, 1, 44)");
		// Distributor 4312 places both funds, and 4311 places fund A only.
		jdbc.update("INSERT INTO fundos.tDtdorFundoInvesWebCtdia (cDtdorFundoWebCtdia, cFundoInvesWebCtdia) VALUES (4311, 4301), (4312, 4301), (4312, 4302)");
		// OP1 is also stored padded; operator 4321 belongs to distributor 4311 and 4322 to 4312.
		jdbc.update("INSERT INTO fundos.tOperdWebCtdia (cOperdWebCtdia, cOperdFundoInvesSistExter, iOperdFundoInves, cDtdorFundoWebCtdia, "
				+ "cCpfCnpj, cCtrlCpfCnpj) VALUES (4321, 'OP1 ', 'Operador Um', 4311, 123456789, 9), (4322, 'OP2', 'Operador Dois', 4312, 987654321, 0)");
		Fundo fundoA = new Fundo();
		fundoA.setIdFundo(Integer.valueOf(4301));
		fundoA.setIdFundoExterno("FA43");
		Distribuidor um = new Distribuidor();
		um.setCodigo(Integer.valueOf(4311));
		fundoA.setDistribuidores(Collections.singletonList(um));
		Perfil perfil = novoPerfil("Fundo A", CONSULTAR);
		// With total fund and distributor access off, the profile sees only fund A and, through
		// it, only distributor 4311.
		perfil.setIndicadorAcessoTotalFundo(Boolean.FALSE);
		perfil.setIndicadorAcessoTotalDistribuidor(Boolean.FALSE);
		perfil.getListaEmpresaFundos().get(0).setListaFundos(Collections.singletonList(fundoA));
		IPerfilCustodiaService servico = PerfilFactory.getPerfilCustodiaService();
		servico.alterarPerfil(perfil);

		List<Fundo> fundos = servico.obterFundosPerfil(perfil);
		assertEquals(1, fundos.size());
		assertEquals("FA43", fundos.get(0).getIdFundoExterno());
		assertEquals("EP43", fundos.get(0).getEmpresa().getCodigoExterno());
		assertEquals(1, servico.obterFundosPerfil(perfil, perfil.getEmpresa()).size());
		Fundo fundoB = new Fundo();
		fundoB.setIdFundoExterno("FB43");
		// Fund B is not in the profile, so no data come back for it.
		assertNull(servico.obterDadosFundo(perfil.getEmpresa(), fundoB, perfil));
		// With a null company, the same fundoA object passed in comes back.
		assertSame(fundoA, servico.obterDadosFundo(null, fundoA, perfil));

		List<Distribuidor> doPerfil = servico.obterDistribuidoresPerfil(perfil);
		assertEquals(1, doPerfil.size());
		assertEquals("D1", doPerfil.get(0).getCodigoExterno());
		// Unlike the profile's list, this reads every distributor linked to fund A: 4311 and 4312.
		List<Distribuidor> doFundo = servico.obterDistribuidores(Collections.singletonList(fundoA));
		assertEquals(2, doFundo.size());
		// Only operator 4321 belongs to distributor 4311.
		List<Operador> operadores = servico.obterOperadores(Collections.singletonList(um));
		assertEquals(1, operadores.size());
		assertEquals("OP1", operadores.get(0).getCodigoExterno());
	}

	@Test
	public void semSessaoCustodiaNaoHaPerfil() {
		// @Before removed SESSAO_CUSTODIA and nothing sets it here.
		assertNull(PerfilFactory.getPerfilCustodiaService().obterPerfil(modulo(MODULO)));
	}

	@Test
	public void permissaoDeFundoExigeOIdExterno() {
		try {
			// A fund with no external id set.
			PerfilFactory.getPermissaoCustodiaService().validarPermissaoFundo(modulo(MODULO), new Fundo());
			fail();
		} catch (PerfilCustodiaServiceException e) {
			assertEquals("Fundo ou ID Externo não pode ser null", e.getMessage());
		}
	}
}
