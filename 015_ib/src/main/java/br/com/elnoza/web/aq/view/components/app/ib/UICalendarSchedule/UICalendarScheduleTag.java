/*
 * Carries a JSP tag's string attributes onto a UICalendarSchedule component. The attribute setters
 * only store the raw strings the page supplies. setProperties runs after the parent's own setup
 * and pushes each attribute onto the component through typed helpers, choosing string, boolean or
 * integer handling for each one. getRendererType picks the renderer from the environment the
 * parent reports. release resets each stored attribute to null after the parent's release.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarSchedule;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICalendarScheduleTag extends UIComponentTagExtended {
	/**
	 * Every attribute is held as text, including flags and numbers, and stays null until its
	 * setter runs. Conversion happens only when setProperties passes the value to setBoolean or
	 * setInteger.
	 */
	private String value = null;
	private String readOnly = null;
	private String disabled = null;
	private String styleClass = null;
	private String onInputChange = null;
	private String onInputBlur = null;
	private String onInputKeypress = null;
	private String onInputKeydown = null;
	private String onInputKeyup = null;
	private String scheduleForLabel = null;
	private String todayLabel = null;
	private String disableInputFields = null;
	private String classPrefix = null;
	private String justPrefixClass = null;
	private String footerText = null;
	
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
    private String currentDate = null;
    private String useClientCurrentDate = null;
    private String tabindex = null;
    private String onDateSelected = null;
    private String titleToday = null;
	private String titleSchedule = null;
	private String onFieldFilled = null;
	private String stopOnValidationError = null;
	private String optionChosen = null;
	private String onFieldFilledParameters = null;
	private String autoComplete = null;

	/**
	 * Returns the component's own type constant, which makes the tag build a UICalendarSchedule
	 * rather than a plain UICalendar.
	 */
	public String getComponentType() {
		return UICalendarSchedule.COMPONENT_TYPE;
	}

	public String getRendererType() {
		RendererEnvironment env = getRendererEnvironment();
		
		// Only PRIVATE_BANK selects the private renderer. A NET_EMPRESA page, for example, renders
		// with UICalendarScheduleRenderer, the same renderer INTERNET_BANKING uses.
		switch(env){
		case INTERNET_BANKING:
			return UICalendarSchedule.RENDERER_TYPE;			
		case NET_EMPRESA:
			return UICalendarSchedule.RENDERER_TYPE;
		case PRIVATE_BANK:
			return UICalendarSchedule.RENDERER_PRIVATE_TYPE;			
		}
		
		// Reached for any environment constant the switch does not list, so the default renderer
		// is the fallback.
		return UICalendarSchedule.RENDERER_TYPE;
	}

	/**
	 * Like every setter below it, this one only records the string, and nothing reaches the
	 * component until setProperties runs.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setOnInputChange(String onInputChange) {
		this.onInputChange = onInputChange;
	}

	public void setOnInputBlur(String onInputBlur) {
		this.onInputBlur = onInputBlur;
	}

	public void setOnInputKeypress(String onInputKeypress) {
		this.onInputKeypress = onInputKeypress;
	}

	public void setOnInputKeydown(String onInputKeydown) {
		this.onInputKeydown = onInputKeydown;
	}

	public void setOnInputKeyup(String onInputKeyup) {
		this.onInputKeyup = onInputKeyup;
	}

	public void setDisableInputFields(String disableInputFields) {
		this.disableInputFields = disableInputFields;
	}
	
	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}
	
	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}
	
	public void setScheduleForLabel(String scheduleForLabel) {
		this.scheduleForLabel = scheduleForLabel;
	}

	public void setTodayLabel(String todayLabel) {
		this.todayLabel = todayLabel;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}
	
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}
	
	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}
	
	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}

	public void setAltDia(String altDia) {
		this.altDia = altDia;
	}
	
	public void setAltMes(String altMes) {
		this.altMes = altMes;
	}

	public void setAltAno(String altAno) {
		this.altAno = altAno;
	}

	public void setIgnorarDia(String ignorarDia){
		this.ignorarDia = ignorarDia;
	}
	
	public void setRequired(String required){
		this.required = required;
	}
	public void setEnableServerValidations(String enableServerValidations){
		this.enableServerValidations = enableServerValidations;
	}

	
	public void setCurrentDate(String currentDate){
		this.currentDate = currentDate;
	}
	
	public void setClientValidationLevel(String clientValidationLevel){
		this.clientValidationLevel = clientValidationLevel;
	}
	
	public void setSynchronizeCalendar(String synchronizeCalendar){
		this.synchronizeCalendar = synchronizeCalendar;
	}
	public void setDisableAutoOpening(String disableAutoOpening){
		this.disableAutoOpening = disableAutoOpening;
	}
	public void setTabindex(String value){
		this.tabindex = value;
	}
	
	public void setOnDateSelected(String onDateSelected){
		this.onDateSelected = onDateSelected;
	}
	
	
	public void setTitleToday(String titleToday) {
        this.titleToday = titleToday;
    }
    public void setTitleSchedule(String titleSchedule) {
        this.titleSchedule = titleSchedule;
    }
    
    public void setOnFieldFilled(String onFieldFilled) {
        this.onFieldFilled = onFieldFilled;
    }
    
    public void setStopOnValidationError(String stopOnValidationError) {
    	this.stopOnValidationError = stopOnValidationError;
    }
          
    /**
     * Kept as text here. setProperties converts it with setInteger to match the Integer type the
     * component declares for optionChosen.
     */
    public void setOptionChosen(String optionChosen) {
		this.optionChosen = optionChosen;
	}

    public void setOnFieldFilledParameters(String onFieldFilledParameters){
		this.onFieldFilledParameters = onFieldFilledParameters;
	}
    
    public void setUseClientCurrentDate(String useClientCurrentDate) {
        this.useClientCurrentDate = useClientCurrentDate;
    }
    
    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }
	@Override
	public void release() {
		// The parent's release runs first. Then each attribute is cleared, so no value from one
		// use of this tag instance carries into the next.
		super.release();		
		value = null;
		readOnly = null;
		disabled = null;
		styleClass = null;
		onInputChange = null;
		onInputBlur = null;
		onInputKeypress = null;
		onInputKeyup = null;
		onInputKeydown = null;
		
		todayLabel = null;
		scheduleForLabel = null;
		
		disableInputFields = null;
		classPrefix = null;
		justPrefixClass = null;
		
		footerText = null;
		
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
		currentDate = null;
		tabindex = null;
		onDateSelected = null;
		titleSchedule = null;
		titleToday = null;
		onFieldFilled=null;
		stopOnValidationError=null;
		optionChosen = null;
		onFieldFilledParameters = null;
		useClientCurrentDate=null;
		autoComplete = null;
	}
	
	@Override
	protected void setProperties(UIComponent component) {
		// The parent's properties are applied first. The calls below then set each of this tag's
		// attributes under the component property of the same name.
		super.setProperties(component);
		
		setString(component, "value", value);
		// readOnly and disabled go through setBoolean, so the component receives a flag converted
		// from the page's text rather than the raw string.
		setBoolean(component, "readOnly", readOnly);
		setBoolean(component, "disabled", disabled);
		setString(component, "styleClass", styleClass);
		setString(component, "onInputChange", onInputChange);
		setString(component, "onInputBlur", onInputBlur);
		setString(component, "onInputKeypress", onInputKeypress);
		setString(component, "onInputKeyup", onInputKeyup);
		setString(component, "onInputKeydown", onInputKeydown);
		
		// On the component, both labels are plain fields whose getters return the stored value
		// without checking a binding.
		setString(component, "todayLabel", todayLabel);
		setString(component, "scheduleForLabel", scheduleForLabel);
				
		// disableInputFields and justPrefixClass are flags and use setBoolean. classPrefix, the
		// one between them, stays a string.
		setBoolean(component, "disableInputFields", disableInputFields);
		setString(component, "classPrefix", classPrefix);
		setBoolean(component, "justPrefixClass", justPrefixClass);
				
		setString(component, "footerText", footerText);
		
		setString(component, "titulo", titulo);
		setString(component, "alt", alt);
		setString(component, "dtInicio", dtInicio);
		setString(component, "dtFim", dtFim);
		setString(component, "altDia", altDia);
		setString(component, "altMes", altMes);
		setString(component, "altAno", altAno);
		// ignorarDia and required are both handled as flags, while the date bounds and alt texts
		// above them pass through unchanged as strings.
		setBoolean(component, "ignorarDia", ignorarDia);
		setBoolean(component,"required",required);
		setString(component,"enableServerValidations",enableServerValidations);
		setString(component, "clientValidationLevel", clientValidationLevel);
		setBoolean(component, "synchronizeCalendar", synchronizeCalendar);
		setBoolean(component, "disableAutoOpening", disableAutoOpening);
		setString(component, "currentDate", currentDate);
		setString(component, "tabindex", tabindex);
		setString(component, "onDateSelected", onDateSelected);
		// UICalendarSchedule's getters for these two titles check for a value binding of the same
		// name before falling back to the stored field.
		setString(component, "titleToday", titleToday);
		setString(component, "titleSchedule", titleSchedule);
		setString(component, "onFieldFilled", onFieldFilled);
		setBoolean(component, "stopOnValidationError",stopOnValidationError);
		// This is the only attribute converted with setInteger, matching the Integer field
		// UICalendarSchedule keeps and saves in its state array.
		setInteger(component, "optionChosen", optionChosen);
		setString(component, "onFieldFilledParameters",  onFieldFilledParameters);
		// Like stopOnValidationError, this is treated as a flag, while autoComplete below stays a
		// string.
		setBoolean(component, "useClientCurrentDate",useClientCurrentDate);
		setString(component, "autoComplete", autoComplete);
	}	
	
}
