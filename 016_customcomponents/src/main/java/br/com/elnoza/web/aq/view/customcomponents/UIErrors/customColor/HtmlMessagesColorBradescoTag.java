package br.com.elnoza.web.aq.view.customcomponents.UIErrors.customColor;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlMessagesTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlMessagesColorBradescoTag extends HtmlMessagesTag {

	
	/**
	 * Se vc não quer gerar id, mas mesmo assim quer usar em tag anchor
	 */
	private String forceId = null;

	public HtmlMessagesColorBradescoTag() {
		// This is only a default CSS class; a styleClass attribute written on the tag replaces it.
		super.setStyleClass("HtmlMessagesColorBradesco");
	}

	public String getForceId() {
		return this.forceId;
	}
	public void setForceId(String forid) {
		this.forceId = forid;
	}
	public String getComponentType() {
		// This component type is the same one the non-colored messages tag uses; only the default
		// style differs between them.
		return "HtmlMessagesBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// forceId is kept as a string and applied as a boolean attribute by setBoolean after the
		// standard properties are set.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId", this.forceId);
	}
}
