/*
 * Renders UIScrollableDataTable as HTML by overriding hooks of MyFaces' HtmlTableRendererBase.
 * encodeBegin makes sure the table has an id and writes the script and stylesheet tags through
 * ScrollableDataTableUtils, choosing the fixed-column assets when numFixedCol is above zero.
 * beforeTable opens an outer table/tr/td/div wrapper whose div carries the plain component id, and
 * afterTable closes those same four elements, so the two must stay in step. encodeChildren writes
 * a scrolling tbody, and the header, cell and facet overrides add CSS classes and click and hover
 * handlers. Child columns are cast to UIScrollableColumn and their parent to
 * UIScrollableDataTable.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollableDataTable;

import br.com.elnoza.web.aq.view.components.app.UIScrollableColumn.UIScrollableColumn;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

/**
 * Responsável pela classe de renderização do componente UIScrollableDataTable.
 * 
 * 
 */
public class UIScrollableDataTableRenderer extends HtmlTableRendererBase {

	/**
	 * encodeBegin
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	public void encodeBegin( FacesContext context, UIComponent component ) throws IOException {
		
		UIScrollableDataTable scrollable = (UIScrollableDataTable)component;
		
		// The id is assigned before any markup is written because the GoTop script, the
		// fixed-column calls and the wrapper div all embed getId(). A blank id is replaced as
		// well.
		if (component.getId() == null || component.getId().trim().equals("")) {
			component.setId(context.getViewRoot().createUniqueId());
		}
		
		ScrollableDataTableUtils.includeJavaScript(context, component);
		
		// A null or zero numFixedCol takes the plain stylesheet. includeJavaScript runs in either
		// case, so GoTop and HoverRow always exist.
		if(scrollable.getNumFixedCol() != null && scrollable.getNumFixedCol().intValue() > 0){
			ScrollableDataTableUtils.includeFixedColCSS(context, component);
			ScrollableDataTableUtils.includeFixedColJavaScript(context, component);
		}else{
			ScrollableDataTableUtils.includeCSS(context, component);
		}
		
		// The base class runs last, so the script and link tags come before the table markup.
		super.encodeBegin(context, component);
	}

	/**
	 * encodeChildren
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		RendererUtils.checkParamValidity(context, component, UIData.class);

		ResponseWriter writer = context.getResponseWriter();

		HtmlRendererUtils.writePrettyLineSeparator(context);
		
		writer.startElement("tbody", component);
		// E.g. client id "form:grid" gives the tbody id "form:grid:tbody_element".
		writer.writeAttribute("id", component.getClientId(context)+":tbody_element",null);
		writer.writeAttribute("class", "scrollContent bodyFormat",null);
		String height =  ((UIScrollableDataTable)component).getHeight();
		// A height of "300px" yields "height: 300px; overflow-x: hidden; overflow-y: auto;". A
		// blank height leaves only the overflow rules.
		writer.writeAttribute("style", (height != null && !height.trim().equals("")?"height: "+height+"; ":"")+ "overflow-x: hidden; overflow-y: auto;" , null);
		encodeInnerHtml(context, component);
		writer.endElement("tbody");

	}

	/**
	 * encodeEnd
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {

		String width = ((UIScrollableDataTable)component).getWidth();
		((UIScrollableDataTable)component).setWidth("100%");  
		// The width is set to "100%" while the base class finishes, and the previous width is
		// restored afterwards so later renders of beforeTable see the page's width.
		try {
			super.encodeEnd(context, component);
		} finally {
			((UIScrollableDataTable)component).setWidth(width);
		}
	}

	/**
	 * afterTable
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	protected void afterTable(final FacesContext context, final UIData component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		
		// Closes the elements in the reverse order of the ones beforeTable opens.
		writer.endElement("div");
		writer.endElement("td");
		writer.endElement("tr");
		writer.endElement("table");

	}

	/**
	 * beforeTable
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	@Override
	protected void beforeTable(final FacesContext context, final UIData component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		String tableId = ((UIScrollableDataTable)component).getId();
		String height =  ((UIScrollableDataTable)component).getHeight();
		String width =  ((UIScrollableDataTable)component).getWidth();
		// A null or blank width falls back to "100%", which is used both for the table attribute
		// and for the div style.
		if(width == null || width.trim().equals(""))
			width = "100%";
	
		writer.startElement("table", component);
		writer.writeAttribute("cellpadding", "0", null);
		writer.writeAttribute("cellspacing", "0", null);
		writer.writeAttribute("width", width, null);
		writer.startElement("tr", component);
		writer.startElement("td", component);
		writer.startElement("div", component);
		writer.writeAttribute("id", tableId, null);
		// E.g. width "500px" and no height give "width:500px; _overflow-y: auto; margin-bottom:
		// 12px;".
		writer.writeAttribute("style", "width:"+width+"; "+(height != null && !height.trim().equals("")?"height: "+height+"; ":"")+"_overflow-y: auto; margin-bottom: 12px;", null);
		
	}

	/**
	 * renderFacet
	 * 
	 * @param facesContext
	 * @param writer
	 * @param component
	 * @param header
	 * @throws IOException
	 */
	@Override
	protected void renderFacet(FacesContext facesContext, ResponseWriter writer, UIComponent component, boolean header) throws IOException {
		
		// colspan sums determineChildColSpan over the rendered children. hasColumnFacet stays true
		// once any rendered child has the header or footer facet.
		int colspan = 0;
		UIComponent facet;
		boolean hasColumnFacet = false;

		Iterator it = component.getChildren().iterator();
		while (it.hasNext()) {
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

		if (facet != null || hasColumnFacet) {
			String elemName = header ? "thead" : "tfoot";
			HtmlRendererUtils.writePrettyLineSeparator(facesContext);
			writer.startElement(elemName, component);
			
			// The header writes the table row before the column row, and the footer writes the
			// column row before the table row, so the table-level row is outermost in both.
			if (header) {
				writer.writeAttribute("class","fixedHeader", null);
				String headerStyleClass = getHeaderClass(component);
				if (facet != null) {
					this.renderTableHeaderRow(facesContext, writer, component, facet, headerStyleClass, colspan);
				}
				if (hasColumnFacet) {
					this.renderColumnHeaderRow(facesContext, writer, component, headerStyleClass);
				}
			} else {
				String footerStyleClass = getFooterClass(component);
				if (hasColumnFacet) {
					this.renderColumnFooterRow(facesContext, writer,	component, footerStyleClass);
				}
				if (facet != null) {
					this.renderTableFooterRow(facesContext, writer, component, facet, footerStyleClass, colspan);
				}
			}
			writer.endElement(elemName);
		}
	}

	/**
	 * renderColumnHeaderCell
	 * 
	 * @param facesContext
	 * @param writer
	 * @param uiComponent
	 * @param facet
	 * @param headerStyleClass
	 * @param colspan
	 */
	@Override
	protected void renderColumnHeaderCell(final FacesContext facesContext, final ResponseWriter writer, final UIComponent uiComponent, final UIComponent facet,
			final String headerStyleClass, final int colspan) throws IOException {

		// Every child column must be a UIScrollableColumn, and its parent must be a
		// UIScrollableDataTable, or the casts below throw.
		if(((UIScrollableColumn) uiComponent).isRendered()){
			writer.startElement("th", uiComponent);
			writer.writeAttribute("nowrap", "nowrap", null);
			String width =  ((UIScrollableColumn)uiComponent).getWidth(); 
			if(width != null && !width.trim().equals("")){
				writer.writeAttribute("width", width, null);
			}
			if (colspan > 1) {
				writer.writeAttribute("colspan", new Integer(colspan), null);
			}

			String styleClass = ((UIScrollableColumn)uiComponent).getStyleClass();
			// E.g. styleClass "num" gives class "thOut num". A blank styleClass leaves just
			// "thOut".
			writer.writeAttribute("class", "thOut"+(styleClass != null && !styleClass.trim().equals("")?" "+ styleClass:""), null);

			String param = ", [";
			String[] clazz = null;
			// "a, b" builds ", ['a','b']" by trimming each entry and swapping the trailing comma
			// for "]". A single entry "a" gives "a, null]".
			if(((UIScrollableDataTable)uiComponent.getParent()).getRowClasses() != null){
				clazz = ((UIScrollableDataTable)uiComponent.getParent()).getRowClasses().split(",");
				if(clazz.length != 1){
					for (String string : clazz) {
						param += "'" + string.trim() + "',";
					}
					param = param.substring(0, param.length()-1) + "]";
				}else{
					param = clazz[0].trim() + ", null]";
				}
			}else {
				// With no row classes, "alternateRowTwo" is stored on the parent table, so it
				// stays set for later renders.
				param = "alternateRowTwo, null]";
				((UIScrollableDataTable)uiComponent.getParent()).setRowClasses("alternateRowTwo");
			}

			if(clazz == null || clazz.length < 1){
				param = "";
			}
			
			boolean sortable = ((UIScrollableColumn)uiComponent).isSortable();
			
			// Every header click scrolls the wrapper div to the top through GoTop and then runs
			// HoverRow, both written by includeJavaScript.
			writer.writeAttribute("onclick", "GoTop(); HoverRow();" +(sortable?"":""), null);  
			writer.writeAttribute("onmouseover", "thOver(this);", null);
			writer.writeAttribute("onmouseout", "thOut(this);", null);
		
			if (facet != null) {
				RendererUtils.renderChild(facesContext, facet);
			}

			writer.endElement("th");
		}
	}

	/**
	 * renderColumnBody
	 * 
	 * @param facesContext
	 * @param writer
	 * @param uiData
	 * @param component
	 * @param columnStyleIterator
	 */
	@Override
	protected void renderColumnBody(FacesContext facesContext, ResponseWriter writer, UIData uiData, UIComponent component, Iterator columnStyleIterator) throws IOException {

		String styleClass = ((UIScrollableColumn)component).getStyleClass();

		if(((UIScrollableColumn)component).isRendered()){
			// Cells of unrendered columns are skipped entirely. A blank styleClass still writes
			// class="".
			writer.startElement("td", uiData);
			writer.writeAttribute("class", styleClass != null && !styleClass.trim().equals("")?styleClass:"", null);
			RendererUtils.renderChild(facesContext, component);
			writer.endElement("td");
		}
	}

	/**
	 * Cria as imagens no controle 
	 * 
	 * @param context
	 */
	private void embedImage(FacesContext context, UIComponent component) throws IOException{
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("img", component);
		// Builds "<context>/faces/images/none.gif", which the listener answers because the view id
		// ends with "none.gif". The following &#160; gives the cell non-empty content.
		String imagePath =  ScrollableDataTableUtils.getImageFacesPath(context, "/images/none.gif");
		writer.writeAttribute("src", imagePath, null);
		writer.writeAttribute("border", 0, null);
		writer.endElement("img");
		writer.write("&#160;");
		
	}
	
}
