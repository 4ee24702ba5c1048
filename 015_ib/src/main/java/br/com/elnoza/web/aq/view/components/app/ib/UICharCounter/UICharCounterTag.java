package br.com.elnoza.web.aq.view.components.app.ib.UICharCounter;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICharCounter.UICharCounterTag
 */
public class UICharCounterTag extends UIComponentTagExtended {
		
	/**
	 * Variaveis do atributo RTYPE. RTYPE
	 */
	private static final String RTYPE = "UICharCounterRenderer";

	/**
	 * Variaveis do atributo CTYPE. CTYPE
	 */
	private static final String CTYPE = "UICharCounter";

	/**
	 * Every field is text from the page; required and justPrefixClass go through setBoolean, the
	 * others through setString.
	 */
	private String  required        = null;

	private String  styleClass      = null;
	private String  classPrefix     = null;
	private String  justPrefixClass = null;
	private String  forId = null;
	private String  maxlength = null;


	/**
	* Desc: retorno do metodo getRendererType<BR>
	* 
	* @return java.lang.String
	* 
	*/
	public String getRendererType() {
		// This renderer type differs from the "UICharCounterBRenderer" type the component sets in
		// its constructor.
		return RTYPE;
	}

	/**
	 * Desc: retorno do metodo getComponentType<BR>
	 * 
	 * @return java.lang.String
	 * 
	 */
	public String getComponentType() {
		return CTYPE;
	}

	
	
	/**
	 * Desc: retorno do metodo setProperties<BR>
	 * 
	 * @param component
	 */
	public void setProperties(UIComponent component) {
		// The base properties are set before the attributes of this tag.
		super.setProperties(component);
		setBoolean(component, "required", required);
		setString(component, "styleClass", styleClass);
		setString(component, "classPrefix", classPrefix);
		setBoolean(component, "justPrefixClass", justPrefixClass);
        setString(component, "forId", forId);
        setString(component, "maxlength", maxlength);
	}

	
	
	/**
	 * Desc: retorno do metodo release<BR>
	 */
	public void release() {
		// Clears every field that setProperties passes on, so a reused tag carries over no values.
		super.release();
        required        = null;
        styleClass      = null;
        classPrefix     = null;
        justPrefixClass = null;
        forId   		= null;
        maxlength       = null;
	}

	
        
    /**
     * Desc: grava dados no required<BR>
     * 
     * @param newValue
     *            .
     * 
     */
	public void setRequired(String newValue) {
		this.required = newValue;
	}

	
	
	/**
	 * Desc: grava dados no styleClass<BR>
	 * 
	 * @param newValue
	 *            .
	 */
	public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}
	
	/**
	 * Desc: grava dados no classPrefix<BR>
	 * 
	 * @param newValue
	 *            .
	 */
	public void setClassPrefix(String newValue) {
		this.classPrefix = newValue;
	}
	
	/**
	 * Desc: grava dados no justPrefixClass<BR>
	 * 
	 * @param newValue
	 *            .
	 */
	public void setJustPrefixClass(String newValue) {
		this.justPrefixClass = newValue;
	}
	
    /**
     * Desc: grava dados no forId<BR>
     * 
     * @param newValue
     *            .
     */
    public void setForId(String newValue) {
        this.forId = newValue;
    }
    
    /**
     * Desc: grava dados no maxlength<BR>
     * 
     * @param newValue
     *            .
     */
	public void setMaxlength(String newValue) {
	    this.maxlength = newValue;
	}
	
}
