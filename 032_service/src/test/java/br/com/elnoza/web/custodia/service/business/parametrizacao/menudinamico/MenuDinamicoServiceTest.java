/*
 * Builds a small menu tree and a client user for one profile through JDBC and the user service. It
 * then checks that IMenuDinamicoService returns only the items this profile and user may see, with
 * descriptions in the session's language and the URL base expanded. It also checks that the menu
 * filter source grants ROLE_CUSTODIA to pages the profile holds and refuses pages it lacks or
 * calls with no login. Setup runs once for the class. Each test opens a custody session with
 * entrar, and sair clears the security context afterwards. Requests and responses are dynamic
 * proxies that allow only the calls they handle.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.acesso.MenuDinamicoFilterInvocationDefinitionSource;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.AccessDeniedException;
import org.springframework.security.AuthenticationCredentialsNotFoundException;
import org.springframework.security.ConfigAttributeDefinition;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.intercept.web.FilterInvocation;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.ui.AccessDeniedHandler;

/**
 * The dynamic menu of a profile and the menu-based authorization of the pages
 * through the part's Spring fragment, MenuFactory, the DAO on the stand-in database, the user
 * (023_service), profile (043_service) and custody session (041_service) services.
 */
public class MenuDinamicoServiceTest {

	/**
	 * Holds every bean the tests read: the data source, objectManager, the filter source and the
	 * access-denied handler. It is closed in terminar.
	 */
	private static ClassPathXmlApplicationContext contexto;

	/**
	 * Taken from MenuFactory only after setup has seeded the menu and registered the user.
	 */
	private static IMenuDinamicoService servico;

	/**
	 * Carries only the generated code of the 'Consulta' profile of company 320.
	 */
	private static Perfil perfil;

	/**
	 * The registered client user; every session opened by entrar points to it.
	 */
	private static Usuario usuario;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("META-INF/spring/stubs-db-context.xml",
				"META-INF/spring/045_business-context.xml", "META-INF/spring/041_service-context.xml",
				"META-INF/spring/023_service-context.xml", "META-INF/spring/043_service-context.xml",
				"META-INF/spring/032_service-context.xml", "menudinamico-test-context.xml");
		// Used only during setup, to seed company 320, module 2, the profile, the access key and
		// the menu.
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) contexto.getBean("custodiaDataSource"));
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, "
				+ "cIndcdEmprAdm, cIndcdClasfEmpr) VALUES (320, 'Gestora Menu SA', 87654321, 1, 10, FALSE, NULL)");
		// MERGE keyed on the module number leaves a single module 2 row even if one already
		// exists, where a plain INSERT could clash.
		jdbc.update("MERGE INTO empresa.tMduloComplWebCtdia (nMduloComplWebCtdia, iMduloComplWebCtdia) KEY (nMduloComplWebCtdia) VALUES (2, 'Passivo')");
		jdbc.update("INSERT INTO perfil.tPrfilAcssoWebCtdia (cEmprWebCtdia, iPrfilAcssoWebCtdia, nMduloComplWebCtdia, "
				+ "cIndcdAutrzConfeMovtc) VALUES (320, 'Consulta', 2, TRUE)");
		perfil = new Perfil();
		// MAX picks the highest profile code, taken here as the row just inserted.
		perfil.setCodigo(jdbc.queryForObject("SELECT MAX(cPrfilAcssoWebCtdia) FROM perfil.tPrfilAcssoWebCtdia", Integer.class));
		jdbc.update("INSERT INTO suporteautenticacao.tChaveAcssoCliWebCtdia (cUsuarManut, iChaveAcssoCli, "
				+ "nTpoDoctoIdtfdUsuar, cDoctoPssoa, hInclChaveAcssoCli) VALUES ('MENU1', 'Titular Menu', 1, '99988877700', "
				+ "CURRENT_TIMESTAMP)");
		// The menu: Fundos > Extrato (> Detalhe, shown without access), Administracao (administrators),
		// 160 Publicar arquivos (file publisher), 114 Ativo (module 1), Resgate (not in the profile).
		Object[][] itens = {
			{9201, null, "92", "Fundos", null, null, 1, false, false },
			{9202, 9201, "92.01", "Extrato", "[url.base]/fundos/extrato.jsf", "Statement", 2, false, false },
			{9205, 9202, "92.01.01", "Detalhe", "/fundos/detalhe.jsf", null, 3, false, true },
			{9203, 9201, "92.02", "Administracao", "/adm/empresas.jsf", null, 2, true, false },
			{160, 9201, "92.03", "Publicar arquivos", "/publicador/publicar.jsf", null, 2, false, false },
			{114, 9201, "92.04", "Ativo", "/ativo/carteira.jsf", null, 2, false, false },
			{9204, 9201, "92.05", "Resgate", "/fundos/resgate.jsf", null, 2, false, false } };
		// Row values follow the column order of the INSERT: code, parent, hierarchy, description,
		// URL, translated description, tree level, admin flag, column. The last value is a boolean
		// that reads back as a number, so true gives column 1.
		for (Object[] i : itens) {
			jdbc.update("INSERT INTO menu.tMenuServc (cMenuServc, cMenuServcPai, cHierqMenuServc, iMenuServc, eUrlMenuServc, "
					+ "iMenuServcIdiom, bTreeLvl, cIndcdLinkMenuAdm, nClunaMenuServc) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", i);
			// Only 9204 (Resgate) gets no profile link, so it exists in the menu but not in the
			// profile.
			if (!Integer.valueOf(9204).equals(i[0])) {
				// The permission flag is 'N' only for 9205 (Detalhe) and 'S' for the rest, so
				// Detalhe is listed but without access.
				jdbc.update("INSERT INTO menu.tPrfilMenuServc (cPrfilAcssoWebCtdia, cMenuServc, cIndcdPrmssMenu) VALUES (?, ?, ?)",
						perfil.getCodigo(), i[0], Integer.valueOf(9205).equals(i[0]) ? "N" : "S");
			}
		}

		ChaveAcesso chave = new ChaveAcessoUsuario();
		// Reads back the key generated for maintenance user MENU1, so the user refers to that row.
		chave.setNumero(jdbc.queryForObject("SELECT nChaveAcssoCli FROM suporteautenticacao.tChaveAcssoCliWebCtdia "
				+ "WHERE cUsuarManut = 'MENU1'", Integer.class));
		usuario = new Usuario();
		usuario.setChaveAcesso(chave);
		// Client type, module 2 only and no file-transfer permission are the three settings that
		// exclude 9203, 114 and 160 from the profile's menu.
		usuario.setTipoUsuario(StatusTipoUsuario.USUARIO_CLIENTE);
		usuario.setCodigoUsuarioManutencao("MANUT01");
		Empresa empresa = new Empresa();
		empresa.setCodigo(Integer.valueOf(320));
		usuario.setEmpresa(empresa);
		usuario.setCodigoIdiomaPreferencial("1");
		ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
		modulo.setNumero(Short.valueOf((short) 2));
		usuario.setListaModuloComplementarUsuario(Collections.singletonList(modulo));
		usuario.setPerfis(Collections.singletonList(perfil));
		usuario.setPermissaoTransferenciaArquivo(Boolean.FALSE);
		// Registers the user through the service layer, not through JDBC like the other rows.
		DadosClienteFactory.getUsuarioService().incluirUsuario(usuario);

		servico = MenuFactory.getMenuDinamicoService();
	}

	@AfterClass
	public static void terminar() {
		contexto.close();
	}

	@After
	public void sair() {
		// Drops the authentication after each test, so one test's login never carries into the
		// next.
		SecurityContextHolder.clearContext();
	}

	/**
	 * Opens a custody session for the user in the given language, then sets an authenticated MENU1
	 * token with ROLE_CUSTODIA. Removing SESSAO_CUSTODIA first means each call starts with no
	 * stored custody session.
	 */
	private static void entrar(int idioma) {
		((IObjectManager) contexto.getBean("objectManager")).removeSessionAttribute("SESSAO_CUSTODIA");
		SessaoCustodia sessao = new SessaoCustodia();
		sessao.setUsuario(usuario);
		sessao.setEnderecoIp("127.0.0.1");
		sessao.setNumeroPorta(Integer.valueOf(40123));
		sessao.setCodigoIdentificadorMaquina("navegador");
		Canal canal = new Canal();
		canal.setCodigo(BigDecimal.ONE);
		sessao.setTipoCanal(canal);
		sessao.setPrazoDuracao(Integer.valueOf(30));
		// With 1, descriptions come from iMenuServc. With 2 they come from iMenuServcIdiom, so
		// Extrato becomes Statement, and an item with no translation keeps its own text (Detalhe).
		sessao.setCodigoIdiomaSessao(Integer.valueOf(idioma));
		SessaoFactory.getSessaoCustodiaService().criarSessao(sessao);
		// Empty credentials; the only authority is ROLE_CUSTODIA.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("MENU1", "",
				new GrantedAuthority[] {new GrantedAuthorityImpl("ROLE_CUSTODIA") }));
	}

	/**
	 * Keeps the list order, so assertions on the result check both which items come back and their
	 * order.
	 */
	private static List<Integer> codigos(List<ItemMenu> itens) {
		List<Integer> codigos = new ArrayList<Integer>();
		for (ItemMenu item : itens) {
			codigos.add(item.getCodigo());
		}
		return codigos;
	}

	@Test
	public void montaOMenuDoPerfilParaOUsuario() {
		entrar(1);
		List<ItemMenu> menu = servico.obterMenuDinamico(perfil);

		// Administracao (client user), 160 (no file publishing) and 114 (no module 1) are left out.
		assertEquals(java.util.Arrays.asList(9201, 9202, 9205), codigos(menu));
		// Index 1 is Extrato, because the result is 9201, 9202, 9205.
		ItemMenu extrato = menu.get(1);
		assertEquals("Extrato", extrato.getDescricao());
		assertEquals("http://localhost:8080/custodia/fundos/extrato.jsf", extrato.getUrl());
		assertEquals(Short.valueOf((short) 2), extrato.getNivel());
		assertTrue(extrato.getAcesso());
		// Detalhe is listed but its access is false, from its 'N' profile flag.
		assertFalse(menu.get(2).getAcesso());
		// Detalhe's column was inserted as true and reads back as 1.
		assertEquals(Integer.valueOf(1), menu.get(2).getColuna());

		// Looks up one item by code with no profile; the URL comes back expanded and the parent is
		// filled in.
		ItemMenu item = servico.obterItemMenu(9202);
		assertEquals("http://localhost:8080/custodia/fundos/extrato.jsf", item.getUrl());
		assertEquals(Integer.valueOf(9201), item.getItemMenuPai().getCodigo());
		assertEquals("92.01", item.getCodigoHierarquico());
	}

	@Test
	public void ramoDoMenuNoIdiomaDaSessao() {
		entrar(2);
		ItemMenu fundos = new ItemMenu();
		fundos.setCodigo(Integer.valueOf(9201));
		// Returns everything under 9201 that the profile shows, including Detalhe a level below
		// Extrato, but not Fundos itself.
		List<ItemMenu> ramo = servico.obterMenuDinamico(perfil, fundos);

		assertEquals(java.util.Arrays.asList(9202, 9205), codigos(ramo));
		assertEquals("Statement", ramo.get(0).getDescricao());
		assertEquals("Detalhe", ramo.get(1).getDescricao());
	}

	/** A request for the page at this URL, its attributes in a map. */
	private static HttpServletRequest pedido(final String url) {
		// Attributes live in this map so a value set on the request can be read back. Any other
		// request method throws UnsupportedOperationException.
		final Map<String, Object> atributos = new HashMap<String, Object>();
		return (HttpServletRequest) Proxy.newProxyInstance(MenuDinamicoServiceTest.class.getClassLoader(),
				new Class<?>[] {HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String nome = method.getName();
						if ("getRequestURL".equals(nome)) {
							// A new buffer on each call, because getRequestURL returns a mutable
							// StringBuffer.
							return new StringBuffer(url);
						} else if ("setAttribute".equals(nome)) {
							atributos.put((String) args[0], args[1]);
						} else if ("getAttribute".equals(nome)) {
							return atributos.get(args[0]);
						} else {
							throw new UnsupportedOperationException(nome);
						}
						// setAttribute is void, so null is returned for it.
						return null;
					}
				});
	}

	/** A response that keeps the address it is redirected to. */
	private static HttpServletResponse resposta(final String[] redirecionamento) {
		return (HttpServletResponse) Proxy.newProxyInstance(MenuDinamicoServiceTest.class.getClassLoader(),
				new Class<?>[] {HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if ("sendRedirect".equals(method.getName())) {
							// The caller's one-element array keeps the last redirect target; any
							// other call throws.
							redirecionamento[0] = (String) args[0];
							return null;
						}
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * Runs the context's menu filter source on a FilterInvocation for the URL, with a chain that
	 * does nothing and a response whose redirect is discarded. Exceptions from the source reach
	 * the caller.
	 */
	private static ConfigAttributeDefinition atributos(String url) {
		MenuDinamicoFilterInvocationDefinitionSource fonte = (MenuDinamicoFilterInvocationDefinitionSource) contexto
				.getBean("menuDinamicoFilterInvocationDefinitionSource");
		FilterChain cadeia = new FilterChain() {
			public void doFilter(ServletRequest request, ServletResponse response) {
			}
		};
		return fonte.getAttributes(new FilterInvocation(pedido(url), resposta(new String[1]), cadeia));
	}

	@Test
	public void paginaDoMenuSoComPerfilQueTemOItem() {
		entrar(1);
		// A page in the profile's menu yields ROLE_CUSTODIA as its first attribute.
		String papel = ((org.springframework.security.ConfigAttribute) atributos(
				"http://localhost:8080/custodia/fundos/extrato.jsf").getConfigAttributes().iterator().next()).getAttribute();
		assertEquals("ROLE_CUSTODIA", papel);
		// A URL that matches no menu item still gets exactly one attribute.
		assertEquals(1, atributos("http://localhost:8080/custodia/outra/pagina.jsf").getConfigAttributes().size());
		try {
			// Resgate is in the menu but not in the profile, so access is denied and the message
			// carries menu code 9204.
			atributos("http://localhost:8080/custodia/fundos/resgate.jsf");
			fail();
		} catch (AccessDeniedException e) {
			assertTrue(e.getMessage().contains("C\u00f3digo Menu: [9204]"));
		}
	}

	@Test
	public void paginaDoMenuSemAutenticacaoEhRecusada() {
		entrar(1);
		// The session stays, but no Authentication is left, which gives
		// AuthenticationCredentialsNotFoundException.
		SecurityContextHolder.clearContext();
		try {
			atributos("http://localhost:8080/custodia/fundos/extrato.jsf");
			fail();
		} catch (AuthenticationCredentialsNotFoundException e) {
			assertEquals("Usu\u00e1rio n\u00e3o autenticado.", e.getMessage());
		}
	}

	@Test
	public void acessoNegadoLevaAPaginaDeErroComOControleDaSessao() throws Exception {
		// The handler redirects to the error page with ManagersTeste.CONTROLE as ctl and
		// motivo=acesso; no session or login is set up for this test.
		String[] redirecionamento = new String[1];
		((AccessDeniedHandler) contexto.getBean("menuDinamicoAccessDeniedHandler")).handle(
				pedido("http://localhost:8080/custodia/fundos/resgate.jsf"), resposta(redirecionamento),
				new AccessDeniedException("negado"));
		assertEquals("/erro.jsf?ctl=" + ManagersTeste.CONTROLE + "&motivo=acesso", redirecionamento[0]);
	}
}
