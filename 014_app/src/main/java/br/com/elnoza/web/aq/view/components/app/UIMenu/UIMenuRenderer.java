/*
 * Renders a three-level navigation menu as HTML for a JSF component and turns a submitted menu
 * click back into a queued action event. The end-of-encode method writes the outer div and an init
 * script, then the first level (the tabs plus the links of the active tab). Unless the hideAWBMenu
 * request header is "true", it then writes the second level (one list per tab, with scroll arrows)
 * and the third level (a hidden panel per second-level item). The active tab and second-level item
 * come from getMenuState, which reads the stateSafeTabMenu and stateSafeRollerMenu request
 * parameters and keeps them in the session, keyed to the servlet path. Items link either directly
 * to a .jsf page with those parameters in the query string, or through command links that post
 * action and actionListener parameters, which the decode method accepts only when they match an
 * item in the menu tree.
 */
package br.com.elnoza.web.aq.view.components.app.UIMenu;

import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Link;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;
import br.com.elnoza.web.aq.view.util.FacesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.myfaces.renderkit.RendererUtils;
import org.w3c.dom.Element;

public class UIMenuRenderer extends UIComponentBaseBradescoRenderer {

	/** Nome do arquivo javascript padrao local do componente */
	private static final String JAVASCRIPT_DEFAULT = "defaultScriptUIMenu.js";

	/** Nome do arquivo javascript loader do menu local do componente */
	private static final String JAVASCRIPT_LOADER = "defaultScriptUIMenuLoader.js";

	/** Nome do arquivo CSS de padrao local do componente */
	private static final String CSS_DEFAULT = "defaultStylesUIMenu.css";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BACKGROUND = "background_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BACKGROUND_2 = "bg_menu.png";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BARRA_1 = "barra1_menu.jpg";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BOTAO_FECHAR_CLICK = "botao_fechar_menu_click.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BOTAO_FECHAR_OVER = "botao_fechar_menu_over.gif";
	
	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BOTAO_FECHAR = "botao_fechar_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BULLET_10 = "bullet_10.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BULLET_5 = "bullet_5.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_FOOTER_BACKGROUND_ACTIVE = "fundo_degrade_baixo_ativo.jpg";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_FOOTER_BACKGROUND_ENABLED = "fundo_degrade_baixo_habilitado.jpg";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_FOOTER_BACKGROUND_OVER = "fundo_degrade_baixo_over.jpg";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_HEADER_BACKGROUND = "fundo_degrade_cima.jpg";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_LEFT_ON = "left_on_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_LEFT = "left_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_BRADESCO_LOGO = "logo_bradesco_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_RIGHT_ON = "right_on_menu.png";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_RIGHT_MENU = "right_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_DIR_CLICK = "seta_dir_click_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_DIR_OVER = "seta_dir_over_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_DIR = "seta_dir.png";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_ESQ_CLICK = "seta_esq_click_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_ESQ_OVER = "seta_esq_over_menu.gif";

	/** Imagens de background do menu local do componente */
	private static final String iMAGE_SETA_ESQ = "seta_esq.png";

	/** Imagens de background do menu local do componente */
	private static final String IMAGE_SETA_ESQ1 = "seta_esq1_menu.jpg";

	/** PAth do resourcers do componente */
	private static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources";

	/** Constante para os estados dos menus */
	private static final String _ZERO = "0";

	/** Indica se o menu deve ser ocultado (header hideAWBMenu) */
	private boolean hideMenu = false;

	/**
	 * Construtor padrao
	 */
	public UIMenuRenderer() {
		super("UIMenu", UIMenu.class.getName());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
	 * UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {

		// Path dos resources
		setResourcePath(RESOURCE_PATH);

		// Arquivos dos scripts do componente
		addResource(JAVASCRIPT_DEFAULT);
		addResource(JAVASCRIPT_LOADER);

		// Arquivos de imagens do componente
		addResource(IMAGE_BACKGROUND);
		// The image names are bare file names, so they depend on the resource path set at the
		// start of this method; the level builders later point img tags at /faces/images/ plus
		// some of these names.
		addResource(IMAGE_BARRA_1);
		addResource(IMAGE_BACKGROUND_2);
		addResource(IMAGE_BOTAO_FECHAR_CLICK);
		addResource(IMAGE_BOTAO_FECHAR_OVER);
		addResource(IMAGE_BOTAO_FECHAR);
		addResource(IMAGE_BULLET_10);
		addResource(IMAGE_BULLET_5);
		addResource(IMAGE_FOOTER_BACKGROUND_ACTIVE);
		addResource(IMAGE_FOOTER_BACKGROUND_ENABLED);
		addResource(IMAGE_FOOTER_BACKGROUND_OVER);
		addResource(IMAGE_HEADER_BACKGROUND);
		addResource(IMAGE_LEFT_ON);
		addResource(IMAGE_LEFT);
		addResource(IMAGE_BRADESCO_LOGO);
		addResource(IMAGE_RIGHT_ON);
		addResource(IMAGE_RIGHT_MENU);		
		addResource(IMAGE_SETA_DIR_CLICK);
		addResource(IMAGE_SETA_DIR_OVER);
		addResource(IMAGE_SETA_DIR);		
		addResource(IMAGE_SETA_ESQ_CLICK);
		addResource(IMAGE_SETA_ESQ_OVER);
		addResource(IMAGE_SETA_ESQ_CLICK);
		addResource(IMAGE_SETA_ESQ_OVER);
		addResource(iMAGE_SETA_ESQ);
		addResource(IMAGE_SETA_ESQ1);

		// Arquivo de estilo do componente
		addResource(CSS_DEFAULT);
		// The stylesheet is registered twice: once for every browser, and once more through the
		// browser-specific call restricted to MSIE.
		addBrowserResource(CSS_DEFAULT, new Browser[] { Browser.MSIE });

	}

	/**
	 * Decode extendido
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

		// These parameter names match the UIParameter children that the level builders attach to
		// their command links, so a click on such a link posts the item's action and
		// actionListener strings here.
		final String action = FacesUtils
				.getRequestParameter("action");
		final String actionListener = FacesUtils
				.getRequestParameter("actionListener");
		// The rendered component must be a UICommand for this cast and a UIMenu for the cast on
		// the next line.
		final UICommand command = (UICommand) component;
		final List<MenuItem> itens = ((UIMenu) component).getList();

		// Only requests that carry at least one of the two menu state parameters are decoded;
		// other postbacks leave the command untouched and queue nothing.
		if (FacesUtils.getRequestParameter("stateSafeTabMenu") != null || FacesUtils.getRequestParameter("stateSafeRollerMenu") != null) {

			// A posted action counts only when it is non-blank and found in the menu tree, either
			// as an allowed item's action or as an item link's action; a value that matches
			// nothing is ignored rather than bound to the command.
			final boolean hasAction = !action.trim().equals("")
					&& isMenuValue(itens, action, false);
			// Listener values are checked only against the items' actionListener values, never
			// against links.
			final boolean hasActionListener = !actionListener.trim().equals("")
					&& isMenuValue(itens, actionListener, true);

			if (hasAction) {
				UIComponentTagExtended.setAction(command, action);
			}
			if (hasActionListener) {

				UIComponentTagExtended.setActionListener(command,
						actionListener);
			}
			// action ou outro sendo nao vazio entao entra
			if (hasAction || hasActionListener) {

				// At most one ActionEvent is queued, even when both the action and the listener
				// matched; it runs with the values set just above.
				final ActionEvent event = new ActionEvent(command);
				command.queueEvent(event);
			}
		}

	}

	/**
	 * Verifica se o valor corresponde a uma action ou actionListener do menu
	 */
	private static boolean isMenuValue(List<MenuItem> itens, String value, boolean listener) {
		// A null menu list matches nothing, so decoding queues no event.
		if (itens == null) {
			return false;
		}
		for (final MenuItem item : itens) {
			if (containsMenuValue(item, value, listener)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth-first search of one item and its subtree. An item's own action or listener matches
	 * only when ThemeBean allows the item, but link actions match without that check, and children
	 * are searched even when their parent is not allowed. For example, a disallowed tab whose
	 * child has the posted action still yields true through the child.
	 */
	private static boolean containsMenuValue(MenuItem item, String value, boolean listener) {
		if (item == null) {
			return false;
		}
		final String itemValue = listener ? item.getActionListener() : item.getAction();
		// value is non-null here because the caller trims it before searching; an item with no
		// action or listener compares as unequal.
		if (value.equals(itemValue) && ThemeBean.isMenuAllowed(item)) {
			return true;
		}
		// Links hold only actions, so they are skipped in listener mode.
		if (!listener && item.getLink() != null) {
			for (final Link link : item.getLink()) {
				if (link != null && value.equals(link.getAction())) {
					return true;
				}
			}
		}
		for (int i = 0; i < item.getMenuItemCount(); i++) {
			if (containsMenuValue(item.getMenuItem(i), value, listener)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Encode extendido
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {

		final ResponseWriter writer = context.getResponseWriter();
		final List<MenuItem> itens = ((UIMenu) component).getList();
		HttpServletRequest request = null;

		// An empty or null list aborts rendering with a NullPointerException before any markup is
		// written, so the menu needs at least one first-level item.
		if (itens == null || itens.size() < 1) {
			throw new NullPointerException("A lista de itens do menu esta vazia");
		} else {
			writer.startElement("div", component);
			writer.writeAttribute("id", component.getClientId(context), null);
			writer.writeAttribute("class", "uiMenu", null);

			// Colons in the client id are escaped for a single-quoted script string. The Java
			// literal holds two backslashes and a colon, which the script reads as one backslash
			// before the colon: form:menu is written as form\\:menu and becomes form\:menu as a
			// script value.
			final String divId = component.getClientId(context).replace(":", "\\\\:");
			final StringBuilder jsBuffer = new StringBuilder();
			final String javaScriptId = divId + "-javascript";

			// The init call waits until the document is ready and receives the escaped id of the
			// outer div written above.
			jsBuffer.append("$jUIMenu(document).ready (function () {").append(" ").append("UIMenu").append(".init('").append(divId).append("');").append("});");
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			writer.write(jsBuffer.toString());			
			writer.endElement("script");

			request = (HttpServletRequest) context.getExternalContext().getRequest();
			
			// Set for each request from the hideAWBMenu header. Only the exact string true hides
			// the menu, and a missing header leaves it shown.
			hideMenu = "true".equals(request.getHeader("hideAWBMenu"));

			// ////***NIVEL 1***////
			buildFirstLevel(context, component, itens);

			// When the menu is hidden, only the first-level div is written (with class nivel_hide
			// and no items), and the second and third levels are skipped entirely.
			if (!hideMenu) {

				// ////***NIVEL 2***////
				buildSecondLevel(context, component, itens);

				// ////***NIVEL 3***////
				buildThirdLevel(context, component, itens);
			}

			writer.endElement("div");

		}

	}

	/**
	 * ***NIVEL 1****
	 *
	 * @param context
	 * @param component
	 * @param itens
	 * @throws IOException
	 */
	private void buildFirstLevel(FacesContext context, UIComponent component, List<MenuItem> itens) throws IOException {

		// menuId becomes the 1-based position of each first-level item; it is the value posted as
		// stateSafeTabMenu and compared with the active tab.
		Integer menuId = null;
		final ResponseWriter writer = context.getResponseWriter();
		// Active tab as a 1-based position, or 1 when nothing is stored for this page.
		final Integer firstLevel = getMenuState("stateSafeTabMenu");

		writer.startElement("div", component);
		writer.writeAttribute("id", "nivel_1", null);

		if (hideMenu) {
			writer.writeAttribute("class", "nivel_hide", null);
		}

		if (!hideMenu) {

			writer.startElement("ul", component);

			menuId = 0;
			for (final MenuItem item : itens) {
				menuId++;

				writer.startElement("li", component);

				writer.writeAttribute("id", "menuItemN1_" + menuId, null);

				// Marks the active tab; with firstLevel 2, the second li gets itemN1Ativo.
				if (menuId == firstLevel) {
					writer.writeAttribute("class", "itemN1Ativo", null);
				}

				// Items that ThemeBean does not allow are shown as plain label text with no link.
				if (ThemeBean.isMenuAllowed(item)) {
					// Three link kinds follow. An action ending in .jsf becomes a direct link, any
					// other non-blank action becomes a posting command link, and a blank or
					// missing action becomes a link that only reveals this tab's second-level
					// list.
					if (item.getAction() != null
							&& !item.getAction().trim().equals("")
							&& item.getAction().endsWith(".jsf")) {

						final StringBuffer url = new StringBuffer();

						writer.startElement("a", component);

						url.append(context.getExternalContext().getRequestContextPath() + "/"
								+ item.getAction() + "?");

						// Example: context path /app, action pages/home.jsf and menuId 2 give
						// /app/pages/home.jsf?stateSafeTabMenu=2, so the target page reads the tab
						// state from its query string.
						url.append("stateSafeTabMenu=" + menuId);

						writer.writeAttribute("href", url.toString(), null);
						writer.writeAttribute("onclick", "javascript:UIMenu.displayLockDiv();", null);
						writer.append(item.getLabelKey());

						writer.endElement("a");

					} else if (item.getAction() != null && !item.getAction().trim().equals("")) {
						// The command link is built fresh for each render and given its parameters
						// as children; RendererUtils renders it directly instead of it being added
						// under the menu component.
						final HtmlCommandLink link = new HtmlCommandLink();
						final UIParameter pAction = new UIParameter();
						final UIParameter pActionListener = new UIParameter();
						final UIParameter param = new UIParameter();

						link.setValue(item.getLabelKey());
						link.setOnclick("javascript:UIMenu.displayLockDiv()");

						pAction.setName("action");
						pAction.setValue(item.getAction());

						pActionListener.setName("actionListener");
						pActionListener.setValue(item.getActionListener());

						param.setName("stateSafeTabMenu");
						// The tab position is posted with the click, so getMenuState restores it
						// on the next render; its presence also lets the decode method run.
						param.setValue(menuId);

						setParent(link, pAction);
						setParent(link, pActionListener);
						setParent(link, param);

						RendererUtils.renderChild(context, link);

					} else {

						writer.startElement("a", component);
						writer.writeAttribute("href", "#", null);
						// The target id nivel_2_<menuId> matches the ul ids written by
						// buildSecondLevel, which numbers tabs from 1 in the same way.
						writer.writeAttribute("onclick", new StringBuilder("javascript:UIMenu.unhide('nivel_2_").append(menuId).append("');").toString(), null);
						writer.append(item.getLabelKey());
						writer.endElement("a");
					}
				} else {

					writer.write(item.getLabelKey());
				}

				writer.endElement("li");
			}

			writer.endElement("ul");

			// Closes nivel_1 here. The links div opened next is closed by the last endElement of
			// this method, which instead closes nivel_1 in the hidden case.
			writer.endElement("div");

			// ////***LINKS***////
			writer.startElement("div", component);
			writer.writeAttribute("id", "links", null);
			writer.writeAttribute("class", "links", null);

			writer.startElement("ul", component);

			// firstLevel is 1-based, so stateSafeTabMenu=3 selects itens.get(2); the links area
			// shows only the active tab's links.
			final MenuItem item = itens.get(firstLevel - 1);
			final Link[] itemLinks = item.getLink();

			// Each link becomes a command link that posts only an action parameter, without the
			// tab state parameters the other command links carry.
			for (final Link link : itemLinks) {

				final HtmlCommandLink a = new HtmlCommandLink();
				final UIParameter param = new UIParameter();

				writer.startElement("li", component);

				a.setValue(link.getLabelKey());
				param.setName("action");
				a.setOnclick("javascript:UIMenu.displayLockDiv();");
				param.setValue(link.getAction());

				setParent(a, param);

				RendererUtils.renderChild(context, a);

				writer.endElement("li");
			}

			writer.endElement("ul");
		}

		writer.endElement("div");

	}

	/**
	 * NIVEL 2
	 *
	 * @param context
	 * @param component
	 * @param itens
	 * @throws IOException
	 */
	private void buildSecondLevel(FacesContext context, UIComponent component, List<MenuItem> itens) throws IOException {

		Integer menuId = null;
		final ResponseWriter writer = context.getResponseWriter();
		final HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		String setaEsq = null;
		String setaDir = null;

		int tamNivel1 = 0;
		// tamNivel2 ends as the largest second-level item count over all tabs and is written to
		// the page script at the end.
		int tamNivel2 = 0;

		int tamLista = 0;
		List<MenuItem> list = null;

		final Integer firstLevel = getMenuState("stateSafeTabMenu");
		// Active second-level item as a 1-based position, or 0 when nothing is stored, in which
		// case no item matches.
		final Integer secondLevel = getMenuState("stateSafeRollerMenu");

		writer.startElement("div", component);
		writer.writeAttribute("id", "nivel_2", null);
		writer.writeAttribute("class", "nivel_2", null);

		writer.startElement("div", component);
		writer.writeAttribute("id", "roller", null);
		writer.writeAttribute("class", "roller", null);

		tamNivel2 = 0;
		tamLista = itens.size();
		for (int i = 0; i < tamLista; i++) {

			writer.startElement("ul", component);
			writer.writeAttribute("id", "nivel_2_" + (i + 1), null);

			// Every tab gets its own ul, but only the active tab's list is visible; with
			// firstLevel 2, only nivel_2_2 is shown and the others are left for the script to
			// reveal.
			if (firstLevel != i + 1) {
				writer.writeAttribute("style", "display:none;", null);
			}

			final int qtdItensMenu = itens.get(i).getMenuItemCount();

			list = new ArrayList<MenuItem>(qtdItensMenu);
			for (int j = 0; j < qtdItensMenu; j++) {

				list.add(itens.get(i).getMenuItem(j));
			}

			// A tab without submenus gets an empty ul, closed below like the others.
			if (list != null && list.size() >= 1) {

				menuId = 0;

				if (list.size() > tamNivel2) {

					// Example: tabs with 4, 7 and 2 children leave tamNivel2 at 7.
					tamNivel2 = list.size();
				}

				menuId = 0;
				for (final MenuItem item : list) {
					menuId++;

					writer.startElement("li", component);

					// Ids take the form menuItemN2_<tab>_<item>, both counted from 1, and the
					// mouse and click handlers receive the same id.
					writer.writeAttribute("id", "menuItemN2_" + (i + 1) + "_" + menuId, null);
					writer.writeAttribute("onmouseover", new StringBuilder("javascript: UIMenu.nivel2mouseOver(event,'menuItemN2_").append((i + 1)).append("_").append(menuId).append("');").toString(), null);
					writer.writeAttribute("onmouseout", new StringBuilder("javascript: UIMenu.nivel2mouseOut(event,'menuItemN2_").append((i + 1)).append("_").append(menuId).append("');").toString(), null);
					writer.writeAttribute("onclick", new StringBuilder("javascript: UIMenu.nivel2onClick(event,'menuItemN2_").append((i + 1)).append("_").append(menuId).append("');").toString(), null);

					// secondLevel is compared with the position inside each tab, independently of
					// i, so the item at that position in every tab's list receives itemN2Ativo.
					if (menuId == secondLevel) {
						writer.writeAttribute("class", "itemN2Ativo", null);
					}

					if (ThemeBean.isMenuAllowed(item)) {
						if (item.getAction() != null
								&& !item.getAction().trim().equals("")
								&& item.getAction().endsWith(".jsf")) {

							final StringBuffer url = new StringBuffer();

							writer.startElement("a", component);

							if (menuId == secondLevel) {
								writer.writeAttribute("class", "n2Item n2Ativo", null);
							} else {
								writer.writeAttribute("class", "n2Item", null);
							}

							url.append(context.getExternalContext().getRequestContextPath()
									+ "/" + item.getAction() + "?");

							// Both positions go into the query string; for tab index 0 and menuId
							// 3, the suffix is stateSafeTabMenu=1&stateSafeRollerMenu=3.
							url.append("stateSafeTabMenu=" + (i + 1) + "&stateSafeRollerMenu=" + menuId);

							writer.writeAttribute("href", url.toString(), null);
							writer.writeAttribute("onclick", "javascript:UIMenu.displayLockDiv();", null);
							writer.append(item.getLabelKey());

							writer.endElement("a");

						} else if(item.getAction() != null && !item.getAction().trim().equals("")){

							// Same pattern as the first-level command link, but it also posts
							// stateSafeRollerMenu, so the next render restores the selected
							// second-level item.
							final HtmlCommandLink link = new HtmlCommandLink();
							final UIParameter pAction = new UIParameter();
							final UIParameter pActionListener = new UIParameter();
							final UIParameter param1 = new UIParameter();
							final UIParameter param2 = new UIParameter();

							link.setValue(item.getLabelKey());

							if (menuId == secondLevel) {
								link.setStyleClass("n2Item n2Ativo");
							} else {
								link.setStyleClass("n2Item");
							}

							link.setOnclick("javascript:UIMenu.displayLockDiv()");

							pAction.setName("action");
							pAction.setValue(item.getAction());

							pActionListener.setName("actionListener");
							pActionListener.setValue(item.getActionListener());

							setParent(link, pAction);
							setParent(link, pActionListener);

							param1.setName("stateSafeTabMenu");
							param1.setValue(i + 1);

							param2.setName("stateSafeRollerMenu");
							param2.setValue(menuId);

							setParent(link, param1);
							setParent(link, param2);

							RendererUtils.renderChild(context, link);
						} else {

							writer.startElement("a", component);

							if (menuId == secondLevel) {
								writer.writeAttribute("class", "n2Item n2Ativo", null);
							} else {
								writer.writeAttribute("class", "n2Item", null);
							}

							writer.writeAttribute("href", "#", null);
							// Reveals the panel nivel_3_<tab>_<item> written by buildThirdLevel;
							// such a panel exists only for items that have children.
							writer.writeAttribute("onclick", new StringBuilder("javascript:UIMenu.unhide('nivel_3_").append(i + 1).append("_").append(menuId).append("');").toString(), null);
							writer.append(item.getLabelKey());
							writer.endElement("a");
						}
					} else {

						writer.write(item.getLabelKey());
					}

					writer.endElement("li");
				}

				list = null;
			}

			writer.endElement("ul");
		}

		writer.endElement("div");

		// The pair of arrows below calls UIMenu.moveMenu with esq or dir; their image paths come
		// from getImageFacesPath.
		writer.startElement("div", component);
		writer.writeAttribute("id", "setas", null);
		writer.writeAttribute("class", "setas", null);

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:void(0);", null);

		writer.startElement("img", component);

		writer.writeAttribute("id", "seta_esq", null);
		writer.writeAttribute("class", "seta_esq", null);

		// getImageFacesPath drops the leading slash, so this gives
		// <context>/faces/images/seta_esq.png.
		setaEsq = getImageFacesPath(request, "/images/" + iMAGE_SETA_ESQ);

		writer.writeAttribute("src", setaEsq, null);
		writer.writeAttribute("border", "0", null);
		writer.writeAttribute("style", "cursor:pointer", null);
		writer.writeAttribute("onclick", "UIMenu.moveMenu('esq');", null);
		writer.writeAttribute("width", "15px", null);
		writer.writeAttribute("height", "15px", null);

		writer.endElement("img");

		writer.endElement("a");

		writer.write("&nbsp;");

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:void(0);", null);

		writer.startElement("img", component);

		writer.writeAttribute("id", "seta_dir", null);
		writer.writeAttribute("class", "seta_dir", null);

		setaDir = getImageFacesPath(request, "/images/" + IMAGE_SETA_DIR);

		writer.writeAttribute("src", setaDir, null);
		writer.writeAttribute("border", "0", null);
		writer.writeAttribute("style", "cursor:pointer", null);
		writer.writeAttribute("onclick", "UIMenu.moveMenu('dir');", null);
		writer.writeAttribute("width", "15px", null);
		writer.writeAttribute("height", "15px", null);

		writer.endElement("img");
		writer.endElement("a");

		writer.endElement("div"); // final da div setas

		writer.endElement("div"); // final da div nivel_2

		// tamNivel1 is the tab count; both counts are written as global script variables after
		// nivel_2 is closed.
		tamNivel1 = itens.size();

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write("var tamNivel1 = " + tamNivel1 + ";");
		writer.write(" var tamNivel2 = " + tamNivel2 + ";");
		writer.endElement("script");

	}

	/**
	 * NIVEL 3
	 *
	 * @param context
	 * @param component
	 * @param itens
	 * @throws IOException
	 */
	private void buildThirdLevel(FacesContext context, UIComponent component, List<MenuItem> itens) throws IOException {

		final ResponseWriter writer = context.getResponseWriter();
		final HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();

		int tamLista = 0;
		final String contextPath = request.getContextPath();
		List<MenuItem> list = null;

		// The whole third level starts hidden, and its panels are revealed through the script
		// calls written by the second level.
		writer.startElement("div", component);
		writer.writeAttribute("id", "nivel_3", null);
		writer.writeAttribute("class", "nivel_3", null);
		writer.writeAttribute("style", "display:none;", null);

		writer.startElement("div", component);
		writer.writeAttribute("id", "botao_fechar", null);
		writer.writeAttribute("class", "botao_fechar", null);

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:void(0);", null);

		writer.startElement("img", component);

		writer.writeAttribute("id", "bt_fechar", null);
		writer.writeAttribute("class", "bt_fechar", null);
		// This path has no leading slash, but getImageFacesPath yields the same
		// <context>/faces/images/ form either way.
		writer.writeAttribute("src", getImageFacesPath(request, "images/"+ IMAGE_BOTAO_FECHAR), null);
		writer.writeAttribute("border", "0", null);
		writer.writeAttribute("style", "cursor:pointer", null);
		writer.writeAttribute("onclick", "UIMenu.hide();", null);
		writer.writeAttribute("width", "15px", null);
		writer.writeAttribute("height", "15px", null);

		writer.endElement("img");
		writer.endElement("a");
		writer.endElement("div");

		// //////////////////////
		// PAINEIS DE NIVEL DE 3 (COM OS SUBMENUS)
		int sizeNivel3= 0;
		tamLista = itens.size();
		// One panel is written for each second-level item that has children, with id
		// nivel_3_<tab>_<item>, both counted from 1 to match the unhide calls in buildSecondLevel.
		for (int nivel1 = 0; nivel1 < tamLista; nivel1++) {
			int sizeNivel2 = itens.get(nivel1).getMenuItemCount();
			for (int nivel2 = 0; nivel2 < sizeNivel2; nivel2++){
				sizeNivel3 = itens.get(nivel1).getMenuItem(nivel2).getMenuItemCount();
				list = new ArrayList<MenuItem>(sizeNivel3);
				for (int nivel3 = 0; nivel3 < sizeNivel3; nivel3++){
					list.add(itens.get(nivel1).getMenuItem(nivel2).getMenuItem(nivel3));
				}

				// NIVEL 3 - todo dentro do TD
				if (list != null && list.size() >= 1) {

					Double subMenus = 0.0;
					Integer column = 3;
					Integer countSub = 0;
					Integer control = 0;
					Integer contador = 0;
					String title = null;
					// The panel title comes from the first child's title; a null first child gives
					// an empty title.
					if (list.get(0) == null) {

						title = "";
					} else {

						title = list.get(0).getTitle();
					}

					writer.startElement("div", component);
					writer.writeAttribute("id", "nivel_3_" + (nivel1 + 1) + "_" + (nivel2 + 1), null);

					writer.startElement("div", component);
					writer.writeAttribute("id", "panel_title", null);
					writer.writeAttribute("class", "panel_title", null);

					writer.startElement("span", component);
					writer.writeAttribute("class", "panel_title_span", null);
					writer.write(title);
					writer.endElement("span");

					writer.endElement("div");

					writer.startElement("table", component);
					writer.writeAttribute("id", "content", null);
					writer.writeAttribute("cellspacing", "0", null);
					writer.writeAttribute("class", "content", null);

					writer.startElement("tr", component);

					// conta os itens sem acao (rotulos de submenu)
					for (final MenuItem item : list) {
						// Children with a blank or missing action are group labels, and children
						// with an action are entries; subMenus counts the labels and is a Double
						// so the division below is not integer division.
						if (item.getAction() != null
								&& !item.getAction().trim().equals("")) {
							// nao faz nada
						} else {

							subMenus = subMenus + 1.0;
						}
					}

					// Up to three columns are written, with i counting down from 3. Each column
					// takes control = ceil(remaining labels / i) labels, so 5 labels are split 2,
					// 2 and 1 as the remainder falls to 3 and then 1. With no labels, control is 0
					// and all entries fall into the first column.
					for (int i = column; i > 0; i--) {

						countSub = 0;

						control = new Double(Math.ceil(subMenus / i)).intValue();

						writer.startElement("td", component);

						writer.writeAttribute("id", "panel", null);
						writer.writeAttribute("class", "panel", null);

						writer.startElement("ul", component);

						// The first column written (i equal to 3) gets panel_1, and the last one
						// gets panel_3.
						switch (i) {
						case 1:
							writer.writeAttribute("id", "panel_3", null);
							writer.writeAttribute("class", "panel_3", null);
							break;
						case 2:
							writer.writeAttribute("id", "panel_2", null);
							writer.writeAttribute("class", "panel_2", null);
							break;
						case 3:
							writer.writeAttribute("id", "panel_1", null);
							writer.writeAttribute("class", "panel_1", null);
							break;
						}

						int tamListaInner=list.size();
						boolean firstMenuItem = false;
						// contador is not reset for each column: each column resumes at the child
						// where the previous one stopped, so the children are split in order
						// across the columns.
						for (; contador < tamListaInner; contador++) {
							final MenuItem item = list.get(contador);

							if (item.getAction() != null
									&& !item.getAction().trim().equals("")) {
								String lastItemInColumnClass = "";

								writer.startElement("li", component);

								if (contador == tamLista - 1) {
									lastItemInColumnClass = " item_menu_last_in_column";
								}

								// firstMenuItem is set when a label is written, so the first entry
								// after each label gets item_menu_first and the rest get
								// item_menu_not_first.
								if (firstMenuItem) {

									firstMenuItem = false;
									writer.writeAttribute("class",
											"item_menu_first"
													+ lastItemInColumnClass, null);
								} else {

									writer.writeAttribute("class",
											"item_menu_not_first"
													+ lastItemInColumnClass, null);
								}

								writer.startElement("img", component);

								writer.writeAttribute("class", "nivel_3_bullet_arrow", null);

								writer.writeAttribute("src", contextPath + "/faces/images/" + IMAGE_BULLET_5, null);
								writer.writeAttribute("width", "6px", null);
								writer.writeAttribute("height", "7px", null);
								writer.endElement("img");

								// An allowed entry becomes a link as in the other levels, carrying
								// its own tab and second-level positions. A disallowed entry shows
								// its label only when getShowForNotAllowedRoles is true; otherwise
								// its li holds just the bullet.
								if (ThemeBean.isMenuAllowed(item)) {

									if (item.getAction() != null
											&& !item.getAction().trim().equals("")
											&& item.getAction().endsWith(".jsf")) {

										final StringBuffer url = new StringBuffer();

										writer.startElement("a",
												component);

										url
												.append(context
														.getExternalContext()
														.getRequestContextPath()
														+ "/"
														+ item.getAction()
														+ "?");

										url.append("stateSafeTabMenu="
												+ (nivel1 + 1));

										// Example: the panel for tab index 1 and item index 0
										// links with stateSafeTabMenu=2&stateSafeRollerMenu=1.
										url.append("&stateSafeRollerMenu="
												+ (nivel2 + 1));

										writer.writeAttribute("href",
												url.toString(), null);
										writer
												.writeAttribute(
														"onclick",
														"javascript:UIMenu.displayLockDiv();",
														null);
										writer.append(item.getLabelKey());

										writer.endElement("a");
									} else if (item.getAction() != null
											&& !item.getAction().trim().equals("")) {

										final HtmlCommandLink link = new HtmlCommandLink();

										// Gives each generated link a client id unique within the
										// view root.
										link.setId(FacesContext
												.getCurrentInstance()
												.getViewRoot().createUniqueId());

										final UIParameter pAction = new UIParameter();
										final UIParameter pActionListener = new UIParameter();
										final UIParameter param1 = new UIParameter();
										final UIParameter param2 = new UIParameter();

										link.setValue(item.getLabelKey());

										link
												.setOnclick("javascript:UIMenu.displayLockDiv();");

										pAction.setName("action");
										pAction.setValue(item.getAction());

										pActionListener
												.setName("actionListener");
										pActionListener.setValue(item
												.getActionListener());

										setParent(link, pAction);
										setParent(link, pActionListener);

										param1.setName("stateSafeTabMenu");
										param1.setValue(nivel1 + 1);

										param2
												.setName("stateSafeRollerMenu");
										param2.setValue(nivel2 + 1);

										setParent(link, param1);
										setParent(link, param2);

										RendererUtils.renderChild(context, link);
									} else {

										writer.write(item.getLabelKey());
									}

								} else if (item.getShowForNotAllowedRoles()) {
									writer.write(item.getLabelKey());
								}

								writer.endElement("li");
							} else {
								// A label beyond this column's quota ends the column; contador is
								// not advanced, so the same label opens the next column.
								if (countSub >= control) {
									break;
								}
								// Each label is followed by an open nested ul for its entries,
								// which is closed here when the next label arrives, or by the
								// endElement calls after the loop.
								if (countSub > 0) {
									writer.endElement("ul");
								}
								firstMenuItem = true;
								writer.startElement("li", component);

								if (countSub == 0) {
									writer.writeAttribute("class",
											"rotulo_operacao_first", null);
								} else {
									writer.writeAttribute("class",
											"rotulo_operacao_not_first", null);
								}

								writer.startElement("div", component);

								writer.writeAttribute("id", "fundo_li", null);
								writer
										.writeAttribute("class", "fundo_li",
												null);

								writer.startElement("img", component);

								writer.writeAttribute("class", "nivel_3_bullet", null);

								writer.writeAttribute("src", contextPath + "/faces/images/" + IMAGE_BULLET_10, null);
								writer.writeAttribute("width", "5px", null);
								writer.writeAttribute("height", "8px", null);
								writer.endElement("img");

								writer.startElement("span", component);
								writer.writeAttribute("class", "nivel_3_title", null);
								writer.startElement("b", component);
								writer.write(item.getLabelKey());
								writer.endElement("b");
								writer.endElement("span");
								writer.endElement("div");
								writer.endElement("li");
								writer.startElement("ul", component);

								countSub++;
							}
						}

						// The full quota, not the count actually placed, is removed from the
						// remaining labels before the next column's share is computed.
						subMenus = subMenus - control;

						// The first call closes the nested ul of the last label, and the second
						// closes the column ul opened before the switch.
						writer.endElement("ul");

						writer.endElement("ul");
						writer.endElement("td");
					}

					writer.endElement("tr");
					writer.endElement("table");

					writer.endElement("div");

					list = null; // reseta a lista
				}

			}

		}

		// Raw markup written straight into the response, after all panels and before nivel_3 is
		// closed.
		writer.write("<br />");

		writer.endElement("div");

	}

	/**
	 * Pega o numero do estado do menu
	 *
	 * @param name
	 * @return
	 */
	public static Integer getMenuState(String name) {

		Integer value = null;
		// getSession(true) creates a session if none exists, so the state can always be stored.
		final HttpSession session = (HttpSession) FacesUtils.getContext()
				.getExternalContext().getSession(true);

		try { // tenta colocar os dados na sessao

			// Integer.parseInt throws when the parameter is missing or not numeric, which sends
			// control to the session fallback. On success, the value and the current servlet path
			// are stored under the parameter name and under lastPath_<name>.
			value = Integer.parseInt(FacesUtils.getRequestParameter(name));
			session.setAttribute(name, value);
			session.setAttribute("lastPath_" + name, FacesUtils.getContext()
					.getExternalContext().getRequestServletPath());

			return value;

		} catch (Exception e) { // se nao conseguir ler o parametro, valida os
			// dados da sessao

			try {
				final String currentPath = FacesUtils.getContext()
						.getExternalContext().getRequestServletPath();
				final String lastPath = (String) FacesUtils
						.getSessionAttribute("lastPath_" + name);
				value = (Integer) FacesUtils.getSessionAttribute(name);

				// A stored value is reused only on the servlet path where it was recorded.
				// Example: after /a.jsf is opened with stateSafeTabMenu=2, reloading /a.jsf
				// without the parameter returns 2, while moving to /b.jsf clears the value,
				// records /b.jsf and returns the default.
				if (value != null && lastPath != null
						&& lastPath.equals(currentPath)) {

					return value;
				} else {

					session.removeAttribute(name);
					session.setAttribute("lastPath_" + name, currentPath);
					// Defaults: the first tab is active (1), and no second-level item is active
					// (0), since positions start at 1.
					if ("stateSafeTabMenu".equals(name)) {
						return 1;
					} else {
						return 0;
					}

				}
			} catch (Exception ex) {
				// Reached when reading or casting the stored session values throws; the same
				// defaults are returned.
				final String currentPath = FacesUtils.getContext()
						.getExternalContext().getRequestServletPath();

				session.setAttribute("lastPath", currentPath);

				if ("stateSafeTabMenu".equals(name)) {
					return 1;
				} else {
					return 0;
				}

			}

		}

	}

	/**
	 * Pega o path faces
	 *
	 * @param request
	 * @param path
	 * @return
	 */
	public static String getImageFacesPath(HttpServletRequest request,
			String path) {

		String result = null;

		if (path == null || "".equals(path)) {
			throw new NullPointerException("Setar um path v\u00e1lido");
		}

		// The empty check above guarantees at least one character here.
		if ((path.substring(0, 1)).equals("/")) { // remove a / inicial do path
			path = path.substring(1);
		}

		// Example: context path /app and path /images/seta_dir.png give
		// /app/faces/images/seta_dir.png.
		result = request.getContextPath() + "/faces/" + path;

		return result;

	}

	/**
	 * Seta os parent dos componentes
	 *
	 * @param parent
	 * @param children
	 */
	public static void setParent(UIComponent parent, UIComponent children) {
		// Links the child both ways, adding it to the parent's children and setting its parent, so
		// each parameter is present as a child when the generated link is rendered.
		parent.getChildren().add(children);
		children.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
	 * UIComponentBaseBradescoRenderer
	 * #encodeBeginBradesco(javax.faces.context.FacesContext,
	 * javax.faces.component.UIComponent)
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
	 * UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
}
