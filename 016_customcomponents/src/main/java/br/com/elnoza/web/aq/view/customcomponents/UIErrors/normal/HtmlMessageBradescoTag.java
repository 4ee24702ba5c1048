package br.com.elnoza.web.aq.view.customcomponents.UIErrors.normal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlMessageTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlMessageBradescoTag extends HtmlMessageTag {

	/**
	 * Se vc não quer gerar id, mas mesmo assim quer usar em tag anchor
	 */
	private String forceId = null;

	public HtmlMessageBradescoTag() {
		// The environment is read once, when the tag is built, and decides whether a default class
		// applies at all.
		RendererEnvironment env = HtmlComponentUtilsBradesco.getRendererEnvironment();
		// In INTERNET_BANKING and NET_EMPRESA no default class is set, so the message takes no CSS
		// class unless the page gives one. A null env would throw here.
		if(!env.equals(RendererEnvironment.INTERNET_BANKING) && !env.equals(RendererEnvironment.NET_EMPRESA)){
			super.setStyleClass("HtmlMessageBradesco");
		}
	}

	public String getForceId() {
		return this.forceId;
	}
	public void setForceId(String forid) {
		this.forceId = forid;
	}
	public String getComponentType() {
		return "HtmlMessageBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// This runs after super.setProperties, so forceId is applied on top of the standard
		// message attributes.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId", this.forceId);
	}
}
