/*
 * Extends the MyFaces data table tag so tables get a fixed default style class and their own
 * component type. It also copies a forceId attribute from the page onto the table component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UITables;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlDataTableTag;

@SuppressWarnings("deprecation")
public class HtmlDataTableBradescoTag extends HtmlDataTableTag{

	private String forceId= null ;
	
	
	@Override
	public String getComponentType() {
		return "HtmlDataTableBradesco";
	}
	
	public HtmlDataTableBradescoTag(){
		// Unlike the select tags, this class has no constructor that takes a style class, so this
		// default is the only preset.
		super.setStyleClass("HtmlDataTableBradesco");
	}
	
	public String getForceId() {
		return forceId;
	}
	
	public void setForceId(String forceid) {
		this.forceId = forceid;
	}


	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// Added after the base table properties, under the attribute name forceId.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId",forceId);
	}
	
	
	
	
}
