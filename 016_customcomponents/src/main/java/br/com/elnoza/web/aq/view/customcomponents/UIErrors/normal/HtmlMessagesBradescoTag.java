package br.com.elnoza.web.aq.view.customcomponents.UIErrors.normal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlMessagesTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlMessagesBradescoTag extends HtmlMessagesTag {

	/**
	 * Se vc não quer gerar id, mas mesmo assim quer usar em tag anchor
	 */
	private String forceId = null;

	public HtmlMessagesBradescoTag() {
		RendererEnvironment env = HtmlComponentUtilsBradesco.getRendererEnvironment();
		// Under INTERNET_BANKING or NET_EMPRESA the default class is skipped and only an explicit
		// styleClass is used. The env value must not be null.
		if(!env.equals(RendererEnvironment.INTERNET_BANKING) && !env.equals(RendererEnvironment.NET_EMPRESA)){
			super.setStyleClass("HtmlMessagesBradesco");
		}
	}

	public String getForceId() {
		return this.forceId;
	}
	public void setForceId(String forid) {
		this.forceId = forid;
	}
	public String getComponentType() {
		return "HtmlMessagesBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// forceId goes through setBoolean after the standard attributes, and it is not applied
		// when the tag attribute was absent.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId", this.forceId);
	}
}
