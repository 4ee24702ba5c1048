/*
 * JSP tag handler that creates a UISaveAsItem. The container fills the string fields from tag
 * attributes, and setProperties copies each one onto the component under the property names its
 * getters use. release nulls them all, so a reused tag starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag do componente UISaveAsItem.
 */
public class UISaveAsItemTag extends UIComponentTagExtended {

	/**
	 * RTYPE and CTYPE must equal the renderer type and component type under which UISaveAsItem and
	 * its renderer are registered.
	 */
	private static final String RTYPE= "UISaveAsItemRenderer";
	private static final String CTYPE= "UISaveAsItem";
	
	private String classPrefix= null;
	private String styleClass= null;
	private String justPrefixClass= null;
	private String type= null;
	private String size= null;
	private String desc= null;
	private String url= null;
	
	public String getRendererType() {
		return RTYPE;
	}//getRendererType

	public String getComponentType() {
		return CTYPE;
	}//getComponentType

	public void setProperties(UIComponent component) {
		super.setProperties(component);
		
		this.setString(component, "classPrefix", this.classPrefix);
		// setJustPrefixClass and setJustClassPrefix both write justPrefixClass, which is sent as
		// the boolean property justClassPrefix.
		this.setBoolean(component, "justClassPrefix", this.justPrefixClass);
		this.setString(component, "styleClass", this.styleClass);
		// These four feed the item renderer. type decides whether anything is written, desc falls
		// back to a bundle label when null, and size is shown only when present.
		this.setString(component, "type", this.type);
		this.setString(component, "size", this.size);
		this.setString(component, "desc", this.desc);
		this.setString(component, "url", this.url);
	}//setProperties
    
	public void release() {
		super.release();
		this.classPrefix= null;
		this.justPrefixClass= null;
		this.styleClass= null;
		this.type= null;
		this.desc= null;
		this.url= null;
		this.size= null;
	}//release

	public void setClassPrefix(String newValue) {
		this.classPrefix= newValue;
	}//setClassPrefix

	public void setJustPrefixClass(String newValue) {
		this.justPrefixClass= newValue;
	}//setJustPrefixClass

	public void setStyleClass(String newValue) {
		this.styleClass= newValue;
	}//setStyleClass

	public void setJustClassPrefix(String newValue) {
		this.justPrefixClass= newValue;
	}//setJustClassPrefix

	public void setType(String newValue) {
		this.type= newValue;
	}//setType

	public void setSize(String newValue) {
		this.size= newValue;
	}//setSize

	public void setDesc(String newValue) {
		this.desc= newValue;
	}//setDesc

	public void setUrl(String newValue) {
		this.url= newValue;
	}//setUrl

}//UISaveAsItemTag
