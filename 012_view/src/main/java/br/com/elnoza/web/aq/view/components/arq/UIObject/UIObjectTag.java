package br.com.elnoza.web.aq.view.components.arq.UIObject;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Descrição: Tag to render component.<br>
 *            Identification Name of Tag = UIObject<br>
 */
public class UIObjectTag extends UIComponentTagExtended {

	/**
	 * Renderer type this tag asks for; it must match the name the renderer is registered under.
	 */
	private final static String RTYPE = "UIObjectHtmlRenderer";
    	
	/**
	 * Component type created for this tag.
	 */
	private final static String CTYPE = "UIObject";	
	
	/**
	 * Each attribute is held as the raw string from the page until setProperties copies it onto
	 * the component; null means not given.
	 */
	private String accesskey = null;

	private String align = null;
	
	private String alt = null;
	
	private String archive = null;
	
	private String border = null;
	
	private String classid = null;
	
	private String code = null;
	
	private String codebase = null;
	
	private String codetype = null;
	
	private String data = null;
	
	private String declare = null;

	private String dir = null;
	
	private String height = null;
	
	private String hidefocus = null;
	
	private String hspace = null;
	
	/**
	 * Unlike the other fields, "id" is also a component identity property, and it is copied onto
	 * the component as a string attribute.
	 */
	private String id = null;
	
	private String lang = null;
	
	private String language = null;
	
	private String name = null;
	
	private String standby = null;
	
	private String style = null;
	
	private String tabindex = null;
	
	private String title = null;

	private String type = null;
	
	private String unselectable = null;
	
	private String usemap = null;
	
	private String vspace = null;
	
	private String width = null;
	
	/**
	 * Kept as a string and turned into a boolean attribute by setBoolean in setProperties.
	 */
	private String forceId = null;
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#getComponentType()
	 */
	public String getComponentType() {
		return CTYPE;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties(javax.faces.component.UIComponent)
	 */
	public void setProperties(UIComponent component) {
		
		// set super tag properties
		super.setProperties(component);

		// set string properties
		setString(component, "accesskey", accesskey);
		// The attribute names here must match the names the renderer reads in encodeObject, or the
		// value is stored but never written out.
		setString(component, "align", align);
		setString(component, "alt", alt);
		setString(component, "archive", archive);
		setString(component, "border", border);
		setString(component, "classid", classid);
		setString(component, "code", code);
		setString(component, "codebase", codebase);
		setString(component, "codetype", codetype);
		setString(component, "data", data);
		setString(component, "declare", declare);
		setString(component, "dir", dir);
		setString(component, "height", height);
		setString(component, "hidefocus", hidefocus);
		setString(component, "hspace", hspace);
		// The renderer always writes the client id as the element id, so this attribute is not
		// what ends up in the markup.
		setString(component, "id", id);
		setString(component, "lang", lang);
		setString(component, "language", language);
		setString(component, "name", name);
		setString(component, "standby", standby);		
		setString(component, "style", style);		
		setString(component, "tabindex", tabindex);
		setString(component, "title", title);
		setString(component, "type", type);
		setString(component, "unselectable", unselectable);
		setString(component, "usemap", usemap);
		setString(component, "vspace", vspace);
		setString(component, "width", width);
		// forceId is the only flag; every other property is passed as a string.
		setBoolean(component, "forceId", forceId);
		
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
	 */
	public void release() {
		// Tag handlers may be pooled and reused, so every field is reset to null to keep one use's
		// values out of the next.
		super.release();
		
		this.accesskey = null;
		this.align = null;
		this.alt = null;
		this.archive = null;
		this.border = null;
		this.classid = null;
		this.code = null;
		this.codebase = null;
		this.codetype = null;
		this.data = null;
		this.declare = null;
		this.dir = null;
		this.height = null;
		this.hidefocus = null;
		this.hspace = null;
		this.id = null;
		this.lang = null;
		this.language = null;
		this.name = null;
		this.standby = null;		 
		this.style = null;
		this.tabindex = null;
		this.title = null;
		this.type = null;
		this.unselectable = null;
		this.usemap = null;
		this.vspace = null;
		this.width = null;
		this.forceId = null;
	}	
	
	/**
	 * Set string to Access Key property.
	 * 
	 * @param newValue String to access key property.
	 */	
	public void setAccesskey(String newValue){
		this.accesskey = newValue;
	}	
	
	/**
	 * Set string to Align property.
	 * 
	 * @param newValue String to align property.
	 */	
	public void setAlign(String newValue){
		this.align = newValue;
	}	
	
	/**
	 * Set string to Alt property.
	 * 
	 * @param newValue String to alt property.
	 */	
	public void setAlt(String newValue){
		this.alt = newValue;
	}	
	
	/**
	 * Set string to Archive property.
	 * 
	 * @param newValue String to archive property.
	 */	
	public void setArchive(String newValue){
		this.archive = newValue;
	}		
	
	/**
	 * Set string to Border property.
	 * 
	 * @param newValue String to border property.
	 */	
	public void setBorder(String newValue){
		this.border = newValue;
	}		
	
	/**
	 * Set string to classid property.
	 * 
	 * @param newValue String to classid property.
	 */	
	public void setClassid(String newValue){
		this.classid = newValue;
	}		

	/**
	 * Set string to code property.
	 * 
	 * @param newValue String to code property.
	 */	
	public void setCode(String newValue){
		this.code = newValue;
	}		
	
	/**
	 * Set string to codebase property.
	 * 
	 * @param newValue String to codebase property.
	 */	
	public void setCodebase(String newValue){
		this.codebase = newValue;
	}	
	
	/**
	 * Set string to codetype property.
	 * 
	 * @param newValue String to codetype property.
	 */	
	public void setCodetype(String newValue){
		this.codetype = newValue;
	}	
	
	/**
	 * Set string to data property.
	 * 
	 * @param newValue String to data property.
	 */	
	public void setData(String newValue){
		this.data = newValue;
	}	
	
	/**
	 * Set string to declare property.
	 * 
	 * @param newValue String to declare property.
	 */	
	public void setDeclare(String newValue){
		this.declare = newValue;
	}	
	
	/**
	 * Set string to dir property.
	 * 
	 * @param newValue String to dir property.
	 */	
	public void setDir(String newValue){
		this.dir = newValue;
	}	
	
	/**
	 * Set string to Height property.
	 * 
	 * @param newValue String to height property.
	 */	
	public void setHeight(String newValue){
		this.height = newValue;
	}
	
	/**
	 * Set string to Hidefocus property.
	 * 
	 * @param newValue String to hidefocus property.
	 */	
	public void setHidefocus(String newValue){
		this.hidefocus = newValue;
	}
	
	/**
	 * Set string to hspace property.
	 * 
	 * @param newValue String to hspace property.
	 */	
	public void setHspace(String newValue){
		this.hspace = newValue;
	}
	
	/**
	 * Set string to id property.
	 * 
	 * @param newValue String to id property.
	 */	
	public void setId(String newValue){
		this.id = newValue;
	}
	
	/**
	 * Set string to lang property.
	 * 
	 * @param newValue String to lang property.
	 */	
	public void setLang(String newValue){
		this.lang = newValue;
	}
	
	/**
	 * Set string to language property.
	 * 
	 * @param newValue String to language property.
	 */	
	public void setLanguage(String newValue){
		this.language = newValue;
	}	
	
	/**
	 * Set string to name property.
	 * 
	 * @param newValue String to name property.
	 */	
	public void setName(String newValue){
		this.name = newValue;
	}
	
	/**
	 * Set string to standby property.
	 * 
	 * @param newValue String to standby property.
	 */	
	public void setStandby(String newValue){
		this.standby = newValue;
	}	
	
	/**
	 * Set string to style property.
	 * @param newValue String to style property.
	 */
	public void setStyle(String newValue) {
		this.style = newValue;
	}	
	
	/**
	 * Set string to tabindex property.
	 * 
	 * @param newValue String to tabindex property.
	 */	
	public void setTabindex(String newValue){
		this.tabindex = newValue;
	}	
	
	/**
	 * Set string to title property.
	 * 
	 * @param newValue String to title property.
	 */	
	public void setTitle(String newValue){
		this.title = newValue;
	}		
	
	/**
	 * Set string to type property.
	 * 
	 * @param newValue String to type property.
	 */	
	public void setType(String newValue){
		this.type = newValue;
	}		

	/**
	 * Set string to unselectable property.
	 * 
	 * @param newValue String to unselectable property.
	 */	
	public void setUnselectable(String newValue){
		this.unselectable = newValue;
	}		
	
	/**
	 * Set string to usemap property.
	 * 
	 * @param newValue String to usemap property.
	 */	
	public void setUsemap(String newValue){
		this.usemap = newValue;
	}	
	
	/**
	 * Set string to vspace property.
	 * 
	 * @param newValue String to vspace property.
	 */	
	public void setVspace(String newValue){
		this.vspace = newValue;
	}	
	
	/**
	 * Set string to width property.
	 * 
	 * @param newValue String to width property.
	 */	
	public void setWidth(String newValue){
		this.width = newValue;
	}	
	
	/**
	 * Set string to forceId property.
	 * 
	 * @param newValue String to forceId property.
	 */	
	public void setForceId(String newValue){
		this.forceId = newValue;
	}	
	
}
