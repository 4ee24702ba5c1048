/*
 * Describes a date input component that installs a converter but adds no validator. It holds two
 * boolean flags and six script strings for input and date-selection events. Flag getters count a
 * binding as true only when it yields Boolean.TRUE, while string getters return whatever their
 * binding yields. saveState and restoreState keep all eight fields across requests.
 */
package br.com.elnoza.web.aq.view.components.app.UICalendar;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Campo de data com calendário; convertido por UICalendarConverter.
 */
public class UICalendar extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UICalendar";

	public static final String RENDERER_TYPE = "UICalendarRendererApp";

	/**
	 * Primitive flags default to false until a setter or restoreState changes them.
	 */
	private boolean readOnly;
	private boolean disabled;
	private String oninputchange;
	private String oninputblur;
	private String oninputkeypress;
	private String oninputkeyup;
	private String oninputkeydown;
	private String ondateselected;

	public UICalendar() {
		super(COMPONENT_TYPE);
		setConverter(new UICalendarConverter());
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return "UICalendar";
	}

	/**
	 * Only a bound Boolean.TRUE gives true. A binding that yields null, Boolean.FALSE or the
	 * String "true" gives false, and in each of those cases the stored field is not consulted.
	 */
	public boolean isReadOnly() {
		ValueBinding vb = getValueBinding("readOnly");
		if (vb != null) {
			return Boolean.TRUE.equals(vb.getValue(getFacesContext()));
		}
		return readOnly;
	}

	/**
	 * Has no effect on isReadOnly while a binding named readOnly exists. For example,
	 * setReadOnly(true) with a binding that yields null still reads as false.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isDisabled() {
		ValueBinding vb = getValueBinding("disabled");
		if (vb != null) {
			return Boolean.TRUE.equals(vb.getValue(getFacesContext()));
		}
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getOninputchange() {
		ValueBinding vb = getValueBinding("oninputchange");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return oninputchange;
	}

	public void setOninputchange(String oninputchange) {
		this.oninputchange = oninputchange;
	}

	public String getOninputblur() {
		ValueBinding vb = getValueBinding("oninputblur");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return oninputblur;
	}

	public void setOninputblur(String oninputblur) {
		this.oninputblur = oninputblur;
	}

	public String getOninputkeypress() {
		ValueBinding vb = getValueBinding("oninputkeypress");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return oninputkeypress;
	}

	public void setOninputkeypress(String oninputkeypress) {
		this.oninputkeypress = oninputkeypress;
	}

	public String getOninputkeyup() {
		ValueBinding vb = getValueBinding("oninputkeyup");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return oninputkeyup;
	}

	public void setOninputkeyup(String oninputkeyup) {
		this.oninputkeyup = oninputkeyup;
	}

	public String getOninputkeydown() {
		ValueBinding vb = getValueBinding("oninputkeydown");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return oninputkeydown;
	}

	public void setOninputkeydown(String oninputkeydown) {
		this.oninputkeydown = oninputkeydown;
	}

	public String getOndateselected() {
		ValueBinding vb = getValueBinding("ondateselected");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return ondateselected;
	}

	public void setOndateselected(String ondateselected) {
		this.ondateselected = ondateselected;
	}


	/**
	 * readOnly and disabled are autoboxed into Boolean objects, so slots 1 and 2 are never null.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[9];
		values[0] = super.saveState(context);
		values[1] = readOnly;
		values[2] = disabled;
		values[3] = oninputchange;
		values[4] = oninputblur;
		values[5] = oninputkeypress;
		values[6] = oninputkeyup;
		values[7] = oninputkeydown;
		values[8] = ondateselected;
		return values;
	}

	/**
	 * Slots 1 and 2 are unboxed from Boolean, which works because saveState only writes boxed
	 * primitives there. A different array layout would throw ClassCastException or
	 * NullPointerException.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		readOnly = (Boolean) values[1];
		disabled = (Boolean) values[2];
		oninputchange = (String) values[3];
		oninputblur = (String) values[4];
		oninputkeypress = (String) values[5];
		oninputkeyup = (String) values[6];
		oninputkeydown = (String) values[7];
		ondateselected = (String) values[8];
	}
}
