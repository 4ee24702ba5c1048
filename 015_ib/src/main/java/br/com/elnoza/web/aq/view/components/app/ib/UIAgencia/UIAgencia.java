/*
 * JSF input component whose constructor installs UIAgenciaConverter, a default UIAgenciaValidator
 * and the renderer type, then keeps about thirty display attributes: sizes, max lengths, labels,
 * titles, CSS classes, script event handlers and boolean flags. Each getter except getAutoComplete
 * first looks for a value binding named after the attribute, evaluates it against the current
 * FacesContext and caches the result in the field, so bound values take precedence over setter
 * values. saveState packs the superclass state plus every attribute into one fixed-index array,
 * and restoreState must read the same indexes back in the same order.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIAgencia extends UIComponentBaseBradesco{

	/**
	 * Renderer type given to setRendererType; JSF picks the renderer from this type together with
	 * the family returned by getFamily.
	 */
	private static final String RTYPE = "UIAgenciaIBRenderer";
	private static final String CTYPE = "UIAgenciaIB";
	/**
	 * Same text as CTYPE; it is returned as the component family.
	 */
	private static final String FNAME = "UIAgenciaIB";
	/**
	 * Defaults to TRUE, unlike the other flags here, which default to FALSE; a binding named
	 * "required" replaces it once getRequired runs.
	 */
	private Boolean required = Boolean.TRUE;
	private String sizeAgencia = null;
	private String maxlengthAgencia = null;
	private String labelAgencia = null;
	private String titleLabelAgencia = null;
	private String titleAgencia = null;
	private String titleDc = null;
	private String sizeDc = null;
	private String maxlengthDc = null;
	/**
	 * The renderDc and renderSeparator flags start off FALSE until set or bound.
	 */
	private Boolean renderDc = Boolean.FALSE;
	private Boolean renderSeparator = Boolean.FALSE;
	//MODEL
	private Boolean readOnly = Boolean.FALSE;
	private Boolean disabled = Boolean.FALSE;
	//EVENT
	private String onkeyup = null;
	private String onkeypress = null;
	private String onchange = null;
	private String onclick = null;
	//DHTML
	private String onblur = null;
	private String onkeydown = null;
	private String ondblclick = null;
	//GERAL
	private String tabindex = null;
	//CSS
	private String styleClassLabel = null;
	private String styleClassAgencia = null;
	private String styleClassDc = null;	
	private Boolean onlyNumber = Boolean.FALSE;
	private Boolean autoTab = Boolean.FALSE;
	/**
	 * The only attribute with no value binding lookup in its getter.
	 */
	private String autoComplete = null;
	
	/**
	 * Passes CTYPE to the superclass constructor, then sets the converter, the renderer type and a
	 * validator, so every new instance gets all three.
	 */
	public UIAgencia(){
		super(CTYPE);
		// Lets the submitted text become an AgenciaDataType before validation and turns it back
		// into text when rendering.
		setConverter(new UIAgenciaConverter());
		setRendererType(RTYPE);
		//Adicionando o Validator default
		addValidator(new UIAgenciaValidator());
	}
	
	@Override
	public String getFamily(){
		return FNAME;
	}
	
	@Override
	public Object saveState(FacesContext context) {
		// Thirty-one slots: index 0 holds the superclass state and indexes 1 to 30 hold the
		// attributes. Adding an attribute means growing the array and adding the same index to
		// restoreState.
		Object values[] = new Object[31];
		// The superclass state is stored first so restoreState can hand it back before the
		// subclass fields are read.
		values[0] = super.saveState(context);
		values[1] = required;
		// styleClass, classPrefix and justPrefixClass are not declared in this class, so they are
		// inherited fields saved here at indexes 2, 12 and 13.
		values[2] = styleClass;
		values[3] = sizeAgencia;
		values[4] = maxlengthAgencia;
		values[5] = labelAgencia;
		values[6] = sizeDc;
		values[7] = maxlengthDc;
		values[8] = renderDc;		
		values[9] = titleLabelAgencia;
		values[10] = titleAgencia;		
		values[11] = titleDc;		
		values[12] = classPrefix;
		values[13] = justPrefixClass;		
		values[14] = readOnly;
		values[15] = disabled;				
		values[16] = onkeyup;
		// onblur sits at index 17 even though it is declared after the event fields; the index
		// order only needs to match restoreState, not the field order.
		values[17] = onblur;		
		values[18] = onchange;
		values[19] = onclick;
		values[20] = ondblclick;		
		values[21] = onkeydown;
		values[22] = onkeypress;
		values[23] = tabindex;
		values[24] = styleClassLabel;
		values[25] = styleClassAgencia;
		values[26] = styleClassDc;
		values[27] = renderSeparator;
		values[28] = onlyNumber;
		values[29] = autoTab;
		values[30] = autoComplete;
		// Saves raw field values, not evaluated bindings. A bound attribute holds its bound value
		// only if its getter ran earlier in the request.
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object object) {
		// Assumes the array built by saveState. Any shift in index order puts values in the wrong
		// fields or throws ClassCastException on the casts below.
		Object[] values = (Object[])object;
		super.restoreState(context, values[0]);
		// A mismatched index between the two methods would surface here as a ClassCastException,
		// for example a String found where a Boolean is expected.
		required = (Boolean)values[1];
		styleClass = (String)values[2];
		sizeAgencia = (String)values[3];
		maxlengthAgencia = (String)values[4];
		labelAgencia = (String)values[5];
		sizeDc = (String)values[6];
		maxlengthDc = (String)values[7];
		renderDc = (Boolean)values[8];
		titleLabelAgencia = (String)values[9];
		titleAgencia = (String)values[10];
		titleDc = (String)values[11];		
		classPrefix = (String)values[12];
		justPrefixClass = (Boolean)values[13];
		readOnly = (Boolean)values[14];
		disabled = (Boolean)values[15];
		onkeyup = (String)values[16];
		onblur = (String)values[17];
		onchange =  (String)values[18];
		onclick = (String)values[19];
		ondblclick = (String)values[20];
		onkeydown = (String)values[21];
		onkeypress = (String)values[22];
		tabindex = (String)values[23];
		styleClassLabel = (String)values[24];
		styleClassAgencia = (String)values[25];
		styleClassDc = (String)values[26];
		renderSeparator = (Boolean)values[27];
		onlyNumber = (Boolean)values[28];
		autoTab = (Boolean)values[29];
		autoComplete = (String)values[30];
	}	
	
	/**
	 * The pattern shared by the getters: if a binding exists, its value is cached into the field,
	 * overwriting what the setter stored. For example, a binding that evaluates to false returns
	 * FALSE and leaves the field FALSE. A binding that evaluates to null sets the field to null,
	 * which drops the TRUE default. A non-Boolean result throws ClassCastException.
	 */
	public Boolean getRequired() {
		ValueBinding vb = getValueBinding("required");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			required = (Boolean) value;
		}
		return required;
	}

	/**
	 * Has no lasting effect while a "required" binding exists, because the next getRequired call
	 * overwrites the field.
	 */
	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * Sizes and max lengths are kept as strings; nothing here checks that they are numeric.
	 */
	public String getSizeAgencia() {
		ValueBinding vb = getValueBinding("sizeAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			sizeAgencia = (String) value;
		}
		return sizeAgencia;
	}

	public void setSizeAgencia(String sizeAgencia) {
		this.sizeAgencia = sizeAgencia;
	}

	public String getMaxlengthAgencia() {
		ValueBinding vb = getValueBinding("maxlengthAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			maxlengthAgencia = (String) value;
		}
		return maxlengthAgencia;
	}

	public void setMaxlengthAgencia(String maxlengthAgencia) {
		this.maxlengthAgencia = maxlengthAgencia;
	}

	public String getLabelAgencia() {
		ValueBinding vb = getValueBinding("labelAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			labelAgencia = (String) value;
		}
		return labelAgencia;
	}

	public void setLabelAgencia(String labelAgencia) {
		this.labelAgencia = labelAgencia;
	}

	public String getTitleLabelAgencia() {
		ValueBinding vb = getValueBinding("titleLabelAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			titleLabelAgencia = (String) value;
		}
		return titleLabelAgencia;
	}

	public void setTitleLabelAgencia(String titleLabelAgencia) {
		this.titleLabelAgencia = titleLabelAgencia;
	}
	
	public String getTitleAgencia() {
		ValueBinding vb = getValueBinding("titleAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			titleAgencia = (String) value;
		}
		return titleAgencia;
	}
	
	public void setTitleAgencia(String titleAgencia) {
		this.titleAgencia = titleAgencia;
	}

	public String getTitleDc() {
		ValueBinding vb = getValueBinding("titleDc");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			titleDc = (String) value;
		}
		return titleDc;
	}

	public void setTitleDc(String titleDc) {
		this.titleDc = titleDc;
	}
	
	public String getSizeDc() {
		ValueBinding vb = getValueBinding("sizeDc");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			sizeDc = (String) value;
		}
		return sizeDc;
	}

	public void setSizeDc(String sizeDc) {
		this.sizeDc = sizeDc;
	}

	public String getMaxlengthDc() {
		ValueBinding vb = getValueBinding("maxlengthDc");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			maxlengthDc = (String) value;
		}
		return maxlengthDc;
	}

	public void setMaxlengthDc(String maxlengthDc) {
		this.maxlengthDc = maxlengthDc;
	}

	/**
	 * Once a binding named "renderDc" exists, its value replaces the FALSE default on each call.
	 */
	public Boolean getRenderDc() {
		ValueBinding vb = getValueBinding("renderDc");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			renderDc = (Boolean) value;
		}
		return renderDc;
	}

	public void setRenderDc(Boolean renderDc) {
		this.renderDc = renderDc;
	}	
	
	public Boolean getReadOnly() {
		ValueBinding vb = getValueBinding("readOnly");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			readOnly = (Boolean) value;
		}
		return readOnly;
	}

	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * readOnly and disabled follow the same binding-first rule; their FALSE defaults hold only
	 * while unbound and unset.
	 */
	public Boolean getDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			disabled = (Boolean) value;
		}
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	
	/**
	 * Event attributes are stored as opaque script text and returned unchanged, using the same
	 * binding lookup as the other getters.
	 */
	public String getOnkeyup() {
		ValueBinding vb = getValueBinding("onkeyup");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onkeyup = (String) value;
		}
		return onkeyup;
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnkeypress() {
		ValueBinding vb = getValueBinding("onkeypress");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onkeypress = (String) value;
		}
		return onkeypress;
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public String getOnchange() {
		ValueBinding vb = getValueBinding("onchange");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onchange = (String) value;
		}
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnclick() {
		ValueBinding vb = getValueBinding("onclick");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onclick = (String) value;
		}
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	
	public String getOnblur() {
		ValueBinding vb = getValueBinding("onblur");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onblur = (String) value;
		}
		return onblur;
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnkeydown() {
		ValueBinding vb = getValueBinding("onkeydown");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onkeydown = (String) value;
		}
		return onkeydown;
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOndblclick() {
		ValueBinding vb = getValueBinding("ondblclick");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			ondblclick = (String) value;
		}
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	/**
	 * Kept as a String with no range or format check.
	 */
	public String getTabindex() {
		ValueBinding vb = getValueBinding("tabindex");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			tabindex = (String) value;
		}
		return tabindex;
	}

	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}

	
	public String getStyleClassLabel() {
		ValueBinding vb = getValueBinding("styleClassLabel");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			styleClassLabel = (String) value;
		}
		return styleClassLabel;
	}

	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}

	public String getStyleClassAgencia() {
		ValueBinding vb = getValueBinding("styleClassAgencia");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			styleClassAgencia = (String) value;
		}
		return styleClassAgencia;
	}

	public void setStyleClassAgencia(String styleClassAgencia) {
		this.styleClassAgencia = styleClassAgencia;
	}

	public String getStyleClassDc() {
		ValueBinding vb = getValueBinding("styleClassDc");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			styleClassDc = (String) value;
		}
		return styleClassDc;
	}

	public void setStyleClassDc(String styleClassDc) {
		this.styleClassDc = styleClassDc;
	}

	public Boolean getRenderSeparator() {
		ValueBinding vb = getValueBinding("renderSeparator");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			renderSeparator = (Boolean) value;
		}
		return renderSeparator;
	}

	public void setRenderSeparator(Boolean renderSeparator) {
		this.renderSeparator = renderSeparator;
	}

	/**
	 * The onlyNumber and autoTab flags use the same binding lookup as the others, so a null
	 * binding result replaces their FALSE defaults with null.
	 */
	public Boolean getOnlyNumber() {
		ValueBinding vb = getValueBinding("onlyNumber");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			onlyNumber = (Boolean) value;
		}
		return onlyNumber;
	}

	public void setOnlyNumber(Boolean onlyNumber) {
		this.onlyNumber = onlyNumber;
	}

	public Boolean getAutoTab() {
		ValueBinding vb = getValueBinding("autoTab");
		if (vb != null){
			Object value = vb.getValue(getFacesContext());
			autoTab = (Boolean) value;
		}
		return autoTab;
	}

	public void setAutoTab(Boolean autoTab) {
		this.autoTab = autoTab;
	}

	/**
	 * Returns the stored field directly, so an autoComplete expression is never evaluated through
	 * a value binding here.
	 */
	public String getAutoComplete() {
		return autoComplete;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
	
	
	
}
