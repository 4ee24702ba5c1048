/*
 * Tag handler for a period calendar component with start and end fields, in the shape of a JSF
 * component tag. The page sets attributes through the setters, which store the raw strings.
 * setProperties then copies every stored string onto the created UIComponent, through either
 * setString or setBoolean depending on the attribute. getComponentType and getRendererType name
 * the component and the renderer to use. release empties every field so the handler can be reused;
 * it must follow setProperties, never come between the setters and it.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Keeps no logic of its own beyond choosing a renderer; each attribute goes from a setter into a
 * field and from there into setProperties.
 */
public class UICalendarPeriodTag extends UIComponentTagExtended {
	/**
	 * All forty attribute fields are Strings and start as null until their setter runs; any
	 * conversion to a typed value happens only in setProperties, through the inherited helper it
	 * picks for each attribute.
	 */
	private String value = null;
	private String readOnly = null;
	private String disabled = null;
	private String styleClass = null;
	/**
	 * The onInput*, onDateSelected* and onFieldFilled fields hold handler text, which
	 * setProperties passes on as strings without looking at it.
	 */
	private String onInputChange = null;	
	private String onInputBlur = null;
	private String onInputKeypress = null;
	private String onInputKeydown = null;
	private String onInputKeyup = null;
	private String labelInicial = null;
	private String labelFinal = null;
	private String disableInputFields = null;
	/**
	 * currentDate is forwarded as a string, while useClientCurrentDate goes through setBoolean in
	 * setProperties.
	 */
	private String currentDate = null;	
	private String useClientCurrentDate = null;
	private String classPrefix = null;
	private String justPrefixClass = null;
	private String tabindex = null;
	private String realTimeVldFnc = null;
	private String footerText = null;
	private String enablePeriodValidation = null;
	private String titulo = null;
	private String alt = null;
	private String dtInicio = null;
	private String dtFim = null;
	private String altDia = null;
	private String altMes = null;
	private String altAno = null;
	private String ignorarDia = null;
	private String required = null;	
	private String enableServerValidations = null;	
	private String clientValidationLevel = null;
	private String synchronizeCalendar = null;	
	private String disableAutoOpening = null;
	private String onDateSelectedBegin = null;
	private String onDateSelectedEnd = null;
	private String onFieldFilled = null;
	private String stopOnValidationError = null;
	private String onFieldFilledParameters = null;	
	private String realTimeVldLevel = null;	
	private String autoComplete = null;
	
	/**
	 * This string is the component type that is created, so it must match the type under which the
	 * UICalendarPeriod component is registered.
	 */
	public String getComponentType(){
		return "UICalendarPeriod";
	}
	
	/**
	 * Picks the renderer from the environment the base class reports: PRIVATE_BANK gives
	 * UICalendarPeriodPrivateRenderer, while INTERNET_BANKING, NET_EMPRESA and any other value
	 * give UICalendarPeriodRenderer.
	 */
	public String getRendererType(){
		RendererEnvironment env = this.getRendererEnvironment();
		
		// The INTERNET_BANKING and NET_EMPRESA cases return the same name as default, so only
		// PRIVATE_BANK changes the outcome; a new environment that needs its own renderer needs a
		// case here.
		switch (env){
		case INTERNET_BANKING:
			return "UICalendarPeriodRenderer";
		case NET_EMPRESA:
			return "UICalendarPeriodRenderer";
		case PRIVATE_BANK:
			return "UICalendarPeriodPrivateRenderer";
		default:
			return "UICalendarPeriodRenderer";
		}
	}
	
	/**
	 * Each setter only stores its attribute text, including an expression string or null; nothing
	 * is checked until setProperties passes the value on.
	 */
	public void setValue(final String value) {
		this.value = value;
	}
	
	public void setReadOnly(final String readOnly) {
		this.readOnly = readOnly;
	}
	
	public void setDisabled(final String disabled) {
		this.disabled = disabled;
	}
	
	public void setStyleClass(final String styleClass) {
		this.styleClass = styleClass;
	}
	
	public void setOnInputBlur(final String onInputBlur) {
		this.onInputBlur = onInputBlur;
	}
	
	public void setOnInputChange(final String onInputChange) {
		this.onInputChange = onInputChange;
	}
	
	public void setOnInputKeydown(final String onInputKeydown) {
		this.onInputKeydown = onInputKeydown;
	}
	
	public void setOnInputKeypress(final String onInputKeypress) {
		this.onInputKeypress = onInputKeypress;
	}
	
	public void setOnInputKeyup(final String onInputKeyup) {
		this.onInputKeyup = onInputKeyup;
	}
	
	public void setLabelFinal(final String labelFinal) {
		this.labelFinal = labelFinal;
	}
	
	public void setLabelInicial(final String labelInicial) {
		this.labelInicial = labelInicial;
	}
	
	public void setRealTimeVldFnc(final String realTimeVldFnc) {
		this.realTimeVldFnc = realTimeVldFnc;
	}
	
	public void setDisableInputFields(final String disableInputFields) {
		this.disableInputFields = disableInputFields;
	}
	
	public void setCurrentDate(final String currentDate) {
		this.currentDate = currentDate;
	}
	
	public void setClassPrefix(final String classPrefix) {
		this.classPrefix = classPrefix;
	}
	
	public void setJustPrefixClass(final String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}
		
	public void setFooterText(final String footerText) {
		this.footerText = footerText;
	}
	
	public void setEnablePeriodValidation(final String enablePeriodValidation) {
		this.enablePeriodValidation = enablePeriodValidation;
	}	
	
	public void setTitulo(final String titulo) {
		this.titulo = titulo;
	}
	
	public void setAlt(final String alt) {
		this.alt = alt;
	}
	
	public void setDtInicio(final String dtInicio) {
		this.dtInicio = dtInicio;
	}
	
	public void setDtFim(final String dtFim) {
		this.dtFim = dtFim;
	}
	
	public void setAltDia(final String altDia) {
		this.altDia = altDia;
	}
	
	public void setAltMes(final String altMes) {
		this.altMes = altMes;
	}
	
	public void setAltAno(final String altAno) {
		this.altAno = altAno;
	}
	
	public void setIgnorarDia(final String ignorarDia) {
		this.ignorarDia = ignorarDia;
	}
	
	public void setRequired(final String required) {
		this.required = required;
	}
	
	public void setEnableServerValidations(final String enableServerValidations) {
		this.enableServerValidations = enableServerValidations;
	}
	
	public void setClientValidationLevel(final String clientValidationLevel) {
		this.clientValidationLevel = clientValidationLevel;
	}
	
	public void setSynchronizeCalendar(final String synchronizeCalendar) {
		this.synchronizeCalendar = synchronizeCalendar;
	}
	
	public void setDisableAutoOpening(final String disableAutoOpening) {
		this.disableAutoOpening = disableAutoOpening;
	}
	
	/**
	 * Unlike the other setters, the parameter is named value, but it is assigned to the tabindex
	 * field, not to the value field.
	 */
	public void setTabindex(final String value) {
		tabindex = value;
	}
	
	public void setOnDateSelectedBegin(final String onDateSelectedBegin) {
		this.onDateSelectedBegin = onDateSelectedBegin;
	}
	
	public void setOnDateSelectedEnd(final String onDateSelectedEnd) {
		this.onDateSelectedEnd = onDateSelectedEnd;
	}
	
	public void setOnFieldFilled(final String onFieldFilled) {
		this.onFieldFilled = onFieldFilled;
	}
	
	public void setStopOnValidationError(final String stopOnValidationError) {
		this.stopOnValidationError = stopOnValidationError;
	}
	
	public void setOnFieldFilledParameters(final String onFieldFilledParameters) {
		this.onFieldFilledParameters = onFieldFilledParameters;
	}
	
	public void setUseClientCurrentDate(final String useClientCurrentDate) {
		this.useClientCurrentDate = useClientCurrentDate;
	}
	
	public void setRealTimeVldLevel(final String realTimeVldLevel) {
		this.realTimeVldLevel = realTimeVldLevel;
	}
	
	public void setAutoComplete(final String autoComplete) {
		this.autoComplete = autoComplete;
	}
	
	/**
	 * The superclass is released first, and then all forty fields go back to null. A handler
	 * reused for a later tag therefore does not pass on attributes that tag left out; a new field
	 * must be added here as well as in setProperties.
	 */
	public void release(){
		super.release();
		
		// These assignments follow neither the declaration order nor the order of setProperties,
		// so check all three lists when adding or removing an attribute.
		value = null;							
		readOnly = null;						
		disabled = null;						
		styleClass = null;							
		onInputChange = null;					
		onInputBlur = null;						
		onInputKeypress = null;					
		onInputKeyup = null;					
		onInputKeydown = null;					
		labelInicial = null;					
		labelFinal = null;						
		disableInputFields = null;				
		currentDate = null;						
		classPrefix = null;						
		justPrefixClass = null;					
		realTimeVldFnc = null;				
		footerText = null;						
		enablePeriodValidation = null;			
		titulo = null;							
		alt = null;								
		dtInicio = null;						
		dtFim = null;							
		altDia = null;							
		altMes = null;							
		altAno = null;							
		ignorarDia = null;						
		required = null;						
		enableServerValidations = null;
		clientValidationLevel = null;
		synchronizeCalendar = null;				
		disableAutoOpening = null;			
		tabindex = null;
		onDateSelectedBegin = null;
		onDateSelectedEnd = null;
		onFieldFilled = null;
		stopOnValidationError = null;
		onFieldFilledParameters = null;
		realTimeVldLevel = null;
		useClientCurrentDate = null;	
		autoComplete = null;
	}
	
	/**
	 * The superclass copies its own attributes first; then each field is written under a key equal
	 * to its name. Eleven go through setBoolean (readOnly, disabled, disableInputFields,
	 * justPrefixClass, enablePeriodValidation, ignorarDia, required, synchronizeCalendar,
	 * disableAutoOpening, stopOnValidationError, useClientCurrentDate), and the other twenty-nine
	 * through setString.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// The key strings are the attribute names the component and renderer read, so renaming a
		// field here without renaming its key keeps the old key, and changing a key breaks the
		// link to what reads it.
		setString(component, "value", value);				
		setBoolean(component, "readOnly", readOnly);		
		setBoolean(component, "disabled", disabled);		
		setString(component, "styleClass", styleClass);			
		setString(component, "onInputChange", onInputChange);			
		setString(component, "onInputBlur", onInputBlur);		
		setString(component, "onInputKeypress", onInputKeypress);		
		setString(component, "onInputKeyup", onInputKeyup);		
		setString(component, "onInputKeydown", onInputKeydown);		
		setString(component, "labelInicial", labelInicial);
		setString(component, "labelFinal", labelFinal);
		// disableInputFields is converted as a boolean even though the field next to it,
		// labelFinal, was forwarded as plain text.
		setBoolean(component, "disableInputFields", disableInputFields);
		setString(component, "currentDate", currentDate);			
		setString(component, "classPrefix", classPrefix);			
		setBoolean(component, "justPrefixClass", justPrefixClass);	
		setString(component, "realTimeVldFnc", realTimeVldFnc);	
		setString(component, "footerText", footerText);			
		setBoolean(component, "enablePeriodValidation", enablePeriodValidation);
		setString(component, "titulo", titulo);					
		setString(component, "alt", alt);							
		setString(component, "dtInicio", dtInicio);				
		setString(component, "dtFim", dtFim);						
		setString(component, "altDia", altDia);					
		setString(component, "altMes", altMes);					
		setString(component, "altAno", altAno);					
		setBoolean(component, "ignorarDia", ignorarDia);			
		setBoolean(component, "required", required);	
		// enableServerValidations is forwarded through setString despite its name, so any reader
		// of this key receives the raw attribute text and not a Boolean.
		setString(component, "enableServerValidations", enableServerValidations);
		setString(component, "clientValidationLevel", clientValidationLevel);
		setBoolean(component, "synchronizeCalendar", synchronizeCalendar);
		setBoolean(component, "disableAutoOpening", disableAutoOpening);
		// tabindex is forwarded as a string; no number check happens here.
		setString(component, "tabindex", tabindex);
		setString(component, "onDateSelectedBegin", onDateSelectedBegin);
		setString(component, "onDateSelectedEnd", onDateSelectedEnd);
		setString(component, "onFieldFilled", onFieldFilled);
		// stopOnValidationError goes through setBoolean, while onFieldFilledParameters just below
		// stays a string.
		setBoolean(component, "stopOnValidationError", stopOnValidationError);
		setString(component, "onFieldFilledParameters", onFieldFilledParameters);
		setString(component, "realTimeVldLevel", realTimeVldLevel);
		setBoolean(component, "useClientCurrentDate", useClientCurrentDate);
		// autoComplete is the last attribute and is forwarded as plain text.
		setString(component, "autoComplete", autoComplete);
	}	
}
