/*
 * Renders an editable data table as a header table in a div whose id ends "-div1" and a body table
 * in a scroll div ending "-div2", both inside an outer div. It also registers the CSS, scripts and
 * JavaScript events bound to those ids. encodeBegin writes the outer div and the header, then
 * opens the scroll div and body table; encodeChildren writes the tbody; encodeEnd lets the base
 * class end the table, then closes the scroll div. With a level attribute, each row's level, read
 * by reflection from its row data, adds a 15px toggle column. Level-1 rows head groups, and
 * level-2 rows take the head's toggle id as their class through the request map.
 */
package br.com.elnoza.web.aq.view.components.app.UIEditableDataTable;

import br.com.elnoza.web.aq.view.components.app.UIEditableColumn.UIEditableColumn;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;
import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

public class UIEditableDataTableRenderer extends HtmlTableRendererBase
{
	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException
	{
		// A blank id is replaced by a generated one because the div ids, the JavaScript event
		// wiring and the group toggle ids are all built from it.
		if (component.getId() == null || component.getId().trim().equals(""))
		{
			component.setId(context.getViewRoot().createUniqueId());
		}
		EditableDataTableUtils.includeCSS(context, component);

		EditableDataTableUtils.includeJavaScript(context, component);

		RendererUtils.checkParamValidity(context, component, UIData.class);

		ResponseWriter writer = context.getResponseWriter();

		// beforeTable opens the outer div, which stays open past this method.
		beforeTable(context, (UIData) component);
		HtmlRendererUtils.writePrettyLineSeparator(context);

		// These ids must equal the ones renderHeader and the scroll div below write, since
		// writeJSEvents learns them only from this map.
		Map<String, String> divMap = new HashMap<String, String>();
		divMap.put("div1", component.getId()+"-div1");
		divMap.put("div2", component.getId()+"-div2");

		EditableDataTableUtils.writeJSEvents(context, component, divMap);

		renderHeader(context, writer, component);

		writer.startElement("div", component);
		writer.writeAttribute("class", "UIEditableDataTable-scroll-div", null);
		writer.writeAttribute("id", component.getId()+"-div2", null);
		String height = null;
		String width = null;

		String style = "";
		// Height and width are read only from a UIEditableDataTable; any other UIData gets
		// neither.
		if (component instanceof UIEditableDataTable)
		{
			UIEditableDataTable editableDataTable = (UIEditableDataTable) component;
			height = editableDataTable.getHeight();
			width = editableDataTable.getWidth();
		}
		// For height "200px" and no width the style is "height: 200px; overflow: hidden; ". With
		// width "500px" it is "height: 200px; ". With neither it is "overflow: hidden; ", and with
		// only a width it is an empty string.
		if (height != null)
		{
			style = "height: " + height + "; ";
		}
		// A table without a width also hides its overflow, keeping any height set above.
		if (width == null)
		{
			style += "overflow: hidden; ";
		}

		writer.writeAttribute("style", style, null);

		// The body table and the scroll div stay open for encodeChildren and encodeEnd.
		writer.startElement("table", component);
		HtmlRendererUtils.writeIdIfNecessary(writer, component, context);
		HtmlRendererUtils.renderHTMLAttributes(writer, component, HTML.TABLE_PASSTHROUGH_ATTRIBUTES);

	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException
	{
		RendererUtils.checkParamValidity(context, component, UIData.class);

		ResponseWriter writer = context.getResponseWriter();

		HtmlRendererUtils.writePrettyLineSeparator(context);
		// All body rows go inside this single tbody.
		writer.startElement("tbody", component);

		encodeInnerHtml(context, component);

		writer.endElement("tbody");
	}

	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		// The scroll div opened in encodeBegin is closed only after the base class has written its
		// end of the table.
		ResponseWriter writer = context.getResponseWriter();
		super.encodeEnd(context, component);

		writer.endElement("div");
	}

	/**
	 * Closes one div, matching the single div that beforeTable opens.
	 */
	protected void afterTable(FacesContext context, UIData component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();

		writer.endElement("div");
	}

	protected void beforeTable(FacesContext context, UIData component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();

		// The outer div gets a style only when the table has a width, e.g. "width: 500px;";
		// otherwise it has no style attribute.
		writer.startElement("div", component);
		writer.writeAttribute("class", "UIEditableDataTable-div", null);

		String width = null;
		if (component instanceof UIEditableDataTable)
		{
			UIEditableDataTable editableDataTable = (UIEditableDataTable) component;
			width = editableDataTable.getWidth();
		}
		if (width != null)
		{
			writer.writeAttribute("style", "width: " + width + ";", null);
		}
	}

	protected void renderRowStart(FacesContext facesContext, ResponseWriter writer, UIData uiData, Iterator rowStyleIterator) throws IOException
	{
		// The cast requires that this renderer be used only for UIEditableDataTable components.
		UIEditableDataTable edt = (UIEditableDataTable) uiData;

		writer.startElement("tr", uiData);
		// A row takes one class attribute: a row with a level writes its rowClasses class together
		// with the level's class below, any other row writes it here.
		String level = edt.getLevelAttribute() != null ? this.getModelLevel(uiData) : null;
		// A row with a level takes the next rowClasses entry plus a space as a prefix, e.g. "odd
		// ". The prefix is empty when the iterator has no next entry.
		String rowClass = level != null && rowStyleIterator.hasNext() ? rowStyleIterator.next() + " " : "";
		if (level == null)
		{
			renderRowStyle(facesContext, writer, uiData, rowStyleIterator);
		}
		// The toggle id of the last level-1 row, which later level-2 rows take as their class, is
		// kept per request under the table id, since one renderer instance serves all requests.
		Map requestMap = facesContext.getExternalContext().getRequestMap();
		String groupKey = UIEditableDataTableRenderer.class.getName() + ".child." + edt.getId();

		Object rowId	= uiData.getAttributes().get("org.apache.myfaces.dataTable.ROW_ID");
		if (rowId != null)
		{
			writer.writeAttribute("id", rowId.toString(), null);
		}

		// With no level attribute, or no readable level, no td or div is written here.
		if (edt.getLevelAttribute() != null)
		{
			if (level != null)
			{
				// For table id "t" at row index 3 the link id is "t-child-3" and its onclick calls
				// toggleRow('t-child-3'). With a rowClasses entry "odd" the row class is "odd
				// UIEditableDataTable-father-row", and later level-2 rows get a class such as
				// "even t-child-3".
				if (level.equals("1"))
				{
					writer.writeAttribute("class", rowClass + "UIEditableDataTable-father-row", null);
					String child = edt.getId() + "-child-" + edt.getRowIndex();
					requestMap.put(groupKey, child);
					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					writer.startElement("div", uiData);
					writer.startElement("a", uiData);
					writer.writeAttribute("id", child, null);
					writer.writeAttribute("href", "javascript:;", null);
					writer.writeAttribute("onclick", "toggleRow('" + child + "');", null);
					// A null closedGroups is treated like false: the group starts open with the
					// minus sign.
					if (edt.getClosedGroups() != null)
					{
						if (! edt.getClosedGroups())
						{
							writer.writeAttribute("class", "UIEditableDataTable-toggle-minus-sign", null);
						}
						else
						{
							writer.writeAttribute("class", "UIEditableDataTable-toggle-plus-sign", null);
						}
					}
					else
					{
						writer.writeAttribute("class", "UIEditableDataTable-toggle-minus-sign", null);
					}
					writer.write("&#160;");
					writer.endElement("a");

				}
				else if ( level.equals("2") )
				{
					// A level-2 row with no level-1 row before it in this request, or one that
					// follows a row of another level, gets only its rowClasses prefix as class.
					String child = (String) requestMap.get(groupKey);
					writer.writeAttribute("class", rowClass + (child != null ? child : ""), null);
					if (edt.getClosedGroups() != null)
					{
						// When closedGroups is true, children are written hidden.
						if (edt.getClosedGroups())
						{
							writer.writeAttribute("style", "display: none;", null);
						}
					}

					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					writer.startElement("div", uiData);
					writer.writeText("", null);
				}
				else
				{
					// Any level other than "1" or "2", e.g. "3", makes a standalone row and resets
					// the group id to empty, so later level-2 rows join no group.
					writer.writeAttribute("class", rowClass + "UIEditableDataTable-single-row", null);
					writer.startElement("td", uiData);
					writer.writeAttribute("width", "15px", null);
					writer.startElement("div", uiData);
					writer.writeText("", null);
					requestMap.put(groupKey, "");
				}
				// Closes the div and td opened by whichever branch ran. Each levelled row thus
				// starts with one extra cell, matching the extra th in the column header row.
				writer.endElement("div");
				writer.endElement("td");
			}
		}
	}

	/**
	 * Upper-cases the first character for the getter name: "level" gives "Level" and "x" gives
	 * "X", while null and "" both give "".
	 */
	private String capitalize(String string)
	{
		String capitalizada = "";

		if (string != null)
		{
			if (string.length() >= 2)
			{
				String primeiraLetra = string.substring(0, 1);
				String resto = string.substring(1);
				capitalizada = primeiraLetra.toUpperCase() + resto;
			}
			else
			{
				capitalizada = string.toUpperCase();
			}
		}

		return capitalizada;
	}

	/**
	 * Reads the current row's level from its row data. It first calls the public no-argument
	 * getter named "get" plus the capitalized attribute; if that throws, it reads a field of that
	 * exact name declared on the row's class. A String is returned as is and an Integer as its
	 * decimal text, e.g. 2 gives "2". Any other type, a null value, a null row or any failure
	 * yields null, which callers treat as a row without a level.
	 */
	private String getModelLevel(UIData uiData)
	{
		String resultValue = null;

		try
		{
			UIEditableDataTable editableDataTable = (UIEditableDataTable) uiData;

			String actionLevelAttributeName = editableDataTable.getLevelAttribute();

			String actionLevelGetterName = new StringBuilder("get").append(capitalize(editableDataTable.getLevelAttribute())).toString();

			Object object = uiData.getRowData();
			Class loadedClass        = Class.forName(object.getClass().getName());
			Object returnObject	   = null;
			try
			{
				Method method = loadedClass.getMethod(actionLevelGetterName);
				returnObject = method.invoke(object);
			}
			catch (Exception e)
			{
				try
				{
					Field field = loadedClass.getDeclaredField(actionLevelAttributeName);

					returnObject = field.get(object);
				}
				catch (Exception e2)
				{
				}
			}

			if (returnObject != null)
			{
				if (returnObject instanceof String)
				{
					resultValue = (String) returnObject;
				}
				else if (returnObject instanceof Integer)
				{
					resultValue = Integer.toString((Integer) returnObject);
				}
			}
		}
		catch (Exception e)
		{
		}

		return resultValue;
	}


	@Override
	protected void renderColumnHeaderRow(FacesContext facesContext, ResponseWriter writer, UIComponent component, String headerStyleClass) throws IOException
	{
		HtmlRendererUtils.writePrettyLineSeparator(facesContext);
		UIEditableDataTable edt = (UIEditableDataTable) component;

		writer.startElement("tr", component);

		// This leading th lines up with the 15px toggle cell that renderRowStart adds to each row
		// when a level attribute is set. The label is written as raw markup, not as escaped text.
		if (edt.getLevelAttribute() != null)
		{
			writer.startElement("th", component);
			writer.writeAttribute("width", "15px", null);
			if (edt.getLevelHeaderLabel() != null)
			{
				writer.write(edt.getLevelHeaderLabel());
			}
			else
			{
				writer.write("&#160;");
			}
			writer.endElement("th");
		}
		for (Iterator it = component.getChildren().iterator(); it.hasNext();)
		{
			UIComponent uiComponent = (UIComponent) it.next();

			if (uiComponent.isRendered())
			{
				renderColumnChildHeaderOrFooterRow(facesContext, writer, uiComponent, headerStyleClass, true);
			}
		}

		// An extra empty 20px header cell is added only when the table has a width that is set and
		// not empty.
		if ((edt.getWidth() != null) && !edt.getWidth().equals(""))
		{
			writer.startElement("th", null);
			writer.writeAttribute("width", "20px", null);
			writer.writeAttribute("style", "background-image: none; background-color: transparent;", null);
			writer.endElement("th");
		}

		writer.endElement("tr");
	}

	/**
	 * The header table and its div are always written. The thead inside appears only if the table
	 * has a header facet or some rendered column has a header.
	 */
	protected void renderHeader(FacesContext facesContext, ResponseWriter writer, UIComponent component) throws IOException
	{
		int colspan = 0;
		boolean hasColumnFacet = false;
		{
			writer.startElement("div", component);
			writer.writeAttribute("id", component.getId()+"-div1", null);
			writer.writeAttribute("class", "UIEditableDataTable-header-div" , null);

			writer.startElement("table", component);
			writer.writeAttribute("class", "UIEditableDataTable UIEditableDataTable-header", null);

			for (Iterator it = component.getChildren().iterator(); it.hasNext();)
			{
				UIComponent uiComponent = (UIComponent) it.next();
				if (uiComponent.isRendered())
				{
					// colspan sums the spans of all rendered columns so a table header facet can
					// span them all. The facet check stops once one column is found with a header.
					colspan += determineChildColSpan(uiComponent);
					if (!hasColumnFacet)
					{
						hasColumnFacet = hasFacet(true, uiComponent);
					}
				}
			}

			UIComponent facet = (UIComponent) component.getFacets().get("header");

			if ((facet != null) || hasColumnFacet)
			{
				String elemName = "thead";
				HtmlRendererUtils.writePrettyLineSeparator(facesContext);

				writer.startElement(elemName, component);
				writer.writeAttribute("class", "UIEditableDataTable-header-table", null);

				String headerStyleClass = getHeaderClass(component);
				if (facet != null)
				{
					renderTableHeaderRow(facesContext, writer, component, facet, headerStyleClass, colspan);
				}
				if (hasColumnFacet)
				{
					renderColumnHeaderRow(facesContext, writer, component, headerStyleClass);
				}

				writer.endElement(elemName);
			}

			writer.endElement("table");

			writer.endElement("div");
		}
	}

	/**
	 * Every column must be a UIEditableColumn whose parent is a UIEditableDataTable, or the casts
	 * throw. The width attribute is written only when it is not blank, and colspan only when it is
	 * above 1.
	 */
	protected void renderColumnHeaderCell(FacesContext facesContext, ResponseWriter writer, UIComponent uiComponent, UIComponent facet, String headerStyleClass, int colspan) throws IOException
	{
		if (((UIEditableColumn)uiComponent).isRendered())
		{

			writer.startElement("th", uiComponent);
			writer.writeAttribute("nowrap", "nowrap", null);
			String width = ((UIEditableColumn)uiComponent).getWidth();
			if (width != null && ! width.trim().equals(""))
			{
				writer.writeAttribute("width", width, null);
			}

			if (colspan > 1)
			{
				writer.writeAttribute("colspan", new Integer(colspan), null);
			}


			String param = ", [";
			String [] clazz = null;
			if (( (UIEditableDataTable) uiComponent.getParent()).getRowClasses() != null)
			{
				clazz = ( (UIEditableDataTable) uiComponent.getParent()).getRowClasses().split(",");
				if (clazz.length != 1)
				{
					for (String part : clazz)
					{
						param += "'" + part.trim() + "'," ;
					}
					param = param.substring(0, param.length()-1);
					param = param + "]";
				}
				else
				{
					param = clazz[0].trim() + ", null]";
				}
			}
			if (clazz == null || clazz.length < 1)
			{
				param = "";
			}

			if (facet != null)
			{
				RendererUtils.renderChild(facesContext, facet);
			}

			writer.endElement("th");
		}
	}

	/**
	 * Only rendered UIEditableColumn children produce a cell; any other child writes nothing for
	 * this row. The row's level is read again by reflection for each cell.
	 */
	protected void renderColumnBody(FacesContext facesContext, ResponseWriter writer, UIData uiData, UIComponent component, Iterator columnStyleIterator) throws IOException
	{
		String styleClass = "";
		if (component instanceof UIEditableColumn)
		{
			styleClass = ((UIEditableColumn) component).getStyleClass();
		}

		if (component instanceof UIEditableColumn )
		{
			if (((UIEditableColumn) component).isRendered())
			{
				writer.startElement("td", uiData);
				if (((UIEditableColumn) component).getWidth() != null)
				{
					writer.writeAttribute("width", ((UIEditableColumn) component).getWidth(), null);
				}
				writer.writeAttribute("class", "UIEditableDataTable-normal-cell", null);
				writer.startElement("div", uiData);
				String modelLevel = this.getModelLevel(uiData);
				if (modelLevel != null)
				{
					if ( modelLevel.equals("2"))
					{
						writer.writeAttribute("class", "UIEditableDataTable-child-div", null);
					}
				}
				writer.writeAttribute("class", (styleClass != null && !styleClass.trim().equals("")) ? styleClass : "", null);
				RendererUtils.renderChild(facesContext, component);
				writer.endElement("div");
				writer.endElement("td");
			}
		}
	}

	private void embedImage(FacesContext context, UIComponent component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement("img", component);

		String imagePath = EditableDataTableUtils.getImageFacesPath(context, "/images/none.gif");
		writer.writeAttribute("src", imagePath, null);
		writer.writeAttribute("border", 0, null);

		writer.endElement("img");
		writer.write("&#160;");
	}
}
