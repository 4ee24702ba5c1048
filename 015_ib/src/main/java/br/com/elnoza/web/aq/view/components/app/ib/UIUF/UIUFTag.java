package br.com.elnoza.web.aq.view.components.app.ib.UIUF;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * <p>
 * UIUFTag <br>
 * 
 * Tag JSP do componente UIUF.
 * </p>
 */
public class UIUFTag extends UIComponentTagExtended {

	/** Atributo - RTYPE. */
	private static final String RTYPE = "UIUFRenderer";

	/** Atributo CTYPE. */
	private static final String CTYPE = "UIUF";

	/** Atributo COUNTRY. */
	private static final String COUNTRY = "country";

	/** Atributo USE_CACHE. */
	private static final String USE_CACHE = "useCache";

	/** Atributo SAVE_ON_CACHE. */
	private static final String SAVE_ON_CACHE = "saveOnCache";

	/** Atributo UF_XML. */
	private static final String UF_XML = "ufXml";

	/** Atributo ON_INPUT_KEY_UP. */
	private static final String ON_INPUT_KEY_UP = "oninputkeyup";

	/** Atributo ON_INPUT_KEY_PRESS. */
	private static final String ON_INPUT_KEY_PRESS = "onkeypress";
	
	/** Atributo ON_INPUT_BLUR. */
	private static final String ON_INPUT_BLUR = "oninputblur";
	
	/** Atributo ON_INPUT_CHANGE. */
	private static final String ON_INPUT_CHANGE = "oninputchange";

	/** Atributo DISABLED. */
	private static final String DISABLED = "disabled";

	/** Atributo required. */
	private String required = null;
	
	/** Atributo classPrefix. */
	private String classPrefix = null;

	/** Atributo styleClass. */
	private String styleClass = null;

	/** Atributo justPrefixClass. */
	private String justPrefixClass = null;

	/** Atributo value. */
	private String value = null;

	/** Atributo country. */
    private String country = null;
	
    /** Atributo useCache. */
    private String useCache = null;

    /** Atributo saveOnCache. */
    private String saveOnCache = null;
	
	/** Atributo ufXml. */
	private String ufXml = null;

	/** Atributo oninputkeyup. */
	private String oninputkeyup = null;
	
	/** Atributo oninputkeypress. */
	private String oninputkeypress = null;
	
	/** Atributo oninputblur. */
	private String oninputblur = null;
	
	/** Atributo oninputchange. */
	private String oninputchange = null;
	
	/** Atributo disabled. */
	private String disabled = null;
	
	/** Atributo label. */
	private String label = null;

	/** Atributo tabindex. */
	private String tabindex = null;

	/**
	 * Get RendererType.
	 * 
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 * @return String
	 */
	public String getRendererType() {
		// Names the renderer that draws this component; it has to match the renderer registered
		// for the UIUF family, or the tag renders nothing.
		return RTYPE;
	}

	/**
	 * Get ComponentType.
	 * 
	 * @see javax.faces.webapp.UIComponentTag#getComponentType()
	 * @return String
	 */
	public String getComponentType() {
		// Component type used to create the UIUF component; it has to match the type registered
		// for that component class.
		return CTYPE;
	}

	/**
	 * Define valores para as propridades do componente.
	 * 
	 * @param component
	 *            the component
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#setProperties(javax.faces.component.UIComponent)
	 */
	public void setProperties(final UIComponent component) {
		// The base attributes are copied first, so the specific attributes below are applied on
		// top of them.
		super.setProperties(component);
		
		this.setString(component, "classPrefix", this.classPrefix);
		// justPrefixClass, useCache, saveOnCache, disabled and required go through setBoolean and
		// the others through setString, so the JSP passes all of them as text and the helper
		// converts them.
		this.setBoolean(component, "justPrefixClass", this.justPrefixClass);
		this.setString(component, "styleClass", this.styleClass);
		this.setString(component, "value", this.value);
		this.setString(component, COUNTRY, this.country);
		this.setBoolean(component, USE_CACHE, this.useCache);
		this.setBoolean(component, SAVE_ON_CACHE, this.saveOnCache);
		this.setString(component, UF_XML, this.ufXml);
		this.setString(component, ON_INPUT_KEY_UP, this.oninputkeyup);
		// The value of the JSP attribute oninputkeypress is stored on the component under the key
		// "onkeypress", not "oninputkeypress", so the renderer has to read it under "onkeypress".
		this.setString(component, ON_INPUT_KEY_PRESS, this.oninputkeypress);
		this.setString(component, ON_INPUT_BLUR, this.oninputblur);
		this.setString(component, ON_INPUT_CHANGE, this.oninputchange);
		this.setBoolean(component, DISABLED, this.disabled);
		this.setBoolean(component, "required", this.required);
		this.setString(component, "label", this.label);
		// Every field is passed on even when it is null, so an attribute left out of the JSP stays
		// null and the helper decides what to do with it.
		this.setString(component, "tabindex",this.tabindex);
	}

	/**
	 * Libera os atributos da tag.
	 * 
	 * @see javax.faces.webapp.UIComponentTag#release()
	 */
	public void release() {
		// Tag handlers may be pooled and reused, so every field is reset to null; otherwise one
		// use of the tag would leak its attributes into the next.
		super.release();
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.styleClass = null;
		this.value = null;
		this.country = null;
		this.useCache = null;
		this.saveOnCache = null;
		this.ufXml = null;
		this.oninputblur = null;
		this.oninputchange = null;
		this.oninputkeypress = null;
		this.oninputkeyup = null;
		this.disabled = null;
		this.required = null;
		this.label = null;
		this.tabindex = null;
	}

	/**
	 * Seta o valor do atributo "classprefix" na tag do JSP.
	 * 
	 * @param newValue
	 *            - novo valor para a propriedade.
	 */
	public void setClassPrefix(final String newValue) {
		this.classPrefix = newValue;
	}

	/**
	 * Seta o valor do atributo "justprefixclass" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new just prefix class
	 */
	public void setJustPrefixClass(final String newValue) {
		this.justPrefixClass = newValue;
	}

	/**
	 * Seta o valor do atributo "styleclass" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new style class
	 */
	public void setStyleClass(final String newValue) {
		this.styleClass = newValue;
	}

	/**
	 * Seta o valor do atributo "justclassprefix" na tag do JSP.
	 * 
	 * @param newValue
	 *            - novo valor para a propriedade.
	 */
	public void setJustClassPrefix(final String newValue) {
		// Second name for the same field as setJustPrefixClass, so the JSP can spell the attribute
		// either way; whichever setter runs last wins.
		this.justPrefixClass = newValue;
	}

	/**
	 * Seta o valor do atributo "value" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new value
	 */
	public void setValue(final String newValue) {
		this.value = newValue;
	}

	/**
	 * Seta o valor do atributo "required" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new required
	 */
	public void setRequired(final String newValue) {
		this.required = newValue;
	}

	/**
	 * Seta o valor do atributo "country" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new country
	 */
	public void setCountry(final String newValue) {
		this.country = newValue;
	}

	/**
	 * Seta o valor do atributo "useCache" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new use cache
	 */
	public void setUseCache(final String newValue) {
		this.useCache = newValue;
	}

	/**
	 * Seta o valor do atributo "saveOnCache" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new save on cache
	 */
	public void setSaveOnCache(final String newValue) {
		this.saveOnCache = newValue;
	}

	/**
	 * Seta o valor do atributo "ufXml" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new uf xml
	 */
	public void setUfXml(final String newValue) {
		this.ufXml = newValue;
	}

	/**
	 * Seta o valor do atributo "oninputkeyup" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new oninputkeyup
	 */
	public void setOninputkeyup(final String newValue) {
		this.oninputkeyup = newValue;
	}

	/**
	 * Seta o valor do atributo "oninputkeypress" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new oninputkeypress
	 */
	public void setOninputkeypress(final String newValue) {
		this.oninputkeypress = newValue;
	}

	/**
	 * Seta o valor do atributo "oninputblur" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new oninputblur
	 */
	public void setOninputblur(final String newValue) {
		this.oninputblur = newValue;
	}

	/**
	 * Seta o valor do atributo "oninputchange" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new oninputchange
	 */
	public void setOninputchange(final String newValue) {
		this.oninputchange = newValue;
	}

	/**
	 * Seta o valor do atributo "disabled" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new disabled
	 */
	public void setDisabled(final String newValue) {
		this.disabled = newValue;
	}

	/**
	 * Seta o valor do atributo "label" na tag do JSP.
	 * 
	 * @param newValue
	 *            the new label
	 */
	public void setLabel(final String newValue) {
		this.label = newValue;
	}
	
	/**
	 * Seta o valor do atributo "TABINDEX" na tag do JSP.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setTabindex(final String value) {
		this.tabindex = value;
	}
}
