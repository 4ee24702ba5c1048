package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Componente de intervalo de valores (valor inicial e valor final).
 */
public class UIValueInterval extends UIComponentBaseBradesco {

	/** Atributo RTYPE. */
	private static final String RTYPE = "UIValueIntervalRenderer";

	/**
	 * Family returned by getFamily; together with RTYPE it selects the renderer.
	 */
	private static final String CTYPE = "UIValueInterval";

	/**
	 * Name handed to the base constructor.
	 */
	private static final String FNAME = "UIValueInterval";

	/** Atributo callBackValidation. */
	private String callBackValidation = null;

	/** Atributo centsSeparator. */
	private String centsSeparator = null;
	
	/** Atributo styleClassMonetaryUnit. */
	private String styleClassMonetaryUnit = null;
	
	/** Atributo thousandsSeparator. */
	private String thousandsSeparator = null;
	
	/** Atributo monetaryUnit. */
	private String monetaryUnit = null;

	/** Atributo styleClassLabelSeparator. */
	private String styleClassLabelSeparator = null;
	
	/** Atributo labelSeparator. */
	private String labelSeparator = null;
	
	/** Atributo titleLabelSeparator. */
	private String titleLabelSeparator = null;
	
	/** Atributo styleClassValueInicio. */
	private String styleClassValueInicio = null;

	/** Atributo styleClassValueFinal. */
	private String styleClassValueFinal = null;

	/** Atributo sizeValueInicio. */
	private String sizeValueInicio = null;

	/** Atributo sizeValueFinal. */
	private String sizeValueFinal = null;

	/** Atributo maxlengthValueInicio. */
	private String maxlengthValueInicio = null;

	/** Atributo maxlengthValueFinal. */
	private String maxlengthValueFinal = null;

	/** Atributo labelValueInterval. */
	private String labelValueInterval = null;

	/** Atributo titleValueInicio. */
	private String titleValueInicio = null;

	/** Atributo titleValueFinal. */
	private String titleValueFinal = null;

	/** Atributo readOnly. */
	private Boolean readOnly = Boolean.FALSE;

	/** Atributo disabled. */
	private Boolean disabled = Boolean.FALSE;

	/** Atributo onkeyup. */
	private String onkeyup = null;

	/** Atributo onkeypress. */
	private String onkeypress = null;

	/** Atributo onchange. */
	private String onchange = null;

	/** Atributo onclick. */
	private String onclick = null;

	/** Atributo onblur. */
	private String onblur = null;

	/** Atributo onkeydown. */
	private String onkeydown = null;

	/** Atributo ondblclick. */
	private String ondblclick = null;

	/** Atributo tabindex. */
	private String tabindex = null;
	
	/** Atributo autoComplete. */
	private String autoComplete = null;

	/**
	 * Construtor.
	 */
	public UIValueInterval() {
		super(FNAME);

		// The converter, the validator and the required flag are set on every instance, so the
		// interval always goes through conversion and validation, and an empty submit fails as
		// required.
		this.setConverter(new UIValueIntervalConverter());
		this.setRendererType(RTYPE);
		// Required is forced to true here; a page can still change it afterwards through the
		// inherited setter.
		this.setRequired(true);
		this.addValidator(new UIValueIntervalValidator());
	}

	/**
	 * Recupera o valor do atributo FAMILY.
	 * 
	 * @return String
	 */
	public String getFamily() {
		return CTYPE;
	}

	/**
	 * Obtem ctype.
	 * 
	 * @return String
	 */
	public static String getCtype() {
		return CTYPE;
	}

	/**
	 * Recupera o valor do atributo RENDERER TYPE.
	 * 
	 * @return the renderer type
	 * @see javax.faces.component.UIComponent#getRendererType()
	 */
	public String getRendererType() {
		return RTYPE;
	}

	/**
	 * Salva o estado local do objeto, para posterior recuperação.
	 * 
	 * @param context
	 *            the context
	 * @return the object
	 * @see javax.faces.component.UIComponentBase#saveState(javax.faces.context.FacesContext)
	 */
	public Object saveState(final FacesContext context) {
		// The array has 32 slots, and the indices here must line up exactly with restoreState;
		// adding a field means growing the array and adding the same index in both methods.
		Object values[] = new Object[32];
		// Slot 0 holds the base state; the base class restores it before the local fields.
		values[0] = super.saveState(context);
		// styleClass, classPrefix and justPrefixClass are not declared in this class, so they come
		// from the base class but are saved here as well.
		values[1] = this.styleClass;
		values[2] = this.sizeValueInicio;
		values[3] = this.sizeValueFinal;
		values[4] = this.maxlengthValueInicio;
		values[5] = this.maxlengthValueFinal;
		values[6] = this.labelValueInterval;
		values[7] = this.titleValueInicio;
		values[8] = this.titleValueFinal;
		values[9] = this.classPrefix;
		values[10] = this.justPrefixClass;
		values[11] = this.readOnly;
		values[12] = this.disabled;
		values[13] = this.onkeyup;
		values[14] = this.onblur;
		values[15] = this.onchange;
		values[16] = this.onclick;
		values[17] = this.ondblclick;
		values[18] = this.onkeydown;
		values[19] = this.onkeypress;
		values[20] = this.tabindex;
		values[21] = this.styleClassValueInicio;
		values[22] = this.styleClassValueFinal;
		values[23] = this.styleClassLabelSeparator;
		values[24] = this.labelSeparator;
		values[25] = this.titleLabelSeparator;
		values[26] = this.monetaryUnit;
		values[27] = this.styleClassMonetaryUnit;
		values[28] = this.centsSeparator;
		values[29] = this.thousandsSeparator;
		values[30] = this.callBackValidation;
		values[31] = this.autoComplete;

		return (values);
	}

	/**
	 * Restaura o estado local para o objeto, de acordo com o estado informado.
	 * 
	 * @param context
	 *            the context
	 * @param object
	 *            the object
	 * @see javax.faces.component.UIComponentBase#restoreState(javax.faces.context.FacesContext, java.lang.Object)
	 */
	public void restoreState(final FacesContext context, final Object object) {
		Object values[] = (Object[]) object;
		// Expects the 32-slot array produced by saveState; a shorter array throws
		// ArrayIndexOutOfBoundsException and a different order makes the casts fail.
		super.restoreState(context, values[0]);
		this.styleClass = (String) values[1];
		this.sizeValueInicio = (String) values[2];
		this.sizeValueFinal = (String) values[3];
		this.maxlengthValueInicio = (String) values[4];
		this.maxlengthValueFinal = (String) values[5];
		this.labelValueInterval = (String) values[6];
		this.titleValueInicio = (String) values[7];
		this.titleValueFinal = (String) values[8];
		this.classPrefix = (String) values[9];
		// justPrefixClass is kept as a Boolean, while the others, up to readOnly, are Strings.
		this.justPrefixClass = (Boolean) values[10];
		this.readOnly = (Boolean) values[11];
		this.disabled = (Boolean) values[12];
		this.onkeyup = (String) values[13];
		this.onblur = (String) values[14];
		this.onchange = (String) values[15];
		this.onclick = (String) values[16];
		this.ondblclick = (String) values[17];
		this.onkeydown = (String) values[18];
		this.onkeypress = (String) values[19];
		this.tabindex = (String) values[20];
		this.styleClassValueInicio = (String) values[21];
		this.styleClassValueFinal = (String) values[22];
		this.styleClassLabelSeparator = (String) values[23];
		this.labelSeparator = (String) values[24];
		this.titleLabelSeparator = (String) values[25];
		this.monetaryUnit = (String) values[26];
		this.styleClassMonetaryUnit = (String) values[27];
		this.centsSeparator = (String) values[28];
		this.thousandsSeparator = (String) values[29];
		this.callBackValidation = (String) values[30];
		this.autoComplete = (String) values[31];
	}

	/**
	 * Obtem callBackValidation valor.
	 * 
	 * @return O callBackValidation
	 */
	public String getCallBackValidation() {
		// When there is a value binding, it is evaluated on every call and its result overwrites
		// the local field, so a bound expression always wins over setCallBackValidation. The other
		// getters follow the same rule, except getAutoComplete.
		ValueBinding vb = getValueBinding("callBackValidation");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			// The cast throws ClassCastException if the expression does not yield a String, and a
			// null result clears the field.
			this.callBackValidation = (String) value;
		}
		return this.callBackValidation;
	}

	/**
	 * Seta callBackValidation valor.
	 * 
	 * @param callBackValidation
	 *            O callBackValidation a ser setado
	 */
	public void setCallBackValidation(final String callBackValidation) {
		this.callBackValidation = callBackValidation;
	}

	/**
	 * Obtem styleClassMonetaryUnit.
	 * 
	 * @return styleClassMonetaryUnit.
	 */
	public String getStyleClassMonetaryUnit() {
		ValueBinding vb = getValueBinding("styleClassMonetaryUnit");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassMonetaryUnit = (String) value;
		}
		return this.styleClassMonetaryUnit;
	}

	/**
	 * Seta styleClassMonetaryUnit valor.
	 * 
	 * @param styleClassMonetaryUnit o styleClassMonetaryUnit a ser setado
	 */
	public void setStyleClassMonetaryUnit(final String styleClassMonetaryUnit) {
		this.styleClassMonetaryUnit = styleClassMonetaryUnit;
	}
	
	/**
	 * Obtem centsSeparator.
	 * 
	 * @return centsSeparator.
	 */
	public String getCentsSeparator() {
		ValueBinding vb = getValueBinding("centsSeparator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.centsSeparator = (String) value;
		}
		return this.centsSeparator;
	}

	/**
	 * Seta centsSeparator valor.
	 * 
	 * @param centsSeparator o centsSeparator a ser setado
	 */
	public void setCentsSeparator(final String centsSeparator) {
		this.centsSeparator = centsSeparator;
	}
	
	/**
	 * Obtem thousandsSeparator.
	 * 
	 * @return thousandsSeparator.
	 */
	public String getThousandsSeparator() {
		ValueBinding vb = getValueBinding("thousandsSeparator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.thousandsSeparator = (String) value;
		}
		return this.thousandsSeparator;
	}

	/**
	 * Seta thousandsSeparator valor.
	 * 
	 * @param thousandsSeparator o thousandsSeparator a ser setado
	 */
	public void setThousandsSeparator(final String thousandsSeparator) {
		this.thousandsSeparator = thousandsSeparator;
	}
	
	/**
	 * Obtem monetaryUnit.
	 * 
	 * @return monetaryUnit.
	 */
	public String getMonetaryUnit() {
		ValueBinding vb = getValueBinding("monetaryUnit");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.monetaryUnit = (String) value;
		}
		return this.monetaryUnit;
	}

	/**
	 * Seta monetaryUnit valor.
	 * 
	 * @param monetaryUnit o monetaryUnit a ser setado
	 */
	public void setMonetaryUnit(final String monetaryUnit) {
		this.monetaryUnit = monetaryUnit;
	}
	
	/**
	 * Obtem styleClassLabelSeparator.
	 * 
	 * @return styleClassLabelSeparator.
	 */
	public String getStyleClassLabelSeparator() {
		ValueBinding vb = getValueBinding("styleClassLabelSeparator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassLabelSeparator = (String) value;
		}
		return this.styleClassLabelSeparator;
	}

	/**
	 * Seta styleClassLabelSeparator valor.
	 * 
	 * @param styleClassLabelSeparator o styleClassLabelSeparator a ser setado
	 */
	public void setStyleClassLabelSeparator(final String styleClassLabelSeparator) {
		this.styleClassLabelSeparator = styleClassLabelSeparator;
	}
	
	/**
	 * Obtem labelSeparator.
	 * 
	 * @return labelSeparator.
	 */
	public String getLabelSeparator() {
		ValueBinding vb = getValueBinding("labelSeparator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.labelSeparator = (String) value;
		}
		return this.labelSeparator;
	}

	/**
	 * Seta labelSeparator valor.
	 * 
	 * @param labelSeparator o labelSeparator a ser setado
	 */
	public void setLabelSeparator(final String labelSeparator) {
		this.labelSeparator = labelSeparator;
	}
	
	/**
	 * Obtem titleLabelSeparator.
	 * 
	 * @return titleLabelSeparator.
	 */
	public String getTitleLabelSeparator() {
		ValueBinding vb = getValueBinding("titleLabelSeparator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.titleLabelSeparator = (String) value;
		}
		return this.titleLabelSeparator;
	}

	/**
	 * Seta titleLabelSeparator valor.
	 * 
	 * @param titleLabelSeparator o titleLabelSeparator a ser setado
	 */
	public void setTitleLabelSeparator(final String titleLabelSeparator) {
		this.titleLabelSeparator = titleLabelSeparator;
	}

	/**
	 * Obtem styleClassValueInicio.
	 * 
	 * @return styleClassValueInicio.
	 */
	public String getStyleClassValueInicio() {
		ValueBinding vb = getValueBinding("styleClassValueInicio");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassValueInicio = (String) value;
		}
		return this.styleClassValueInicio;
	}

	/**
	 * Seta styleClassValueInicio valor.
	 * 
	 * @param styleClassValueInicio o styleClassValueInicio a ser setado
	 */
	public void setStyleClassValueInicio(final String styleClassValueInicio) {
		this.styleClassValueInicio = styleClassValueInicio;
	}

	/**
	 * Obtem styleClassValueFinal.
	 * 
	 * @return styleClassValueFinal.
	 */
	public String getStyleClassValueFinal() {
		ValueBinding vb = getValueBinding("styleClassValueFinal");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.styleClassValueFinal = (String) value;
		}
		return this.styleClassValueFinal;
	}

	/**
	 * Seta styleClassValueFinal valor.
	 * 
	 * @param styleClassValueFinal o styleClassValueFinal a ser setado
	 */
	public void setStyleClassValueFinal(final String styleClassValueFinal) {
		this.styleClassValueFinal = styleClassValueFinal;
	}

	/**
	 * Obtem sizeValueInicio.
	 * 
	 * @return sizeValueInicio.
	 */
	public String getSizeValueInicio() {
		ValueBinding vb = getValueBinding("sizeValueInicio");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.sizeValueInicio = (String) value;
		}
		return this.sizeValueInicio;
	}

	/**
	 * Seta sizeValueInicio valor.
	 * 
	 * @param sizeValueInicio
	 *            O sizeValueInicio a ser setado
	 */
	public void setSizeValueInicio(final String sizeValueInicio) {
		this.sizeValueInicio = sizeValueInicio;
	}

	/**
	 * Obtem sizeValueFinal.
	 * 
	 * @return sizeValueFinal.
	 */
	public String getSizeValueFinal() {
		ValueBinding vb = getValueBinding("sizeValueFinal");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.sizeValueFinal = (String) value;
		}
		return this.sizeValueFinal;
	}

	/**
	 * Seta sizeValueFinal valor.
	 * 
	 * @param sizeValueFinal
	 *            O sizeValueFinal a ser setado
	 */
	public void setSizeValueFinal(final String sizeValueFinal) {
		this.sizeValueFinal = sizeValueFinal;
	}

	/**
	 * Obtem maxlengthValueInicio.
	 * 
	 * @return maxlengthValueInicio.
	 */
	public String getMaxlengthValueInicio() {
		ValueBinding vb = getValueBinding("maxlengthValueInicio");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.maxlengthValueInicio = (String) value;
		}
		return this.maxlengthValueInicio;
	}

	/**
	 * Seta maxlengthValueInicio valor.
	 * 
	 * @param maxlengthValueInicio o maxlengthValueInicio a ser setado
	 */
	public void setMaxlengthValueInicio(final String maxlengthValueInicio) {
		this.maxlengthValueInicio = maxlengthValueInicio;
	}

	/**
	 * Obtem maxlengthValueFinal.
	 * 
	 * @return maxlengthValueFinal.
	 */
	public String getMaxlengthValueFinal() {
		ValueBinding vb = getValueBinding("maxlengthValueFinal");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.maxlengthValueFinal = (String) value;
		}
		return this.maxlengthValueFinal;
	}

	/**
	 * Seta maxlengthValueFinal valor.
	 * 
	 * @param maxlengthValueFinal o maxlengthValueFinal a ser setado
	 */
	public void setMaxlengthValueFinal(final String maxlengthValueFinal) {
		this.maxlengthValueFinal = maxlengthValueFinal;
	}

	/**
	 * Obtem labelValueInterval.
	 * 
	 * @return labelValueInterval.
	 */
	public String getLabelValueInterval() {
		ValueBinding vb = getValueBinding("labelValueInterval");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.labelValueInterval = (String) value;
		}
		return this.labelValueInterval;
	}

	/**
	 * Seta labelValueInterval valor.
	 * 
	 * @param labelValueInterval
	 *            O labelValueInterval a ser setado
	 */
	public void setLabelValueInterval(final String labelValueInterval) {
		this.labelValueInterval = labelValueInterval;
	}

	/**
	 * Obtem titleValueInicio.
	 * 
	 * @return titleValueInicio.
	 */
	public String getTitleValueInicio() {
		ValueBinding vb = getValueBinding("titleValueInicio");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.titleValueInicio = (String) value;
		}
		return this.titleValueInicio;
	}

	/**
	 * Seta titleValueInicio valor.
	 * 
	 * @param titleValueInicio
	 *            O titleValueInicio a ser setado
	 */
	public void setTitleValueInicio(final String titleValueInicio) {
		this.titleValueInicio = titleValueInicio;
	}

	/**
	 * Obtem titleValueFinal.
	 * 
	 * @return titleValueFinal.
	 */
	public String getTitleValueFinal() {
		ValueBinding vb = getValueBinding("titleValueFinal");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.titleValueFinal = (String) value;
		}
		return this.titleValueFinal;
	}

	/**
	 * Seta titleValueFinal valor.
	 * 
	 * @param titleValueFinal
	 *            O titleValueFinal a ser setado
	 */
	public void setTitleValueFinal(final String titleValueFinal) {
		this.titleValueFinal = titleValueFinal;
	}

	/**
	 * Obtem readOnly.
	 * 
	 * @return readOnly.
	 */
	public Boolean getReadOnly() {
		ValueBinding vb = getValueBinding("readOnly");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			// If the bound expression returns null, readOnly becomes null even though the field
			// starts as FALSE, so callers must handle null.
			this.readOnly = (Boolean) value;
		}
		return this.readOnly;
	}

	/**
	 * Seta readOnly valor.
	 * 
	 * @param readOnly
	 *            O readOnly a ser setado
	 */
	public void setReadOnly(final Boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Obtem disabled.
	 * 
	 * @return disabled.
	 */
	public Boolean getDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			// Same as readOnly: a binding can replace the default FALSE with null.
			this.disabled = (Boolean) value;
		}
		return this.disabled;
	}

	/**
	 * Seta disabled valor.
	 * 
	 * @param disabled
	 *            O disabled a ser setado
	 */
	public void setDisabled(final Boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Obtem onkeyup.
	 * 
	 * @return onkeyup.
	 */
	public String getOnkeyup() {
		ValueBinding vb = getValueBinding("onkeyup");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onkeyup = (String) value;
		}
		return this.onkeyup;
	}

	/**
	 * Seta onkeyup valor.
	 * 
	 * @param onkeyup
	 *            O onkeyup a ser setado
	 */
	public void setOnkeyup(final String onkeyup) {
		this.onkeyup = onkeyup;
	}

	/**
	 * Obtem onkeypress.
	 * 
	 * @return onkeypress.
	 */
	public String getOnkeypress() {
		ValueBinding vb = getValueBinding("onkeypress");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onkeypress = (String) value;
		}
		return this.onkeypress;
	}

	/**
	 * Seta onkeypress valor.
	 * 
	 * @param onkeypress
	 *            O onkeypress a ser setado
	 */
	public void setOnkeypress(final String onkeypress) {
		this.onkeypress = onkeypress;
	}

	/**
	 * Obtem onchange.
	 * 
	 * @return onchange.
	 */
	public String getOnchange() {
		ValueBinding vb = getValueBinding("onchange");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onchange = (String) value;
		}
		return this.onchange;
	}

	/**
	 * Seta onchange valor.
	 * 
	 * @param onchange
	 *            O onchange a ser setado
	 */
	public void setOnchange(final String onchange) {
		this.onchange = onchange;
	}

	/**
	 * Obtem onclick.
	 * 
	 * @return onclick.
	 */
	public String getOnclick() {
		ValueBinding vb = getValueBinding("onclick");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onclick = (String) value;
		}
		return this.onclick;
	}

	/**
	 * Seta onclick valor.
	 * 
	 * @param onclick
	 *            O onclick a ser setado
	 */
	public void setOnclick(final String onclick) {
		this.onclick = onclick;
	}

	/**
	 * Obtem onblur.
	 * 
	 * @return onblur.
	 */
	public String getOnblur() {
		ValueBinding vb = getValueBinding("onblur");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onblur = (String) value;
		}
		return this.onblur;
	}

	/**
	 * Seta onblur valor.
	 * 
	 * @param onblur
	 *            O onblur a ser setado
	 */
	public void setOnblur(final String onblur) {
		this.onblur = onblur;
	}

	/**
	 * Obtem onkeydown.
	 * 
	 * @return onkeydown.
	 */
	public String getOnkeydown() {
		ValueBinding vb = getValueBinding("onkeydown");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.onkeydown = (String) value;
		}
		return this.onkeydown;
	}

	/**
	 * Seta onkeydown valor.
	 * 
	 * @param onkeydown
	 *            O onkeydown a ser setado
	 */
	public void setOnkeydown(final String onkeydown) {
		this.onkeydown = onkeydown;
	}

	/**
	 * Obtem ondblclick.
	 * 
	 * @return ondblclick.
	 */
	public String getOndblclick() {
		ValueBinding vb = getValueBinding("ondblclick");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.ondblclick = (String) value;
		}
		return this.ondblclick;
	}

	/**
	 * Seta ondblclick valor.
	 * 
	 * @param ondblclick
	 *            O ondblclick a ser setado
	 */
	public void setOndblclick(final String ondblclick) {
		this.ondblclick = ondblclick;
	}

	/**
	 * Obtem tabindex.
	 * 
	 * @return tabindex.
	 */
	public String getTabindex() {
		ValueBinding vb = getValueBinding("tabindex");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.tabindex = (String) value;
		}
		return this.tabindex;
	}

	/**
	 * Seta tabindex valor.
	 * 
	 * @param tabindex
	 *            O tabindex a ser setado
	 */
	public void setTabindex(final String tabindex) {
		this.tabindex = tabindex;
	}

	/**
	 * Obtem autoComplete.
	 * 
	 * @return autoComplete.
	 */
	public String getAutoComplete() {
		// No value binding is checked here, unlike the other getters, so autoComplete only takes
		// values set directly or restored from state.
		return this.autoComplete;
	}

	/**
	 * Seta autoComplete valor.
	 * 
	 * @param autoComplete
	 *            O autoComplete a ser setado
	 */
	public void setAutoComplete(final String autoComplete) {
		this.autoComplete = autoComplete;
	}
}
