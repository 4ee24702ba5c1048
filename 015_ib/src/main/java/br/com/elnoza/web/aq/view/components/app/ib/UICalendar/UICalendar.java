/*
 * A JSF date-input component whose value is a java.util.Date and whose many attributes are passed
 * to its renderer: input event scripts, date limits, validation settings, alt texts and flags.
 * Most getters first look for a value binding of the same name; if there is one, they evaluate it
 * and cache the result in the field, and the rest return only the stored field. saveState writes
 * every field into a 31-slot array after the parent state, and restoreState reads it back by the
 * same positions. getValidationMap gathers the client id and date limits into a map describing the
 * day, month and year fields.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;
import br.com.elnoza.web.aq.view.components.base.interfaces.common.ICalendar;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICalendar extends UIComponentBaseBradesco 
                        implements ICalendar {

	/**
	 * The no-argument constructor passes COMPONENT_TYPE to the parent as the component name, and
	 * getFamily returns the family constant.
	 */
	public static final String COMPONENT_TYPE = "UICalendarIB";
	public static final String COMPONENT_FAMILY = "UICalendarIB";
	public static final String RENDERER_TYPE = "UICalendarRenderer";
	public static final String RENDERER_PRIVATE_TYPE = "UICalendarPrivateRenderer";
	
	/**
	 * This is the stored value; getValue replaces it with the bound value whenever a "value"
	 * binding exists.
	 */
	private Date value = null;
	/**
	 * readOnly, disabled, disableInputFields, ignorarDia and useClientCurrentDate start as FALSE
	 * and stopOnValidationError as TRUE. The other Boolean fields start null, so callers of those
	 * getters must handle null.
	 */
	private Boolean readOnly = false;
	private Boolean disabled = false;
	
	private String footerText = null;
	private Boolean disableInputFields = Boolean.FALSE;
	
	private String onInputChange = null;
	private String onInputBlur = null;
	private String onInputKeypress = null;
	private String onInputKeydown = null;
	private String onInputKeyup = null;

	private Boolean ignorarDia = false;
	private String dtInicio = null;
	private String dtFim = null;
	private String enableServerValidations = null;
	private String clientValidationLevel = null;
	private Boolean synchronizeCalendar = null;
	private Boolean disableAutoOpening = null;
	private String currentDate = null;
	private String titulo = null;
	private String alt = null;
	private String altDia = null;
	private String altMes = null;
	private String altAno = null;
	private String tabindex = null;
	
	private String onDateSelected = null;
	private String onFieldFilled = null;
  private Boolean stopOnValidationError = true; 
  private Object onFieldFilledParameters = null;
	
	private Boolean useClientCurrentDate = false;
	
	private String autoComplete = null;
	
	
	/**
	 * Registers under COMPONENT_TYPE, selects the RENDERER_TYPE renderer and installs a
	 * UICalendarConverter to map between dd/MM/yyyy text and Date.
	 */
	public UICalendar(){
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);

		UICalendarConverter conv = new UICalendarConverter();
		setConverter(conv);
	}
	
	/**
	 * Lets the caller choose the component name. Unlike the default constructor, it installs no
	 * converter, so one has to be set separately if text-to-Date conversion is needed.
	 */
	public UICalendar(String componentName){
		super(componentName);
		setRendererType(RENDERER_TYPE);
	}	
	
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	/**
	 * The bound value is cast to Date, so a binding that yields another type throws
	 * ClassCastException. The evaluated value is kept in the field, and that field is what
	 * saveState later writes.
	 */
	public Object getValue() {
		ValueBinding vb = this.getValueBinding("value");
		if (vb != null) {
			value = (Date) vb.getValue(this.getFacesContext());
		}
		return value;
	}

	/**
	 * A later getValue still prefers an existing "value" binding over what is set here.
	 */
	public void setValue(Date value) {
		this.value = value;
	}

	/**
	 * Same pattern as getValue: a bound expression wins and its result overwrites the field. A
	 * binding that evaluates to null returns null, not the false default.
	 */
	public Boolean getReadOnly() {
		ValueBinding vb = this.getValueBinding("readOnly");
		if (vb != null) {
			readOnly = (Boolean) vb.getValue(this.getFacesContext());
		}
		return readOnly;
	}

	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}

	public Boolean getDisabled() {
	ValueBinding vb = this.getValueBinding("disabled");
		if (vb != null) {
			disabled = (Boolean) vb.getValue(this.getFacesContext());
		}
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}
	
	public String getFooterText() {
		ValueBinding vb = this.getValueBinding("footerText");
		if (vb != null) {
			footerText = (String) vb.getValue(this.getFacesContext());
		}
		return footerText;
	}
	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}
	
	public Boolean getDisableInputFields() {
		ValueBinding vb = this.getValueBinding("disableInputFields");
		if (vb != null) {
			disableInputFields =  (Boolean) vb.getValue(this.getFacesContext());
		}
		return disableInputFields;
	}
	public void setDisableInputFields(Boolean disableInputFields) {
		this.disableInputFields = disableInputFields;
	}
	
	/**
	 * Each of the five onInput* getters evaluates its own binding name. saveState stores them in
	 * the order change, blur, keypress, keyup, keydown, which differs from the field order, so any
	 * edit must follow the array positions.
	 */
	public String getOnInputBlur() {
		ValueBinding vb = this.getValueBinding("onInputBlur");
		if (vb != null) {
			onInputBlur = (String) vb.getValue(this.getFacesContext());
		}
		return onInputBlur;
	}
	public void setOnInputBlur(String onInputBlur) {
		this.onInputBlur = onInputBlur;
	}
	
	public String getOnInputChange() {
		ValueBinding vb = this.getValueBinding("onInputChange");
		if (vb != null) {
			onInputChange = (String) vb.getValue(this.getFacesContext());
		}
		return onInputChange;
	}
	public void setOnInputChange(String onInputChange) {
		this.onInputChange = onInputChange;
	}
	
	public String getOnInputKeydown() {
		ValueBinding vb = this.getValueBinding("onInputKeydown");
		if (vb != null) {
			onInputKeydown = (String) vb.getValue(this.getFacesContext());
		}
		return onInputKeydown;
	}
	public void setOnInputKeydown(String onInputKeydown) {
		this.onInputKeydown = onInputKeydown;
	}
	
	public String getOnInputKeypress() {
		ValueBinding vb = this.getValueBinding("onInputKeypress");
		if (vb != null) {
			onInputKeypress = (String) vb.getValue(this.getFacesContext());
		}
		return onInputKeypress;
	}
	public void setOnInputKeypress(String onInputKeypress) {
		this.onInputKeypress = onInputKeypress;
	}
	
	public String getOnInputKeyup() {
		ValueBinding vb = this.getValueBinding("onInputKeyup");
		if (vb != null) {
			onInputKeyup = (String) vb.getValue(this.getFacesContext());
		}
		return onInputKeyup;
	}
	public void setOnInputKeyup(String onInputKeyup) {
		this.onInputKeyup = onInputKeyup;
	}

	/**
	 * This value feeds isMonthOnly in getValidationMap.
	 */
	public Boolean getIgnorarDia() {
		ValueBinding vb = this.getValueBinding("ignorarDia");
		if (vb != null)
			ignorarDia = (Boolean) vb.getValue(this.getFacesContext());
		return ignorarDia;
	}
	public void setIgnorarDia(Boolean ignorarDia) {
		this.ignorarDia = ignorarDia;
	}

	/**
	 * dtInicio and dtFim are plain strings, not Dates. getValidationMap passes them unchanged as
	 * startLimit and endLimit, and nothing in this class parses or compares them.
	 */
	public String getDtInicio() {
		ValueBinding vb = this.getValueBinding("dtInicio");
		if (vb != null)
			dtInicio = (String) vb.getValue(this.getFacesContext());
		return dtInicio;
	}
	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	public String getDtFim() {
		ValueBinding vb = this.getValueBinding("dtFim");
		if (vb != null)
			dtFim = (String) vb.getValue(this.getFacesContext());
		return dtFim;
	}
	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}

	/**
	 * Stored and returned as given; nothing in this class interprets the string.
	 */
	public String getEnableServerValidations() {
		ValueBinding vb = this.getValueBinding("enableServerValidations");
		if (vb != null)
			enableServerValidations = (String) vb.getValue(this.getFacesContext());
		return enableServerValidations;
	}
	public void setEnableServerValidations(String enableServerValidations) {
		this.enableServerValidations = enableServerValidations;
	}

	public String getClientValidationLevel() {
		ValueBinding vb = this.getValueBinding("clientValidationLevel");
		if (vb != null)
			clientValidationLevel = (String) vb.getValue(this.getFacesContext());
		return clientValidationLevel;
	}
	public void setClientValidationLevel(String clientValidationLevel) {
		this.clientValidationLevel = clientValidationLevel;
	}

	public Boolean getSynchronizeCalendar() {
		ValueBinding vb = this.getValueBinding("synchronizeCalendar");
		if (vb != null)
			synchronizeCalendar = (Boolean) vb.getValue(this.getFacesContext());
		return synchronizeCalendar;
	}
	public void setSynchronizeCalendar(Boolean synchronizeCalendar) {
		this.synchronizeCalendar = synchronizeCalendar;
	}
	
	public Boolean getDisableAutoOpening() {
		ValueBinding vb = this.getValueBinding("disableAutoOpening");
		if (vb != null)
			disableAutoOpening = (Boolean) vb.getValue(this.getFacesContext());
		return disableAutoOpening;
	}
	public void setDisableAutoOpening(Boolean disableAutoOpening) {
		this.disableAutoOpening = disableAutoOpening;
	}	
	
	/**
	 * Kept as a string, like the date limits, and never compared with the Date value in this
	 * class.
	 */
	public String getCurrentDate() {
		ValueBinding vb = this.getValueBinding("currentDate");
		if (vb != null)
			currentDate = (String) vb.getValue(this.getFacesContext());
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getTitulo() {
		ValueBinding vb = this.getValueBinding("titulo");
		if (vb != null)
			titulo = (String) vb.getValue(this.getFacesContext());
		return this.titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	/**
	 * alt and the three per-field alt strings are saved as alt, altAno, altDia, altMes in slots 16
	 * to 19, again not in field order.
	 */
	public String getAlt() {
		ValueBinding vb = this.getValueBinding("alt");
		if (vb != null)
			alt = (String) vb.getValue(this.getFacesContext());
		return this.alt;
	}
	public void setAlt(String alt) {
		this.alt = alt;
	}
	public String getAltDia() {
		ValueBinding vb = this.getValueBinding("altDia");
		if (vb != null)
			altDia = (String) vb.getValue(this.getFacesContext());
		return this.altDia;
	}
	public void setAltDia(String altDia) {
		this.altDia = altDia;
	}
	public String getAltMes() {
		ValueBinding vb = this.getValueBinding("altMes");
		if (vb != null)
			altMes = (String) vb.getValue(this.getFacesContext());
		return this.altMes;
	}
	public void setAltMes(String altMes) {
		this.altMes = altMes;
	}
	public String getAltAno() {
		ValueBinding vb = this.getValueBinding("altAno");
		if (vb != null)
			altAno = (String) vb.getValue(this.getFacesContext());
		return this.altAno;
	}
	public void setAltAno(String altAno) {
		this.altAno = altAno;
	}
	
	/**
	 * tabindex, like onDateSelected, onFieldFilled, stopOnValidationError, useClientCurrentDate
	 * and autoComplete, is read from the field alone. These getters never evaluate a value binding
	 * of their name.
	 */
	public String getTabindex() {
		return this.tabindex;
	}
	public void setTabindex(String value) {
		this.tabindex = value;
	}
	
	public String getOnDateSelected() {
		return onDateSelected;
	}
	public void setOnDateSelected(String onDateSelected) {
		this.onDateSelected = onDateSelected;
	}
	
	public String getOnFieldFilled() {
		return onFieldFilled;
	}
	public void setOnFieldFilled(String onFieldFilled) {
		this.onFieldFilled = onFieldFilled;
	}
	
	public Boolean getStopOnValidationError(){
		return stopOnValidationError;
	}
	public void setStopOnValidationError(Boolean stopOnValidationError){
		this.stopOnValidationError = stopOnValidationError;
	}
	
	/**
	 * Unlike the plain getters around it, this one checks for an "onFieldFilledParameters" binding
	 * and caches the result in the field.
	 */
	public Object getOnFieldFilledParameters(){
        ValueBinding vb = this.getValueBinding("onFieldFilledParameters");
        if(vb != null) {
            // The bound value is kept as is, matching the Object-typed field and getter.
            onFieldFilledParameters = vb.getValue(getFacesContext());
        }
        
		return onFieldFilledParameters;
	}
	public void setOnFieldFilledParameters(Object onFieldFilledParameters){
		this.onFieldFilledParameters = onFieldFilledParameters;
	}
	
	public Boolean getUseClientCurrentDate(){
		return this.useClientCurrentDate;
	}
	public void setUseClientCurrentDate(Boolean useClientCurrentDate){
		this.useClientCurrentDate = useClientCurrentDate;
	}
	
	public String getAutoComplete() {
		return autoComplete;
	}
	public void setAutoComplete(String value) {
		this.autoComplete = value;
	}
	
	/**
	 * The array length is fixed at 31: slot 0 holds the parent state and slots 1 to 30 hold one
	 * field each. restoreState reads the same indices with a cast per slot, so adding a field
	 * means growing the array and using the same index on both sides. A mismatch shifts values
	 * into the wrong fields or fails a cast. Bound values appear here only if a getter has already
	 * cached them in the field.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[31];
		values[0] = super.saveState(context);
		values[1] = this.value;
		values[2] = this.readOnly;
		values[3] = this.disabled;
		values[4] = this.onInputChange;
		values[5] = this.onInputBlur;
		values[6] = this.onInputKeypress;
		values[7] = this.onInputKeyup;
		values[8] = this.onInputKeydown;
		values[9] = this.ignorarDia;
		values[10] = this.dtInicio;
		values[11] = this.dtFim;
		values[12] = this.enableServerValidations;
		values[13] = this.clientValidationLevel;
		values[14] = this.synchronizeCalendar;
		values[15] = this.disableAutoOpening;
		values[16] = this.alt;
		values[17] = this.altAno;
		values[18] = this.altDia;
		values[19] = this.altMes;
		values[20] = this.currentDate;
		values[21] = this.titulo;
		values[22] = this.footerText;
		values[23] = this.disableInputFields;
		values[24] = this.tabindex;
		values[25] = this.onDateSelected;
		values[26] = this.onFieldFilled;
		values[27] = this.stopOnValidationError;
		values[28] = this.onFieldFilledParameters;
		values[29] = this.useClientCurrentDate;
		values[30] = this.autoComplete;
		
		return values;
	}

	/**
	 * Expects exactly the array saveState produced; a different length or order throws
	 * ArrayIndexOutOfBoundsException or ClassCastException. Slot 28 is assigned without a cast
	 * because the field is typed Object.
	 */
	public void restoreState(FacesContext context, Object object) {
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		this.value = (Date)values[1];
		this.readOnly = (Boolean)values[2];
		this.disabled = (Boolean)values[3];
		this.onInputChange = (String)values[4];
		this.onInputBlur = (String)values[5];
		this.onInputKeypress = (String)values[6];
		this.onInputKeyup = (String)values[7];
		this.onInputKeydown = (String)values[8];
		this.ignorarDia = (Boolean)values[9];
		this.dtInicio = (String)values[10]; 
		this.dtFim = (String)values[11]; 
		this.enableServerValidations = (String)values[12];
		this.clientValidationLevel = (String)values[13];
		this.synchronizeCalendar = (Boolean)values[14];
		this.disableAutoOpening = (Boolean)values[15];
		this.alt = (String)values[16];
		this.altAno = (String)values[17];
		this.altDia = (String)values[18];
		this.altMes = (String)values[19];
		this.currentDate = (String)values[20];		
		this.titulo = (String)values[21];
		this.footerText = (String)values[22];
		this.disableInputFields = (Boolean)values[23];
		this.tabindex = (String)values[24];
		this.onDateSelected = (String)values[25];
		this.onFieldFilled = (String)values[26];
		this.stopOnValidationError = (Boolean)values[27];
		this.onFieldFilledParameters = values[28];
		this.useClientCurrentDate = (Boolean)values[29];
		this.autoComplete = (String)values[30];
	}
	
	/**
	 * Builds a new map on every call from the client id and the bound-or-stored getters. With a
	 * client id such as form:nasc, dayField is form:nascDia, monthField is form:nascMes, yearField
	 * is form:nascAno, and hiddenField is form:nasc itself. These names only match inputs whose
	 * ids are the client id plus those suffixes.
	 */
	public Map<String, Object> getValidationMap() {
    String id = getClientId(FacesContext.getCurrentInstance());
		Map<String, Object> validationMap = new HashMap<String, Object>();
    validationMap.put("calendarId", id);
		validationMap.put("calendarType", "calendar");
		validationMap.put("startLimit", getDtInicio());
		validationMap.put("endLimit", getDtFim());
		// isMonthOnly may be null if a bound ignorarDia evaluates to null.
		validationMap.put("isMonthOnly", getIgnorarDia());
		validationMap.put("dayField", id+"Dia");
		validationMap.put("monthField", id+"Mes");
		validationMap.put("yearField", id+"Ano");
		validationMap.put("hiddenField", id);
		return validationMap;
	}
}
