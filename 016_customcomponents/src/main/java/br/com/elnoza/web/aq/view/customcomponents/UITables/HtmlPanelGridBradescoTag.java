/*
 * Extends the MyFaces panel grid tag with a fixed default style class and its own component type.
 * It also forwards a forceId attribute to the grid component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UITables;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlPanelGridTag;

public class HtmlPanelGridBradescoTag extends HtmlPanelGridTag{

	private String forceId = null;
	
	public HtmlPanelGridBradescoTag(){
		super.setStyleClass("HtmlPanelGridBradesco");
	}
	
	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	/**
	 * The returned type string decides which component class JSF creates for this tag.
	 */
	public String getComponentType() {
		return "HtmlPanelGridBradesco";
	}
	
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId",forceId);
	}
	
	
	
}
