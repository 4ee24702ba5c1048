/*
 * Renders a scrollable data table as HTML on top of the base table renderer. encodeBegin first
 * writes the stylesheets and scripts: the fixed-column set when numFixedCol is above zero, the
 * normal set otherwise. It then makes sure the table has an id and hands off to the base renderer.
 * beforeTable and afterTable wrap the table in an outer table, row, cell and div that carries the
 * raw id. encodeChildren writes a tbody with scroll styles, and renderFacet writes the thead and
 * tfoot. Cells come from UIScrollableColumn children. Request attributes act as once-per-request
 * flags, so some link and script tags are written only for the first table of a request. Every
 * method casts the component to UIScrollableDataTable, so another UIData type fails with a
 * ClassCastException.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.UIScrollableColumn.UIScrollableColumn;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

public class UIScrollableDataTableRendererApp extends HtmlTableRendererBase {

    /**
     * Classpath folder given to the phase listener in handleResources as the base path of this
     * table's scripts, images and stylesheets.
     */
    public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UIScrollableDataTable/resources";
    public static final String CSS_VIEW_ID = "scrollableDataTable.css";
    public static final String FIXED_COL_CSS_VIEW_ID = "fixedColDataTable.css";
    public static final String SCRIPT_VIEW_ID = "scrollableDataTable.js";
    public static final String FIXED_COL_SCRIPT_VIEW_ID = "fixedColDataTable.js";

    public static final String GIF_ARROW_DOW_VIEW_ID = "arrow_down_scrollable.gif";
    public static final String GIF_ARROW_UP_VIEW_ID = "arrow_up_scrollable.gif";
    public static final String GIF_BG_VIEW_ID = "bg_header_hover_scrollable.gif";
    public static final String GIF_BG_HEADER_VIEW_ID = "bg_header_scrollable.gif";
    public static final String GIF_NONE_VIEW_ID = "none_scrollable.gif";

    /**
     * These request-attribute keys are flags set to TRUE the first time a file is written in a
     * request. writeNormalColCss, writeFixedColJs and writeFixedColCss each check one of them.
     */
    public static final String SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE";
    public static final String SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE";
    public static final String SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE";
    public static final String SCRIPT_JQUERY = "jquery.js";
    public static final String _ZERO = "0";

    /**
     * Used only in handleResources, to log a failure while registering resources.
     */
    private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

    
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        // Resources and scripts are written before super.encodeBegin. That puts them ahead of the
        // wrapper markup that beforeTable opens.
        this.handleResources(context, component);
        this.writeConditionalJs(context, component);
        // A null or blank id is replaced with a view-unique id. The wrapper div and the tbody id
        // both need a value.
        if (component.getId() == null || component.getId().trim().equals("")) {
            component.setId(context.getViewRoot().createUniqueId());
        }
        super.encodeBegin(context, component);
    }

    
    /**
     * Encoding das colunas - <code>&lt;td&gt;</code> - das linhas - <code>&lt;tr&gt;</code> -
     * que compoem o corpo da tabela 
     */
    public void encodeChildren(FacesContext context, UIComponent component)
            throws IOException {
        
        ResponseWriter writer = null;
        String height = null;

        RendererUtils.checkParamValidity(context, component, UIData.class);
        writer = context.getResponseWriter();
        HtmlRendererUtils.writePrettyLineSeparator(context);
        writer.startElement("tbody", component);
        // forceId picks the plain id over the client id. For example, table "t" in form "f" gives
        // "t:tbody_element" with forceId and "f:t:tbody_element" without it.
        if (component instanceof UIScrollableDataTable) {
            UIScrollableDataTable sdt = (UIScrollableDataTable) component;
            if (sdt.isForceId()) {
                writer.writeAttribute("id", sdt.getId() + ":tbody_element", null);
                
            } else {
                writer.writeAttribute("id", sdt.getClientId(context) + ":tbody_element", null);
            }
        }
        writer.writeAttribute("class", "scrollContent bodyFormat", null);
        height = ((UIScrollableDataTable) component).getHeight();
        // With height "200px" the style becomes "height: 200px; overflow-x: hidden; overflow-y:
        // auto;". A blank height keeps only the overflow rules, so the body does not get a fixed
        // height.
        if (height != null && !height.trim().equals("")) {
            writer.writeAttribute("style","height: " + height + "; " + "overflow-x: hidden; overflow-y: auto;", null);
        } else {
            writer.writeAttribute("style", "overflow-x: hidden; overflow-y: auto;", null);
        }
        // The base renderer writes the rows here. Each cell is produced through renderColumnBody.
        this.encodeInnerHtml(context, component);
        writer.endElement("tbody");
    }

    
    /**
     * Encoding do componente <b>UIScrollableDataTable</b>.
     * 
     * @param context -
     *            {@link FacesContext}
     * @param component -
     *            {@link UIComponent}
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // The configured width is read before it is overridden. The finally block can then restore
        // the page author's value even when the base renderer throws.
        String configuredWidth = ((UIScrollableDataTable) component).getWidth();
        ((UIScrollableDataTable) component).setWidth("100%");
        // The width is 100% only while the superclass ends the table; the configured width is
        // restored afterwards.
        try {
            super.encodeEnd(context, component);
        } finally {
            ((UIScrollableDataTable) component).setWidth(configuredWidth);
        }
    }

    
    /**
     * Efetua o fechamento das tags html utilizadas no corpo da tabela.
     * 
     * @param context - {@link FacesContext}
     * @param component - {@link UIComponent}
     */
    protected void afterTable(FacesContext context, UIData component) throws IOException {
        // The four elements must close in the reverse order beforeTable opened them: div, td, tr,
        // then table.
        ResponseWriter writer = context.getResponseWriter();
        writer.endElement("div");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
    }

    
    /**
     * Efetua a inicializacao das tags html a serem utilizadas no corpo da tabela.
     * 
     * @param context - {@link FacesContext}
     * @param component - {@link UIComponent}
     */
    protected void beforeTable(FacesContext context, UIData component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // These casts throw for any UIData that is not a UIScrollableDataTable.
        String tableId = ((UIScrollableDataTable)(Object)component).getId();
        String height = ((UIScrollableDataTable)(Object)component).getHeight();
        String width = ((UIScrollableDataTable)(Object)component).getWidth();

        // A blank width falls back to "100%". The fallback is used for both the outer table's
        // width attribute and the div's style.
        if (width == null || width.trim().equals("")) {
            width = "100%";
        }

        writer.startElement("table", component);
        writer.writeAttribute("cellpadding", "0", null);
        writer.writeAttribute("cellspacing", "0", null);
        writer.writeAttribute("width", width, null);
        writer.startElement("tr", component);
        writer.startElement("td", component);
        // The div gets the plain id, not the client id. writeFixedColInit passes this same id to
        // its scripts.
        writer.startElement("div", component);
        writer.writeAttribute("id", tableId, null);
        // With width "500px" and height "300px" the style is "width:500px; height: 300px;
        // _overflow-y: auto; margin-bottom: 12px;". Without a height only the width and the other
        // rules are written.
        if (height != null && !height.trim().equals("")) {
            writer.writeAttribute("style", "width:" + width + "; " + "height: " + height + "; " + "_overflow-y: auto; margin-bottom: 12px;", null);
        } else {
            writer.writeAttribute("style", "width:" + width + "; " + "_overflow-y: auto; margin-bottom: 12px;", null);
        }
    }

    
    /**
     * Renderizador do cabecalho ou rodape da tabela.
     * 
     * @param facesContext - {@link FacesContext}
     * @param writer - {@link ResponseWriter}
     * @param component - {@link UIComponent}
     * @param header - header ou footer
     */
    protected void renderFacet(FacesContext facesContext, ResponseWriter writer, UIComponent component, boolean header)
        throws IOException {
        // colspan adds up the spans of the rendered children only, and the table-level header or
        // footer row uses it. hasColumnFacet stops being rechecked once one column has the facet.
        int colspan = 0;
        boolean hasColumnFacet = false;
        UIComponent facet = null;
        for (Iterator it = component.getChildren().iterator(); it.hasNext();) {
            UIComponent uiComponent = (UIComponent) it.next();
            if (uiComponent.isRendered()) {
                colspan += determineChildColSpan(uiComponent);
                if (!hasColumnFacet) {
                    hasColumnFacet = hasFacet(header, uiComponent);
                }
            }
        }

        if (header) {
            facet = (UIComponent) component.getFacets().get("header");
        } else {
            facet = (UIComponent) component.getFacets().get("footer");
        }

        // Render the header/footer
        if (facet != null || hasColumnFacet) {
            // The header becomes a thead with class fixedHeader: the table facet row first, then
            // the column header row. The footer is a tfoot with the order reversed, column footers
            // before the table footer. Nothing is written when neither kind of facet exists.
            String elemName = "tfoot";
            if (header){
                elemName = "thead";
            }
            HtmlRendererUtils.writePrettyLineSeparator(facesContext);
            writer.startElement(elemName, component);
            if (header) {
                String headerStyleClass = getHeaderClass(component);

                writer.writeAttribute("class", "fixedHeader", null);
                if (facet != null) {
                    renderTableHeaderRow(facesContext, writer, component, facet, headerStyleClass, colspan);
                }
                if (hasColumnFacet) {
                    renderColumnHeaderRow(facesContext, writer, component, headerStyleClass);
                }

            } else {
                String footerStyleClass = getFooterClass(component);

                if (hasColumnFacet) {
                    renderColumnFooterRow(facesContext, writer, component, footerStyleClass);
                }
                if (facet != null) {
                    renderTableFooterRow(facesContext, writer, component, facet, footerStyleClass, colspan);
                }
            }
            writer.endElement(elemName);
        }
    }

    
    /**
     * Renderizador de cabecalho de colunas.
     * 
     * @param facesContext - {@link FacesContext}
     * @param writer - {@link ResponseWriter}
     * @param uiComponent - {@link UIComponent}
     * @param facet - {@link UIComponent}
     * @param headerStyleClass - CSS class for header
     * @param colspan - colspan
     */
    protected void renderColumnHeaderCell(FacesContext facesContext, ResponseWriter writer, UIComponent uiComponent, UIComponent facet,
        String headerStyleClass, int colspan) throws IOException {
        // Each column child is cast to UIScrollableColumn, so any other child type throws here.
        if (((UIScrollableColumn) uiComponent).isRendered()) {
            String styleClass = null;
            String width = null;
            String param = ", [";
            String [] clazz = null;
            
            writer.startElement("th", uiComponent);
            // nowrap keeps header text on one line.
            writer.writeAttribute("nowrap", "nowrap", null);

            width = ((UIScrollableColumn) uiComponent).getWidth();
            if (width != null && !width.trim().equals("")) {
                writer.writeAttribute("width", width, null);
            }
            // colspan is written only when above 1, because a span of 1 is the HTML default.
            if (colspan > 1) {
                writer.writeAttribute("colspan", new Integer(colspan), null);
            }
            styleClass = ((UIScrollableColumn) uiComponent).getStyleClass();
            // The class is always "thOut" plus any custom class. For example, styleClass "num"
            // gives "thOut num". The thOver and thOut handlers below swap the look on hover.
            writer.writeAttribute("class", "thOut" + (styleClass != null && !styleClass.trim().equals("") ? (" " + styleClass) : ""), null);
            
            // When the table has no rowClasses, the first header cell stores "alternateRowTwo" on
            // the table. Later header cells then see a value, and the body rows rendered after the
            // header use that class. The column's parent must be the UIScrollableDataTable itself.
            if (((UIScrollableDataTable)uiComponent.getParent()).getRowClasses() == null){
                param = "alternateRowTwo, null]";
                ((UIScrollableDataTable)uiComponent.getParent()).setRowClasses("alternateRowTwo");
            } else {
                clazz = ((UIScrollableDataTable)uiComponent.getParent()).getRowClasses().split(",");
                if (clazz.length != 1) {
                    for (String c : clazz) {
                        param += "'" + c.trim() + "',";
                    }
                    param = param.substring(0, param.length() - 1) + "]";
                } else {
                    param = clazz[0].trim() + ", null]";
                }
            }
 
            if(clazz == null || clazz.length < 1) {
            	param = "";
            }
            writer.writeAttribute("onmouseover", "thOver(this);", null);
            writer.writeAttribute("onmouseout", "thOut(this);", null);
            // A column without the facet still gets an empty th, so the columns stay aligned.
            if (facet != null) {
                RendererUtils.renderChild(facesContext, facet);
            }
            writer.endElement("th");
        }
    }

    
    /**
     * Encoding de uma coluna.
     * 
     * @param facesContext - {@link FacesContext}
     * @param writer - {@link ResponseWriter}
     * @param uiData - {@link UIData}
     * @param component - {@link UIComponent}
     * @param columnStyleIterator - {@link Iterator}
     */
    protected void renderColumnBody(FacesContext facesContext, ResponseWriter writer, UIData uiData,
    								UIComponent component, Iterator columnStyleIterator) throws IOException {
        // The cell always gets a class attribute, which is empty when the column has none. The
        // width is copied from the column, so the body cells match the header cells.
        String styleClass = ((UIScrollableColumn) component).getStyleClass();
        String width = "";
        if (((UIScrollableColumn) component).isRendered()) {
            width = ((UIScrollableColumn) component).getWidth();
            writer.startElement("td", uiData);
            if (styleClass != null && !styleClass.trim().equals("")) {
                writer.writeAttribute("class", styleClass, null);
            } else {
                writer.writeAttribute("class", "", null);
            }
            if (width != null && !width.trim().equals("")) {
                writer.writeAttribute("width", width, null);
            }
            // Rendering the column child encodes the column's own content inside this td.
            RendererUtils.renderChild(facesContext, component);
            writer.endElement("td");
        }
    }

    
    /**
     * Carrega as CSS e scripts.
     *
     * @param context - {@link FacesContext}
     * @param component - {@link UIComponent}
     * @throws IOException
     */
    public void handleResources(FacesContext context, UIComponent component) throws IOException {
    	
    	// Registration with the phase listener runs once per class. After that, every call only
    	// writes the CSS and script tags through the listener.
    	ResponseWriter writer = context.getResponseWriter();
    	HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
    	
    	String className = UIScrollableDataTable.class.getName();
        ResourceBundle resourceBundle = null;
        
    	// isClassEndState stays false until registerClassEndState runs, so the first table
    	// registers the resources. registerClassEndState runs even after a caught exception, so a
    	// failed registration is logged and not tried again.
    	if (!ComponentBaseBradescoPhaseListener.isClassEndState(className)) {
            try {
                
                ComponentBaseBradescoPhaseListener.setResourcePath(className, RESOURCE_PATH);
                ComponentBaseBradescoPhaseListener.addCommonResource(className, SCRIPT_JQUERY);
                ComponentBaseBradescoPhaseListener.addResource(className, SCRIPT_VIEW_ID);         
                ComponentBaseBradescoPhaseListener.addResource(className, GIF_ARROW_DOW_VIEW_ID);           
                ComponentBaseBradescoPhaseListener.addResource(className, GIF_ARROW_UP_VIEW_ID);          
                ComponentBaseBradescoPhaseListener.addResource(className, GIF_BG_VIEW_ID);            
                ComponentBaseBradescoPhaseListener.addResource(className, GIF_BG_HEADER_VIEW_ID);     
                ComponentBaseBradescoPhaseListener.addResource(className, GIF_NONE_VIEW_ID);            
                ComponentBaseBradescoPhaseListener.addResource(className, CSS_VIEW_ID);
                ComponentBaseBradescoPhaseListener.addResource(className, FIXED_COL_CSS_VIEW_ID);
                ComponentBaseBradescoPhaseListener.addResource(className, FIXED_COL_SCRIPT_VIEW_ID);                
            } catch (Exception e) {
                log.error(this, e.getMessage(), e);
            }
        }
    	ComponentBaseBradescoPhaseListener.registerClassEndState(className);
    	// The "Messages" bundle is looked up for this class and handed to both write calls.
    	resourceBundle = UIComponentBaseBradescoUtil.getBundle("Messages", className);
        ComponentBaseBradescoPhaseListener.writeCSSs(className, request, writer, component, resourceBundle);
        ComponentBaseBradescoPhaseListener.writeJavascripts(className, request, writer, component, resourceBundle);
	 }
    
    /**
     * Carrega as features escritas em javascript e/ou css baseado na propriedade numFixedCol
     *
     * @param context - {@link FacesContext}
     * @param component - {@link UIComponent}
     * @throws IOException
     */
	public void writeConditionalJs(FacesContext context, UIComponent component) throws IOException {

		UIScrollableDataTable scrollable = (UIScrollableDataTable) component;

		// A null, zero or negative numFixedCol takes the normal path. For example, 2 writes the
		// fixed-column CSS, the fixed-column library and an init script calling splitTable with 2.
		if (scrollable.getNumFixedCol() != null && scrollable.getNumFixedCol().intValue() > 0) {
			this.writeFixedColCss(context, component);
			this.writeFixedColJs(context, component);
			this.writeFixedColInit(context, component);

		} else {

			this.writeNormalColCss(context, component);
			this.writeNormalColJs(context, component);

		}
	}

	public void writeNormalColJs(FacesContext context, UIComponent component) throws IOException {

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		ResponseWriter writer = context.getResponseWriter();
		String contextPath = request.getContextPath();
		// With context path "/app" this gives "/app/faces/js/scrollableDataTable.js".
		String src = contextPath + "/faces/js/" + SCRIPT_VIEW_ID;
		UIScrollableDataTable table = (UIScrollableDataTable) component;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String jsObject = "";
		String jsParameters = "";

		// No request flag guards this script tag, so it is written once for each table.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeAttribute("src", src, null);
		writer.endElement("script");

		// A missing width or height is null here, and buildParametersJS then writes it as the text
		// 'null'.
		paramMap.put("componentID", table.getId());
		paramMap.put("clientID", table.getClientId(context));
		paramMap.put("scrollableWidth", table.getWidth());
		paramMap.put("scrollableHeight", table.getHeight());

		jsParameters = this.buildParametersJS(paramMap);

		// The variable name comes from the client id with ':' replaced by '_'. For example, "f:t"
		// gives scrollableDataTablef_t, so two tables on one page get different variables. init
		// runs once the document is ready, through $jB.
		jsObject = "var scrollableDataTable" + component.getClientId(context).replaceAll(":", "_") + "= new UIScrollableDataTable (" + jsParameters
				+ ");  $jB(document).ready (function () { ";
		jsObject += " scrollableDataTable" + component.getClientId(context).replaceAll(":", "_") + ".init();}); ";

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}

	public void writeFixedColJs(FacesContext context, UIComponent component) throws IOException {

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		ResponseWriter writer = context.getResponseWriter();
		String src = "";
		String contextPath = request.getContextPath();
		// The flag is set before the tag is written. A second table in the same request returns
		// early and adds no second copy of the library.
		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE);

		// just need to write a single time the javascript lib file.
		if (alreadyIncluded != null && alreadyIncluded.booleanValue()) {
			return;
		}

		request.setAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE, Boolean.TRUE);

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		// This path has no "js/" segment, unlike the normal script's "/faces/js/" path.
		src = contextPath + "/faces/" + FIXED_COL_SCRIPT_VIEW_ID;

		writer.writeAttribute("src", src, null);
		writer.endElement("script");
	}

	/**
	 * Escreve o css especifico para tabelas com coluna fixa
	 *
	 * @param context - {@link FacesContext}
	 * @param component - {@link UIComponent}
	 * @throws IOException
	 */
	public void writeFixedColCss(FacesContext context, UIComponent component) throws IOException {

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		ResponseWriter writer = context.getResponseWriter();
		// Same once-per-request guard as the fixed-column script, with its own key.
		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE);

		String contextPath = request.getContextPath();
		String href = null;

		// just need to write a single time the css file.
		if (alreadyIncluded != null && alreadyIncluded.booleanValue()) {
			return;
		}

		request.setAttribute(SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE, Boolean.TRUE);

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);

		href = contextPath + "/faces/css/" + UIScrollableDataTableRendererApp.FIXED_COL_CSS_VIEW_ID;

		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
	}

	/**
	 * Escreve o css especifico para tabelas sem coluna fixa
	 *
	 * @param context - {@link FacesContext}
	 * @param component - {@link UIComponent}
	 * @throws IOException
	 */
	public void writeNormalColCss(FacesContext context, UIComponent component) throws IOException {

		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		ResponseWriter writer = context.getResponseWriter();
		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE);
		String contextPath = request.getContextPath();

		// With context "/app" the href is "/app/faces/css/scrollableDataTable.css".
		String href = contextPath + "/faces/css/" + UIScrollableDataTableRendererApp.CSS_VIEW_ID;

		// just need to write a single time the css file.
		if (alreadyIncluded != null && alreadyIncluded.booleanValue()) {
			return;
		}

		request.setAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE, Boolean.TRUE);

		writer.startElement("link", component);
		writer.writeAttribute("type", "text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);

		writer.writeAttribute("href", href, null);
		writer.endElement("link");
		writer.write("\n");
	}

	/**
	 * One init script is written per table on every call. When the document is ready it runs
	 * splitTable with the fixed-column count, then adjustCells, then bindScroll. The values go
	 * into quoted JavaScript literals as they are, so a null width or height shows up as 'null'.
	 */
	public void writeFixedColInit(FacesContext context, UIComponent component) throws IOException {
		UIScrollableDataTable scrollable = (UIScrollableDataTable) component;
		ResponseWriter writer = context.getResponseWriter();

		writer.write("\n");
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);

		writer.write("$jB(document).ready(function() {splitTable('" + scrollable.getClientId(context) + "', '" + scrollable.getId() + "', "
				+ scrollable.getNumFixedCol() + "); ");
		writer.write("\n");
		writer.write("adjustCells('" + scrollable.getClientId(context) + "', '" + scrollable.getId() + "', '" + scrollable.getWidth() + "', '" + scrollable.getHeight() + "'); ");
		writer.write("\n");
		writer.write("bindScroll('" + scrollable.getId() + "');}); ");
		writer.endElement("script");

	}

	/**
	 * Builds a JavaScript object literal with each value in single quotes. For example,
	 * componentID "t" and clientID "f:t" give "{ componentID : 't' , clientID : 'f:t' }", with the
	 * keys in HashMap order. Single quotes in values become double quotes so a value cannot close
	 * its literal early. An empty map gives "{}".
	 */
	public String buildParametersJS(HashMap<String, String> parametersMap) {
		StringBuffer buffer = new StringBuffer("");
		int index = -1;

		buffer.append("{");
		Iterator it = parametersMap.keySet().iterator();
		String key = null;
		while (it.hasNext()) {

			key = (String) it.next();
			String value = parametersMap.get(key);
			if (value != null) {
				value = value.replace("'", "\"");
			}
			buffer.append(" " + key + " : '" + value + "' ,");

		}
		// remover a ultima virgula; se houver.
		index = buffer.lastIndexOf(",");
		if (index >= 0) {
			buffer.deleteCharAt(index);
		}

		buffer.append("}");

		return buffer.toString();
	}

}
