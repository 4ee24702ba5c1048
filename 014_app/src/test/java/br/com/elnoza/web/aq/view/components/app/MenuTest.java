/*
 * Tests the menu chain: the Spring bean menuProviderService loads the items, themeBean exposes
 * those the user may see, and UIMenu renders them through a value binding on "list".
 * AppFaces.spring() supplies the beans, and each test releases its AppFaces in finally. The last
 * test runs MenuActionPhaseListener before RENDER_RESPONSE with a substitute navigation handler
 * and checks that the view changes without the response being committed.
 */
package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIMenu.UIMenu;
import br.com.elnoza.web.aq.view.components.app.UIMenu.listeners.MenuActionPhaseListener;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.IMenuProviderService;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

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
			// The provider's collection is copied into an ArrayList so its items can be read by
			// index.
			List<MenuItem> items = new ArrayList<MenuItem>(provider.getMenuItems());
			// The expected values come from menu-aplicativo.xml. The first of the two items links
			// to app/home.jsf, and the second has a submenu item for exemplos/app.jsf.
			assertEquals(2, items.size());
			assertEquals("app/home.jsf", items.get(0).getAction());
			assertEquals("app/home.jsf", items.get(0).getLink()[0].getAction());
			assertEquals("exemplos/app.jsf", items.get(1).getMenuItem()[0].getAction());

			ThemeBean theme = (ThemeBean) AppFaces.spring().getBean("themeBean");
			assertEquals(2, theme.getMenuItems().size());

			// As a request attribute, this bean is what #{themeBean.menuItems} resolves to during
			// rendering.
			faces.request.setAttribute("themeBean", theme);
			UIComponent menu = faces.add("UIMenu", "UIMenuRenderer", "menu");
			menu.setValueBinding("list", faces.context.getApplication().createValueBinding("#{themeBean.menuItems}"));
			String html = faces.render(menu);
			assertTrue(html, html.contains("Componentes app"));
			// The first tab has no submenu: its level-2 list is closed like the second's.
			assertEquals(html, html.split("<ul", -1).length, html.split("</ul>", -1).length);
		} finally {
			faces.release();
		}
	}

	@Test
	public void menuWithoutListHasNoItems() {
		AppFaces faces = new AppFaces();
		try {
			// A UIMenu with no "list" binding or attribute returns null from getList, not an empty
			// list.
			assertNull(((UIMenu) faces.add("UIMenu", "UIMenuRenderer", "menu")).getList());
		} finally {
			faces.release();
		}
	}

	@Test
	public void menuActionThatNavigatesRendersTheNewView() {
		AppFaces faces = new AppFaces();
		Application application = faces.context.getApplication();
		// The current handler is kept so that finally can put it back after the test.
		NavigationHandler navigation = application.getNavigationHandler();
		// A navigation rule that leads the outcome to its view, without a redirect.
		application.setNavigationHandler(new NavigationHandler() {
			public void handleNavigation(FacesContext context, String fromAction, String outcome) {
				// The outcome becomes a view id with a leading slash, so "app/home.jsp" gives
				// "/app/home.jsp".
				context.setViewRoot(context.getApplication().getViewHandler().createView(context, "/" + outcome));
			}
		});
		try {
			// The parameters come in name-value pairs: one value names the menu component "menu",
			// the other holds the outcome.
			faces.param("_52e1d5f5b4d40c08cd579ca7d6b5269d", "menu", "_6cec1f88f6cf6b8b8536f62b2fa801ae", "app/home.jsp");
			new MenuActionPhaseListener().beforePhase(new PhaseEvent(faces.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));
			assertEquals("/app/home.jsp", faces.context.getViewRoot().getViewId());
			// Navigation is done without a redirect, so the response is neither committed nor
			// complete, and rendering goes on with the new view.
			assertFalse(faces.response.isCommitted());
			assertFalse(faces.context.getResponseComplete());
		} finally {
			application.setNavigationHandler(navigation);
			faces.release();
		}
	}
}
