/*
 * Writes one save-as item as an li with a link and optional size text. Output happens only when
 * the item's type appears in the comma-separated list under the UISaveAsItem_type_list key of the
 * renderer's resource bundle. Labels come from the same bundle, looked up with the component name
 * as a prefix. All output happens in encodeBeginBradesco and the end step writes nothing, so the
 * li is opened and closed within the begin step.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderer do componente UISaveAsItem.
 */
public class UISaveAsItemRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Constructor
	 */
	public UISaveAsItemRenderer() {
		super("UISaveAsItem", UISaveAsItem.class.getName());
	}//Constructor

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UISaveAsItem/resources");
	}//addResources

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

	}//decode

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UISaveAsItem saiComp= (UISaveAsItem) component;
		
		ResourceBundle bundle= this.getBundle();
		
		// The type is lowercased before matching, so an item typed PDF matches a list entry pdf.
		// The list entries themselves are not lowercased, so they must be written in lowercase in
		// the bundle.
		String type= saiComp.getType().toLowerCase();
		
		String tiposDeArquivo= bundle.getString("UISaveAsItem_type_list");
		// All whitespace is stripped first, so "pdf, xls , doc" becomes the tokens pdf, xls and
		// doc. StringTokenizer also skips the empty token between two consecutive commas.
		tiposDeArquivo= tiposDeArquivo.replaceAll("\\s+", "");
		StringTokenizer stringTokenizer= new StringTokenizer(tiposDeArquivo, ",");
		List<String> listaTiposArquivos= new ArrayList<String>();
		
		while(stringTokenizer.hasMoreTokens()) {
			listaTiposArquivos.add(stringTokenizer.nextToken());
		}//end_while

		// A type not found in the list produces no output at all for this item.
		if(listaTiposArquivos.contains(type)) {
			String bClazz= this.getBaseStyleClass();
			String liClazz= bClazz + " " + bClazz + "-" + "li";
			// With base class x and type pdf, the li gets "x x-li pdf" and the link gets "x
			// x-a-pdf", which lets styles vary by file type.
			String aClazz= bClazz + " " + bClazz + "-" + "a-" + type;
			String aLabel= saiComp.getDesc();
			String spanLabel= bundle.getString(componentName + "_sizeLabel");
			
			writer.startElement("li", component);
			writer.writeAttribute("class", liClazz + " " + type, null);
			
			// Without an explicit desc, the label comes from the bundle key componentName + "_" +
			// type + "_desc", for example a key ending in _pdf_desc. The same label is used as
			// both the link title and its visible text.
			if(aLabel == null) {
				aLabel= bundle.getString(componentName + "_" + type + "_desc");
			}//end_if
			
			writer.startElement("a", component);
			writer.writeAttribute("class", aClazz, null);
			writer.writeAttribute("title", aLabel, null);
			writer.writeAttribute("href", saiComp.getUrl(), null);
				
			writer.write(aLabel);
			
			writer.endElement("a");
				
			// The size span is written only when a size was given, prefixed by the sizeLabel text.
			// That label is looked up earlier even when no size is set, so its key must exist in
			// the bundle or getString throws.
			if(saiComp.getSize() != null) {
				writer.startElement("span", component);
					
					writer.write(spanLabel + " " + saiComp.getSize());
					
				writer.endElement("span");
			}//end_if
			
			writer.endElement("li");
		}//end_if
	}//encodeBegin

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

	}//encodeEnd

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	public Element getVisualPreviewBradesco(HashMap params) {
		return null;
	}//getVisualPreviewBradesco

}// Class UISaveAsItemRenderer
