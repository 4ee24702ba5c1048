package br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Implementation class for the UISessionTimeout component
 */
public class UISessionTimeout extends UIComponentBaseBradesco {

	private static final String RTYPE = "UISessionTimeoutRenderer";
	private static final String CTYPE = "UISessionTimeout";
	private static final String FNAME = "UISessionTimeout";
	private static final String TIME_LEFT = "timeLeft";
	private static final String TIME_TO_LIVE = "timeToLive";
	private static final String REFRESH_RATE = "refreshRate";

	private String label = null;
	private String unit = null;
	private Integer refreshRate = Numeros.CINCO;
	/**
	 * Evaluates to 2. refreshRate defaults to Numeros.CINCO.
	 */
	private Integer timeToLive = (Numeros.DOIS.intValue() + Numeros.ZERO.intValue());
	private Integer timeLeft = null;
	private String normalClass = null;
	private String criticalClass = null;
	private String criticalTimeout = null;

	/** Default Constructor */
	public UISessionTimeout() {
		super(CTYPE);
		setRendererType(RTYPE);
	}

	/**
	 * Returns the component family of this component.
	 * 
	 * @return A family.
	 */
	public String getFamily() {
		return CTYPE;
	}

	/**
	 * Keeps the attributes the tag set, so a restored view (postback) renders as the first one.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[9];
		values[0] = super.saveState(context);
		values[1] = label;
		values[2] = unit;
		values[3] = refreshRate;
		values[4] = timeToLive;
		values[5] = timeLeft;
		values[6] = normalClass;
		values[7] = criticalClass;
		values[8] = criticalTimeout;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		label = (String) values[1];
		unit = (String) values[2];
		refreshRate = (Integer) values[3];
		timeToLive = (Integer) values[4];
		timeLeft = (Integer) values[5];
		normalClass = (String) values[6];
		criticalClass = (String) values[7];
		criticalTimeout = (String) values[8];
	}

	/**
	 * Returns the field label.
	 * 
	 * @return String
	 */
	public String getLabel() {
		return (this.label);
	}

	/**
	 * Sets the new {@link #label} of this {@link UISessionTimeout}.
	 * 
	 * @param newValue
	 *            The new {@link #label} value.
	 */
	public void setLabel(String newValue) {
		this.label = newValue;
	}

	/**
	 * Returns the refresh rate, taken from the value binding when one is set.
	 * 
	 * @return Integer
	 */
	public Integer getRefreshRate() {
		ValueBinding vb = getValueBinding(REFRESH_RATE);
		if (vb != null) {
			// The cast to Integer throws ClassCastException if the expression yields a different
			// type.
			this.refreshRate = (Integer) vb.getValue(getFacesContext());
		}
		return (this.refreshRate);
	}

	/**
	 * Sets the new {@link #refreshRate} of this {@link UISessionTimeout}.
	 * 
	 * @param newValue
	 *            The new {@link #refreshRate} value.
	 */
	public void setRefreshRate(Integer newValue) {
		this.refreshRate = newValue;
	}

	/**
	 * Returns the time to live, taken from the value binding when one is set.
	 * 
	 * @return Integer
	 */
	public Integer getTimeToLive() {
		ValueBinding vb = getValueBinding(TIME_TO_LIVE);
		if (vb != null) {
			this.timeToLive = (Integer) vb.getValue(getFacesContext());
		}
		return (this.timeToLive);
	}

	/**
	 * Sets the new {@link #timeToLive} of this {@link UISessionTimeout}.
	 * 
	 * @param newValue
	 *            The new {@link #timeToLive} value.
	 */
	public void setTimeToLive(Integer newValue) {
		this.timeToLive = newValue;
	}

	/**
	 * Returns the time left for the session to timeout.
	 * 
	 * @return Integer
	 */
	public Integer getTimeLeft() {
		ValueBinding vb = null;
		if (this.timeLeft != null) {
			return (this.timeLeft);
		}
		vb = getValueBinding(TIME_LEFT);
		if (vb != null) {
			this.timeLeft = (Integer) vb.getValue(getFacesContext());
		}
		return (this.timeLeft);
	}

	/**
	 * Returns the time unit.
	 * 
	 * @return "min" or "sec". "min" is the default value.
	 */
	public String getUnit() {
		ValueBinding vb = getValueBinding("unit");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.unit = ((value != null) && !value.equals("") && (value.equals("min") || value.equals("sec"))) ? value.toString() : "min";
		} else if ((this.unit != null) && ((this.unit.equals("min")) || (this.unit.equals("sec")))) {
			// fazer nada
		} else {
			this.unit = "min";
		}
		return (this.unit);
	}

	/**
	 * Sets the new {@link #timeLeft} of this {@link UISessionTimeout}.
	 * 
	 * @param newValue
	 *            The new {@link #timeLeft} value.
	 */
	public void setTimeLeft(Integer newValue) {
		this.timeLeft = newValue;
	}

	/**
	 * Sets the new {@link #unit} of this {@link UISessionTimeout}.
	 * 
	 * @param newValue
	 *            The new {@link #unit} value.
	 */
	public void setUnit(final String newValue) {
		this.unit = newValue;
	}

	/**
	 * A bound value overrides and replaces the field on each call. The same applies to
	 * criticalClass and criticalTimeout.
	 */
	public String getNormalClass() {
		ValueBinding vb = getValueBinding("normalClass");
		if (vb != null) {
			normalClass = (String) vb.getValue(getFacesContext());
		}
		return normalClass;
	}

	public void setNormalClass(String normalClass) {
		this.normalClass = normalClass;
	}

	public String getCriticalClass() {
		ValueBinding vb = getValueBinding("criticalClass");
		if (vb != null) {
			criticalClass = (String) vb.getValue(getFacesContext());
		}
		return criticalClass;
	}

	public void setCriticalClass(String criticalClass) {
		this.criticalClass = criticalClass;
	}

	/**
	 * Kept as a String; its meaning is left to the renderer.
	 */
	public String getCriticalTimeout() {
		ValueBinding vb = getValueBinding("criticalTimeout");
		if (vb != null) {
			criticalTimeout = (String) vb.getValue(getFacesContext());
		}
		return criticalTimeout;
	}

	public void setCriticalTimeout(String criticalTimeout) {
		this.criticalTimeout = criticalTimeout;
	}
}
