/*
 * Renders a grid data component as HTML in two tables: a header table holding the header facet and
 * column headers, then a scrolling div holding a body table with the data rows. encodeBegin opens
 * the header table, encodeChildren closes it and opens the div and body table, and encodeEnd
 * closes both, so the three must run in that order. Column header, footer and body cells get
 * indexed classes from a counter kept on the grid, which is reset or set before each row.
 * Expandable rows are rendered as extra hidden rows, and generated JavaScript binds their trigger
 * buttons and the hover effect once the page is ready.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGrid;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIGridColumn.UIGridColumn;
import br.com.elnoza.web.aq.view.components.app.ib.UIGridExpRow.UIGridExpRow;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;
import org.apache.myfaces.util.ArrayUtils;
import org.apache.myfaces.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UIGridRenderer extends HtmlTableRendererBase {
	
	/** Atributo log. */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

    /** Atributo RESOURCE_PATH. */
    public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UIGrid/resources";

    /** Atributo JAVASCRIPTFILE. */    
    public static final String JAVASCRIPT_FILE = "defaultScriptUIGrid.js";

    /** Atributo CSSFILE. */
    public static final String CSS_FILE = "defaultStylesUIGrid.css";
    
    /** Atributo JQUERYFILE. */
    public static final String JQUERY_FILE = "jquery.js";

    /** Atributo BRQUERYFILE. */
    public static final String BRQUERY_FILE = "brquery.js";
    
    /** Atributo IMAGE_BACKGROUND_BOX_CONSULTE. */
    public static final String IMAGE_BACKGROUND_BOX_CONSULTE = "bgr_box_consulte.jpg";    
    
    /** Atributo IMAGE_TABLE_HEADER. */
    public static final String IMAGE_TABLE_HEADER = "pix_fill_double.gif";       
        
    /** Atributo IMAGE_RESOURCE1. */
    public static final String IMAGE_RESOURCE1 = "UIGrid_ico_less.gif";
    
    /** Atributo IMAGE_RESOURCE2. */
    public static final String IMAGE_RESOURCE2 = "UIGrid_ico_more.gif";     
    
    /** Atributo IMAGE_RESOURCE3. */
    public static final String IMAGE_RESOURCE3 = "UIGrid_bgMore.gif";
    
    /** Atributo IMAGE_RESOURCE4. */
    public static final String IMAGE_RESOURCE4 = "UIGrid_bgMoreHover.gif";
    

	/**
	 * Handle resources.
	 * 
	 * @param context
	 *            the context
	 * @param component
	 *            the component
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public void handleResources(final FacesContext context,
			final UIComponent component) throws IOException {
		// Writer and request are needed below to emit the CSS and script tags for this class.
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		String className = UIGrid.class.getName();

		// Resource registration runs once per component class; after the first call the class is
		// flagged, and later renders skip straight to writing the tags.
		if (! ComponentBaseBradescoPhaseListener.isClassEndState(className)) {
			try {				
				ComponentBaseBradescoPhaseListener.setResourcePath(className, RESOURCE_PATH);
				ComponentBaseBradescoPhaseListener.addResource(className, JAVASCRIPT_FILE);
				ComponentBaseBradescoPhaseListener.addResource(className, CSS_FILE);
				// jQuery and the second script are registered as shared resources, and jQuery is
				// additionally tied to the two listed browser values.
				ComponentBaseBradescoPhaseListener.addCommonResource(className, JQUERY_FILE);
				ComponentBaseBradescoPhaseListener.addCommonResource(className, BRQUERY_FILE);
				ComponentBaseBradescoPhaseListener.addBrowserCommonResource(JQUERY_FILE, new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});				
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_BACKGROUND_BOX_CONSULTE);				
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_TABLE_HEADER);				
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_RESOURCE1);
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_RESOURCE2);
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_RESOURCE3);
				ComponentBaseBradescoPhaseListener.addResource(className, IMAGE_RESOURCE4);
			} catch (Exception e) {
				log.error(this, e.getMessage(), e);
			}
			// The class is flagged as registered whether or not the additions above succeeded,
			// because this call sits after the try/catch.
			ComponentBaseBradescoPhaseListener.registerClassEndState(className);
		}
		
		// CSS and script tags are written on every render, not only the first, with the
		// component's "Messages" bundle passed through.
		ResourceBundle resourceBundle = UIComponentBaseBradescoUtil.getBundle("Messages", className);
		ComponentBaseBradescoPhaseListener.writeCSSs(className, request, writer, component, resourceBundle);
		ComponentBaseBradescoPhaseListener.writeJavascripts(className, request, writer, component, resourceBundle);
	}

    /**
     * Metodo EncodeBegin. 
     */
    public void encodeBegin(FacesContext facesContext, UIComponent uiComponent) 
    	throws IOException {
    	/** Carregando os Recursos **/
    	this.handleResources(facesContext, uiComponent);
    	String bClass = ((UIGrid) uiComponent).getStyleClass();
    	String prefixClass = ((UIGrid) uiComponent).getClassPrefix();
        Boolean justClassPrefix = ((UIGrid) uiComponent).getJustPrefixClass();
        
    	ResponseWriter writer = facesContext.getResponseWriter();
        String summary = ((UIGrid) uiComponent).getSummary();
        // Throws unless the component is a UIData; the casts to UIGrid above already assume the
        // stricter type.
        RendererUtils.checkParamValidity(facesContext, uiComponent, UIData.class);
        beforeTable(facesContext, (UIData) uiComponent);

        // This table holds only the header; it stays open here and is closed at the start of
        // encodeChildren.
        writer.startElement(HTML.TABLE_ELEM, uiComponent);
        writer.writeAttribute(HTML.SUMMARY_ATTR, summary != null ? summary : "", null);

        // Without an explicit width the header table defaults to 99.8%; a given width is written
        // as is, with no trailing semicolon.
        if(((UIGrid) uiComponent).getWidth() == null){
            writer.writeAttribute(HTML.STYLE_ATTR, "width: 99.8%;", null);    
        }
        else{
            writer.writeAttribute(HTML.STYLE_ATTR, "width: " + ((UIGrid) uiComponent).getWidth(), null);           
        }
        
        // With style class "UIGrid" this gives "UIGrid UIGrid-thead UIGrid-tableHeader" before
        // prefixing by formatClass.
        String tClass = bClass + " " + bClass + "-thead " + bClass + "-tableHeader";  
        writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(tClass, prefixClass, justClassPrefix), null);
        HtmlRendererUtils.writeIdIfNecessary(writer, uiComponent, facesContext);
        HtmlRendererUtils.renderHTMLAttributes(writer, uiComponent, HTML.TABLE_PASSTHROUGH_ATTRIBUTES);
        // Writes the thead with the header facet and column headers inside the header table.
        renderFacet(facesContext, writer, uiComponent, true);
                
        // Builds a script defining <id>_attachEvents, which calls the hover setup only when the
        // hover effect is on and always calls the hidden-line setup.
        String jsObject = "function " + uiComponent.getId() + "_attachEvents () { ";
        
    	if(((UIGrid) uiComponent).getHoverLineEffect()){
    		jsObject += uiComponent.getId() + "_mouseHoverEvent (); ";
    	}
        
    	jsObject += uiComponent.getId() + "_hiddenLineEvent (); } ";

    	writer.startElement(HTML.SCRIPT_ELEM, uiComponent);
        writer.writeAttribute(HTML.TYPE_ATTR, "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement(HTML.SCRIPT_ELEM);
        writer.write("\n");
    }

    /**
     * Metodo EncodeChildren. 
     */
    public void encodeChildren(FacesContext facesContext, UIComponent component)
    	throws IOException {
    	UIGrid grid = (UIGrid) component;
    	String bClass = grid.getStyleClass();
    	String prefixClass = grid.getClassPrefix();
        Boolean justClassPrefix = grid.getJustPrefixClass();
    	
        RendererUtils.checkParamValidity(facesContext, component, UIData.class);
        ResponseWriter writer = facesContext.getResponseWriter();      
        
    	// Closes the header table opened by encodeBegin; the body is rendered in a separate table
    	// inside a div.
    	writer.endElement(HTML.TABLE_ELEM);		
    	HtmlRendererUtils.writePrettyLineSeparator(facesContext);
		writer.startElement(HTML.DIV_ELEM, component);
		
        String dClass = bClass + " " + bClass + "-div";
        writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(dClass, prefixClass, justClassPrefix), null);		
		
		// A set height makes the div scroll vertically with horizontal overflow hidden; with
		// neither height nor width the style attribute is written empty.
		String estilo = "";
		if (grid.getHeight() != null) {
			estilo = "height:" + grid.getHeight() + ";"
					+ "overflow:auto; overflow-x: hidden;";
		}
		if (grid.getWidth() != null) {
			estilo = estilo + "width:" + grid.getWidth() + ";";
		}
		
		writer.writeAttribute(HTML.STYLE_ATTR, estilo, null);

		// Id-derived marker class shared by the body table and the hover script; id "my_grid"
		// gives "UIGrid-classid-mygrid " with a trailing space for concatenation.
		String classID = "UIGrid-classid-" + component.getId().replace(":", "").replace("_", "") + " ";
		
		if (grid.getHoverLineEffect()) {			
			// The hover class is always prefix-only (true is passed), so with prefix "p" and class
			// "UIGrid" it becomes "p-UIGrid-mouseOver".
			String jsObject = this.handleMouseHover(classID, 
					this.formatClass(bClass + "-mouseOver", prefixClass, true), 
					component.getId());
			writer.startElement(HTML.SCRIPT_ELEM, component);
			writer.writeAttribute(HTML.TYPE_ATTR, "text/javascript", null);
			writer.writeText(jsObject, null);
			writer.endElement(HTML.SCRIPT_ELEM);
			writer.write("\n");		
		}
		// write table
		writer.startElement(HTML.TABLE_ELEM, component);
		String summary = grid.getSummary();
		writer.writeAttribute(HTML.SUMMARY_ATTR, summary != null ? summary: "",	null);
		
		String tClass = bClass + " " + bClass + "-table " + bClass + "-tableBody";       
        // The marker class is placed before the formatted classes so the hover script can select
        // this body table.
        writer.writeAttribute(HTML.CLASS_ATTR, classID + this.formatClass(tClass, prefixClass, justClassPrefix), null);
		
		// Empty hidden header
		String thClass = bClass + " " + bClass + "-hidden-elem";
		// An empty thead with the hidden-element class is written in the body table.
		writer.startElement(HTML.THEAD_ELEM, component);
		writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(thClass, prefixClass, justClassPrefix), null);
		writer.endElement(HTML.THEAD_ELEM);
		
		String tbClass = bClass + " " + bClass + "-tbody";
		writer.startElement(HTML.TBODY_ELEM, component);
		writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(tbClass, prefixClass, justClassPrefix), null);
		// The tbody gets a fixed id built from the client id plus ":tbody_element".
		writer.writeAttribute("id", component.getClientId(facesContext) + ":tbody_element", null);
		// Writes every data row and expandable row, plus their script, inside the tbody.
		this.encodeInnerHtml(facesContext, component);
		writer.endElement(HTML.TBODY_ELEM);
    }

    /**
     * Metodo EncodeEnd. 
     */
    public void encodeEnd(FacesContext facesContext, UIComponent uiComponent)
        throws IOException
    {
        RendererUtils.checkParamValidity(facesContext, uiComponent, UIData.class);
        ResponseWriter writer = facesContext.getResponseWriter();          

        // Closes the body table and then the div, both opened in encodeChildren.
        writer.endElement(HTML.TABLE_ELEM);
        
        HtmlRendererUtils.writePrettyLineSeparator(facesContext);
        writer.endElement(HTML.DIV_ELEM);
        
        HtmlRendererUtils.writePrettyLineSeparator(facesContext);

        // Runs the base class's after-table hook only after all markup is closed.
        afterTable(facesContext, (UIData) uiComponent);
    }

    /**
     * Metodo RenderFacet. 
     */
    protected void renderFacet(FacesContext facesContext, ResponseWriter writer,
    	UIComponent component, boolean header)
	    throws IOException
	{
		UIGrid grid = (UIGrid) component;
		String bClass = grid.getStyleClass();
		String prefixClass = grid.getClassPrefix();
        Boolean justClassPrefix = grid.getJustPrefixClass();
        
        // Total colspan of rendered children, passed to the table-wide header or footer row so it
        // spans every column.
        int colspan = Numeros.ZERO;
        UIComponent uiComponent;
        UIComponent facet;
        boolean hasColumnFacet;
        hasColumnFacet = false;
        for(Iterator i = component.getChildren().iterator(); i.hasNext();)
        {
            uiComponent = (UIComponent)i.next();
            if(uiComponent.isRendered())
            {
                colspan += determineChildColSpan(uiComponent);
                // Once one rendered column has the facet, the remaining columns are not checked.
                if(!hasColumnFacet)
                    hasColumnFacet = hasFacet(header, uiComponent);
            }
        }

		facet = null;
        if(header) {
            facet = (UIComponent)component.getFacets().get("header");
        } else {
            facet = (UIComponent)component.getFacets().get("footer");
        }
        
		String elemName;
		// Nothing is written when neither the table nor any rendered column has the requested
		// facet.
		if(facet != null || hasColumnFacet) {
			elemName = null;
			if(header) {
				elemName = HTML.THEAD_ELEM;
			} else {
				elemName = HTML.TFOOT_ELEM;
			}
			HtmlRendererUtils.writePrettyLineSeparator(facesContext);
			writer.startElement(elemName, component);
            String hClass;
            String headerStyleClass;
            if(header) {
				hClass = bClass + " " + bClass + "-thead";
                writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(hClass, prefixClass, justClassPrefix), null);
				// Resets the grid's shared column counter so the column header cells below are
				// numbered from the start.
				grid.setTempHeaderColumnCount(Numeros.ZERO);
				headerStyleClass = getHeaderClass(component);
                // In the header, the table-wide facet row comes before the column header row.
                if(facet != null) {
					renderTableHeaderRow(facesContext, writer, component, facet, headerStyleClass, colspan);
				}
                if(hasColumnFacet) {
					renderColumnHeaderRow(facesContext, writer, component, headerStyleClass);
                    }
            } else {
				hClass = bClass + " " + bClass + "-tfooter";
                writer.writeAttribute(HTML.CLASS_ATTR, this.formatClass(hClass, prefixClass, justClassPrefix), null);
				// Same reset for footer cells, which are numbered the same way as the header
				// cells.
				grid.setTempHeaderColumnCount(Numeros.ZERO);
                String footerStyleClass = getFooterClass(component);
                // In the footer the order is reversed: column footer row first, then the
                // table-wide facet row.
                if(hasColumnFacet) {
                    renderColumnFooterRow(facesContext, writer, component, footerStyleClass);
                }
                if(facet != null) {
					renderTableFooterRow(facesContext, writer, component, facet, footerStyleClass, colspan);
				}
			}
			writer.endElement(elemName);
		}
	}
	
    /**
     * Metodo RenderColumnChildHeaderOrFooterRow. 
     */
    protected void renderColumnChildHeaderOrFooterRow(FacesContext facesContext,
        ResponseWriter writer, UIComponent uiComponent, String styleClass, boolean header)
        throws IOException
    {
    	// Columns not directly under a UIGrid keep the plain "UIGrid-th"/"UIGrid-tf" classes and
    	// take no column index.
    	String columnID = "";
        String thClass = "UIGrid-th";
		String tfClass = "UIGrid-tf";
		
		//Se eh coluna direta do UIGrid
		
		if(uiComponent.getParent() instanceof UIGrid){
			// Takes the next index from the grid's counter and advances it, so successive header
			// cells get -0, -1, -2 after the reset in renderFacet.
			int i = ((UIGrid) uiComponent.getParent()).getTempHeaderColumnCount();
    	    columnID = "-" + Integer.toString(i);
    	    ((UIGrid) uiComponent.getParent()).setTempHeaderColumnCount(i+Numeros.UM);
    	    
    	    String bClass = ((UIGrid)uiComponent.getParent()).getStyleClass();
    	    String prefixClass = ((UIGrid)uiComponent.getParent()).getClassPrefix();
            Boolean justClassPrefix = ((UIGrid)uiComponent.getParent()).getJustPrefixClass();
    	    
    	    // For class "UIGrid" and index 2 this is "UIGrid UIGrid-th-2 UIGrid-columnWidth-2";
    	    // the columnWidth class matches the one on body cells of the same index.
    	    thClass = bClass + " " + bClass + "-th" + columnID + " " + bClass + "-columnWidth" + columnID;
    	    tfClass = bClass + " " + bClass + "-tf" + columnID + " " + bClass + "-columnWidth" + columnID;
    	    
            thClass = formatClass(thClass, prefixClass, justClassPrefix);
            tfClass = formatClass(tfClass, prefixClass, justClassPrefix);
		
		}
		
        // Only UIGridColumn children produce a header or footer cell; other children write nothing
        // here.
        if(uiComponent instanceof UIGridColumn)
        {
            if(header) 
            {
            	if(((UIGridColumn) uiComponent).getHasSeparator() == false){
            		// The no-border class is appended after prefixing, so it is never prefixed.
            		thClass += " UIGrid-th-noBorder";
            	}
            	renderColumnHeaderCell(facesContext, writer, uiComponent, ((UIColumn) uiComponent).getHeader(), thClass, 0);
            }
            else 
            {
                renderColumnFooterCell(facesContext, writer, uiComponent, ((UIColumn) uiComponent).getFooter(), tfClass, 0);
            }
        }
    }

    /**
     * Metodo RenderRowStart. 
     */
    protected void renderRowStart(FacesContext facesContext,
        ResponseWriter writer, UIData uiData, Iterator rowStyleIterator, UIComponent component, int rowNum, String hiddenLineID)
        throws IOException
    {
    	UIGrid grid = (UIGrid) component;
		String bClass = grid.getStyleClass();
		String prefixClass = grid.getClassPrefix();
        Boolean justClassPrefix = grid.getJustPrefixClass();
        
        // Each call opens a tr that renderRowEnd closes; both data rows and expandable rows pass
        // through here.
        writer.startElement(HTML.TR_ELEM, uiData);
        // Takes the next row class from the cycling iterator, or nothing when no row classes are
        // set.
        String rowStyle = rowStyleIterator.hasNext() ? rowStyleIterator.next() + " " : "";
        Object rowId = uiData.getAttributes().get("org.apache.myfaces.dataTable.ROW_ID");
        
        // rowNum is the absolute row index, so row 5 gets "UIGrid-tr-5" and parity is counted from
        // index 0, not from the first shown row.
        String trClass = bClass + " " + bClass + "-tr " + bClass + "-tr-" + rowNum;
        boolean isRowNumPar = rowNum % 2 == 0;
        if(isRowNumPar){
        	trClass += " " + bClass + "-tr-even";
        }
        else{
        	trClass += " " + bClass + "-tr-odd";
        }       
        
        // Only the row whose index equals the data's first index gets the first-row class.
        boolean isFirstRow = rowNum == uiData.getFirst();
        if(isFirstRow){
        	trClass += " " + bClass + "-tr-first-row";
        }
        
        if(rowNum == uiData.getFirst() + uiData.getRowCount()){
        	trClass += " " + bClass + "-tr-last-row";
        }
        
        // Expandable rows replace the row classes with hidden-row classes and add the unprefixed
        // "UIGrid-logic-hidden-line out" classes.
        if(hiddenLineID == null){
        	writer.writeAttribute(HTML.CLASS_ATTR, rowStyle + this.formatClass(trClass, prefixClass, justClassPrefix), null);
        }
        else{
        	trClass = bClass + " " + bClass + "-tr-hidden-" + rowNum + " " + bClass + "-tr-hidden";        
        	writer.writeAttribute(HTML.CLASS_ATTR, rowStyle + "UIGrid-logic-hidden-line out " + this.formatClass(trClass, prefixClass, justClassPrefix), null);
        }
        
        // Data rows take the id from the table's row-id attribute when one is set; expandable rows
        // always use their own row id.
        if(hiddenLineID == null){
        	if(rowId != null)
        		writer.writeAttribute(HTML.ID_ATTR, rowId.toString(), null);        
        }
        else{
        	writer.writeAttribute(HTML.ID_ATTR, hiddenLineID, null);
        }        
    }

    /**
     * Builds a script defining <id>_hiddenLineEvent, which binds each expandable row's triggers to
     * toggle that row and runs once the document is ready.
     */
    public String handleHiddenLine(HashMap<String, String[]> hiddenLineMap, String id, boolean keepExpRows){
    	StringBuffer retVal = new StringBuffer("");
    	retVal.append("function " + id + "_hiddenLineEvent (){" +
    					"var UIGridObj = new UIGrid (); ");
    	
    	for(Iterator it = hiddenLineMap.keySet().iterator(); it.hasNext();){
    		// Each map key is an expandable row id, turned into an id selector for the toggle
    		// call.
    		String key = ((String)it.next()).trim();
    		String[] value = hiddenLineMap.get(key);    		
    		key = "#" + key;
    		
    		String btnIDs = "";
    		// value[0] holds comma-separated button ids; "btnA, btnB" becomes "#btnA,#btnB" after
    		// the trailing comma is cut.
    		if(value[0] != null){
	    		String[] values = (value[0].trim()).split(",");
	    		for(String part : values){
	    			btnIDs += ("#" + part.trim()) + ",";
	    		}    		
	    		btnIDs = btnIDs.substring(0, btnIDs.lastIndexOf(","));    		
    		}
    		
    		String btnClass = "";
    		// value[1] holds comma-separated class names; parts without a dot get one added and
    		// trimmed, while parts that already contain a dot are kept as written.
    		if(value[1] != null){
	    		String[] values = (value[1].trim()).split(",");
	    		for(String part : values){
	    			String btnClassTmp  = "";
	    			if(part.contains(".")){
	    				btnClassTmp = part; 
	    			}
	    			else{
	    				btnClassTmp = "." + part.trim();
	    			}
	    			btnClass += (btnClassTmp) + ",";
	    		}    		
	    		btnClass = btnClass.substring(0, btnClass.lastIndexOf(","));
    		}

    		String btnTrigger = "";
    		// Ids come before classes in one selector, e.g. "#btnA,.more"; a row with neither gets
    		// no binding.
    		if(!btnIDs.equals("") || !btnClass.equals("")){
    			
    			btnTrigger += btnIDs;    			
    			if(!btnTrigger.equals(""))
    				btnTrigger += ",";
    				
    			btnTrigger += btnClass;
    		}
    		
    		if(!btnTrigger.equals("")){    			
				// Clicking any trigger calls toggleLine with the grid id, the keep-expanded flag,
				// the trigger selector and the row selector.
				retVal.append(" $jB('" + btnTrigger + "').click ( function() {" +
						"UIGridObj.toggleLine('" + id + "'," + keepExpRows + ",'" + btnTrigger
						+ "','" + key + "')});");

				retVal.append("UIGridObj.initTriggerSpecs('" + btnTrigger + "'); ");
			}
    	}
    	
    	retVal.append("}");
    	// Registers the function to run on document ready through the $jBR alias.
    	retVal.append(" $jBR(document).ready ( " + id + "_hiddenLineEvent );");
    	
    	return retVal.toString();
    }

	/**
	 * Builds a script defining <componentID>_mouseHoverEvent, which applies the hover class to
	 * rows of the table marked with tableClassID, and runs it on document ready.
	 */
	public String handleMouseHover(String tableClassID, String hoverClass,
			String componentID) {
		StringBuffer retVal = new StringBuffer("");
		retVal.append(" function "
				+ componentID
				+ "_mouseHoverEvent (){"
				+   "var UIGridObj = new UIGrid (); "
				+   "UIGridObj.initMouseHover ('" + tableClassID + "','"
				+   hoverClass + "'); } ");
		retVal.append(" $jBR(document).ready ( " + componentID
				+ "_mouseHoverEvent); ");

		return retVal.toString();
	}

    /**
     * Metodo RenderColumnBody. 
     */
    protected void renderColumnBody(FacesContext facesContext, ResponseWriter writer,
        UIData uiData, UIComponent component, Iterator columnStyleIterator, boolean hiddenline)
        throws IOException
    {
    	String columnID = "";
        String tdClass = "";
    	 
        // Cells of columns directly under a UIGrid get indexed classes; encodeInnerHtml sets the
        // counter to the child's position before each call, so the index is that position.
        if(component.getParent() instanceof UIGrid){
    	    int i = ((UIGrid) component.getParent()).getTempHeaderColumnCount();
    	    

    	    columnID = "-" + Integer.toString(i);
    	    
    	    ((UIGrid) component.getParent()).setTempHeaderColumnCount(i+1);
    	    String bClass = ((UIGrid) component.getParent()).getStyleClass();
    	    String prefixClass = ((UIGrid) component.getParent()).getClassPrefix();
            Boolean justClassPrefix = ((UIGrid) component.getParent()).getJustPrefixClass();
            
    	    tdClass = bClass + "-td" + " " + bClass + "-td" + columnID + " " + bClass + "-columnWidth" + columnID; 
    	    tdClass = formatClass(tdClass, prefixClass, justClassPrefix);
    	    
        }
        
        writer.startElement(HTML.TD_ELEM, uiData);
        // When both a column style class and tdClass exist, they are joined in one class
        // attribute on the td.
        String colStyle = columnStyleIterator.hasNext() ? columnStyleIterator.next() + " " : "";
        // The class attribute is skipped only when there is neither a column style nor a grid
        // class.
        if(!tdClass.equals("") || !colStyle.equals("")){
        	writer.writeAttribute(HTML.CLASS_ATTR, (colStyle + tdClass).trim(), null);
        }
        
        // Expandable rows span all normal columns, using the colspan that encodeInnerHtml set, and
        // wrap their content in a div.
        if(hiddenline){
        	String colSpan = ((UIGridExpRow)component).getColspan();
        	writer.writeAttribute(HTML.COLSPAN_ATTR, colSpan, null);
        	writer.startElement(HTML.DIV_ELEM, component);
        }
        
        // Renders the column's child components into the cell.
        RendererUtils.renderChild(facesContext, component);
        // The div is opened and closed only for expandable rows.
        if(hiddenline){
        	writer.endElement(HTML.DIV_ELEM);
        }
        
        writer.endElement(HTML.TD_ELEM);
    }

    /**
     * Metodo EncodeInnerHtml. 
     */
    public void encodeInnerHtml(FacesContext facesContext, UIComponent component)
        throws IOException
    {
    	UIGrid grid = (UIGrid) component;
    		
    	// Maps each expandable row id to its trigger ids and classes; a repeated id keeps the
    	// triggers seen last.
    	HashMap<String, String[]> hiddenLineMap = new HashMap<String, String[]>();
    	UIData uiData = (UIData)component;
        ResponseWriter writer = facesContext.getResponseWriter();        
        UIComponent uiComponent;
        UIGridExpRow expRow = null;
        
        String rowClasses;
        String columnClasses;
        // Row and column classes come from the HtmlDataTable properties when available, otherwise
        // from plain component attributes.
        if(component instanceof HtmlDataTable)
        {
            rowClasses = ((HtmlDataTable)component).getRowClasses();
            columnClasses = ((HtmlDataTable)component).getColumnClasses();
        } 
        else
        {
            rowClasses = (String)component.getAttributes().get("rowClasses");
            columnClasses = (String)component.getAttributes().get("columnClasses");
         }
        StyleIterator rowStyleIterator = new StyleIterator(rowClasses);
        StyleIterator columnStyleIterator = new StyleIterator(columnClasses);

        int first = uiData.getFirst();
        int rows = uiData.getRows();
        int rowCount = uiData.getRowCount();

        // With no page size, everything from first to the end is rendered.
        if(rows <= 0){
        	rows = rowCount - first;    
        }
        
        // The end is capped at the row count; first 10, rows 5 and 12 rows gives last 12, so rows
        // 10 and 11 are rendered.
        int last = first + rows;
        if(last > rowCount)
            last = rowCount;
        String rowIndexVar = grid.getRowIndexVar();
        // A blank variable name is treated as unset, so no index is published.
        if(rowIndexVar != null)
        {
            rowIndexVar = rowIndexVar.trim();
            if(rowIndexVar.equals(""))
                rowIndexVar = null;
        }
        
        for(int i = first; i < last; i++)
        {
        	
        	int normalColumnCount = 0;
        	
            // The current row index is published as a string in the request map for expressions in
            // the cells.
            if(rowIndexVar != null)
            	facesContext.getExternalContext().getRequestMap().put(rowIndexVar, Integer.toString(i));
            
            // Positions the data on row i so column expressions read that row; rendering stops at
            // the first unavailable row.
            uiData.setRowIndex(i);
            if(!uiData.isRowAvailable())
                return;
            // Column classes restart for each row, while row classes keep cycling across rows and
            // expandable rows alike.
            columnStyleIterator.reset();
            beforeRow(facesContext, uiData);
            HtmlRendererUtils.writePrettyLineSeparator(facesContext);
            renderRowStart(facesContext, writer, uiData, rowStyleIterator, component, i, null);
            List children = component.getChildren();
            int size = component.getChildCount();
                        
            // First pass writes the data row with every non-expandable child; normalColumnCount
            // counts them whether rendered or not, and becomes the expandable rows' colspan.
            for(int j = 0; j < size; j++)
            {
                uiComponent = (UIComponent)children.get(j);
                if(! (uiComponent instanceof UIGridExpRow)){                	
                	normalColumnCount++;
                	// Sets the shared counter to the child's position so renderColumnBody numbers
                	// the cell by its place among all children.
                	grid.setTempHeaderColumnCount(j);
                	if(uiComponent.isRendered())
                        encodeColumnChild(facesContext, writer, uiData, uiComponent, columnStyleIterator);
                }
            }
            renderRowEnd(facesContext, writer, uiData);
            afterRow(facesContext, uiData);
            
            size = component.getChildCount();
            // Second pass writes one extra hidden row per expandable child after the data row,
            // each consuming a row class and taking its id from the expandable row.
            for(int j = 0; j < size; j++)
            {
                uiComponent = (UIComponent)children.get(j);
                if(uiComponent instanceof UIGridExpRow){
                	expRow = (UIGridExpRow)uiComponent;
                	expRow.setColspan(Integer.toString(normalColumnCount));
                	
                    beforeRow(facesContext, uiData);
                    HtmlRendererUtils.writePrettyLineSeparator(facesContext);
                    renderRowStart(facesContext, writer, uiData, rowStyleIterator, component, i, expRow.getRowID());
                    grid.setTempHeaderColumnCount(j);
                    if(uiComponent.isRendered())
                        encodeColumnChild(facesContext, writer, uiData, uiComponent, columnStyleIterator);
                    
                    renderRowEnd(facesContext, writer, uiData);
                    afterRow(facesContext, uiData);
                    
                    String[] btnTriggers = new String[2];
                    btnTriggers[0] = expRow.getBtnIDs();
                    btnTriggers[1] = expRow.getBtnClass();
                    
                    // Trigger ids and classes are stored per row id for the script built after the
                    // loop.
                    hiddenLineMap.put(expRow.getRowID(), btnTriggers);
                }
            }
        }
        
        // The hidden-line script is written only when at least one expandable row was rendered;
        // the keep-expanded flag comes from the last one seen.
        if(expRow != null){
        	
        	String jsObject = this.handleHiddenLine(hiddenLineMap, component.getId(), expRow.getKeepExpRows());

            writer.startElement(HTML.SCRIPT_ELEM, component);
            writer.writeAttribute(HTML.TYPE_ATTR, "text/javascript", null);
            writer.writeText(jsObject, null);
            writer.endElement(HTML.SCRIPT_ELEM);
            writer.write("\n");
        }
      
        // Removes the row index variable after the loop.
        if(rowIndexVar != null)
        	facesContext.getExternalContext().getRequestMap().remove(rowIndexVar);
    }

    /**
     * Metodo EncodeColumnChild. 
     */
    protected void encodeColumnChild(FacesContext facesContext,
        ResponseWriter writer, UIData uiData, UIComponent component, Iterator columnStyleIterator)
        throws IOException
    {
    	// Normal columns render as plain cells; expandable rows render as one spanning cell.
    	if(component instanceof UIGridColumn)
            renderColumnBody(facesContext, writer, uiData, component, columnStyleIterator, false);
    	if(component instanceof UIGridExpRow)
            renderColumnBody(facesContext, writer, uiData, component, columnStyleIterator, true);
    }

    /**
     * Metodo FormatClass. 
     */
	public String formatClass(String classes, String prefix, Boolean justPrefixClass){
		// With prefix "p" and classes "UIGrid UIGrid-div", justPrefixClass false gives "UIGrid
		// p-UIGrid UIGrid-div p-UIGrid-div", true gives "p-UIGrid p-UIGrid-div"; an empty or null
		// prefix returns the classes unchanged.
		if(prefix != null && !prefix.equals("")){
			String[] classesArray =  classes.split(" ");
			StringBuilder result = new StringBuilder("");
			for(String part : classesArray){
				if(justPrefixClass){
					result.append((prefix + "-" + part));
					result.append(" ");
				}
				else{
					result.append(part);
					result.append(" ");
					result.append((prefix + "-" + part));
					result.append(" ");
				}
			}
			return result.toString().trim();
		}
		else{
			return classes;
		}	
	}

    /**
     * Metodo GetLocale. 
     */
	public Locale getLocale(FacesContext context) {
		// Falls back to the JVM default locale when there is no view root or it has no locale.
		Locale locale = null;
		UIViewRoot viewRoot = context.getViewRoot();
		if (viewRoot != null) {
			locale = viewRoot.getLocale();
		}
		if (locale == null)
			locale = Locale.getDefault();
		return locale;
	}
	
    /**
     * Metodo GetClassLoader. 
     */
    public static ClassLoader getClassLoader() 
    { 
      // Falls back to the system class loader when the thread has no context loader.
      ClassLoader loader = Thread.currentThread().getContextClassLoader(); 
      if(loader == null){
    	  loader = ClassLoader.getSystemClassLoader();
      }
      return loader; 
    } 
	
    /**
     * Iterador circular sobre as classes de estilo.
     */
    private static class StyleIterator implements Iterator
    {
		
	    /** Atributo _style. */
    	private String[] _style = null;
	    
	    /** Atributo _idx. */
	    private int _idx = 0;   
	    
	    /**
    	 * Instancia um novo style iterator.
    	 * 
    	 * @param styles Styles
    	 */
    	StyleIterator(String styles){
			// Null input gives an empty array, so hasNext is false and callers write no extra
			// class.
			if (styles == null) {
	            _style = ArrayUtils.EMPTY_STRING_ARRAY;
	        } 
	        else 
	        {
	            _style = StringUtils.trim(StringUtils.splitShortString(styles, ','));
	        }				
		}		

        /**
         * Metodo hasNext. 
         */
        public boolean hasNext(){
            // True whenever any style exists, because the iterator wraps around instead of running
            // out.
            if(_style.length > 0){
                return true;
            }
            else{
                return false;
            }
        }

        /**
         * Metodo next. 
         */
        public Object next(){
            if(hasNext()) {
                // The modulo wraps the index back to the start of the array.
                return _style[_idx++ % _style.length];
            } else      
                throw new NoSuchElementException("no style defined");   
        }

        /**
         * Metodo remove. 
         */
        public void remove()
        {
            throw new UnsupportedOperationException("remove is not supported");

        }

        /**
         * Metodo reset. 
         */
        public void reset()
        {
            // Called per row by encodeInnerHtml so every row's first column takes the first column
            // class.
            _idx = 0;
        }
    }
    
    /**
     * Builds a design-time preview through an anonymous base renderer, given this grid's resource
     * path and CSS file before the attributes are handed to its preview method.
     */
    public Element getVisualPreview(HashMap atributo) {
    	UIComponentBaseBradescoRenderer baseBradesco = new UIComponentBaseBradescoRenderer(
    			"br.com.elnoza.web.aq.view.components.app.ib.UIGrid.UIGrid", 
    			"br.com.elnoza.web.aq.view.components.app.ib.UIGrid.UIGrid") {
    			
				// The other hooks are left empty because this instance is only used for
				// setResourcePath, addResource and getVisualPreview.
				public void addResources() throws Exception {
					
				}

				public void decodeBradesco(FacesContext context, UIComponent component) {
					
				}

				public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
					
				}

				public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
					
				}
				
				// Builds a fixed DOM fragment with the default "UIGrid" classes, independent of
				// the parameters.
				public Element getVisualPreviewBradesco(HashMap parameters) {
					String bclass = "UIGrid";
					String divClass = bclass + "-div";
					String tdClass = bclass + "-td";
					String trClass = bclass + "-tr";
					String headerClass = bclass + "-th";
					String tableClass = bclass + "-table";
					String tbodyStyle = bclass + "-tbody";
					DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			        DocumentBuilder docBuilder = null;
					
					try {
						docBuilder = docBuilderFactory.newDocumentBuilder();
					} catch (ParserConfigurationException e) {
						log.error(this, e.getMessage(), e);
					}
					
					Document doc = docBuilder.newDocument();
					Element div    = doc.createElement("div"); 
					// The element held in tr is a thead carrying the row class; th, td, that thead
					// and tbody are appended directly to the table in that order.
					Element tr = doc.createElement("thead");
					Element td = doc.createElement("td");
					Element table = doc.createElement("table");						
					Element th = doc.createElement("th");
					Element tbody = doc.createElement("tbody");
					
					div.setAttribute("class",divClass);
					tr.setAttribute("class",trClass);
					td.setAttribute("class",tdClass);						
					table.setAttribute("class",tableClass);
					th.setAttribute("class",headerClass);
					tbody.setAttribute("class",tbodyStyle);
					
					table.appendChild(th);
					table.appendChild(td);
					table.appendChild(tr);
					table.appendChild(tbody);
					div.appendChild(table);
					
					return div;
				}
    	};
		
		try {
			// If registering the CSS fails, the error is logged and the preview is still built.
			baseBradesco.setResourcePath(RESOURCE_PATH);
			baseBradesco.addResource(CSS_FILE);
		} catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
	
		return baseBradesco.getVisualPreview(atributo);
    }    
	
}
