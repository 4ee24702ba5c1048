/*
 * Tests saving and reading a user's favourite menu entries. The class setup writes a menu tree of
 * one root and three children, whose URLs are a template with keys, one with an unknown key, and
 * none. The test saves favourites out of order and reads them back sorted by display order, filled
 * with the menu data and resolved URLs. It then shows that each save replaces the whole list, down
 * to an empty one.
 */
package br.com.elnoza.web.custodia.service.business.personalizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.MenuPreferencial;
import br.com.elnoza.web.custodia.service.business.personalizacao.menu.IPersonalizacaoMenuService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A user's menu favourites through PersonalizacaoFactory, the part's Spring fragment and
 * the DAO on the stand-in database.
 */
public class PersonalizacaoMenuServiceTest {

	@BeforeClass
	public static void cadastrarMenu() {
		JdbcTemplate base = ContextoPersonalizacao.base();
		// MERGE ... KEY lets reruns overwrite these rows instead of failing on duplicate keys.
		base.update("MERGE INTO menu.tMenuServc (cMenuServc, cMenuServcPai, cHierqMenuServc, iMenuServc, eUrlMenuServc) KEY (cMenuServc) VALUES (1, NULL, '1', 'Fundos', NULL),"
				+ " (10, 1, '1.1', 'Extrato', '[servidor]/app/extrato.jsf?ctrl=[CTRL]'),"
				+ " (20, 1, '1.2', 'Posicao', '/app/posicao.jsf[naoConfigurada]'), (30, 1, '1.3', 'Sem pagina', NULL)");
	}

	/**
	 * Builds a favourite carrying only the item code and display order. The description,
	 * hierarchy, parent and URL are expected to come from the menu table on reading.
	 */
	private static MenuPreferencial item(int codigo, int ordem) {
		ItemMenu itemMenu = new ItemMenu();
		itemMenu.setCodigo(Integer.valueOf(codigo));
		MenuPreferencial menu = new MenuPreferencial();
		menu.setItemMenu(itemMenu);
		menu.setOrdemExibicao(Short.valueOf((short) ordem));
		return menu;
	}

	@Test
	public void incluiERemoveFavoritos() {
		// The session must exist before the control number is stored in it.
		ContextoPersonalizacao.novaSessao();
		((IObjectManager) ContextoPersonalizacao.bean("objectManager")).setSessionAttribute("custodia_session_ctrl", "123456");
		IPersonalizacaoMenuService servico = PersonalizacaoFactory.getPersonalizacaoMenuService();
		Usuario usuario = new Usuario();
		usuario.setNumero(Integer.valueOf(7));

		// The favourites are saved in the order 2, 1, 3 and must come back as 10, 20, 30, sorted
		// by display order.
		servico.salvarMaisUtilizadas(usuario, Arrays.asList(item(20, 2), item(10, 1), item(30, 3)));
		List<MenuPreferencial> favoritos = servico.obterMaisUtilizadas(usuario);
		assertEquals(3, favoritos.size());
		MenuPreferencial primeiro = favoritos.get(0);
		assertEquals(Integer.valueOf(10), primeiro.getItemMenu().getCodigo());
		assertEquals(Short.valueOf((short) 1), primeiro.getOrdemExibicao());
		assertEquals("Extrato", primeiro.getItemMenu().getDescricao());
		assertEquals("1.1", primeiro.getItemMenu().getCodigoHierarquico());
		// The parent comes from cMenuServcPai, which is 1 for item 10.
		assertEquals(Integer.valueOf(1), primeiro.getItemMenu().getItemMenuPai().getCodigo());
		// settings and the session's control number go into the URL; unknown keys stay as written
		assertEquals("http://localhost:8080/app/extrato.jsf?ctrl=123456", primeiro.getItemMenu().getUrl());
		assertEquals("/app/posicao.jsf[naoConfigurada]", favoritos.get(1).getItemMenu().getUrl());
		// Item 30 has no URL in the table, so it stays null.
		assertNull(favoritos.get(2).getItemMenu().getUrl());

		// the list saved replaces the former one
		servico.salvarMaisUtilizadas(usuario, Arrays.asList(item(30, 1)));
		favoritos = servico.obterMaisUtilizadas(usuario);
		assertEquals(1, favoritos.size());
		assertEquals(Integer.valueOf(30), favoritos.get(0).getItemMenu().getCodigo());

		// Saving an empty list removes every favourite of the user.
		servico.salvarMaisUtilizadas(usuario, new ArrayList<MenuPreferencial>());
		assertTrue(servico.obterMaisUtilizadas(usuario).isEmpty());
	}
}
