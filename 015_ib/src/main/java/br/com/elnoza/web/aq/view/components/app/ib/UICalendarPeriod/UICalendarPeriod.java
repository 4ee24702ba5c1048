package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * UICalendarPeriod.
 *
 */
public class UICalendarPeriod extends UICalendar {

	/** COMPONENT_TYPE. */
	public static final String COMPONENT_TYPE = "UICalendarPeriod";

	/** COMPONENT_FAMILY. */
	public static final String COMPONENT_FAMILY = "UICalendarPeriod";

	/** RENDERER_TYPE. */
	public static final String RENDERER_TYPE = "UICalendarPeriodRenderer";

	/** RENDERER_PRIVATE_TYPE. */
	public static final String RENDERER_PRIVATE_TYPE = "UICalendarPeriodPrivateRenderer";

	/** O value. */
	private CalendarPeriodDataType value = null;

	/** Funcao de validacao em tempo real. */
	private String realTimeVldFnc = null;

	/** Habilita/desabilita a consistencia do periodo. */
	private Boolean enablePeriodValidation = null;

	/** Evento executado ao selecionar a data inicial. */
	private String onDateSelectedBegin = null;

	/** Evento executado ao selecionar a data final. */
	private String onDateSelectedEnd = null;

	/** Nivel de validacao quando realtime com erro. */
	private String realTimeVldLevel = null;

	/**
	 * Construtor padrão.
	 * Seta o COMPONENT_TYPE, o RENDERER_TYPE e o converter.
	 */
	public UICalendarPeriod() {
		// The component type is passed up to UICalendar and the renderer type is fixed here;
		// RENDERER_PRIVATE_TYPE is not applied in this constructor.
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);

		// Every instance gets its own converter, so the submitted text is turned into a
		// CalendarPeriodDataType without any converter being declared on the page.
		setConverter(new UICalendarPeriodConverter());
	}

	/**
	 * Get Component Family.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	/**
	 * Save.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public Object saveState(FacesContext context) {

		// The array layout is a contract with restoreState: slot 0 holds the parent state, then
		// value and the five attributes in a fixed order. Changing the size or the order on one
		// side only breaks restoring the view.
		Object[] values = new Object[7];
		values[0] = super.saveState(context);
		values[1] = value;
		values[2] = this.realTimeVldFnc;
		values[3] = this.enablePeriodValidation;
		values[4] = this.onDateSelectedBegin;
		values[5] = this.onDateSelectedEnd;
		values[6] = this.realTimeVldLevel;
		return values;
	}

	/**
	 * Restore.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public void restoreState(FacesContext context, Object object) {
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		// The casts assume the array was written by saveState above; a different layout raises
		// ClassCastException or ArrayIndexOutOfBoundsException.
		this.value = (CalendarPeriodDataType) values[1];
		this.realTimeVldFnc = (String) values[2];
		this.enablePeriodValidation = (Boolean) values[3];
		this.onDateSelectedBegin = (String) values[4];
		this.onDateSelectedEnd = (String) values[5];
		this.realTimeVldLevel = (String) values[6];
	}

	/**
	 * Get value.
	 * 
	 * @return value
	 */
	@Override
	public Object getValue() {

		// When a value binding exists, it wins. Its result replaces the local field on every call,
		// so a value set through setValue is lost once a binding is present.
		ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			// The binding must resolve to a CalendarPeriodDataType or null, otherwise the cast
			// fails.
			value = (CalendarPeriodDataType) vb.getValue(getFacesContext());
		}

		return value;
	}

	/**
	 * Seta o value.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setValue(CalendarPeriodDataType value) {
		this.value = value;
	}

	/**
	 * Get realTimeVldFnc.
	 * 
	 * @return realTimeVldFnc
	 */
	public String getRealTimeVldFnc() {
		return realTimeVldFnc;
	}

	/**
	 * Seta o realTimeVldFnc.
	 * 
	 * @param realTimeVldFnc
	 *            the new value for realTimeVldFnc
	 */
	public void setRealTimeVldFnc(String realTimeVldFnc) {
		this.realTimeVldFnc = realTimeVldFnc;
	}

	/**
	 * Get enablePeriodValidation.
	 * 
	 * @return enablePeriodValidation
	 */
	public Boolean getEnablePeriodValidation() {
		return enablePeriodValidation;
	}

	/**
	 * Seta o enablePeriodValidation.
	 * 
	 * @param enablePeriodValidation
	 *            the new value for enablePeriodValidation
	 */
	public void setEnablePeriodValidation(Boolean enablePeriodValidation) {
		this.enablePeriodValidation = enablePeriodValidation;
	}

	/**
	 * Get onDateSelectedBegin.
	 *
	 * @return onDateSelectedBegin
	 */
	public String getOnDateSelectedBegin() {
		return this.onDateSelectedBegin;
	}

	/**
	 * Seta o onDateSelectedBegin.
	 *
	 * @param onDateSelectedBegin
	 *            the new onDateSelectedBegin
	 */
	public void setOnDateSelectedBegin(String onDateSelectedBegin) {
		this.onDateSelectedBegin = onDateSelectedBegin;
	}

	/**
	 * Get onDateSelectedEnd.
	 *
	 * @return onDateSelectedEnd
	 */
	public String getOnDateSelectedEnd() {
		return this.onDateSelectedEnd;
	}

	/**
	 * Seta o onDateSelectedEnd.
	 *
	 * @param onDateSelectedEnd
	 *            the new onDateSelectedEnd
	 */
	public void setOnDateSelectedEnd(String onDateSelectedEnd) {
		this.onDateSelectedEnd = onDateSelectedEnd;
	}

	/**
	 * Método utilizado para fornecer ao componente javascript os ids dos campos (dia, mes, ano) e o tipo do calendario (period).
	 *
	 * @return map
	 *
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> getValidationMap() {
		// This extends the parent's map instead of building a new one, so the parent's entries
		// stay and calendarType is overwritten with "period".
		Map validationMap = super.getValidationMap();
		validationMap.put("calendarType", "period");

		// The field ids come from the client id plus a suffix. For example, a client id "form:cal"
		// gives "form:cal_beginDia" and "form:cal_endAno", and these must match the ids the
		// renderer writes.
		String id = this.getClientId(FacesContext.getCurrentInstance());

		// String.valueOf keeps a null id from throwing here; it yields the text "null" instead.
		validationMap.put("dayFieldBegin", new StringBuilder(String.valueOf(id)).append("_begin").append("Dia").toString());
		validationMap.put("monthFieldBegin", new StringBuilder(String.valueOf(id)).append("_begin").append("Mes").toString());
		validationMap.put("yearFieldBegin", new StringBuilder(String.valueOf(id)).append("_begin").append("Ano").toString());

		validationMap.put("dayFieldEnd", new StringBuilder(String.valueOf(id)).append("_end").append("Dia").toString());
		validationMap.put("monthFieldEnd", new StringBuilder(String.valueOf(id)).append("_end").append("Mes").toString());
		validationMap.put("yearFieldEnd", new StringBuilder(String.valueOf(id)).append("_end").append("Ano").toString());
		return validationMap;
	}

	/**
	 * Get nivel de validacao quando realtime com erro.
	 * 
	 * @return the real time vld level
	 */
	public String getRealTimeVldLevel() {
		return this.realTimeVldLevel;
	}

	/**
	 * Seta o nivel de validacao quando realtime com erro.
	 * 
	 * @param realTimeVldLevel
	 *            the real time vld level
	 */
	public void setRealTimeVldLevel(String realTimeVldLevel) {
		this.realTimeVldLevel = realTimeVldLevel;
	}

}
