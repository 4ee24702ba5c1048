/*
 * Extends the MyFaces panel group tag with a preset style class and its own component type. It
 * also passes a forceId attribute through to the group component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UITables;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlPanelGroupTag;

public class HtmlPanelGroupBradescoTag extends HtmlPanelGroupTag{

	private String forceId = null;
	
	public HtmlPanelGroupBradescoTag(){
		super.setStyleClass("HtmlPanelGroupBradesco");
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlPanelGroupBradesco";
	}
	
	protected void setProperties(UIComponent component) {
		super.setProperties(component);		
		// The value goes through the same helper call as in the other tags, so forceId is handled
		// the same way for each one.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}
	
}
