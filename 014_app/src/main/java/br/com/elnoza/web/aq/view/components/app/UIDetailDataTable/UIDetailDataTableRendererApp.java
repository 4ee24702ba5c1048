/*
 * Renders a JSF data table whose rows can be expanded into detail rows, and also answers the
 * request that fetches one detail row's content. encodeBegin picks the path from the "detailID"
 * request parameter. When it is present, encodeDetailRow finds the detail row and the table,
 * resets the response, writes only that row's cell wrapped in a marker element, and completes the
 * response. Otherwise it registers and writes the CSS and script resources and the per-table
 * script object, then hands over to the base table rendering. That rendering reaches
 * beforeTable/afterTable, renderFacet and encodeChildren, and encodeInnerHtml writes each data row
 * followed by empty placeholder rows for its detail children. A column counter kept on the table
 * and request attributes that mark the CSS and script as already written are shared between these
 * steps.
 */
package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.UIDetailColumn.UIDetailColumn;
import br.com.elnoza.web.aq.view.components.app.UIDetailRow.UIDetailRow;
import br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable.UIScrollableDataTable;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIColumn;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

/**
 * The detail branch of encodeBegin never calls the base encodeBegin, so in that mode only the
 * fragment written by encodeDetailRow reaches the client.
 */
public class UIDetailDataTableRendererApp extends AWBTableRenderBase {
	/**
	 * Base path handed to the phase listener in handleResources; the file names below are
	 * registered relative to it.
	 */
	public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UIDetailDataTable/resources";
	
	public static final String CSS_VIEW_ID  = "detailDataTable.css";
	public static final String SCRIPT_VIEW_ID = "detailDataTable.js";
	public static final String GIF_BG_HEADER_VIEW_ID = "bg_header_scrollable.gif";
	public static final String PNG_PLUS_BUTTON = "detail-plus-button.png";
	public static final String PNG_MINUS_BUTTON = "detail-minus-button.png";
	
	/**
	 * Request attribute keys: writeCss and writeJS set them after their first write, so several
	 * tables on one page emit the stylesheet link and script include only once per request.
	 */
	public static final String SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE";
	public static final String SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE";
	
	public static final String SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE = "SCOPE_KEY_FOR_STYLE_FIXED_INCLUDE_SCROLLABLE";
	public static final String SCRIPT_JQUERY = "jquery.js";
	public static final String _ZERO = "0";
	public static final String DETAIL_ID = "ac8e138a7c5d3d9236e8143027097887";
	
	/**
	 * Name of the element that wraps the detail fragment in encodeDetailRow; the same value is
	 * passed to the page script as "regexTag" in writeJS.
	 */
	private static final String REGEX_TAG = "DetailRowRegex";
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
    
	/**
	 * Either serves a detail fragment or prepares and starts the normal table rendering, depending
	 * on the request.
	 */
	public void encodeBegin(FacesContext facesContext, UIComponent component) throws IOException {
		HttpServletRequest request = null;
		HttpServletResponse response = null;
		
		request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
		response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
		//Detalhes
		if(request.getParameter("detailID") != null) {
			encodeDetailRow(request, response, facesContext);
		}
		//Recursos
		else {
			// All resource and script markup is written before the base encodeBegin, so it comes
			// ahead of the table markup in the response.
			handleResources(facesContext, component);
			writeJS(facesContext, component);
			writeCss(facesContext, component);
			// beforeTable writes getId() as the wrapper div id, so a blank id is replaced with a
			// view-unique one before the base rendering starts.
			if (component.getId() == null || component.getId().trim().equals("")) {
				component.setId(facesContext.getViewRoot().createUniqueId());
			}
			super.encodeBegin (facesContext, component);
		}
	}
    
    
    /**
     * Writes the tbody element with its id, class and scrolling style, and delegates the rows to
     * encodeInnerHtml.
     */
    public void encodeChildren (FacesContext facesContext, UIComponent component) throws IOException {
    	UIDetailDataTable dataTable = (UIDetailDataTable)component;
    	String bClass = dataTable.getStyleClass();
    	// With styleClass "grid" the tbody class is "grid grid-tbody "; a null style class becomes
    	// the text "null" through String.valueOf.
    	String tBodyClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-tbody ").toString();
        ResponseWriter w = null;
        String height 	 = null;
        RendererUtils.checkParamValidity (facesContext, component, UIData.class);

        w = facesContext.getResponseWriter();
        HtmlRendererUtils.writePrettyLineSeparator (facesContext);
        w.startElement ("tbody", component);
        
        if(component instanceof UIDetailDataTable) {
	        UIDetailDataTable sdt = (UIDetailDataTable)component;
	        // With forceId the plain component id is used, otherwise the client id; for client id
	        // "form:tbl" the tbody id is "form:tbl:tbody_element".
	        if(sdt.isForceId()) {
	        	w.writeAttribute("id", component.getId() + ":tbody_element",  null);
	        }
	        else {
	        	w.writeAttribute("id", component.getClientId(facesContext) + ":tbody_element",  null);
	        }
        }
        
        w.writeAttribute("class", tBodyClass, null);
        
        height = ((UIDetailDataTable)component).getHeight();
        // A height limits the tbody and lets it scroll vertically; without one, only the overflow
        // rules are written.
        if(height != null && !height.trim().equals("")) {
        	w.writeAttribute("style", new StringBuilder("height: ").append(height).append("; ").append("overflow-x: hidden; overflow-y: auto;").toString(), null);
        }
        else {
        	w.writeAttribute("style", "overflow-x: hidden; overflow-y: auto;", null);
        }
        encodeInnerHtml (facesContext, component);
        
        w.endElement("tbody");
    }
    
    
    
    /**
     * Sets the width property to "100%" before the base end rendering; beforeTable reads this same
     * property for the outer table and the wrapper div.
     */
    public void encodeEnd (FacesContext facesContext, UIComponent component)throws IOException  {
    	((UIDetailDataTable)component).setWidth("100%");
    	super.encodeEnd(facesContext, component);
    }
    
    
    /**
     * Closes, in reverse order, the div, td, tr and table opened by beforeTable; the two methods
     * must stay paired or the markup is left unbalanced.
     */
    protected void afterTable( FacesContext facesContext, UIData uiData ) throws IOException {
		ResponseWriter w = facesContext.getResponseWriter ();
    	
    	w.endElement ("div");
    	w.endElement ("td");
    	w.endElement ("tr");
    	w.endElement ("table");
    }
    
    /**
     * Opens a one-cell layout table whose cell holds a div carrying the table's id; the width
     * defaults to "100%" when blank.
     */
    protected void beforeTable( FacesContext facesContext, UIData uiData) throws IOException {
    	ResponseWriter w = facesContext.getResponseWriter();
    	
        String tableId   = ((UIDetailDataTable)uiData).getId();
        String height	 = ((UIDetailDataTable)uiData).getHeight();
        String width	 = ((UIDetailDataTable)uiData).getWidth();
        
        if(width == null || width.trim().equals("")) {
        	width = "100%";
        }
		
        w.startElement("table",  uiData);
    	w.writeAttribute("cellpadding",  "0",  null);
    	w.writeAttribute("cellspacing",  "0",  null);
    	w.writeAttribute("width", width,  null);
    	
		w.startElement("tr", uiData);
    	
    	w.startElement("td", uiData);
    	w.startElement("div", uiData);
    	w.writeAttribute("id", tableId,  null);
    	
    	
    	// With width "80%" and height "200px" the div style is "width:80%; height: 200px;
    	// _overflow-y: auto; margin-bottom: 12px;"; without a height, the height part is left out.
    	if(height != null && !height.trim().equals("")) {
    		w.writeAttribute("style", new StringBuilder("width:").append(width).append("; ")
    												.append("height: ").append(height).append("; ")
    												.append("_overflow-y: auto; margin-bottom: 12px;").toString(), null);
    	}
    	else {
    		w.writeAttribute("style", new StringBuilder("width:").append(width).append("; ")
    												.append("_overflow-y: auto; margin-bottom: 12px;").toString(), null);
    	}
    	
    }
    
    
    /**
     * Writes thead or tfoot only when there is a table-level header/footer facet or at least one
     * rendered column with such a facet; otherwise nothing is written.
     */
    protected void renderFacet( FacesContext facesContext, ResponseWriter writer, 
    							UIComponent component, boolean header)  throws IOException {
        int colspan = 0;
        boolean hasColumnFacet = false;
		UIComponent facet = null;

		// do we have column facets ?
        for ( Iterator it = component.getChildren().iterator(); it.hasNext();) {
            UIComponent uiComponent = (UIComponent) it.next();

            if ( uiComponent.isRendered() ) {
                // The colspan is the sum over rendered children only, and is used by the
                // table-level header or footer row to span all of them.
                colspan += determineChildColSpan( uiComponent );

                // Once one column facet is found the check stops, but the colspan still adds up
                // every rendered child.
                if ( !hasColumnFacet ) {
                    hasColumnFacet = hasFacet( header, uiComponent );
                }
            }
        }
        
        // get facet
        if ( header ) {
            facet = ( UIComponent ) component.getFacets().get( "header" );
        }
        else {
            facet = ( UIComponent ) component.getFacets().get( "footer" );
        }

        if ( facet != null || hasColumnFacet ) {

            //create openening element
            String elemName = "";

            if ( header ) {
                elemName = "thead";
            }
            else {
                elemName = "tfoot";
            }

            HtmlRendererUtils.writePrettyLineSeparator( facesContext );
            writer.startElement( elemName, component );

            if( header ) {
                String headerStyleClass = getHeaderClass( component );
                // The thead class is fixed; the header style class is only passed on to the rows.
                writer.writeAttribute("class", "UIDetailDataTable UIDetailDataTable-thead", null);
                if ( facet != null ) {
					// In the header the table-level row comes before the column header row; the
					// footer below uses the reverse order.
					renderTableHeaderRow( facesContext, writer, component, facet, headerStyleClass, colspan );
                }

                if ( hasColumnFacet ) {
                    renderColumnHeaderRow( facesContext, writer, component, headerStyleClass );
                }
            }
            else {  //footer
                String footerStyleClass = getFooterClass( component );

                if ( hasColumnFacet ) {
					renderColumnFooterRow( facesContext, writer, component, footerStyleClass );
                }

                if ( facet != null ) {
					renderTableFooterRow( facesContext, writer, component, facet, footerStyleClass, colspan );
                }
            }

            //close opening element again
            writer.endElement( elemName );
        }
    }
    
    /**
     * Writes one non-wrapping th for a rendered UIDetailColumn, with its width, a colspan only
     * above 1, and its header facet as content.
     */
    protected void renderColumnHeaderCell( FacesContext facesContext, ResponseWriter writer, UIComponent uiComponent,
    										UIComponent facet, String headerStyleClass, int colspan)  throws IOException {
    	
    	if ( ((UIDetailColumn)uiComponent).isRendered() ) {
    		String styleClass = null;
    		String width  	  = null;
    		String param	  = ", [";
    		String [] clazz   = null;
    		writer.startElement ("th", uiComponent);
    		writer.writeAttribute("nowrap", "nowrap", null);
    		
    		width = ((UIDetailColumn)uiComponent).getWidth();
    		if(width != null && !width.trim().equals("")) {
    			writer.writeAttribute("width", width, null);
    		}
    		if ( colspan > 1 ) {
    			writer.writeAttribute( "colspan", new Integer( colspan ), null );
    		}
    		
    		styleClass = ((UIDetailColumn)uiComponent).getStyleClass();
    		// A column without a style class gets "UIDetailColumn", so the class written is
    		// "UIDetailColumn UIDetailColumn-th".
    		if(styleClass == null) {
    			styleClass = "UIDetailColumn";
    		}
    		styleClass = new StringBuilder(String.valueOf(styleClass)).append(" UIDetailColumn-th").toString();

    		writer.writeAttribute ("class", styleClass,  null);
    		
    		// The parent is cast to UIDetailDataTable, so this only works for columns placed
    		// directly in that table.
    		if(((UIDetailDataTable)uiComponent.getParent()).getRowClasses() != null) {
    			clazz = ((UIDetailDataTable)uiComponent.getParent()).getRowClasses().split(",");
    			if(clazz.length != 1) {
    				for (String c : clazz) 
    					param = new StringBuilder(String.valueOf(param)).append("'").append(c.trim()).append("',").toString();
    				param = new StringBuilder(String.valueOf(param.substring(0, (param.length()-1)))).append("]").toString();
        		}
    			else {
    				param = new StringBuilder(String.valueOf(clazz[0].trim())).append(", null]").toString();
    			} 
    		}
    		else {
        		// When the table has no rowClasses, "alternateRowTwo" is stored on the table
        		// itself, so the value stays set on it after this header cell.
        		param = "alternateRowTwo, null]";
        		((UIDetailDataTable)uiComponent.getParent()).setRowClasses("alternateRowTwo");
        	}
    		
    		if(clazz == null || clazz.length < 1)
    			param = "";
    		
    		if ( facet != null ) {
    			RendererUtils.renderChild( facesContext, facet );
    		}

    		writer.endElement( "th" );
    	}
    }
    
    /**
     * Writes a td with the column's style class, or an empty class when it has none, and renders
     * the column's children inside it.
     */
    protected void renderColumnBody( FacesContext facesContext, ResponseWriter writer, UIData uiData,
                                     UIComponent component, Iterator columnStyleIterator) throws IOException {
		String styleClass = ((UIDetailColumn)component).getStyleClass();
		if(((UIDetailColumn)component).isRendered()) {
			writer.startElement( "td", uiData );
			if(styleClass != null && !styleClass.trim().equals("")) {
				writer.writeAttribute("class", styleClass, null);
			}
			else {
				writer.writeAttribute("class", "", null);
			}
			
			RendererUtils.renderChild( facesContext, component );
			writer.endElement( "td" );
		}
    }
    
	/**
	 * Writes the rows in the window from first up to first+rows, clamped to the row count. For
	 * each row it first writes the data row with a plus-button cell and its column cells, then one
	 * placeholder row for each UIDetailRow child. Finally it stores the column count used for the
	 * detail cell's colspan.
	 */
	public void encodeInnerHtml( FacesContext facesContext, UIComponent component) throws IOException {
		UIDetailDataTable dataTable         = (UIDetailDataTable)component;
		HashMap<String, String[]> hiddenLineMap = new HashMap<String, String[]>();
		UIData uiData 			 			= (UIData) component;
		ResponseWriter writer 	 			= facesContext.getResponseWriter();
		String bClass = dataTable.getStyleClass(); 
		String rowNum         	 			   = "";
		String rowClasses		 			   = null;
		String columnClasses 	 			   = null;
		int    first                   		   = uiData.getFirst();
		int    rows                    		   = uiData.getRows();
		int    rowCount                		   = uiData.getRowCount();
		StyleIterator columnStyleIterator      = null;
		int    last                     	   = 0;
		int    normalColumnCount               = 0; 
		
		
		// get alternate row styles
		if(component instanceof HtmlDataTable) {
			// Row and column classes come from the HtmlDataTable properties when available, else
			// from the generic attribute map.
			rowClasses    	  = ((HtmlDataTable)component).getRowClasses();
			columnClasses = ((HtmlDataTable)component).getColumnClasses();
		}
		else {
			rowClasses = (String)component.getAttributes().get("rowClasses");
			columnClasses = (String)component.getAttributes().get("columnClasses");
		}
		
		columnStyleIterator = new StyleIterator( columnClasses );

		// no page size: render every row from "first" on
		if(rows <= 0) {	
			// With no page size the window runs from first to the end: first=10, rows=0,
			// rowCount=25 gives rows=15 and last=25.
			rows=rowCount-first;
		}

		last = first + rows;

		// first=20, rows=10, rowCount=25 gives last=30, clamped to 25. An unknown row count of -1
		// with rows=0 gives last=-1, so no row is written.
		if ( last > rowCount ) {
			last = rowCount;
		}
		
		for ( int i = first; i < last; i++ ) {
			// Reset per row, so the value stored after the loop is the count from the last row
			// rendered.
			normalColumnCount = 0;
			// The row index as text is reused in the tr ids and in the hidden-row class, linking a
			// data row to its detail rows.
			rowNum = Integer.toString(i);
			//set row Index
			uiData.setRowIndex( i );

			//check if row is available
			if ( !uiData.isRowAvailable()) {
				// this case should not occour, but if we have a special
				// implementation of the DataModel ...
				log.error("Row is not available. Rowindex = " + i, new Object[]{});
				
				// Returning stops all remaining rows; encodeChildren still closes the tbody after
				// this method.
				return;
			}

			// Each row starts again from the first column class.
			columnStyleIterator.reset(); 

			beforeRow( facesContext, uiData );
		    HtmlRendererUtils.writePrettyLineSeparator( facesContext );
		    
		    // detailRow=false makes renderRowStart write the plus-button cell before any column
		    // cell.
		    renderRowStart (component, facesContext, writer, uiData, bClass, false, rowNum, null);

			List children = component.getChildren();
			int size = component.getChildCount();

			for ( int j = 0; j < size; j++ ) {
			    UIComponent child = ( UIComponent ) children.get( j );

			    //processing UIDetailColumn 
			    if (!(child instanceof UIDetailRow)){        	
			        // Counted before the rendered check, so a hidden column still counts toward
			        // the colspan.
			        normalColumnCount++;
			    	// Seeds the table's running counter with the child index; renderColumnBody
			    	// then increments it for each cell it writes.
			    	dataTable.setTempHeaderColumnCount(j);
			    	
			    	if (child.isRendered()) {
						encodeColumnChild( facesContext, writer, uiData, child, columnStyleIterator );
			    	}
			    }
			}

			renderRowEnd(facesContext, writer, uiData);
			afterRow( facesContext, uiData );

			int size1 = component.getChildCount();
			// This second pass comes after the data row is closed, so every detail row follows its
			// data row directly in the tbody.
			for ( int j = 0; j < size1; j++ ) {
				UIComponent child = ( UIComponent ) children.get( j );
			    
				if(child instanceof UIDetailRow){
					UIDetailRow detailRow = null;
			    	detailRow = (UIDetailRow)child;
					beforeRow( facesContext, uiData );
				    HtmlRendererUtils.writePrettyLineSeparator( facesContext );
				    
					// Read while the row index is set, and written into the row's hidden
					// "HiddenDetailName" input by renderRowStart.
					String detailClientID = child.getClientId(facesContext);
				    renderRowStart (component, facesContext, writer, uiData, bClass, true, rowNum, detailClientID);
			    	dataTable.setTempHeaderColumnCount(j);
			    	
				    if (child.isRendered()) {
						// For a UIDetailRow this writes only an empty td; the content is rendered
						// later through encodeDetailRow.
						encodeColumnChild( facesContext, writer, uiData, child, columnStyleIterator );
				    }
				    
				    renderRowEnd(facesContext, writer, uiData);
					afterRow( facesContext, uiData );
					String [] btnTriggers = new String[2];
					hiddenLineMap.put(detailRow.getRowID(), btnTriggers);
				}
			 }
		}
		
		((UIDetailDataTable)component).setNumColmun(Integer.toString(normalColumnCount + 1));
	}
	
	/**
	 * Writes a header or footer cell only for UIDetailColumn children; other children, such as
	 * detail rows, add no cell. A colspan of 0 means no colspan attribute is written.
	 */
	protected void renderColumnChildHeaderOrFooterRow(FacesContext facesContext, 
													  ResponseWriter writer, 
													  UIComponent uiComponent, 
													  String styleClass,
													  boolean header) throws IOException {
        if(uiComponent instanceof UIDetailColumn) {
	        if ( header ) {
	            renderColumnHeaderCell( facesContext, writer, uiComponent, ( ( UIColumn ) uiComponent ).getHeader(), styleClass, 0 );
	        }
	        else {
	            renderColumnFooterCell( facesContext, writer, uiComponent, ( ( UIColumn ) uiComponent ).getFooter(), styleClass, 0 );
	        }
        }
        
    }
	/**
	 * Columns get their content rendered; detail rows get an empty placeholder cell; other child
	 * types write nothing.
	 */
	protected void encodeColumnChild( FacesContext facesContext, ResponseWriter writer, UIData uiData,
            						  UIComponent component, Iterator columnStyleIterator ) throws IOException {
		if(component instanceof UIDetailColumn)
			renderColumnBody(facesContext, writer, uiData, component, columnStyleIterator, false);
		if(component instanceof UIDetailRow)
			renderColumnBody(facesContext, writer, uiData, component, columnStyleIterator, true);
	}
	
	
	/**
	 * Writes one body td. When the parent is the table, it also advances the table's running
	 * column counter, and the component family gives the class, e.g. family "F" yields "F F-td".
	 */
	protected void renderColumnBody( FacesContext facesContext, ResponseWriter writer, UIData uiData,
				                     UIComponent component, Iterator columnStyleIterator, boolean hiddenline) throws IOException {
		String tdClass = "";
		String bClass = component.getFamily();
		if(component.getParent() instanceof UIDetailDataTable) {
			int i = ((UIDetailDataTable)component.getParent()).getTempHeaderColumnCount();
			((UIDetailDataTable)component.getParent()).setTempHeaderColumnCount(i+1);
			tdClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-td").toString();
		}
		
		writer.startElement ("td", uiData);
		
		if ( columnStyleIterator.hasNext() ) {
		    writer.writeAttribute( "class", columnStyleIterator.next(), null );
		}
		
		if(!tdClass.equals("")) {
			writer.writeAttribute( "class", tdClass, null );
		}
		
		// Hidden (detail) cells stay empty so detail content is not rendered with the table.
		if(!hiddenline) {
			RendererUtils.renderChild( facesContext, component );
		}
		
		writer.endElement( "td" );
	}
	
	/**
	 * Opens a data or detail tr with an id and class built from the table's client id and the row
	 * number. A data row then gets its plus-button cell; a detail row gets a hidden input holding
	 * the detail row's client id.
	 */
	protected void renderRowStart ( UIComponent component,
			                         FacesContext facesContext,
			                         ResponseWriter writer,
			                         UIData uiData,
			                         String bClass, 
			                         Boolean detailRow,
			                         String rowNum,
			                         String detailClientID) throws IOException {

		UIDetailDataTable dataTable = (UIDetailDataTable) component;
		String componentID = dataTable.getClientId(facesContext);
		String trID = componentID;
		String rowType = "row";
		String trClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-tr ").toString();
		Object rowId = null;

		writer.startElement("tr", uiData);
		
		if(detailRow) {
			rowType = "detailRow";
			// For row 3 with class "grid" a detail row's class is "grid grid-tr grid-tr-hidden
			// hiddenRow3"; a data row keeps "grid grid-tr ".
			trClass = new StringBuilder(String.valueOf(trClass)).append(bClass).append("-tr-hidden hiddenRow").append(rowNum).toString();
		}
		
		// Client id "form:tbl" and row 3 give "form:tblrow3" for a data row and
		// "form:tbldetailRow3" for a detail row.
		trID = new StringBuilder(String.valueOf(trID)).append(rowType).append(rowNum).toString();
		writer.writeAttribute("id", trID, null);
		writer.writeAttribute("class", trClass, null);
		
		if(detailRow == true) {
			writer.startElement("input", null);
			writer.writeAttribute("class", "HiddenDetailName", null);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("value", detailClientID, null);	    
			writer.endElement("input");
		}

		if (detailRow == false) {
			// Any failure while writing the plus button is logged at debug level and rethrown
			// unchecked, which stops the rendering.
			try {
				renderPlusButton(writer, bClass, trID, component, uiData, facesContext);
			}
			catch(Exception e) {
				if(log != null) {
					log.debug(UIDetailDataTableRendererApp.class, e.getMessage());
				}
				throw new RuntimeException(e);
			}
		}

		rowId = uiData.getAttributes().get("org.apache.myfaces.dataTable.ROW_ID");

		if (rowId != null) {
			writer.writeAttribute( "id", rowId.toString(), null );
		}

	}
    
    /**
     * The header row is built by the shared helper with header=true.
     */
    protected void renderColumnHeaderRow( FacesContext facesContext, ResponseWriter writer, UIComponent component,
            								String headerStyleClass) throws IOException
    {
        // render table header row
        renderColumnHeaderOrFooterRow( facesContext, writer, component, headerStyleClass, true );
    }
    
    /**
     * Starts the row with an empty th from renderCellDetailHeader so the header lines up with the
     * plus-button column, then adds one cell per rendered child.
     */
    private void renderColumnHeaderOrFooterRow( FacesContext facesContext, ResponseWriter writer,
			                                     UIComponent component, String styleClass, boolean header ) throws IOException {

		HtmlRendererUtils.writePrettyLineSeparator( facesContext );

		writer.startElement( "tr", component );
		renderCellDetailHeader(writer, component);
		for ( Iterator it = component.getChildren().iterator(); it.hasNext();) {
		    UIComponent uiComponent = (UIComponent) it.next();

		    if ( uiComponent.isRendered() ) {
				renderColumnChildHeaderOrFooterRow( facesContext, writer, uiComponent, styleClass, header );
		    }
		}

		writer.endElement( "tr" );
    }
    
    
    /**
     * Writes the first cell of a data row: an anchor plus a hidden input with the row's
     * identificator when the current row has a detail, else a non-breaking space.
     */
    protected void renderPlusButton(ResponseWriter writer, String bClass, String trID, UIComponent component, 
			UIData uiData, FacesContext context) throws Exception {

		UIDetailDataTable detail = (UIDetailDataTable)component;
		String tdClass = null;
		String aClass = null;
		String aID = null;
		String hiddenID = null;
		// Resolved against the current row, so it must be set per row; a null result fails on
		// unboxing and renderRowStart rethrows it.
		Boolean haveDetail = (Boolean)detail.resolvePropertyValue(uiData, "haveDetailProperty");

		// With class "grid" this gives "grid grid-td grid-td-plus" for the cell and "grid grid-a
		// grid-a-plus" for the anchor.
		tdClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-").append("td").append(" ").append(bClass).append("-").append("td").append("-plus").toString();
		aClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-").append("a").append(" ").append(bClass).append("-").append("a").append("-plus").toString();
		// Both ids extend the row id, e.g. "form:tblrow3button" and "form:tblrow3hidden".
		aID = new StringBuilder(String.valueOf(trID)).append("button").toString();
		hiddenID = new StringBuilder(String.valueOf(trID)).append("hidden").toString();

		writer.startElement("td", null);
		writer.writeAttribute("class", tdClass, null);
		if(haveDetail) {
			writer.startElement("a", null);
			writer.writeAttribute("class", aClass, null);
			writer.writeAttribute("id", aID, null);
			writer.writeAttribute("href", "#" , null);
			writer.write("&#160;");
			writer.endElement("a");

			writer.startElement("input", null);
			writer.writeAttribute("id", hiddenID, null);
			writer.writeAttribute("type", "hidden", null);
			writer.writeAttribute("value", detail.resolvePropertyValue(uiData, "identificatorProperty"), null);
			writer.endElement("input");	    
		}
		else {
			writer.write("&#160;");
		}
		writer.endElement("td");
	}
    
    
    /**
     * Writes the empty header cell above the plus-button column, with class e.g. "grid grid-th".
     */
    protected void renderCellDetailHeader(ResponseWriter writer, UIComponent component) throws IOException {

		UIDetailDataTable dataTable = (UIDetailDataTable) component;
		String bClass = dataTable.getStyleClass();
		String tdClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-").append("th").toString();
		
		writer.startElement("th", null);
		writer.writeAttribute("class", tdClass, null);
		writer.write("&#160;");
		writer.endElement("th");
	}
    
    /**
     * Serves a detail request. It looks up the row named by "detailRowID" and the table named by
     * "detailFieldID", with backslashes removed. It writes the marker element holding one td
     * (colspan from "numColumn", default "1") and the hidden client-id input, then flushes and
     * ends the response. A blank id or a component that is not a UIDetailRow writes nothing here.
     */
    private void encodeDetailRow(HttpServletRequest request, HttpServletResponse response, FacesContext facesContext) throws IOException {
  	  	String detailRowID = request.getParameter("detailRowID");
  	  	ResponseWriter writer = null;
  	  	
  	  	if(detailRowID != null && !"".equals(detailRowID.trim())) {
  	  		UIComponent component = facesContext.getViewRoot().findComponent(detailRowID);

  		  	if(component instanceof UIDetailRow) {
  		  		UIDetailRow detailRow = (UIDetailRow)component;
  			  	// Once the detail row is found, "detailFieldID" must be present and must name a
  			  	// UIDetailDataTable, since the lookup result is cast and its style class read.
  			  	String componentID = (request.getParameter("detailFieldID")).replace("\\", "");
  			  	String detailClientID = detailRow.getClientId(facesContext) ;
  			  	
  			  	UIDetailDataTable dataTable = (UIDetailDataTable)facesContext.getViewRoot().findComponent(componentID);
  			  	String bClass = dataTable.getStyleClass(); 
  			  	String tdClass = new StringBuilder(String.valueOf(bClass)).append(" ").append(bClass).append("-td-detail").toString();
  			  	String numColumn = "1";
  			  	
  			  	if(request.getParameter("numColumn") != null) {
  			  		numColumn = request.getParameter("numColumn");
  			  	}
  				
  			  	// Resetting drops whatever was buffered, so the response holds only the fragment;
  			  	// output already committed cannot be removed.
  			  	if(!response.isCommitted()) {
  			  		response.reset();
  			  	}
  			  	writer = facesContext.getResponseWriter();
  			  	
  			  	writer.startElement(REGEX_TAG, detailRow);
  				writer.startElement("td", detailRow);
  				writer.writeAttribute("colspan", numColumn, null);
  				writer.writeAttribute("class", tdClass, null);

  				renderDetailChild(facesContext, detailRow);

  				writer.endElement("td");

  				writer.startElement("input", null);
  				writer.writeAttribute("class", "HiddenDetailName", null);
  				writer.writeAttribute("type", "hidden", null);
  				writer.writeAttribute("value", detailClientID, null);	    
  				writer.endElement("input");

  				writer.endElement(REGEX_TAG);
  				response.flushBuffer();

  				// Marks the response complete so JSF does not render the rest of the view after
  				// the fragment.
  				facesContext.responseComplete();
  		  	}
  		}
  	}
      
      
      
      
	/**
	 * Encodes one component and its subtree by hand, skipping it entirely when it is not rendered.
	 */
	private static void renderDetailChild(FacesContext facesContext, UIComponent child) throws IOException {
		if (!child.isRendered()) {
			return;
		}

		child.encodeBegin(facesContext);

		// A component that renders its own children encodes them itself, so the command filter
		// below does not apply under it.
		if (child.getRendersChildren()) {
			child.encodeChildren(facesContext);
		}
		else {
			renderDetailChildren(facesContext, child);
		}

		child.encodeEnd(facesContext);
		  
	} 

	/**
	 * Encodes each child through renderDetailChild but skips UICommand children, so commands are
	 * left out of the detail fragment along this path.
	 */
	private static void renderDetailChildren(FacesContext facesContext, UIComponent component) throws IOException {
		if (component.getChildCount() > 0) {
			for (Iterator it = component.getChildren().iterator(); it.hasNext();) {
				UIComponent child = (UIComponent) it.next();
			      
				if(child instanceof UICommand) {
					continue;
				}

				renderDetailChild(facesContext, child);
		      }

		      return;
	    }
	  }
    
    
    
    /**
     * Registers the resource path and files with the phase listener once, then writes the CSS and
     * script includes on every call. The registry key is the scrollable table's class name, not
     * this component's.
     */
    public void handleResources(FacesContext facesContext, UIComponent component) throws IOException {
    	ResponseWriter writer = facesContext.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
		String className = UIScrollableDataTable.class.getName();
		ResourceBundle resourceBundle = null;
		
		// The end-state flag guards registration, and registerClassEndState is called even when
		// registration failed, so it is not retried.
		if (!ComponentBaseBradescoPhaseListener.isClassEndState(className)) {
			try {
				ComponentBaseBradescoPhaseListener.setResourcePath(className, RESOURCE_PATH);
				ComponentBaseBradescoPhaseListener.addCommonResource(className, SCRIPT_JQUERY);
				ComponentBaseBradescoPhaseListener.addResource(className, SCRIPT_VIEW_ID);
				ComponentBaseBradescoPhaseListener.addResource(className, CSS_VIEW_ID);
				
				// Icone para o botao
				ComponentBaseBradescoPhaseListener.addResource(className, PNG_MINUS_BUTTON);
				ComponentBaseBradescoPhaseListener.addResource(className, PNG_PLUS_BUTTON);
				ComponentBaseBradescoPhaseListener.addResource(className, GIF_BG_HEADER_VIEW_ID);
  		}
		catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
	}

	ComponentBaseBradescoPhaseListener.registerClassEndState(className);
	
	resourceBundle = UIComponentBaseBradescoUtil.getBundle("Messages", className);
    	
	ComponentBaseBradescoPhaseListener.writeCSSs(className, request,writer, component, resourceBundle);
	ComponentBaseBradescoPhaseListener.writeJavascripts(className, request,writer, component, resourceBundle);
}
    
    
    
    /**
     * Writes the stylesheet link once per request; with context path "/app" the href is
     * "/app/faces/css/detailDataTable.css".
     */
    public void writeCss(FacesContext facesContext, UIComponent component) throws IOException {
		HttpServletRequest request    = (HttpServletRequest) facesContext.getExternalContext().getRequest();
		ResponseWriter writer 		= facesContext.getResponseWriter ();
		Boolean alreadyIncluded 	= (Boolean) request.getAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE);
		String href = new StringBuilder(String.valueOf(request.getContextPath())).append("/faces/css/").append(CSS_VIEW_ID).toString();
		
		
		//caso ja tenha sido inserido o conteudo nao faz nada
		if(alreadyIncluded != null && alreadyIncluded) {
			return;
		}
		else {
			// The flag is set before writing, so any later table in the same request returns
			// early.
			request.setAttribute(SCOPE_KEY_FOR_STYLE_INCLUDE_SCROLLABLE, Boolean.TRUE);	
		}
	
		writer.startElement ("link",   component);
		writer.writeAttribute ("type", "text/css",   null);
		writer.writeAttribute ("rel", "stylesheet",  null);
		writer.writeAttribute ("href",       href, null);
		writer.endElement ("link");
		writer.write("\n");
	
	}
    
    /**
     * Includes the script file once per request, then writes for every table a script that creates
     * that table's object and calls its init() inside $jDT(document).ready. Its action listener
     * and cache-detail properties must be non-null, since both are converted with toString().
     */
    public void writeJS(FacesContext facesContext, UIComponent component) throws IOException {
  		
		HttpServletRequest request    = (HttpServletRequest) facesContext.getExternalContext().getRequest();
		ResponseWriter writer = facesContext.getResponseWriter ();
  		String src = new StringBuilder(String.valueOf(request.getContextPath())).append("/faces/js/").append(SCRIPT_VIEW_ID)   .toString();
  		Boolean alreadyIncluded = (Boolean) request.getAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE);
  		UIDetailDataTable detail = (UIDetailDataTable)component; 
  		HashMap<String, String> paramMap = new HashMap<String, String>();
  		String jsParameters  = "";
  		String jsObject = null;
  		
  		//caso ja tenha sido inserido o arquivo nao o inclui novamente
  		if(alreadyIncluded == null || !alreadyIncluded) {
  			request.setAttribute(SCOPE_KEY_FOR_JAVA_SCRIPT_INCLUDE_SCROLLABLE, Boolean.TRUE);
  		
  		//inicia a inicializacao do mesmo
  		writer.startElement("script",  component);
  		writer.writeAttribute ("type", "text/javascript",  null);
  		src = new StringBuilder(String.valueOf(request.getContextPath())).append("/faces/js/").append(SCRIPT_VIEW_ID).toString();
  		writer.writeAttribute ("src", src, null);
  		writer.endElement("script");
  		}
  		
  		//parametros para inicializar o objeto
  		paramMap.put("componentID", detail.getId());
  		paramMap.put("detailFieldValue", detail.getClientId(facesContext));
  		paramMap.put("actionListenerValue", detail.getActionListener().toString());
  		paramMap.put("regexTag", REGEX_TAG);
  		paramMap.put("cacheDetail", detail.getCacheDetail().toString());
  		paramMap.put("actionURL", getActionUrl(facesContext));
  		paramMap.put("contextPath", request.getContextPath());
  		jsParameters = buildParametersJS(paramMap);
  		
  		// Colons in the client id become underscores to form the variable name: "form:tbl" gives
  		// "detailDataTableform_tbl".
  		jsObject = new StringBuilder("var detailDataTable").append(component.getClientId(facesContext).replaceAll(":", "_"))
  		         .append("= new UIDetailDataTable (").append(jsParameters).append(");  $jDT(document).ready (function () { ").toString();
  		jsObject = new StringBuilder(String.valueOf(jsObject)).append(" detailDataTable").append(component.getClientId(facesContext).replaceAll(":", "_")).append(".init();}); ").toString();
  		
  		writer.startElement ("script", component );
  		writer.writeAttribute ("type", "text/javascript",  null);
  		writer.writeText (jsObject, null);
  		writer.endElement ("script");
  		writer.write("\n");
  	}
      
      
      
    /**
     * Turns the map into an object literal with single-quoted values. Single quotes in a value
     * become double quotes so the literal stays intact, and a null value is written as 'null'. The
     * key order follows the HashMap, not insertion.
     */
    public String buildParametersJS(HashMap<String, String> parametersMap) {
  		StringBuffer buffer = new StringBuffer("");
  		int index = -1;

  		buffer.append("{");
  		Iterator it = parametersMap.keySet().iterator();
  		while (it.hasNext()) {
  			String key   = (String)it.next();
  			String value =  parametersMap.get(key);
  			if (value != null)
  				value=value.replace("'", "\"");
  			buffer.append(new StringBuilder(" ").append(key).append(" : '").append(value).append("' ,").toString());
  		}

  		// Removes the trailing comma: {a="x"} gives "{ a : 'x' }"; an empty map has no comma and
  		// gives "{}".
  		index = buffer.lastIndexOf(",");
  		if (index >=0){
  			buffer.deleteCharAt(index);
  		}
  		buffer.append("}");

  		return buffer.toString() ;
  	}
      
    /**
     * Builds the URL that posts back to the current view; writeJS passes it to the script as
     * "actionURL".
     */
    protected String getActionUrl(FacesContext facesContext) {
  		ViewHandler viewHandler = facesContext.getApplication().getViewHandler();
  		String viewId = facesContext.getViewRoot().getViewId();
  		return viewHandler.getActionURL(facesContext, viewId);
  	}
    
}
