package br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlOutputTextTag;

/**
 * Output text tag whose default style class depends on the renderer environment and which adds a
 * forceId attribute.
 */
public class HtmlOutputTextBradescoTag extends HtmlOutputTextTag{
	
	private String forceId = null;
	
	/**
	 *  Identifier para o componente
	 */
	public static final String COMPONENT_TYPE = "UIOutputTextBradesco";

	/**
	 * Subclasses use this constructor, so their style class is set in every environment and no
	 * environment check is done.
	 */
	public HtmlOutputTextBradescoTag(String styleClass){
		super.setStyleClass(styleClass);
	}
	
	/**
	 * Without a style class, the no-argument form leaves the style class unset in Internet Banking
	 * and Net_Empresa and uses the base class everywhere else.
	 */
	public HtmlOutputTextBradescoTag(){
		RendererEnvironment env = HtmlComponentUtilsBradesco.getRendererEnvironment();
		
		/* Para suprir a não necessidade de estilo base em Internet Banking e Net_Empresa. */
		if(!env.equals(RendererEnvironment.INTERNET_BANKING) && !env.equals(RendererEnvironment.NET_EMPRESA))
			super.setStyleClass("HtmlOutputTextBradesco");
	}
	
	/**
	 * The parent properties go first, then forceId is applied, since the MyFaces tag has no
	 * forceId attribute.
	 */
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);
		
	}
	
	public String getComponentType(){
		return HtmlOutputTextBradescoTag.COMPONENT_TYPE;	
	}

	/**
	 * @jsf.attribute description=
	 *                "Flag que determina se o id do componente deverá ser de responsabilidade do framework"
	 *                required="false" rtexprvalue="false" type="java.lang.String"
	 */
	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

}
