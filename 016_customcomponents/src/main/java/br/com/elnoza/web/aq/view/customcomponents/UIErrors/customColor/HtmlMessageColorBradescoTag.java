package br.com.elnoza.web.aq.view.customcomponents.UIErrors.customColor;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlMessageTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlMessageColorBradescoTag extends HtmlMessageTag {

	
	/**
	 * Se vc não quer gerar id, mas mesmo assim quer usar em tag anchor
	 */
	private String forceId = null;

	public HtmlMessageColorBradescoTag() {
		// The constructor sets the CSS class as a default, so a styleClass given on the tag
		// overrides it.
		super.setStyleClass("HtmlMessageColorBradesco");
	}

	public String getForceId() {
		return this.forceId;
	}
	public void setForceId(String forid) {
		this.forceId = forid;
	}
	public String getComponentType() {
		// This component type is the same one the non-colored message tag uses, so only the
		// default CSS class differs.
		return "HtmlMessageBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// The string is handed to setBoolean, which applies it as the boolean attribute forceId;
		// null means it was never set on the tag.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId", this.forceId);
	}
}
