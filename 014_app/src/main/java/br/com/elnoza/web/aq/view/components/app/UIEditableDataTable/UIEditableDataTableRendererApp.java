/*
 * Renders an editable JSF data table as two HTML tables: a header table inside a "-div1" div and
 * the body table inside a scrollable "-div2" div, both wrapped in an outer div. encodeBegin writes
 * the resources, a script that hands both div ids to applyCellSelection, the header, and then
 * opens the body table. encodeChildren writes the rows in a tbody, and encodeEnd closes the table
 * and the wrapping divs. When a levelAttribute is set, each row's level is read by reflection from
 * the row object. A row with a level gets a leading 15px cell, and each level "2" row is grouped
 * under the last level "1" row through a value kept in the component's attributes.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.UIEditableColumn.UIEditableColumn;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

public class UIEditableDataTableRendererApp extends HtmlTableRendererBase {
		
	/**
	 * Base path registered for this component's files in handleResources; the file names below are
	 * registered under it.
	 */
	public static final String RESOURCE_PATH 		    = "/br/com/elnoza/web/aq/view/components/app/UIEditableDataTable/resources";
	public static final String CSS_VIEW_ID 	        = "editableDataTable.css";
	public static final String SCRIPT_VIEW_ID 	        = "editableDataTable.js";
	public static final String GIF_TABLE_TOP_VIEW_ID 	= "table_top.gif";
	public static final String SCRIPT_JQUERY 			= "jquery.js";
	public static final String PNG_MINUS_SIGN_VIEW_ID 	= "minus_sign.png";
	public static final String PNG_PLUS_SIGN_VIEW_ID 	= "plus_sign.png";
	
	/**
	 * Level values compared with the string from getModelLevel; an Integer level 1 becomes "1" and
	 * so matches UM.
	 */
	public static final String UM = "1";
	public static final String DOIS = "2";
	
	/**
	 * Component attribute key holding the group id of the latest level "1" row while the rows are
	 * rendered.
	 */
	private static final String CHILD_GROUP_KEY = UIEditableDataTableRendererApp.class.getName() + ".child";
	
	/**
	 * May be null; the debug calls below check for that before use.
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
    @Override
	public void encodeBegin(FacesContext context, UIComponent component) throws  IOException{
		ResponseWriter writer 						= null;
		Map<String, String> divMap				    = new HashMap<String, String>();
		UIEditableDataTable editableDataTable   	= null;		
		String height   							= null;
		String width   							    = null; 
		String style   							  ="";
		
		// A missing id is replaced with a unique one, because the div ids come from the client id
		// and the group ids in renderRowStart come from getId().
		if(component.getId() == null || component.getId().trim().equals("")) {
			component.setId(context.getViewRoot().createUniqueId());
		}
		
		// Written before any table markup, so the styles and scripts come ahead of the table.
		handleResources(context, component);
		
		writeJavascriptInit(context, component);
		
		RendererUtils.checkParamValidity(context, component, UIData.class);
		
		writer = context.getResponseWriter();
		 
				
		// Opens the outer div; it and the scroll div opened below stay open until afterTable and
		// encodeEnd close them.
		beforeTable(context, (UIData)component);
		
		HtmlRendererUtils.writePrettyLineSeparator(context);
		
		divMap.put("div1", component.getClientId(context) + "-div1");
		divMap.put("div2", component.getClientId(context) + "-div2");
		
		// Example: client id "f:t" gives "f:t-div1" for the header div written by renderHeader and
		// "f:t-div2" for the scroll div below, and the script refers to both.
		writeJSEvents(context, component, divMap);
		
		// The header goes in its own table, outside the scroll div; the base encodeBegin is never
		// called, so this is the only place column headers are written.
		renderHeader (context, writer, component);
				
		writer.startElement("div", component);
		writer.writeAttribute( "class", "UIEditableDataTable-scroll-div", null);
		writer.writeAttribute( "id",  		component.getClientId(context)+"-div2", null);
		
		
		if(component instanceof UIEditableDataTable) {
			editableDataTable = (UIEditableDataTable) component;
			height=editableDataTable.getHeight();
			width= editableDataTable.getWidth(); 
		}
		
		// Example: height "300px" and no width give "height: 300px; overflow: hidden; "; with
		// neither set, an empty style attribute is still written.
		if(height != null){
			style="height: "+height+"; ";
		}
		
		// When width is null "overflow: hidden; " is added, after any height set above.
		if(width == null){
			style+="overflow: hidden; ";
		}
		
	    writer.writeAttribute( "style",  style , null);
	    
	    // The body table is left open here: encodeChildren fills it and super.encodeEnd closes it.
	    writer.startElement ("table", component);
	    				
		HtmlRendererUtils.writeIdIfNecessary (writer, component, context);
				
		HtmlRendererUtils.renderHTMLAttributes (writer, component, HTML.TABLE_PASSTHROUGH_ATTRIBUTES);
	}
	
	/**
	 * Wraps all rows in one tbody; encodeInnerHtml is the base class's row loop, which calls the
	 * renderRowStart and renderColumnBody overrides below.
	 */
	public void encodeChildren(FacesContext context, UIComponent component)
    		throws IOException{
		ResponseWriter writer = null;
		RendererUtils.checkParamValidity(context, component, UIData.class);
		writer = context.getResponseWriter();
		HtmlRendererUtils.writePrettyLineSeparator(context);				 		
		writer.startElement("tbody", component);					
		encodeInnerHtml(context, component);
		writer.endElement("tbody");
	}
	
	/**
	 * Together with afterTable, this closes the two divs left open by encodeBegin: the scroll div
	 * and the outer div.
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
    		throws IOException{
		
		ResponseWriter writer = context.getResponseWriter();
		
		super.encodeEnd(context, component);
		
		writer.endElement("div");		
				
	}
		
	/**
	 * Closes one of the two divs left open by encodeBegin; encodeEnd closes the other.
	 */
	protected void afterTable(FacesContext context, UIData component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		   
		writer.endElement("div");		
	}
	
	/**
	 * Opens the outer wrapper div; its width style comes only from a UIEditableDataTable, so any
	 * other UIData gets a div with no style.
	 */
	protected void beforeTable(FacesContext context, UIData component) throws IOException{
		
		ResponseWriter writer = context.getResponseWriter();
	    String width = null;   
		writer.startElement("div", component);					
		writer.writeAttribute( "class", "UIEditableDataTable-div", null);
		
	    
		  if((Object)component instanceof UIEditableDataTable){
			UIEditableDataTable editableDataTable = (UIEditableDataTable)(Object)component; 
			width=editableDataTable.getWidth();
			
		    }
		   		 			
			if(width != null){
				writer.writeAttribute( "style",  "width: "+width+";", null);
			}		
	}
        
	protected void renderRowStart(FacesContext facesContext,
			ResponseWriter writer, UIData uiData, Iterator rowStyleIterator) 
	throws IOException {
		
		// This cast ties the renderer to UIEditableDataTable; any other UIData fails here with a
		// ClassCastException.
		UIEditableDataTable edt = (UIEditableDataTable)(Object)uiData;
		
		Object rowId = null;
		
		writer.startElement("tr", uiData);
		
		// A row takes one class attribute: a row with a level writes its rowClasses class together
		// with the level's class below, any other row writes it here.
		String level = edt.getLevelAttribute() != null ? getModelLevel(uiData) : null;
		// Example: if the iterator yields "odd" for a level "1" row, the class is "odd
		// UIEditableDataTable-father-row"; when the iterator is empty, only the level class is
		// written.
		String rowClass = level != null && rowStyleIterator.hasNext() ? rowStyleIterator.next() + " " : "";
		if (level == null) {
			renderRowStyle(facesContext, writer, uiData, rowStyleIterator);
		}
		
		// When the component holds a value under this key, it becomes the tr id.
		rowId = uiData.getAttributes().get("org.apache.myfaces.dataTable.ROW_ID");		
		
		if (rowId != null) {
			writer.writeAttribute("id", rowId.toString(), null);
		}
		
		if(edt.getLevelAttribute() != null){
			
			if(level != null){
				
				if(level.equals(UM)){

					writer.writeAttribute("class", rowClass + "UIEditableDataTable-father-row", null);
					
					// State carried across rows on the table component: every level "2" row takes this id as its
					// class, so it belongs to the nearest level "1" row rendered before it. Rows
					// must therefore be rendered in order.
					String child = edt.getId()+"-child-"+edt.getRowIndex();
					uiData.getAttributes().put(CHILD_GROUP_KEY, child);
					
					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					
						writer.startElement("div", uiData);														
							writer.startElement("a", uiData);
								writer.writeAttribute("id", child, null);
								
								writer.writeAttribute("href", "javascript:;", null);
								
								writer.writeAttribute("onclick","toggleRow('"+child+"');", null);							
								
								// A null closedGroups counts as open and shows the minus sign;
								// true shows the plus sign here and hides the level "2" rows
								// below.
								if(edt.getClosedGroups() == null){
									writer.writeAttribute("class", "UIEditableDataTable-toggle-minus-sign", null);									
								}else{
									
									if(edt.getClosedGroups()){
										writer.writeAttribute("class", "UIEditableDataTable-toggle-plus-sign", null);
									}else{
										writer.writeAttribute("class", "UIEditableDataTable-toggle-minus-sign", null);
									}
								}								
								writer.write ("&#160;");
							writer.endElement("a");						
							
						
				}else if(level.equals(DOIS)){
					
					// This is null until a row of level "1" or of another level has run, and then
					// only rowClass is written; after a row of another level it is "", so the
					// child row joins no group.
					Object child = uiData.getAttributes().get(CHILD_GROUP_KEY);
					writer.writeAttribute("class", rowClass + (child != null ? child : ""), null);
				    
					if(edt.getClosedGroups() != null && edt.getClosedGroups()){
						
						writer.writeAttribute("style", "display: none;", null);
					}
					
					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					
					writer.startElement("div", uiData);
					
					writer.writeText("", null);						
					
					
				}else{
					
					// Any level other than "1" or "2", such as "3", renders as a single row and
					// clears the group, so later level "2" rows are not tied to an earlier parent.
					writer.writeAttribute("class", rowClass + "UIEditableDataTable-single-row", null);
				    
					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					
					writer.startElement("div", uiData);
					
					writer.writeText("", null);						
					
					uiData.getAttributes().put(CHILD_GROUP_KEY, "");
				}
				
				// Closes the div and td opened by whichever branch ran; the level "1" branch has
				// already closed its anchor.
				writer.endElement("div");
				writer.endElement("td");
			}	
			
		}
		   	  		
	}

	/**
	 * Upper-cases the first character: "level" gives "Level", "x" gives "X", and null or "" give
	 * "".
	 */
	private String capitalize(String string) {
		String capitalizada = "";
		if(string != null){
			if(string.length() >= 2){
				String primeiraLetra = string.substring(0,1);
				String resto   = string.substring(1);
				capitalizada = primeiraLetra.toUpperCase() + resto;
			}else{
				capitalizada = string.toUpperCase();
			}
		}
		
		return capitalizada;
	}
	
	/**
	 * Reads the current row's level by first trying the public no-argument getter "get" +
	 * capitalized levelAttribute, then a field of exactly that name declared on the row's own
	 * class (inherited fields are not searched). It returns a String as is, an Integer as decimal
	 * text (7 gives "7"), and null for other types, for a null value, or on any failure, which is
	 * only logged at debug level. It depends on the table being positioned on a row, since it uses
	 * getRowData.
	 */
	private String getModelLevel(UIData uiData){
		
		String resultValue	 = null;		
				
		try {
			
			UIEditableDataTable editableDataTable =  (UIEditableDataTable)(Object)uiData;
				
			String actionLevelAttributeName = editableDataTable.getLevelAttribute();
			String actionLevelGetterName    = "get"+capitalize(editableDataTable.getLevelAttribute());
					   		
			Object object = uiData.getRowData();
			Class loadedClass = Class.forName(object.getClass().getName());				
			Object returnObject = null;
			
			try {				
				
				Method method  = loadedClass.getMethod(actionLevelGetterName);
				returnObject   = method.invoke(object);				
				
			} catch (Exception e1) {
				
				
				// Any getter failure, including an exception thrown by the getter itself, falls
				// through to this field lookup.
				try {			
					
					
					Field field  = loadedClass.getDeclaredField(actionLevelAttributeName);									
					returnObject   =  field.get(object);									
			
				} catch (Exception e2) {
					
					if(log != null){
							
						log.debug(UIEditableDataTableRendererApp.class, e2.getMessage());
						
					}
											
				}								
				
			}			
			
			if(returnObject != null){
				
				if(returnObject instanceof java.lang.String){		
					resultValue = (String)returnObject;
				}else if(returnObject instanceof java.lang.Integer){
					resultValue = Integer.toString((Integer)returnObject); 
				}
					
			}
		} catch (Exception e) {
			
			// Reached when, for example, the row data is null or no row is available; the method
			// then returns null.
			if(log != null){
				
				log.debug(UIEditableDataTableRendererApp.class, e.getMessage());
				
			}
			

		}		
		
		return resultValue;
		
	}
	
	
	/**
	 * Requires a UIEditableDataTable, since the cast is unchecked. The leading th lines up with
	 * the 15px level cell that body rows get when levelAttribute is set, and the label is written
	 * raw with write, not escaped.
	 */
	@Override
	protected void renderColumnHeaderRow(FacesContext facesContext,
			ResponseWriter writer, UIComponent component,
			String headerStyleClass) throws IOException {

		UIEditableDataTable edt = null;
		HtmlRendererUtils.writePrettyLineSeparator(facesContext);

		edt = (UIEditableDataTable) component;

		writer.startElement("tr", component);
			if(edt.getLevelAttribute() != null){
				writer.startElement("th", component);
					writer.writeAttribute("width", "15px", null);
					if(edt.getLevelHeaderLabel() == null){
						writer.write ("&#160;");
					}else{
						writer.write(edt.getLevelHeaderLabel());
					}					
				writer.endElement("th");
			}
		
		for (Iterator it = component.getChildren().iterator(); it.hasNext();) {			
			UIComponent uiComponent = (UIComponent) it.next();
			if (uiComponent.isRendered()) {
				renderColumnChildHeaderOrFooterRow(facesContext, writer,
						uiComponent, headerStyleClass, true);
			}
		}
		
		 // A blank trailing 20px cell with no background or border is added only when width is
		 // non-empty.
		 if(edt.getWidth()!= null && ! edt.getWidth().equals("")){
			 
			 writer.startElement("th", null);
				writer.writeAttribute("width", "20px", null);
				writer.writeAttribute("style", "background-image: none; background-color: transparent; border: 0;", null);
			writer.endElement("th");
				
		 }		

		writer.endElement("tr");
	}
	
	/**
	 * Builds the header as a separate table inside the "-div1" div. colspan sums
	 * determineChildColSpan over the rendered children and is passed only to the table-level
	 * header facet row. The thead is written only when the table has a "header" facet or some
	 * rendered column has one; otherwise the div holds an empty table.
	 */
	protected void renderHeader(FacesContext facesContext,
			ResponseWriter writer, UIComponent component) throws IOException {

		
		
		int colspan = 0;
		UIComponent facet = null;
		boolean hasColumnFacet = false;
		
		writer.startElement("div", component);
		
		writer.writeAttribute("id", component.getClientId(facesContext)+"-div1", null);
		
		writer.writeAttribute("class", "UIEditableDataTable-header-div", null);
		
		writer.startElement("table", component);
		
		writer.writeAttribute("class", "UIEditableDataTable UIEditableDataTable-header", null);
		

		for (Iterator it = component.getChildren().iterator(); it.hasNext();) {
			UIComponent uiComponent = (UIComponent) it.next();
			if (uiComponent.isRendered()) {
				colspan += determineChildColSpan(uiComponent);

				if (!hasColumnFacet) {
					hasColumnFacet = hasFacet(true, uiComponent);
				}
			}
		}

		facet = (UIComponent) component.getFacets().get("header");
		if (facet != null || hasColumnFacet) {
			String headerStyleClass = null;

			String elemName = "thead";


			HtmlRendererUtils.writePrettyLineSeparator(facesContext);

            writer.startElement(elemName, component);
            writer.writeAttribute("class", "UIEditableDataTable-header-table", null);
            
        	headerStyleClass = getHeaderClass(component);
			
			if (facet != null) {			   
				renderTableHeaderRow(facesContext, writer, component, facet,
						headerStyleClass, colspan);
			}

			if (hasColumnFacet) {
				renderColumnHeaderRow(facesContext, writer, component,
						headerStyleClass);
			}
			writer.endElement(elemName);
		}


		
		
		writer.endElement("table");
		
		writer.endElement("div");
		

	}
	
	
	/**
	 * Writes one header cell for a UIEditableColumn; the cast is unchecked, as is the cast of its
	 * parent to UIEditableDataTable. The cell gets nowrap, the column width when it is not blank,
	 * colspan only above 1, and then the header facet.
	 */
	protected void renderColumnHeaderCell(FacesContext facesContext,
			ResponseWriter writer, UIComponent uiComponent, UIComponent facet,
			String headerStyleClass, int colspan) throws IOException {

		if (!((UIEditableColumn)uiComponent).isRendered()) {
			return;
		}

		String width = ((UIEditableColumn)uiComponent).getWidth();

		String param = ", [";

		String[] clazz = null;

		writer.startElement("th", uiComponent);
		writer.writeAttribute("nowrap", "nowrap", null);


		if (width != null && !width.trim().equals("")) {
			writer.writeAttribute("width", width, null);
		}

		if (colspan > 1) {
			writer.writeAttribute("colspan", new Integer(colspan), null);
		}

		if (((UIEditableDataTable) uiComponent.getParent()).getRowClasses() != null) {

			clazz = ((UIEditableDataTable) uiComponent.getParent()).getRowClasses()
					.split(",");

			if (clazz.length != 1) {
				for (String c : clazz) {
					param += "'" + c.trim() + "',";
				}

				param = param.substring(0, param.length() - 1) + "]";
			} else {
				param = clazz[0].trim() + ", null]";
			}

		}

		if (clazz == null || clazz.length < 1) {

			param = "";
		}
		
		if (facet != null) {
			RendererUtils.renderChild(facesContext, facet);			
		} 


		writer.endElement("th");

		
	}
	
	
	/**
	 * Only rendered UIEditableColumn children produce a cell; any other child is skipped and no td
	 * is written for it.
	 */
	protected void renderColumnBody(FacesContext facesContext,
			ResponseWriter writer, UIData uiData, UIComponent component,
			Iterator columnStyleIterator) throws IOException {
		
		String styleClass = "";
		
		if(component instanceof UIEditableColumn){
			styleClass = ((UIEditableColumn)component).getStyleClass();
		}
		
		if (component instanceof UIEditableColumn && 
			  ((UIEditableColumn)component).isRendered()) {
					
			String modelLevel     = null;
						
			writer.startElement("td", uiData);

			if (((UIEditableColumn)component).getWidth() != null) {
				writer.writeAttribute("width", ((UIEditableColumn)component).getWidth(), null);
			}
			
			writer.writeAttribute("class", "UIEditableDataTable-normal-cell", null);			

			writer.startElement("div", uiData);			
						
			// Called for every cell even when no levelAttribute is set; both lookups then fail,
			// null is returned, and no child-div class is written.
			modelLevel = getModelLevel(uiData);            
			
			if (modelLevel != null && modelLevel.equals(DOIS)) {
				writer.writeAttribute("class", "UIEditableDataTable-child-div", null);
			}
			
			// The column's styleClass, or an empty value, is written as the class after any
			// child-div class.
			if(styleClass != null && !styleClass.trim().equals("")){
				writer.writeAttribute("class", styleClass, null);
			}else{
				writer.writeAttribute("class", "", null);
			}
			
			RendererUtils.renderChild(facesContext, component);
			
		    writer.endElement("div");			
			writer.endElement("td");						
		}		

	}

	
	/**
	 * Registers the resource path and files only on the first call for this class name, guarded by
	 * isClassEndState. registerClassEndState runs even when registration threw, so a failed
	 * registration is not retried. The CSS and script writers then run on every call, using the
	 * "Messages" bundle.
	 */
	public void handleResources(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer 		= context.getResponseWriter();
		
 		HttpServletRequest request 	= (HttpServletRequest) context.getExternalContext().getRequest();
 
 		String className = UIEditableDataTable.class.getName();
        
 		ResourceBundle resourceBundle = null;

 		if(!ComponentBaseBradescoPhaseListener.isClassEndState(className)){
            			
			try {
									
				ComponentBaseBradescoPhaseListener.setResourcePath(className, RESOURCE_PATH);
				ComponentBaseBradescoPhaseListener.addResource(className, CSS_VIEW_ID);
				ComponentBaseBradescoPhaseListener.addResource(className, SCRIPT_VIEW_ID);
				ComponentBaseBradescoPhaseListener.addResource(className, GIF_TABLE_TOP_VIEW_ID);
				ComponentBaseBradescoPhaseListener.addResource(className, PNG_MINUS_SIGN_VIEW_ID); 
				ComponentBaseBradescoPhaseListener.addResource(className, PNG_PLUS_SIGN_VIEW_ID);
				ComponentBaseBradescoPhaseListener.addCommonResource(className, SCRIPT_JQUERY);
	            		
			} catch (Exception e) {
				
				log.error(this, e.getMessage(), e);
				
			}
		}
        
        ComponentBaseBradescoPhaseListener.registerClassEndState(className);
		
        resourceBundle = UIComponentBaseBradescoUtil.getBundle("Messages", className);
        
        ComponentBaseBradescoPhaseListener.writeCSSs(className, request, writer, component, resourceBundle);
        
        ComponentBaseBradescoPhaseListener.writeJavascripts(className, request, writer, component, resourceBundle);
        
	}   

	/**
	 * Writes an empty script element that has only a type attribute.
	 */
	public void writeJavascriptInit(FacesContext context, UIComponent component) throws IOException {
	    
	    ResponseWriter writer = context.getResponseWriter();

		writer.startElement("script", component);
	    
		writer.writeAttribute("type", "text/javascript", null);
	    
	    writer.endElement("script");
	}
	
	/**
	 * Writes a load-time script that passes both div ids to applyCellSelection; nothing is written
	 * unless the map has both the "div1" and "div2" keys.
	 */
	public static void writeJSEvents(FacesContext context, UIComponent uiComponent, Map divMap) throws IOException {
	    
		if (null == divMap || !divMap.containsKey("div1") || !divMap.containsKey("div2")) {
			return;
		}
		
	    ResponseWriter writer = context.getResponseWriter();

		writer.startElement("script", uiComponent);
	    
		writer.writeAttribute("type", "text/javascript", null);
	    
		writer.write("addLoadEvent(function() { applyCellSelection('"+divMap.get("div1") +"', '" + divMap.get("div2") + "');}) ");
		
	    writer.endElement("script");
		writer.write("\n");
	}
}
