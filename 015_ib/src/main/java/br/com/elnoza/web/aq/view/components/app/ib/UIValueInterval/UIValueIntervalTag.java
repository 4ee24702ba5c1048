package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag que gera o componente UIValueInterval
 * 
 */
public class UIValueIntervalTag extends UIComponentTagExtended{

	/**
	 * Renderer type returned by getRendererType; it has to match the renderer registered for this
	 * component family or nothing is drawn.
	 */
	private static final String RTYPE = "UIValueIntervalRenderer";
	/**
	 * Component type returned by getComponentType; it has to match the type under which
	 * UIValueInterval is registered.
	 */
	private static final String CTYPE = "UIValueInterval";
	
  /** The callback validation. */
  private String callBackValidation = null;
  
  /** The class prefix. */
  private String classPrefix = null;
  
  /** The label separator. */
  private String labelSeparator = null;
  
  /** The title label separator. */
  private String titleLabelSeparator = null;
  
  /** The cents separator. */
  private String centsSeparator = null;
  
  /** The thousands separator. */
  private String thousandsSeparator = null;
  
  /** The style class label separator. */
  private String styleClassLabelSeparator = null;
  
  /** The monetary unit. */
  private String monetaryUnit = null;
  
  /** The just prefix class. */
  private String justPrefixClass = null;
  
  /**
   * All attributes are kept as the raw strings written in the tag and are converted only when
   * setProperties copies them onto the component.
   */
  private String value = null;
  private String required = null;
  private String styleClass = null;
  private String styleClassValueInicio = null;
  private String styleClassValueFinal = null;
  private String styleClassMonetaryUnit = null;
  private String sizeValueInicio = null;
  private String sizeValueFinal = null;
  private String maxlengthValueInicio = null;
  private String maxlengthValueFinal = null;
  private String titleValueInicio = null;
  private String titleValueFinal = null;
  
  private  String disabled = null;
  private String readOnly = null;
  private String onkeyup  = null;
  private String onkeypress = null;
  private String onchange = null;
  private String onclick = null;
  private String onblur = null;
  private String onkeydown = null;
  private String ondblclick = null;
  private String tabindex = null;
  private String autoComplete = null;
  
  
	@Override
	public String getComponentType() {
		return CTYPE;
	}

	@Override
	public String getRendererType() {
		return RTYPE;
	}

	@Override
	public void setProperties(UIComponent component){
		// The base attributes are applied first, so the keys set below overwrite any of the same
		// name that the superclass also sets.
		super.setProperties(component);
		
		setString(component, "value", this.value);
		setString(component, "callBackValidation", this.callBackValidation);
		setString(component, "centsSeparator", this.centsSeparator);
	    setString(component,"thousandsSeparator",this.thousandsSeparator);
		// required is passed through setBoolean, so the string from the tag is read as a boolean
		// flag rather than kept as text.
		setBoolean(component, "required", this.required);
		setString(component, "styleClass", this.styleClass);
		
		setString(component, "sizeValueInicio", this.sizeValueInicio);
		setString(component, "sizeValueFinal", this.sizeValueFinal);
		setString(component, "maxlengthValueInicio", this.maxlengthValueInicio);
		setString(component, "maxlengthValueFinal", this.maxlengthValueFinal);
		setString(component, "titleValueInicio", this.titleValueInicio);
		setString(component, "labelSeparator", this.labelSeparator);
		setString(component, "titleLabelSeparator", this.titleLabelSeparator);
		setString(component, "titleValueFinal", this.titleValueFinal);
		setString(component, "classPrefix", this.classPrefix);
		setString(component, "styleClassMonetaryUnit", this.styleClassMonetaryUnit);
		// The tag attribute styleClassLabelSeparator is stored on the component under the key
		// "styleClassSeparator", so the renderer has to read it by that name.
		setString(component, "styleClassSeparator", this.styleClassLabelSeparator);
		
		setString(component, "monetaryUnit", this.monetaryUnit);
		setString(component, "styleClassValueInicio", this.styleClassValueInicio);
		setString(component, "styleClassValueFinal", this.styleClassValueFinal);
		// The tag attribute justPrefixClass is stored under "justClassPrefix" and is read as a
		// boolean.
		setBoolean(component, "justClassPrefix", this.justPrefixClass);
		
		// readOnly and disabled are converted to booleans in the same way as required.
		setBoolean(component, "readOnly", this.readOnly);
		setBoolean(component, "disabled", this.disabled);
		setString(component, "onblur", this.onblur);
		setString(component, "onchange", this.onchange);
		setString(component, "onclick", this.onclick);
		setString(component, "ondblclick", this.ondblclick);
		setString(component, "onkeyup", this.onkeyup);
		setString(component, "onkeydown", this.onkeydown);
		setString(component, "onkeypress", this.onkeypress);
		setString(component, "tabindex", this.tabindex);
		setString(component, "autoComplete", this.autoComplete);
	}
	
  /**
   * Sets the call back validation.
   *
   * @param newValue the new call back validation
   */
  public void setCallBackValidation(String newValue){
		this.callBackValidation = newValue;
	}
  
  /**
   * Sets the cents separator.
   *
   * @param newValue the new cents separator
   */
  public void setCentsSeparator(String newValue){
	this.centsSeparator = newValue;
  }
  
  /**
   * Sets the thousands separator.
   *
   * @param newValue the new thousands separator
   */
  public void setThousandsSeparator(String newValue){
	this.thousandsSeparator = newValue;
  }
  
  /**
   * Sets the style class monetary unit.
   *
   * @param newValue the new style class monetary unit
   */
  public void setStyleClassMonetaryUnit(String newValue){
	  this.styleClassMonetaryUnit = newValue;
  }
  
  /**
   * Sets the monetary unit.
   *
   * @param newValue the new monetary unit
   */
  public void setMonetaryUnit(String newValue){
	  this.monetaryUnit = newValue;
  }
  
  /**
   * Sets the label separator.
   *
   * @param newValue the new label separator
   */
  public void setLabelSeparator(String newValue){
	  this.labelSeparator = newValue;
  }
  
  /**
   * Sets the title label separator.
   *
   * @param newValue the new title label separator
   */
  public void setTitleLabelSeparator(String newValue){
	  this.titleLabelSeparator = newValue;
  }

  /**
   * Sets the value.
   *
   * @param newValue the new value
   */
	public void setValue(String newValue) {
	    this.value = newValue;
	}
	
	/**
   	 * Sets the title value inicio.
   	 *
   	 * @param newValue the new title value inicio
   	 */
	public void setTitleValueInicio(String newValue) {
	    this.titleValueInicio = newValue;
	}
	
	/**
   	 * Sets the title value final.
   	 *
   	 * @param newValue the new title value final
   	 */
	public void setTitleValueFinal(String newValue) {
	    this.titleValueFinal = newValue;
	}
	
	/**
	 * Sets the required.
	 *
	 * @param required the new required
	 */
	public void setRequired(String required) {
	    this.required = required;
	}
	
    /**
     * Sets the style class value incio.
     *
     * @param newValue the new style class value incio
     */
    public void setStyleClassValueInicio(String newValue) {
		this.styleClassValueInicio = newValue;
	}
	
    /**
     * Sets the style class value final.
     *
     * @param newValue the new style class value final
     */
    public void setStyleClassValueFinal(String newValue) {
		this.styleClassValueFinal = newValue;
	}
	
    /**
     * Sets the style class.
     *
     * @param newValue the new style class
     */
    public void setStyleClass(String newValue) {
		this.styleClass = newValue;
	}
	
	/**
	 * Sets the style class label separator.
	 *
	 * @param newValue the new style class label separator
	 */
	public void setStyleClassLabelSeparator(String newValue) {
		this.styleClassLabelSeparator = newValue;
	}
	
	/**
	 * Sets the maxlength value inicio.
	 *
	 * @param newValue the new maxlength value inicio
	 */
	public void setMaxlengthValueInicio(String newValue) {
		this.maxlengthValueInicio = newValue;
	}
	
	/**
	 * Sets the maxlength value final.
	 *
	 * @param newValue the new maxlength value final
	 */
	public void setMaxlengthValueFinal(String newValue) {
		this.maxlengthValueFinal = newValue;
	}
	
	/**
	 * Sets the size value incio.
	 *
	 * @param newValue the new size value incio
	 */
	public void setSizeValueIncio(String newValue) {
		// The setter name is spelled "Incio", so the page attribute that fills sizeValueInicio has
		// to use that spelling as well.
		this.sizeValueInicio = newValue;
	}
	
	/**
	 * Sets the size value final.
	 *
	 * @param newValue the new size value final
	 */
	public void setSizeValueFinal(String newValue) {
		this.sizeValueFinal = newValue;
	}
	
    /**
	 * Set the "readOnly" property for a ui component.
	 *
	 * @param newValue the new read only
	 */
	public void setReadOnly(String newValue){
		this.readOnly = newValue;
	}
	
    /**
	 * Set the "disabled" property for a ui component.
	 *
	 * @param newValue the new disabled
	 */
	public void setDisabled(String newValue){
		this.disabled = newValue;
	}
	
    /**
     * Sets the class prefix.
     *
     * @param newValue the new class prefix
     */
    public void setClassPrefix(String newValue){
		this.classPrefix = newValue;
	}
	
    /**
     * Sets the just prefix class.
     *
     * @param newValue the new just prefix class
     */
    public void setJustPrefixClass(String newValue){
		this.justPrefixClass = newValue;
	}
	
	/**
	 * Set the "onchange" property.
	 *
	 * @param newValue the new onchange
	 */
	public void setOnchange(String newValue){
		this.onchange = newValue;
	}
	
	/**
	 * Set the "onblur" property for a ui component.
	 *
	 * @param newValue the new onblur
	 */
	public void setOnblur(String newValue){
		this.onblur = newValue;
	}
	
	/**
	 * Set the "onkeypress" property for a ui component.
	 *
	 * @param newValue the new onkeypress
	 */
	public void setOnkeypress(String newValue){
		this.onkeypress = newValue;
	}
	
	/**
	 * Set the "onkeyup" property.
	 *
	 * @param newValue the new onkeyup
	 */
	public void setOnkeyup(String newValue){
		this.onkeyup = newValue;
	}
	
	/**
	 * Set the "onkeydown" property for a ui component.
	 *
	 * @param newValue the new onkeydown
	 */
	public void setOnkeydown(String newValue){
		this.onkeydown = newValue;
	}
	
	/**
	 * Set the "onclick" property for a ui component.
	 *
	 * @param newValue the new onclick
	 */
	public void setOnclick(String newValue){
		this.onclick = newValue;
	}
	
	/**
	 * Set the "ondblclick" property.
	 *
	 * @param newValue the new ondblclick
	 */
	public void setOndblclick(String newValue){
		this.ondblclick = newValue;
	}

	/**
	 * Sets the tabindex.
	 *
	 * @param value the new tabindex
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}
	
	public void setAutoComplete(java.lang.String autoComplete){
		this.autoComplete = autoComplete;
	}
	
  /* (non-Javadoc)
   * @see javax.faces.webapp.UIComponentTag#release()
   */
  @Override
  public void release() {
    // Tag handlers may be pooled and reused, so every field is reset here to keep one use's
    // attributes from reaching the next.
    super.release();

    this.value = null;
    this.callBackValidation = null;
    this.centsSeparator = null;
    this.thousandsSeparator = null;
    this.required = null;
    this.styleClass = null;
    this.sizeValueInicio = null;
    this.sizeValueFinal = null;
    this.maxlengthValueInicio = null;
    this.maxlengthValueFinal = null;
    // These two lines repeat the resets of sizeValueInicio and sizeValueFinal made a few lines
    // above.
    this.sizeValueInicio = null;
    this.sizeValueFinal = null;
    this.classPrefix = null;
    this.justPrefixClass = null;
    this.readOnly = null;
    this.disabled = null;
    this.onkeyup = null;
    this.onblur = null;
    this.onchange = null;
    this.onclick = null;
    this.ondblclick = null;
    this.onkeydown = null;
    this.onkeypress = null;
    this.tabindex = null;
    this.styleClassValueFinal = null;
    this.styleClassValueInicio = null;
    this.styleClassLabelSeparator = null;
    this.labelSeparator = null;
    this.titleLabelSeparator = null;
    this.monetaryUnit = null;
    this.styleClassMonetaryUnit = null;
    
    this.autoComplete = null;
  }
}
