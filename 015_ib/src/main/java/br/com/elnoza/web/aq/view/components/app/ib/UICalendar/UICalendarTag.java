package br.com.elnoza.web.aq.view.components.app.ib.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag do componente UICalendar.
 *
 */
public class UICalendarTag extends UIComponentTagExtended {

	/** A classe do prefixo utilizado. */
	private String classPrefix = null;

	/** A style class. */
	private String styleClass = null;

	/** Se utiliza apenas a classe com o prefixo. */
	private String justPrefixClass = null;

	/** O value. */
	private String value = null;

	/** Se o Calendar está em readOnly. */
	private String readOnly = null;

	/** Se o Calendar está em disabled. */
	private String disabled = null;

	/** The footer text. */
	private String footerText = null;

	/** Set se desabilita os campos de input. */
	private String disableInputFields = null;

	/** O onchange para os campos. */
	private String onInputChange = null;

	/** O onblur para os campos. */
	private String onInputBlur = null;

	/** O onkeypress para os campos. */
	private String onInputKeypress = null;

	/** O onkeydown para os campos. */
	private String onInputKeydown = null;

	/** O onkeyup para os campos. */
	private String onInputKeyup = null;

	/** Ignorar o dia. */
	private String ignorarDia = null;

	/** Intervalo inicial permitido. */
	private String dtInicio = null;

	/** Intervalo final permitido. */
	private String dtFim = null;

	/** Atribui se realizará ou não validações de servidor. */
	private String enableServerValidations = null;

	/** O nível de validações no cliente. */
	private String clientValidationLevel = null;

	/** Sincronizar mecanismo de navegação. */
	private String synchronizeCalendar = null;

	/** Desabilitar a abertura automatica dos periodos. */
	private String disableAutoOpening = null;

	/** Atribui a data a se tomar como data atual. */
	private String currentDate = null;

	/** Set Titulo do componente. */
	private String titulo = null;

	/** Set Texto alternativo do componente. */
	private String alt = null;

	/** Set Texto alternativo do componente do dia. */
	private String altDia = null;

	/** Set Texto alternativo do componente do Mês. */
	private String altMes = null;

	/** Set Texto alternativo do componente do ano. */
	private String altAno = null;

	/** Is required component. */
	private String required = null;

	/** Set Tab Index. */
	private String tabindex = null;

	/** Evento executado ao selecionar uma data. */
	private String onDateSelected = null;

	/** Evento executado ao preencher integralmente qualquer um dos campos. */
	private String onFieldFilled = null;

	/** Se true, nao executa o onFieldFilled em caso de validacao de intervalo com erro. */
	private String stopOnValidationError = null;

	/** Parametros do preencimentoCampos seperados por virgula. */
	private String onFieldFilledParameters = null;

	/** Utiliza data atual do cliente se dentro do intervalo de execução. */
	private String useClientCurrentDate = null;

	/** Set se deseja ou não a opção de auto completar do browser ativada. */
	private String autoComplete = null;

	/**
	 * Get UICalendarIB Component Type.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getComponentType() {
		// This type is the key the JSF application uses to create the component, so it must match
		// the registered component type.
		return "UICalendarIB";
	}

	/**
	 * Get Renderer Type.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getRendererType() {
		// Renderer choice follows the environment of the page; only PRIVATE_BANK gets its own
		// renderer, and every other environment, including any added later, falls through to the
		// default.
		RendererEnvironment env = this.getRendererEnvironment();

		switch (env) {
		case INTERNET_BANKING:
			return "UICalendarRenderer";
		case NET_EMPRESA:
			return "UICalendarRenderer";
		case PRIVATE_BANK:
			return "UICalendarPrivateRenderer";
		default:
			return "UICalendarRenderer";
		}
	}

	/**
	 * Seta o value.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Seta o se o Calendar está em readOnly.
	 * 
	 * @param readOnly
	 *            the new read only
	 */
	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Seta o se o Calendar está em disabled.
	 * 
	 * @param disabled
	 *            the new disabled
	 */
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	/**
	 * Seta o Set o texto do rodapé do componente.
	 * 
	 * @param footerText
	 *            is the footer text
	 */
	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	/**
	 * Seta o Set se desabilita os campos de input.
	 * 
	 * @param disableInputFields
	 *            the new disable input fields
	 */
	public void setDisableInputFields(String disableInputFields) {
		this.disableInputFields = disableInputFields;
	}

	/**
	 * Seta o Style class.
	 * 
	 * @param styleClass
	 *            is the styleClass to set
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Seta o onchange para os campos.
	 * 
	 * @param onInputChange
	 *            the new on input change
	 */
	public void setOnInputChange(String onInputChange) {
		this.onInputChange = onInputChange;
	}

	/**
	 * Seta o onblur para os campos.
	 * 
	 * @param onInputBlur
	 *            the new on input blur
	 */
	public void setOnInputBlur(String onInputBlur) {
		this.onInputBlur = onInputBlur;
	}

	/**
	 * Seta o onkeypress para os campos.
	 * 
	 * @param onInputKeypress
	 *            the new on input keypress
	 */
	public void setOnInputKeypress(String onInputKeypress) {
		this.onInputKeypress = onInputKeypress;
	}

	/**
	 * Seta o onkeydown para os campos.
	 * 
	 * @param onInputKeydown
	 *            the new on input keydown
	 */
	public void setOnInputKeydown(String onInputKeydown) {
		this.onInputKeydown = onInputKeydown;
	}

	/**
	 * Seta o onkeyup para os campos.
	 * 
	 * @param onInputKeyup
	 *            the new on input keyup
	 */
	public void setOnInputKeyup(String onInputKeyup) {
		this.onInputKeyup = onInputKeyup;
	}

	/**
	 * Seta o A classe do prefixo utilizado.
	 * 
	 * @param classPrefix
	 *            is the classPrefix to set
	 */
	public void setClassPrefix(String classPrefix) {
		this.classPrefix = classPrefix;
	}

	/**
	 * Seta o se utiliza apenas a classe com o prefixo.
	 * 
	 * @param justPrefixClass
	 *            is the justPrefixClass to set
	 */
	public void setJustPrefixClass(String justPrefixClass) {
		this.justPrefixClass = justPrefixClass;
	}

	/**
	 * Seta o Ignorar o dia.
	 * 
	 * @param ignorarDia
	 *            the new ignorar dia
	 */
	public void setIgnorarDia(String ignorarDia) {
		this.ignorarDia = ignorarDia;
	}

	/**
	 * Seta o Intervalo inicial permitido.
	 * 
	 * @param dtInicio
	 *            is the dtInicio to set
	 */
	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	/**
	 * Seta o Intervalo final permitido.
	 * 
	 * @param dtFim
	 *            is the dtFim to set
	 */
	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}

	/**
	 * Seta o Atribui se realizará ou não validações de servidor.
	 * 
	 * @param enableServerValidations
	 *            is the enableServerValidations to set
	 */
	public void setEnableServerValidations(String enableServerValidations) {
		this.enableServerValidations = enableServerValidations;
	}

	/**
	 * Seta o Atribui o nível de validações no cliente.
	 * 
	 * @param clientValidationLevel
	 *            is the clientValidationLevel to set
	 * 
	 */
	public void setClientValidationLevel(String clientValidationLevel) {
		this.clientValidationLevel = clientValidationLevel;
	}

	/**
	 * Seta o synchronize Calendar.
	 * 
	 * @param synchronizeCalendar
	 *            the new synchronize calendar
	 */
	public void setSynchronizeCalendar(String synchronizeCalendar) {
		this.synchronizeCalendar = synchronizeCalendar;
	}

	/**
	 * Seta o Desabilitar a abertura automatica dos periodos.
	 * 
	 * @param disableAutoOpening
	 *            the new disable auto opening
	 */
	public void setDisableAutoOpening(String disableAutoOpening) {
		this.disableAutoOpening = disableAutoOpening;
	}

	/**
	 * Seta o Atribui a data a se tomar como data atual.
	 * 
	 * @param currentDate
	 *            the new current date
	 */
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	/**
	 * Seta o Atributo do titulo do componente.
	 * 
	 * @param titulo
	 *            titulo do componente
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Seta texto alternativo do componente.
	 * 
	 * @param alt
	 *            texto alternativo do componente
	 */
	public void setAlt(String alt) {
		this.alt = alt;
	}

	/**
	 * Seta o altDia.
	 * 
	 * @param altDia
	 *            the new alt dia
	 */
	public void setAltDia(String altDia) {
		this.altDia = altDia;
	}

	/**
	 * Seta o altMes.
	 * 
	 * @param altMes
	 *            the new alt mes
	 */
	public void setAltMes(String altMes) {
		this.altMes = altMes;
	}

	/**
	 * Seta o altAno.
	 * 
	 * @param altAno
	 *            the new alt ano
	 */
	public void setAltAno(String altAno) {
		this.altAno = altAno;
	}

	/**
	 * Set required.
	 * 
	 * @param required
	 *            the new required
	 */
	public void setRequired(String required) {
		this.required = required;
	}

	/**
	 * Seta o tab Index.
	 * 
	 * @param value
	 *            the new tabindex
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}

	/**
	 * Seta o Evento executado ao selecionar uma data.
	 * 
	 * @param onDateSelected
	 *            the new on date selected
	 */
	public void setOnDateSelected(String onDateSelected) {
		this.onDateSelected = onDateSelected;
	}

	/**
	 * Seta o Evento executado ao preencher integralmente qualquer um dos campos.
	 * 
	 * @param onFieldFilled
	 *            the new on field filled
	 */
	public void setOnFieldFilled(String onFieldFilled) {
		this.onFieldFilled = onFieldFilled;
	}

	/**
	 * Seta o Se true, nao executa o onFieldFilled em caso de validacao de intervalo com erro.
	 * 
	 * @param stopOnValidationError
	 *            the new stop on validation error
	 */
	public void setStopOnValidationError(String stopOnValidationError) {
		this.stopOnValidationError = stopOnValidationError;
	}

	/**
	 * Seta o Parametros do preencimentoCampos seperados por virgula.
	 * 
	 * @param onFieldFilledParameters
	 *            the new on field filled parameters
	 */
	public void setOnFieldFilledParameters(String onFieldFilledParameters) {
		this.onFieldFilledParameters = onFieldFilledParameters;
	}

	/**
	 * Seta o Utiliza data atual do cliente se dentro do intervalo de execução.
	 * 
	 * @param useClientCurrentDate
	 *            the new use client current date
	 */
	public void setUseClientCurrentDate(String useClientCurrentDate) {
		this.useClientCurrentDate = useClientCurrentDate;
	}

	/**
	 * Seta o Set se deseja ou não a opção de auto completar do browser ativada.
	 * 
	 * @param autoComplete
	 *            the new auto complete
	 */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * Release.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		// Tag handlers can be pooled and reused, so every attribute is reset here; a field left
		// out would leak its value into the next use of this tag.
		super.release();
		this.value = null;
		this.readOnly = null;
		this.disabled = null;
		this.styleClass = null;
		this.onInputChange = null;
		this.onInputBlur = null;
		this.onInputKeypress = null;
		this.onInputKeyup = null;
		this.onInputKeydown = null;
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.ignorarDia = null;
		this.dtInicio = null;
		this.dtFim = null;
		this.enableServerValidations = null;
		this.clientValidationLevel = null;
		this.synchronizeCalendar = null;
		this.disableAutoOpening = null;
		this.currentDate = null;
		this.alt = null;
		this.altAno = null;
		this.altDia = null;
		this.altMes = null;
		this.titulo = null;
		this.footerText = null;
		this.disableInputFields = null;
		this.currentDate = null;
		this.required = null;
		this.tabindex = null;
		this.onDateSelected = null;
		this.onFieldFilled = null;
		this.stopOnValidationError = null;
		this.onFieldFilledParameters = null;
		this.useClientCurrentDate = null;
		this.autoComplete = null;
	}

	/**
	 * Set Properties.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void setProperties(UIComponent component) {
		// Attributes are pushed in the order written, after the base class has set its own.
		super.setProperties(component);
		// An attribute whose tag field is still null after release was never set on this use of
		// the tag.
		setString(component, "value", this.value);
		// Flags go through setBoolean and the rest through setString, so a new attribute must pick
		// the helper that matches the component property it feeds.
		setBoolean(component, "readOnly", this.readOnly);
		setBoolean(component, "disabled", this.disabled);
		setString(component, "styleClass", this.styleClass);
		setString(component, "onInputChange", this.onInputChange);
		setString(component, "onInputBlur", this.onInputBlur);
		setString(component, "onInputKeypress", this.onInputKeypress);
		setString(component, "onInputKeyup", this.onInputKeyup);
		setString(component, "onInputKeydown", this.onInputKeydown);
		setString(component, "classPrefix", this.classPrefix);
		setBoolean(component, "justPrefixClass", this.justPrefixClass);
		setBoolean(component, "ignorarDia", this.ignorarDia);
		setString(component, "dtInicio", this.dtInicio);
		setString(component, "dtFim", this.dtFim);
		// enableServerValidations is passed as a string even though its comment describes a yes/no
		// choice, so the component receives the text as given.
		setString(component, "enableServerValidations", this.enableServerValidations);
		setString(component, "clientValidationLevel", this.clientValidationLevel);
		setBoolean(component, "synchronizeCalendar", this.synchronizeCalendar);
		setBoolean(component, "disableAutoOpening", this.disableAutoOpening);
		// currentDate is pushed twice, here and again further down; both pass the same field, so
		// the second call writes the same value.
		setString(component, "currentDate", this.currentDate);
		setString(component, "alt", this.alt);
		setString(component, "altAno", this.altAno);
		setString(component, "altDia", this.altDia);
		setString(component, "altMes", this.altMes);
		setString(component, "titulo", this.titulo);
		setString(component, "footerText", this.footerText);
		setBoolean(component, "disableInputFields", this.disableInputFields);
		setString(component, "currentDate", this.currentDate);
		setBoolean(component, "required", this.required);
		setString(component, "tabindex", this.tabindex);
		setString(component, "onDateSelected", this.onDateSelected);
		setString(component, "onFieldFilled", this.onFieldFilled);
		setBoolean(component, "stopOnValidationError", this.stopOnValidationError);
		setString(component, "onFieldFilledParameters", this.onFieldFilledParameters);
		setBoolean(component, "useClientCurrentDate", this.useClientCurrentDate);
		setString(component, "autoComplete", this.autoComplete);
	}

}
