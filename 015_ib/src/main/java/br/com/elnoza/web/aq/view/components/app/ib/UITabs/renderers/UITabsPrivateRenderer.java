package br.com.elnoza.web.aq.view.components.app.ib.UITabs.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UITab.UITab;
import br.com.elnoza.web.aq.view.components.app.ib.UITabs.UITabs;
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

/**
 * Renderizador de UITabs
 * 
 */
public class UITabsPrivateRenderer extends UIComponentBaseBradescoRenderer {

	/** Arquivo de script javascript */
	public static final String JS_DEFAULT_SCRIPT = "defaultScriptUITabs.js";

	/** Arquivo de estilo padrao */
	public static final String CSS_DEFAULT_STYLES = "defaultStylesUITabs.css";

	public static final String IMAGE_BGR_ABA = "bgr_aba.gif";

	public static final String IMAGE_PIX_CINZA = "pix_cinza.gif";

	/** Arquivo do jQuery */
	public static final String JS_JQUERY = "jquery.js";

	/** Arquivo de script do brquery */
	public static final String JS_BRQUERY = "brquery.js";

	/** Tipo de rendenizador */
	public static final String RTYPE = "UITabsPrivateRenderer";

	/** Log property */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	public static final String TABINDEX_ERROR = "tabindexError";

	public UITabsPrivateRenderer() {
		super("UITabs", UITabs.class.getName());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UITabs/resources");

		addResource(JS_DEFAULT_SCRIPT);
		addResource(CSS_DEFAULT_STYLES);
		addResource(IMAGE_BGR_ABA);
		addResource(IMAGE_PIX_CINZA);
		addCommonResource(JS_JQUERY);
		addCommonResource(JS_BRQUERY);
		addBrowserCommonResource(JS_JQUERY, new Browser[] { Browser.MSIE5, Browser.NETEXPRESS2 });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(final FacesContext context, final UIComponent component) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent)
	 */
	@SuppressWarnings("unchecked")
	public void encodeBeginBradesco(final FacesContext context, final UIComponent component) throws IOException {
		HashMap<String, String> parameters = null;
		String parametersQS = null;
		String tabIDsQS = null;
		String jsObjectName = null;
		String jsObject = null;

		ResponseWriter writer = context.getResponseWriter();
		String clazzBase = getBaseStyleClass();
		String strongClazz = clazzBase + "-strong";
		String id = component.getClientId(context);
		String mainDivId = getComponentName() + "-logic-" + id;

		String bClazz = getBaseStyleClass();

		String ulClass = bClazz + " " + bClazz + "-ul";
		String divClass = bClazz + " " + bClazz + "-main-div";
		String divClassNotFormat = getComponentName() + "-logic-" + id;

		boolean hasSelected = false;
		List<UIComponent> children = component.getChildren();
		int numTabs = 0;

		// Abrir DIV
		writer.startElement("div", component);
		writer.writeAttribute("class", divClassNotFormat + " " + formatClass(divClass), null);
		writer.writeAttribute("id", mainDivId, null);

		/**
		 * Nivel UL
		 */
		// Abrir UL para Renderizar ligado ao Component
		writer.startElement("ul", component);
		writer.writeAttribute("class", formatClass(ulClass), null);

		// Contar o numero de Abas a serem renderizadas e garantir que apenas uma aba fique seleciona por vez
		numTabs = 0;
		// First pass covers every rendered UITab child: numTabs counts them, and any
		// selected tab after the first is cleared so at most one stays selected.
		for (UIComponent tabComponent : children) {
			if (tabComponent instanceof UITab && ((UITab) tabComponent).isRendered()) {
				numTabs++;
				// Controlar se possui mais de uma aba selecionada
				if (((UITab) tabComponent).isSelected()) {
					if (hasSelected) {
						((UITab) tabComponent).setSelected(false);
					} else {
						hasSelected = true;
					}
				}
			}
		}

		HashMap<String, String> tabsIDs = new HashMap<String, String>();
		// Percorrer todos os componentes FILHO do UITabs
		for (UIComponent tabComponent : children) {
			// Second pass writes only rendered tabs, so the number of LI elements matches
			// numTabs sent to the script.
			if (tabComponent instanceof UITab && (((UITab) tabComponent).isRendered())) {
				UIComponent facet = null;
				String clientId = null;
				String liClazz = null;
				String spanClazz = null;
				String aClazz = null;
				String tabID = null;
				// Tabindex Attribute
				String tabindex = null;

				// Caso nenhuma aba esteja selecionada, colocar a primeira como ativa como default
				if (!hasSelected) {
					// With no selection left from the first pass, the first rendered tab becomes
					// the selected one; an unrendered tab is never picked as default.
					hasSelected = true;
					((UITab) tabComponent).setSelected(true);
				}
				facet = ((UITab) tabComponent).getHeader();
				clientId = tabComponent.getClientId(context);

				liClazz = bClazz + " " + bClazz + "-li";
				spanClazz = bClazz + " " + bClazz + "-span";
				aClazz = bClazz + " " + bClazz + "-a";

				// Caso aba ativa
				if (((UITab) tabComponent).isSelected()) {
					liClazz = liClazz + " " + bClazz + "-li-active";
					spanClazz = spanClazz + " " + bClazz + "-span-active";
					aClazz = aClazz + " " + bClazz + "-a-active";
				}

				// Abrir LI
				writer.startElement("li", component);
				writer.writeAttribute("class", formatClass(liClazz), null);

				tabID = clientId + "-tab-title";
				writer.writeAttribute("id", tabID, null);
				// Keys are "tab0", "tab1", ... in render order, because the size grows by one on
				// each put.
				tabsIDs.put("tab" + tabsIDs.size(), tabID);

				// Abrir A
				writer.startElement("a", component);
				writer.writeAttribute("href", "javascript: void (0)", null);
				writer.writeAttribute("class", formatClass(aClazz) + " tabindex", null);

				// Abrir SPAN
				writer.startElement("span", component);
				writer.writeAttribute("class", formatClass(spanClazz), null);

				tabindex = ((UITab) tabComponent).getTabindex();
				// A blank or absent tabindex writes no attribute; a non-numeric one also writes
				// none and instead queues an info message on the UITabs client id.
				if (tabindex != null && !tabindex.trim().equals("")) {
					try {
						Integer.parseInt(tabindex);
						writer.writeAttribute("tabindex", tabindex, null);

					} catch (NumberFormatException e) {
						FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { "UITab" });
						message.setSeverity(FacesMessage.SEVERITY_INFO);
						context.addMessage(component.getClientId(context), message);
					}
				}

				// Abrir STRONG
				writer.startElement("strong", component);
				writer.writeAttribute("class", formatClass(strongClazz), null);

				if (facet != null) {
					// The header facet is rendered together with its children.
					RendererUtils.renderChild(context, facet);
				}

				// Fechar STRONG
				writer.endElement("strong");
				// Fechar SPAN
				writer.endElement("span");
				// Fechar A
				writer.endElement("a");
				// Fechar LI
				writer.endElement("li");
			}
		}
		writer.endElement("ul");

		/**
		 * JavaScript Component
		 */

		// Carregar com os parametros para construir a classe
		parameters = new HashMap<String, String>();
		parameters.put("divID", mainDivId);
		parameters.put("baseClass", getBaseStyleClass());
		parameters.put("classPrefix", getClassPrefix());
		parameters.put("justPrefixClass", getJustClassPrefix().toString().toLowerCase());
		parameters.put("numTabs", new Integer(numTabs).toString());

		parametersQS = buildParametersJS(parameters);
		tabIDsQS = buildParametersJS(tabsIDs);
		// Colons and underscores are stripped so the client id forms a valid JavaScript variable
		// name, e.g. "form:my_tabs" gives "tabsformmytabs".
		jsObjectName = id.replaceAll(":", "").replaceAll("_", "");
		// The UITabs script object is built on document ready, after the LI ids listed in tabIDsQS
		// exist in the page.
		jsObject = " $jBR(document).ready (function () {" + "var tabs" + jsObjectName + " = new " + "UITabs ("
				+ parametersQS + "," + tabIDsQS + ");}); ";
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");

		writer.write("\n");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent)
	 */
	public void encodeEndBradesco(final FacesContext context, final UIComponent component) throws IOException {
		// Fechar DIV
		ResponseWriter writer = context.getResponseWriter();
		// Closes the main DIV opened in encodeBeginBradesco; tab contents written by
		// encodeChildren land inside it, after the UL and script.
		writer.endElement("div");
	}

	public boolean getRendersChildren() {
		return true;
	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// Only UITab children are encoded; any other child component of UITabs is skipped here.
		if (getRendersChildren()) {
			List children = component.getChildren();
			Iterator it = children.iterator();
			while (it.hasNext()) {
				UIComponent child = (UIComponent) it.next();
				if (child instanceof UITab) {
					child.encodeBegin(context);
					if (child.getRendersChildren())
						child.encodeChildren(context);
					child.encodeEnd(context);
				}
			}
		}
	}

	/**
	 * Retornar Element para ser utilizada como simulação na configuração do render
	 * 
	 * @return {@link Element}
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// Parametros para Preview
		String tabID = (String) parameters.get("tabID");

		// O elemento raiz da previa e um div
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		String bClazz = null;
		String divClass = null;
		String ulClass = null;
		String divClassNotFormat = null;
		String rawCss = (String) parameters.get("rawCss");
		String rawJs = (String) parameters.get("rawJs");
		Document doc = null;
		Element div = null;
		Element ul = null;
		Element style = null;
		Element script = null;
		Integer selected = 0;
		Integer numTabs = 0;

		// Inicializar Document Builder
		try {
			// If the builder cannot be created, docBuilder stays null and the newDocument call
			// below throws.
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}

		// Criar novo Documento
		doc = docBuilder.newDocument();

		// Guardar valores basicos
		bClazz = getBaseStyleClass();
		divClass = bClazz + " " + bClazz + "-main-div";
		ulClass = bClazz + " " + bClazz + "-ul";
		// The preview has no client id, so the logic class used in encodeBeginBradesco is left
		// empty here.
		divClassNotFormat = "";

		// Criar DIV com os valores
		div = doc.createElement("div");
		div.setAttribute("class", divClassNotFormat + " " + formatClass(divClass));

		// Criar o Elemento UL do UITabs
		ul = doc.createElement("ul");
		ul.setAttribute("class", formatClass(ulClass));

		// Colocar style para a previa
		style = doc.createElement("style");
		style.setAttribute("type", "text/css");
		style.setTextContent(rawCss);

		// Colocar script para a previa
		script = doc.createElement("script");
		script.setAttribute("type", "text/javascript");
		script.setTextContent(rawJs);

		// Adicionar conteudos dentro do DIV, assim como a tag style e script
		div.appendChild(style);
		div.appendChild(script);
		div.appendChild(ul);

		// Obter parametros para o UL
		selected = 0;
		numTabs = 0;
		try {
			// A missing or non-numeric tabSelected leaves 0, so the first tab shows as active.
			selected = Integer.parseInt((String) parameters.get("tabSelected"));
		} catch (NumberFormatException e) {
			log.error(this, e.getMessage(), e);
		}
		try {
			// A missing or non-numeric numTabs leaves 0, so the preview shows an empty UL.
			numTabs = Integer.parseInt((String) parameters.get("numTabs"));
		} catch (NumberFormatException e) {
			log.error(this, e.getMessage(), e);
		}

		// Gerar elementos UL/LI/SPAN/A
		for (int i = 0; i < numTabs.intValue(); i++) {
			// Variaveis que marcam os estilos
			String liClazz = bClazz + " " + bClazz + "-li ";
			String spanClazz = bClazz + " " + bClazz + "-span ";
			String aClazz = bClazz + " " + bClazz + "-a ";

			// Caso aba ativa
			if (i == selected.intValue()) {
				liClazz = liClazz + " " + bClazz + "-li-active ";
				spanClazz = spanClazz + " " + bClazz + "-span-active ";
				aClazz = aClazz + " " + bClazz + "-a-active ";
			}

			// Abrir tag LI e inserir dentro de UL
			Element li = doc.createElement("li");
			li.setAttribute("id", "tab-" + tabID + "-li-" + i);
			li.setAttribute("class", formatClass(liClazz));
			ul.appendChild(li);

			// Abrir tag Span dentro do LI
			Element span = doc.createElement("span");
			span.setAttribute("class", formatClass(spanClazz));
			span.setAttribute("id", "tab-" + tabID + "-span-" + i);
			li.appendChild(span);

			// Abrir A dentro do SPAN
			Element a = doc.createElement("a");
			a.setAttribute("id", "tab-" + tabID + "-a-" + i);
			// tabID is put into the script call without quotes, so it is read as a JavaScript
			// expression; only the first word of the formatted selected class is passed.
			a.setAttribute("href", "javascript: void (0); openTab (" + i + ", " + numTabs + "," + tabID + ",'"
					+ formatClass(bClazz + "-tab-title-logic-selected").split(" ")[0] + "');");
			a.setAttribute("class", formatClass(aClazz) + " tabFacet" + i);
			span.appendChild(a);
		}

		return div;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}
}
