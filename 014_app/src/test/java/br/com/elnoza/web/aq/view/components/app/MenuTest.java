package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIMenu.UIMenu;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.IMenuProviderService;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import org.junit.Test;

/**
 * The application menu: menuProviderService reads META-INF/app/menu-aplicativo.xml at start, themeBean
 * hands the items the user may see to UIMenu, which renders them.
 */
public class MenuTest {

	@Test
	public void menuIsBuiltFromTheXmlAndRendered() throws Exception {
		AppFaces faces = new AppFaces();
		try {
			IMenuProviderService provider = (IMenuProviderService) AppFaces.spring().getBean("menuProviderService");
			List<MenuItem> items = new ArrayList<MenuItem>(provider.getMenuItems());
			assertEquals(2, items.size());
			assertEquals("app/home.jsf", items.get(0).getAction());
			assertEquals("app/home.jsf", items.get(0).getLink()[0].getAction());
			assertEquals("exemplos/app.jsf", items.get(1).getMenuItem()[0].getAction());

			ThemeBean theme = (ThemeBean) AppFaces.spring().getBean("themeBean");
			assertEquals(2, theme.getMenuItems().size());

			faces.request.setAttribute("themeBean", theme);
			UIComponent menu = faces.add("UIMenu", "UIMenuRenderer", "menu");
			menu.setValueBinding("list", faces.context.getApplication().createValueBinding("#{themeBean.menuItems}"));
			String html = faces.render(menu);
			assertTrue(html, html.contains("Componentes app"));
		} finally {
			faces.release();
		}
	}

	@Test
	public void menuWithoutListHasNoItems() {
		AppFaces faces = new AppFaces();
		try {
			assertNull(((UIMenu) faces.add("UIMenu", "UIMenuRenderer", "menu")).getList());
		} finally {
			faces.release();
		}
	}
}
