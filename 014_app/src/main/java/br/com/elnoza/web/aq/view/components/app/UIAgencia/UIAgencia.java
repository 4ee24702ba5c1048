/*
 * Holds the display attributes of an input made of an agencia box and a Dc box as strings: sizes,
 * max lengths, labels, titles, renderDc and a key-up script. Each getter first evaluates a value
 * binding of the same attribute name against the current FacesContext, and returns the field
 * filled by the matching setter only when no binding exists. saveState and restoreState carry the
 * ten fields between requests in one fixed-order array, placed after the base class state.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Campo de agência com dígito opcional; convertido por UIAgenciaConverter e validado por UIAgenciaValidator.
 */
public class UIAgencia extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UIAgencia";

	/**
	 * JSF selects the renderer by component family and renderer type together, so this value and
	 * the text returned by getFamily must both match the renderer's registration.
	 */
	public static final String RENDERER_TYPE = "UIAgenciaRendererApp";

	/**
	 * These fields keep only literal values from the setters; a binding with the same name wins
	 * over them at read time.
	 */
	private String sizeAgencia;
	private String maxlengthAgencia;
	private String labelAgencia;
	private String titleLabelAgencia;
	private String titleAgencia;
	private String titleDc;
	private String sizeDc;
	private String maxlengthDc;
	private String renderDc;
	private String onKeyUp;

	/**
	 * Each instance creates its own converter and validator objects, so no instance shares them
	 * with another.
	 */
	public UIAgencia() {
		super(COMPONENT_TYPE);
		setConverter(new UIAgenciaConverter());
		setRendererType(RENDERER_TYPE);
		addValidator(new UIAgenciaValidator());
	}

	public String getFamily() {
		return "UIAgencia";
	}

	/**
	 * A bound value is returned even when it evaluates to null, so a binding hides any literal set
	 * here. A bound value that is not a String makes the cast throw ClassCastException, and every
	 * getter below follows the same rule.
	 */
	public String getSizeAgencia() {
		ValueBinding vb = getValueBinding("sizeAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return sizeAgencia;
	}

	public void setSizeAgencia(String sizeAgencia) {
		this.sizeAgencia = sizeAgencia;
	}

	public String getMaxlengthAgencia() {
		ValueBinding vb = getValueBinding("maxlengthAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return maxlengthAgencia;
	}

	public void setMaxlengthAgencia(String maxlengthAgencia) {
		this.maxlengthAgencia = maxlengthAgencia;
	}

	public String getLabelAgencia() {
		ValueBinding vb = getValueBinding("labelAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return labelAgencia;
	}

	public void setLabelAgencia(String labelAgencia) {
		this.labelAgencia = labelAgencia;
	}

	public String getTitleLabelAgencia() {
		ValueBinding vb = getValueBinding("titleLabelAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return titleLabelAgencia;
	}

	public void setTitleLabelAgencia(String titleLabelAgencia) {
		this.titleLabelAgencia = titleLabelAgencia;
	}

	public String getTitleAgencia() {
		ValueBinding vb = getValueBinding("titleAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return titleAgencia;
	}

	public void setTitleAgencia(String titleAgencia) {
		this.titleAgencia = titleAgencia;
	}

	public String getTitleDc() {
		ValueBinding vb = getValueBinding("titleDc");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return titleDc;
	}

	public void setTitleDc(String titleDc) {
		this.titleDc = titleDc;
	}

	public String getSizeDc() {
		ValueBinding vb = getValueBinding("sizeDc");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return sizeDc;
	}

	public void setSizeDc(String sizeDc) {
		this.sizeDc = sizeDc;
	}

	public String getMaxlengthDc() {
		ValueBinding vb = getValueBinding("maxlengthDc");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return maxlengthDc;
	}

	public void setMaxlengthDc(String maxlengthDc) {
		this.maxlengthDc = maxlengthDc;
	}

	public String getRenderDc() {
		ValueBinding vb = getValueBinding("renderDc");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return renderDc;
	}

	public void setRenderDc(String renderDc) {
		this.renderDc = renderDc;
	}

	public String getOnKeyUp() {
		ValueBinding vb = getValueBinding("onKeyUp");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return onKeyUp;
	}

	public void setOnKeyUp(String onKeyUp) {
		this.onKeyUp = onKeyUp;
	}


	/**
	 * Slot 0 holds the base class state and slots 1 to 10 hold the fields. A new attribute needs
	 * its own slot here and the same index in restoreState, or values land in the wrong fields.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[11];
		values[0] = super.saveState(context);
		values[1] = sizeAgencia;
		values[2] = maxlengthAgencia;
		values[3] = labelAgencia;
		values[4] = titleLabelAgencia;
		values[5] = titleAgencia;
		values[6] = titleDc;
		values[7] = sizeDc;
		values[8] = maxlengthDc;
		values[9] = renderDc;
		values[10] = onKeyUp;
		return values;
	}

	/**
	 * Expects the array built by saveState. Any other object fails the Object[] cast, and a
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		sizeAgencia = (String) values[1];
		maxlengthAgencia = (String) values[2];
		labelAgencia = (String) values[3];
		titleLabelAgencia = (String) values[4];
		titleAgencia = (String) values[5];
		titleDc = (String) values[6];
		sizeDc = (String) values[7];
		maxlengthDc = (String) values[8];
		renderDc = (String) values[9];
		onKeyUp = (String) values[10];
	}
}
