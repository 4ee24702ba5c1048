/*
 * Writes the HTML for a collapsible box in the PRIVATE_BANK environment. The output is a
 * client-side script object, an outer div with a clickable title bar, and a body div that the
 * script slides open or shut. The begin-encoding method emits the script, swaps in a freshly
 * configured UICollapsible child wired to the trigger and body ids, and opens the outer and body
 * divs. The end-encoding method closes both divs. A separate method builds a static DOM preview
 * from a parameter map, and addResources registers the scripts, stylesheet and images the markup
 * uses.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.UICollapsible;
import br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox.UICollapsibleBox;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.myfaces.renderkit.RendererUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UICollapsibleBoxPrivateRenderer extends
		UIComponentBaseBradescoRenderer {

	private final static ILogManager log = BradescoCommonServiceFactory
			.getLogManager();

	public final static String RTYPE = "UICollapsibleBoxPrivateRenderer";

	public final static String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UICollapsibleBox/resources";

	public final static String COMMON_RESOURCE1 = "jquery.js";

	public final static String COMMON_RESOURCE2 = "brquery.js";

	public final static String RESOURCE1 = "defaultScriptUICollapsibleBox.js";

	public final static String RESOURCE2 = "defaultStylesUICollapsibleBox.css";

	public final static String RESOURCE3 = "UICollapsibleBox_ct_ico_less.gif";

	public final static String RESOURCE4 = "UICollapsibleBox_ct_ico_more.gif";

	public final static String RESOURCE5 = "UICollapsibleBox_ct_ico_moreHover.gif";

	public final static String RESOURCE6 = "UICollapsibleBox_sb_ico_more_less.gif";

	public final static String RESOURCE7 = "UICollapsibleBox_sb_bgr.jpg";

	public static final String TABINDEX_ERROR = "tabindexError";

	public UICollapsibleBoxPrivateRenderer() {
		super("UICollapsibleBox", UICollapsibleBox.class.getName());
	}

	/**
	 * The resource path must be set before the addResource calls, since the file names below are
	 * relative to that folder. jquery.js is also registered for the two listed Browser constants.
	 */
	public void addResources() throws Exception {
		setResourcePath(RESOURCE_PATH);

		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addBrowserCommonResource("jquery.js", new Browser[] { Browser.MSIE5,
				Browser.NETEXPRESS2 });

		addResource(RESOURCE1);
		addResource(RESOURCE2);

		addResource(RESOURCE3);
		addResource(RESOURCE4);
		addResource(RESOURCE5);
		addResource(RESOURCE6);
		addResource(RESOURCE7);
	}

	/**
	 * Left empty: the box posts nothing back, so no request values are read.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	public void encodeBeginBradesco(FacesContext context,
			UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();

		UICollapsible col = new UICollapsible();

		Object toRemove = null;

		String clientId = component.getClientId(context);
		// Colons and underscores are stripped so the id can be used inside a JavaScript variable
		// name, e.g. "form:my_box" becomes "formmybox". replaceAll takes a regex, but neither
		// character is special in one.
		String jsClientId = clientId.replaceAll(":", "").replaceAll("_", "");

		UICollapsibleBox colBox = (UICollapsibleBox) component;

		String bClazz = getBaseStyleClass();

		String noBorderTop = "";

		boolean noWidthDefined = true;

		UIComponent title = colBox.getFacet("title");

		Boolean isCollapsed = new Boolean(true);

		String tabindex = null;

		// For "formmybox" this yields "var collapsibleBoxformmybox = new UICollapsibleBox();" plus
		// a document-ready call to init('collapsibleBoxTriggerformmybox'). That trigger id must
		// match the id given to the trigger div further down.
		String jsObject = new StringBuilder(
				"var collapsibleBox").append(jsClientId.toString())
				.append(" = new UICollapsibleBox();")
				.append(" $jBR(document).ready(function(){")
				.append("collapsibleBox").append(jsClientId.toString())
				.append(".init('collapsibleBoxTrigger")
				.append(jsClientId.toString()).append("');}); ").toString();

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		
		// The helper collapsible slides the element with id collapsibleBoxBody+jsClientId when the
		// trigger element is clicked. Its before and after callbacks point at methods of the
		// script object declared above.
		col.setId(new StringBuilder(
				jsClientId).append("_collapsible").toString());
		col.setEffect("slide");
		col.setEventType("onclick");
		col.setTriggerIDs(new StringBuilder(
				"collapsibleBoxTrigger").append(jsClientId.toString()).toString());
		col.setCollapsibleIDs(new StringBuilder(
				"collapsibleBoxBody").append(jsClientId.toString()).toString());
		col.setSpeed("100");

		// The component's raw collapsed string and callback state are handed on unchanged, so the
		// helper and the body div below read the same value.
		col.setCollapsed(colBox.getCollapsed());

		col.setCallbackBefore(new StringBuilder(
				"collapsibleBox").append(jsClientId.toString())
				.append(".callbackBefore").toString());

		col.setCallbackAfter(new StringBuilder(
				"collapsibleBox").append(jsClientId.toString())
				.append(".callbackAfter").toString());

		col.setParentID(component.getId());

		col.setCallbackState(colBox.getCallbackState());

		List list = colBox.getChildren();

		// Only the first UICollapsible child is removed before the new one is added. Without this,
		// each render pass would add another helper child to the box.
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof UICollapsible) {
				toRemove = object;
				break;
			}
		}
		list.remove(toRemove);
		colBox.getChildren().add(col);

		if (colBox.isHideBorderTop()) {
			noBorderTop = " nbt";
		}
		writer.startElement("div", component);
		writer.writeAttribute("id", clientId, null);
		writer.writeAttribute("class", formatClass(new StringBuilder(
				String.valueOf(bClazz)).append(" ").append(bClazz).append("-div").toString()),
				null);

		// A width that is non-blank after trimming is written as given, e.g. "300px" gives style
		// "width:300px;". A null or blank width falls back to 100%.
		if ((colBox.getWidth() != null)
				&& (!colBox.getWidth().trim().equals(""))) {
			writer.writeAttribute(
					"style",
					new StringBuilder(
							"width:").append(colBox.getWidth()).append(";")
							.toString(), null);
			noWidthDefined = false;
		}
		if (noWidthDefined) {
			writer.writeAttribute("style", "width: 100%;", null);
		}

		writer.startElement("div", component);
		writer.writeAttribute("id", new StringBuilder(
				"collapsibleBoxTrigger").append(jsClientId.toString()).toString(), null);
		// The trigger gets the base class, its -trigger variant, " nbt" when hideBorderTop is set,
		// and the fixed "exp out" classes. The no-op onclick and onkeypress handlers leave click
		// and key handling to the script.
		writer.writeAttribute(
				"class",
				formatClass(new StringBuilder(
						String.valueOf(bClazz)).append(" ").append(bClazz).append("-trigger")
						.append(noBorderTop).append(" exp out").toString()),
				null);
		writer.writeAttribute("onclick", "javascript:;", null);
		writer.writeAttribute("onkeypress", "javascript:;", null);

		writer.startElement("h3", component);
		writer.writeAttribute("class",
				formatClass(new StringBuilder(
						String.valueOf(bClazz)).append(" ").append(bClazz).append("-h3").toString()), null);

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute(
				"class",
				new StringBuilder(
						String.valueOf(formatClass(bClazz))).append(" tabindex").toString(),
				null);

		// The tabindex is written only if it parses as an int, e.g. "3". A value like "abc" leaves
		// the attribute out and queues an info-level message under the box's client id. Blank or
		// null values are skipped silently.
		tabindex = ((UICollapsibleBox) component).getTabindex();
		if ((tabindex != null) && (!tabindex.trim().equals(""))) {
			try {
				Integer.parseInt(tabindex);

				writer.writeAttribute("tabindex", tabindex, null);
			} catch (NumberFormatException e) {
				FacesMessage message = getMessageFromBundleDefault(
						"tabindexError", new Object[] { "UICollapsibleBox" });

				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}
		// The title facet is rendered inside the anchor, so the title text is itself the focusable
		// link.
		if (title != null) {
			RendererUtils.renderChild(context, title);
		}
		writer.endElement("a");

		writer.startElement("span", component);
		writer.writeAttribute("class",
				formatClass(new StringBuilder(
						String.valueOf(bClazz)).append(" ").append(bClazz).append("-span").toString()), null);

		writer.endElement("span");
		writer.endElement("h3");
		writer.endElement("div");

		writer.startElement("div", component);
		writer.writeAttribute("id", new StringBuilder(
				"collapsibleBoxBody").append(jsClientId.toString()).toString(), null);
		writer.writeAttribute("class",
				formatClass(new StringBuilder(
						String.valueOf(bClazz)).append(" ").append(bClazz).append("-content")
						.toString()), null);

		// Starts as collapsed. A non-null value is parsed by the Boolean(String) constructor, so
		// only "true" in any letter case keeps the body hidden; "yes" or "1" shows it. With no
		// value set, the body starts hidden.
		if (colBox.getCollapsed() != null) {
			isCollapsed = new Boolean(colBox.getCollapsed());
		}
		if (isCollapsed.booleanValue()) {
			writer.writeAttribute("style", "display: none;", null);
		}
	}

	/**
	 * The body div and then the outer div are closed here, because the begin-encoding method
	 * leaves both open; the box's content is written between the two calls.
	 */
	public void encodeEndBradesco(FacesContext context,
			UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();

		writer.endElement("div");
		writer.endElement("div");
	}

	/**
	 * Tells JSF that this renderer is responsible for the children, including the UICollapsible
	 * added during encoding.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		String id = (String) parameters.get("id");

		String bClazz = getBaseStyleClass();

		String clazzDiv = bClazz;

		String clazzTitulo = new StringBuilder(
				String.valueOf(bClazz)).append("-dragAndDrop").toString();

		String clazzBox = new StringBuilder(
				String.valueOf(bClazz)).append("-ct-content").toString();

		DocumentBuilder docBuilder = null;

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}

		Document doc = docBuilder.newDocument();
		Element div = doc.createElement("div");
		Element tituloDiv = doc.createElement("div");
		Element containerDiv = doc.createElement("div");

		String rawJs = null;
		Element script = null;

		containerDiv.setAttribute("id",
				new StringBuilder("collapsibleBox-").append(id).toString());

		tituloDiv.setAttribute("id",
				new StringBuilder("collapsibleBoxButton-").append(id).toString());

		validatePreviewAttribute(div, "class",
				(String) parameters.get("styleClass"), clazzDiv);
		validatePreviewAttribute(tituloDiv, "class",
				(String) parameters.get("styleClass"), clazzTitulo);
		validatePreviewAttribute(containerDiv, "class",
				(String) parameters.get("styleClass"), clazzBox);

		rawJs = (String) parameters.get("rawJs");

		script = doc.createElement("script");
		script.setAttribute("type", "text/javascript");
		script.setTextContent(rawJs);

		// The outer div is made the document's root before its children are appended. The root is
		// what the method returns.
		doc.appendChild(div);
		div.appendChild(tituloDiv);
		div.appendChild(script);
		div.appendChild(containerDiv);

		return div;
	}
}
