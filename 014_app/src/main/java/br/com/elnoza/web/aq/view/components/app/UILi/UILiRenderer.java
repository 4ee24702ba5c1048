/*
 * Renders a list-item component in one of two modes, chosen by whether the component's menu item
 * list is null. With a list, encodeBeginBradesco writes every li itself, building plain links or
 * command-link children for the items, and encodeChildren and encodeEndBradesco then do nothing.
 * Without a list, encodeBeginBradesco opens the li and, optionally, a collapse anchor;
 * encodeChildren renders the declared children inside them; and encodeEndBradesco closes what was
 * opened. Nothing is decoded from the request.
 */
package br.com.elnoza.web.aq.view.components.app.UILi;

import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.taglib.UIComponentTagUtils;
import org.w3c.dom.Element;

/**
 * Renderer of the UILi component. Renders either a single list item or one
 * list item per entry of the component's menu item list.
 */
public class UILiRenderer extends UIComponentBaseBradescoRenderer {

	public UILiRenderer() {
		super("UILi", UILi.class.getName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
		// Resources are looked up under this path. The shared query scripts are added as common
		// resources, and jquery.js is also registered for the two listed browsers.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/UILi/resources");
		addResource("defaultScriptUILi.js");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addBrowserCommonResource("jquery.js",
				new Browser[] { Browser.MSIE5, Browser.NETEXPRESS2 });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradescoRenderer
	 * #encodeBeginBradesco(javax.faces.context.FacesContext
	 * , javax.faces.component.UIComponent)
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		String clazz = null;
		String clientId = null;
		String value = null;
		Boolean collapsible = null;
		Boolean collapsed = null;
		String js = null;
		StringBuffer url = null;
		// One-based position of the current item; it numbers the li ids, the state parameter of
		// .jsf links and the command-link ids.
		int menuItem = 1;

		ResponseWriter writer = context.getResponseWriter();

		UILi li = (UILi) component;
		List<MenuItem> list = li.getList();

		if (list != null) {
			// Children are cleared on every list render because the command links built below are
			// added again each time; without this they would pile up in the tree across requests.
			component.getChildren().clear();
			for (MenuItem item : list) {
				writer.startElement("li", component);
				clazz = li.getStyleClass();
				String id = li.getId();
				clientId = li.getClientId(context);

				if (clazz != null) {
					writer.writeAttribute("class", clazz, null);
				}
				// The id attribute is written only when the component has an explicit id, but its
				// value is the client id plus the position, e.g. client id "menu" gives "menu-1",
				// "menu-2", and so on.
				if (id != null) {
					writer.writeAttribute("id", clientId + "-" + menuItem, null);
				}

				// Items that ThemeBean does not allow are written as plain label text with no
				// link.
				if (ThemeBean.isMenuAllowed(item)) {
					// A missing or blank action gives an anchor that does nothing when clicked.
					if (item.getAction() == null || item.getAction().trim().equals("")) {
						writer.startElement("a", component);
						writer.writeAttribute("href", "javascript: void (0);", null);
						writer.append(item.getLabelKey());
						writer.endElement("a");
					} else if (item.getAction().endsWith(".jsf")) {
						writer.startElement("a", component);
						url = new StringBuffer();
						// For a .jsf action the href points straight at the page and passes the
						// item position, e.g. context path "/app", action "home.jsf", client id
						// "menu" and the third item give "/app/home.jsf?statemenu=3".
						url.append(context.getExternalContext().getRequestContextPath() + "/" + item.getAction()
								+ "?");
						url.append("state" + clientId + "=" + menuItem);
						writer.writeAttribute("href", url.toString(), null);
						writer.append(item.getLabelKey());
						writer.endElement("a");

					} else {
						// Any other action is used as the action of a real command link, which is
						// parented to the enclosing form found here.
						UIForm form = RendererUtils.findParentForm((UIComponentBase) component);

						HtmlCommandLink link = new HtmlCommandLink();
						// Built from the plain id rather than the client id, e.g. id "nav" gives
						// "nav-a-2" for the second item.
						link.setId(id + "-a-" + menuItem);
						if (form != null) {
							link.setParent(form);
						}
						link.setRendered(true);
						link.setTransient(false);
						UIComponentTagUtils.setActionProperty(context, link, item.getAction());
						link.setValue(item.getLabelKey());

						// The link is added to the component's children before it is rendered, so
						// it is part of the view tree and not only written to the output.
						component.getChildren().add(link);
						RendererUtils.renderChild(context, link);
					}
				} else {
					writer.write(item.getLabelKey());
				}

				writer.endElement("li");
				// Incrementing after the li is closed keeps ids and state numbers aligned with the
				// item position.
				menuItem++;
			}
		} else {
			// Single-item mode: the li stays open here and is closed in encodeEndBradesco, with
			// the children rendered in between.
			writer.startElement("li", component);
			clazz = li.getStyleClass();
			clientId = li.getClientId(context);
			value = li.getValue();
			collapsible = li.getCollapsible();
			collapsed = li.getCollapsed();

			if (clazz != null) {
				writer.writeAttribute("class", clazz, null);
			}
			if (clientId != null) {
				writer.writeAttribute("id", clientId, null);
			}

			if (value != null) {
				writer.writeText(value, null);
			}

			// The anchor opened here is left open so the children render inside it;
			// encodeEndBradesco closes it, so both methods must read the same collapsible value.
			if (collapsible) {
				writer.startElement("a", component);
				writer.writeAttribute("href", "javascript: void(0)", null);
				writer.writeAttribute("onclick",
						new StringBuilder("javascript: UILi.handleCollapse('").append(clientId).append("');")
								.toString(), null);
			}

			// Emits an inline script that runs the initial collapse for this client id once the
			// document is ready.
			if (collapsed) {
				js = new StringBuilder("$jBR(document).ready(function (){UILi.initialCollapse('").append(clientId)
						.append("');});").toString();
				writer.startElement("script", component);
				writer.writeAttribute("type", "text/javascript", null);
				writer.writeText(js, null);
				writer.endElement("script");
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradescoRenderer
	 * #encodeEndBradesco(javax.faces.context.FacesContext,
	 * javax.faces.component.UIComponent)
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		// Re-reads the list to pick the same mode as encodeBeginBradesco; in list mode every li
		// was already closed there.
		UILi li = (UILi) component;
		List<MenuItem> list = li.getList();
		if (list == null) {
			Boolean collapsible = null;
			ResponseWriter writer = context.getResponseWriter();
			collapsible = li.getCollapsible();
			// Closes the collapse anchor before the li so the tags stay properly nested.
			if (collapsible) {
				writer.endElement("a");
			}
			writer.endElement("li");
		}
	}

	/**
	 * Returning true makes JSF call encodeChildren here instead of rendering the children itself.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		UILi li = (UILi) component;
		List<MenuItem> list = li.getList();
		// In list mode the children are skipped because the command links were already rendered
		// inside their li in encodeBeginBradesco and would otherwise be written a second time.
		if (getRendersChildren() && list == null) {
			List children = component.getChildren();
			Iterator it = children.iterator();
			while (it.hasNext()) {
				// Each child is encoded with begin, children and end; its own children are encoded
				// only when the child renders them itself.
				UIComponent child = (UIComponent) it.next();
				child.encodeBegin(context);
				if (child.getRendersChildren()) {
					child.encodeChildren(context);
				}
				child.encodeEnd(context);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.
	 * UIComponentBaseBradesco
	 * .UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context
	 * .FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		// Nothing is read from the request.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @param pars Map containing the visual preview parameters
	 * 
	 * @return a HTML element containing the DOM structure that represents the
	 * component
	 * 
	 * @see
	 * br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
	 * UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap pars) {
		// there's no preview for this component...
		return null;
	}

}
