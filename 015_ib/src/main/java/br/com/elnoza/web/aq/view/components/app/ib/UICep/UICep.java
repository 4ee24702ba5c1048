/*
 * JSF input component for a two-part CEP value (a code and a suffix) that holds the options its
 * renderer reads: labels, titles, sizes, max lengths, tabindex, autocomplete and the user's
 * client-side event handlers. The constructor links every instance to the "UICepRenderer" renderer
 * type, its own UICepConverter and a UICepValidator, so the value moves between decode and encode
 * as a CepDataType. readOnly and disabled can come from value bindings, which are evaluated again
 * on every read. saveState and restoreState carry all the fields across requests in a
 * fixed-position array.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICep;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICep extends UIComponentBaseBradesco implements StateHolder {
	
	/**
	 * The name, type and family share one string, and getFamily and getComponentType return the
	 * last two.
	 */
	public static final String COMPONENT_NAME = "UICep";
	public static final String COMPONENT_TYPE = "UICep";
	public static final String COMPONENT_FAMILY = "UICep";
	public static final String COMPONENT_RENDERER = "UICepRenderer";
	private boolean readOnly = false;
	private boolean disabled = false;
	private String labelCodigo = null;
	private String titleLabelCodigo = null;
	private String titleCodigo = null;
	/**
	 * Sizes and max lengths are kept as strings and written into the HTML as they are; the
	 * renderer supplies 5 for the code and 3 for the suffix when none is set.
	 */
	private String maxlengthCodigo = null;
	private String maxlengthSufixo = null;
	private String sizeCodigo = null;
	private String sizeSufixo = null;
	private String onkeyup = null;
	private String onkeypress = null;
	private String onchange = null;
	private String onclick = null;
	private String onblur = null;
	private String onkeydown = null;
	private String ondblclick = null;
	private String tabindex = null;
	
	private String autoComplete = null;
	
	
	/**
	 * Construtor padrão do componente UICep.
	 */
	public UICep() {
		
		// Each new instance gets its own converter and validator, so the renderer can always call
		// getConverter on a UICep built here.
		super(COMPONENT_NAME);
		this.setRendererType(COMPONENT_RENDERER);
		this.setConverter(new UICepConverter());
		this.addValidator(new UICepValidator());
	}
	
	public String getFamily() {
		
		return COMPONENT_FAMILY;
	}
	
	public String getComponentType() {
		
		return COMPONENT_TYPE;
	}
	
	
	public void setLabelCodigo(String newValue) {
		
		this.labelCodigo = newValue;
	}
	
	
	public void setTitleCodigo(String newValue) {
		
		this.titleCodigo = newValue;
	}
	
	
	public void setTitleLabelCodigo(String newValue) {
		
		this.titleLabelCodigo = newValue;
	}
	
	public Boolean getReadOnly() {
		
		// A "readOnly" binding overrides any value given to the setter and caches the result in
		// the field. The bound expression must give a non-null Boolean, because the result is
		// unboxed into the primitive field.
		ValueBinding vb = this.getValueBinding("readOnly");
		if (vb != null) {
			this.readOnly = (Boolean) vb.getValue(this.getFacesContext());
		}
		return this.readOnly;
	}
	
	public void setReadOnly(Boolean newValue) {
		
		// The argument is unboxed into the primitive field, so it must not be null.
		this.readOnly = newValue;
	}
	
	
	public Boolean getDisabled() {
		
		// Works like getReadOnly: a "disabled" binding, when present, replaces the stored flag on
		// each call.
		ValueBinding vb = this.getValueBinding("disabled");
		if (vb != null) {
			this.disabled = (Boolean) vb.getValue(this.getFacesContext());
		}
		return this.disabled;
	}
	
	public void setDisabled(Boolean disabled) {
		
		this.disabled = disabled;
	}
	
	
	public String getOnkeyup() {
		
		return onkeyup;
	}
	
	public void setOnkeyup(String newValue) {
		
		this.onkeyup = newValue;
	}
	
	public String getLabelCodigo() {
		
		return labelCodigo;
	}
	
	
	public String getTitleLabelCodigo() {
		
		return titleLabelCodigo;
	}
	
	public String getTitleCodigo() {
		
		return titleCodigo;
	}
	
	public String getMaxlengthCodigo() {
		
		return maxlengthCodigo;
	}
	
	public void setMaxlengthCodigo(String newValue) {
		
		this.maxlengthCodigo = newValue;
	}
	
	public String getMaxlengthSufixo() {
		
		return maxlengthSufixo;
	}
	
	public void setMaxlengthSufixo(String newValue) {
		
		this.maxlengthSufixo = newValue;
	}
	
	public String getSizeCodigo() {
		
		return sizeCodigo;
	}
	
	public void setSizeCodigo(String newValue) {
		
		this.sizeCodigo = newValue;
	}
	
	public String getSizeSufixo() {
		
		return sizeSufixo;
	}
	
	public void setSizeSufixo(String newValue) {
		
		this.sizeSufixo = newValue;
	}
	
	
	public String getOnkeypress() {
		
		return onkeypress;
	}
	
	public void setOnkeypress(String newValue) {
		
		this.onkeypress = newValue;
	}
	
	
	public String getOnchange() {
		
		return onchange;
	}
	
	public void setOnchange(String newValue) {
		
		this.onchange = newValue;
	}
	
	
	public String getOnclick() {
		
		return onclick;
	}
	
	public void setOnclick(String newValue) {
		
		this.onclick = newValue;
	}
	
	
	public String getOnblur() {
		
		return onblur;
	}
	
	public void setOnblur(String newValue) {
		
		this.onblur = newValue;
	}
	
	
	public String getOnkeydown() {
		
		return onkeydown;
	}
	
	public void setOnkeydown(String newValue) {
		
		this.onkeydown = newValue;
	}
	
	
	public String getOndblclick() {
		
		return ondblclick;
	}
	
	public void setOndblclick(String newValue) {
		
		this.ondblclick = newValue;
	}
	
	
	public String getTabindex() {
		
		return tabindex;
	}
	
	public void setTabindex(String value) {
		
		this.tabindex = value;
	}
	
	
	public String getAutoComplete() {
		return autoComplete;
	}

	
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
	
	@Override
	public Object saveState(FacesContext context) {
		
		// Slot 0 holds the parent's state and slots 1 to 18 hold this class's fields. The
		// positions must match restoreState exactly, so a new field needs a new slot and the same
		// index in both methods. The two booleans are autoboxed here.
		Object[] values = new Object[19];
		values[0] = super.saveState(context);
		values[1] = sizeSufixo;
		values[2] = readOnly;
		values[3] = disabled;
		values[4] = labelCodigo;
		values[5] = titleLabelCodigo;
		values[6] = titleCodigo;
		values[7] = maxlengthCodigo;
		values[8] = maxlengthSufixo;
		values[9] = onblur;
		values[10] = onchange;
		values[11] = onclick;
		values[12] = ondblclick;
		values[13] = onkeydown;
		values[14] = onkeypress;
		values[15] = sizeCodigo;
		values[16] = onkeyup;
		values[17] = tabindex;
		values[18] = autoComplete;
		return values;
	}
	
	@Override
	public void restoreState(FacesContext context, Object object) {
		
		// Reads the array written by saveState, position by position. The parent state is restored
		// first, and a wrong index would cast one field's value into another.
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		sizeSufixo = (String) values[1];
		readOnly = (Boolean) values[2];
		disabled = (Boolean) values[3];
		labelCodigo = (String) values[4];
		titleLabelCodigo = (String) values[5];
		titleCodigo = (String) values[6];
		maxlengthCodigo = (String) values[7];
		maxlengthSufixo = (String) values[8];
		onblur = (String) values[9];
		onchange = (String) values[10];
		onclick = (String) values[11];
		ondblclick = (String) values[12];
		onkeydown = (String) values[13];
		onkeypress = (String) values[14];
		sizeCodigo = (String) values[15];
		onkeyup = (String) values[16];
		tabindex = (String) values[17];
		autoComplete = (String) values[18];
	}
	
}
