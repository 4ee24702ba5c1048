/*
 * JSP tag handler that builds a UISaveAsGroup. The container stores each tag attribute through its
 * setter. setProperties then copies the values onto the new component under the property names the
 * component and its base classes read. release clears them all, so a reused tag instance carries
 * no values into its next use.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAsGroup;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag do componente UISaveAsGroup.
 */
public class UISaveAsGroupTag extends UIComponentTagExtended {

	/**
	 * These strings must match the renderer type and component type registered for the group;
	 * otherwise the framework cannot create or render it.
	 */
	private static final String RTYPE= "UISaveAsGroupRenderer";
	private static final String CTYPE= "UISaveAsGroup";
	
	private String listSaveAsItens=null;
	private String classPrefix=null;
	private String styleClass=null;
	private String justPrefixClass=null;
	private String btnIDs=null;
	private String nomeGrupo=null;
	
	public String getRendererType() {
		return RTYPE;
	}//getRendererType

	
	public String getComponentType() {
		return CTYPE;
	}//getComponentType

	
	public void setProperties(UIComponent component){
		super.setProperties(component);
		
		this.setString(component, "classPrefix", this.classPrefix);
		// justPrefixClass is passed as a boolean property named justClassPrefix.
		// setJustPrefixClass and setJustClassPrefix both fill the same field, so either tag
		// attribute name sets it.
		this.setBoolean(component, "justClassPrefix", this.justPrefixClass);
		this.setString(component, "styleClass", this.styleClass);
		this.setString(component, "btnIDs", this.btnIDs);
		
		this.setString(component, "listSaveAsItens", this.listSaveAsItens);
		this.setString(component, "nomeGrupo", this.nomeGrupo);
	}
    
	public void release() {
		super.release();
		this.classPrefix= null;
		this.justPrefixClass= null;
		this.styleClass= null;
		this.btnIDs= null;
		this.listSaveAsItens= null;
		this.nomeGrupo= null;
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

	public void setBtnIDs(String newValue) {
		this.btnIDs= newValue;
	}//setBtnIDs
	
	public void setListSaveAsItens(String newValue) {
		this.listSaveAsItens= newValue;
	}//setListSaveAsItens
	
	// nomeGrupo
	
	public String getNomeGrupo() {
		return nomeGrupo;
	}


	public void setNomeGrupo(String newValue) {
		this.nomeGrupo = newValue;
	}
	
}//UISaveAsGroupTag
