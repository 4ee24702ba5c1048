package br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag handler for the UISessionTimeout component.
 */
public class UISessionTimeoutTag extends UIComponentTagExtended {

	private static final String TIME_LEFT = "timeLeft";
	private static final String TIME_TO_LIVE = "timeToLive";
	private static final String REFRESH_RATE = "refreshRate";

	private static final String RTYPE = "UISessionTimeoutRenderer";
	private static final String CTYPE = "UISessionTimeout";

	private String classPrefix = null;
	private String styleClass = null;
	private String justPrefixClass = null;
	private String id = null;
	private String label = null;
	private String refreshRate = null;
	private String timeToLive = null;
	private String unit = null;
	private String timeLeft = null;
	private String normalClass = null;
	private String criticalClass = null;
	private String criticalTimeout = null;

	/** Default Constructor */
	public UISessionTimeoutTag() {
		super();
	}

	/**
	 * The renderer is chosen from the rendering environment: PRIVATE_BANK uses a private renderer,
	 * and every other environment uses the default.
	 */
	public String getRendererType() {
		RendererEnvironment env = getRendererEnvironment();
		switch (env) {
		case PRIVATE_BANK:
			return "UISessionTimeoutPrivateRenderer";

		default:
			return RTYPE;
		}
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * Every attribute is passed as a string. The component's Integer getters depend on bindings or
	 * conversion from the base helpers to get the right type.
	 */
	public void setProperties(final UIComponent component) {
		super.setProperties(component);
		setString(component, "classPrefix", this.classPrefix);
		// Applied as a boolean even though the tag keeps it as a String.
		setBoolean(component, "justPrefixClass", this.justPrefixClass);
		setString(component, "id", this.id);
		setString(component, "label", this.label);
		setString(component, "styleClass", this.styleClass);
		setInteger(component, TIME_LEFT, this.timeLeft);
		setInteger(component, TIME_TO_LIVE, this.timeToLive);
		setInteger(component, REFRESH_RATE, this.refreshRate);
		setString(component, "criticalClass", this.criticalClass);
		setString(component, "normalClass", this.normalClass);
		setString(component, "criticalTimeout", this.criticalTimeout);
		setString(component, "unit", this.unit);
	}

	/** Resets the internal state to be reused by the Container */
	public void release() {
		super.release();
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.id = null;
		this.label = null;
		this.refreshRate = null;
		this.timeLeft = null;
		this.timeToLive = null;
		this.criticalClass = null;
		this.normalClass = null;
		this.criticalTimeout = null;
		this.unit = null;
	}

	public void setNormalClass(String normalClass) {
		this.normalClass = normalClass;
	}

	public void setCriticalClass(String criticalClass) {
		this.criticalClass = criticalClass;
	}

	public void setCriticalTimeout(String criticalTimeout) {
		this.criticalTimeout = criticalTimeout;
	}

	public void setClassPrefix(final String newValue) {
		this.classPrefix = newValue;
	}

	public void setJustPrefixClass(final String newValue) {
		this.justPrefixClass = newValue;
	}

	public void setId(final String newValue) {
		// UIComponentTag finds the component of a restored view by the id it was given.
		super.setId(newValue);
		this.id = newValue;
	}

	public void setLabel(final String newValue) {
		this.label = newValue;
	}

	public void setStyleClass(final String newValue) {
		this.styleClass = newValue;
	}

	public void setUnit(final String newValue) {
		this.unit = newValue;
	}

	/**
	 * Alias for setJustPrefixClass, so either attribute name sets the same field.
	 */
	public void setJustClassPrefix(final String newValue) {
		this.justPrefixClass = newValue;
	}

	/**
	 * Sets the new {@link #refreshRate} of this tag.
	 * 
	 * @param newValue
	 *            The new {@link #refreshRate} value.
	 */
	public void setRefreshRate(final String newValue) {
		this.refreshRate = newValue;
	}

	/**
	 * Sets the new {@link #timeToLive} of this tag.
	 * 
	 * @param newValue
	 *            The new {@link #timeToLive} value.
	 */
	public void setTimeToLive(final String newValue) {
		this.timeToLive = newValue;
	}

	/**
	 * Sets the new {@link #timeLeft} of this tag.
	 * 
	 * @param newValue
	 *            The new {@link #timeLeft} value.
	 */
	public void setTimeLeft(final String newValue) {
		this.timeLeft = newValue;
	}
}
