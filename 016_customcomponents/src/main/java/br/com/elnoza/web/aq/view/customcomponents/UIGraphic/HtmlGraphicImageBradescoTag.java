package br.com.elnoza.web.aq.view.customcomponents.UIGraphic;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlGraphicImageTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlGraphicImageBradescoTag extends HtmlGraphicImageTag {

	
	/**
	 * Se vc não quer gerar id, mas mesmo assim quer usar em tag anchor
	 */
	private String forceId = null;

	public HtmlGraphicImageBradescoTag() {
		// The default CSS class stays in place unless the page sets styleClass on the tag.
		super.setStyleClass("HtmlGraphicImageBradesco");
	}

	public String getForceId() {
		return this.forceId;
	}
	public void setForceId(String forid) {
		this.forceId = forid;
	}
	public String getComponentType() {
		return "HtmlGraphicImageBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// The forceId string is applied to the component as the boolean attribute forceId.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId", this.forceId);
	}
}
