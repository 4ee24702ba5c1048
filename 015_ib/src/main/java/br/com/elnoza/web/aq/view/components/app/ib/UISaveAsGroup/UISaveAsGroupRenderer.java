/*
 * Writes the HTML for a save-as group. encodeBeginBradesco emits a small list holding the group
 * title and then opens a second list. encodeChildren renders only UISaveAsItem children into that
 * second list, and encodeEndBradesco closes it. The second list is opened in the begin step and
 * closed only in the end step, so begin, children and end must run in that order for the markup to
 * nest. Class names are built from the base style class plus a suffix.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsGroup;

import br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem.UISaveAsItem;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderer do componente UISaveAsGroup.
 */
public class UISaveAsGroupRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Constructor
	 */
	public UISaveAsGroupRenderer() {
		// Registers under the group component's name and class name, which ties this renderer to
		// UISaveAsGroup.
		super(UISaveAsGroup.NAME, UISaveAsGroup.class.getName());
	}//Constructor
	
	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
	}//addResources
	
	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

	}//decodeBradesco

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UISaveAsGroup saveAsGroup = (UISaveAsGroup) component;

		// With a base class of x, the title span gets "x x-groupTitle" and the item list gets "x
		// x-listFiles".
		String bClazz = this.getBaseStyleClass();
		
		String groupTitleClass = bClazz + " " + bClazz + "-" + "groupTitle";
		String ulClazz= bClazz + " " + bClazz + "-" + "listFiles";
		
		writer.startElement("ul", component);
			writer.startElement("li", component);
				// clear: left places the title row below any left-floated content that comes
				// before it.
				writer.writeAttribute("style", "clear: left;", null);
				
				writer.startElement("span", component);
					writer.writeAttribute("class", groupTitleClass, null);
						
					writer.write(saveAsGroup.getNomeGrupo());
				
				writer.endElement("span");
					
			writer.endElement("li");
		writer.endElement("ul");
		
		// This ul is left open here; encodeEndBradesco closes it after the children have been
		// written.
		writer.startElement("ul", component);
			writer.writeAttribute("class", this.formatClass(ulClazz), null);
		
	}//encodeBegin

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		
		writer.endElement("ul");
		
	}//encodeEnd

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getRendersChildren()
	 */
	public boolean getRendersChildren() {
		// Returning true tells the framework to call encodeChildren here instead of rendering each
		// child on its own.
		return Boolean.TRUE;
	}//getRendersChildren
	
	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeChildren(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		if(this.getRendersChildren()) {
			List children = component.getChildren();
			Iterator it = children.iterator();

			while(it.hasNext()) {
				UIComponent child = (UIComponent) it.next();
				// Children of any other type are skipped without output, so only save-as items
				// appear in the list. Each item goes through its own begin, children and end
				// encoding.
				if(child instanceof UISaveAsItem) {
					child.encodeBegin(context);
						if(child.getRendersChildren()) {
							child.encodeChildren(context);
						}//end_if
					child.encodeEnd(context);
				}//end_if
			}//end_while
		}//end_if
	}//encodeChildren
	
	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	public Element getVisualPreviewBradesco(HashMap params) {
		
		return null;
	}//getVisualPreviewBradesco
	
}//Class UISaveAsGroupRenderer
