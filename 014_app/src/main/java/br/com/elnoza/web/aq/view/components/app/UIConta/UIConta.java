/*
 * Holds the attributes of an input made of a conta box and a Dc box as strings: sizes, max
 * lengths, a label, titles, renderDc and a key-up script. Every getter evaluates a value binding
 * named after its attribute when there is one, and otherwise returns the setter's literal. The
 * constructor attaches the converter and validator and sets the renderer type. saveState and
 * restoreState move the ten fields across requests in a fixed-order array after the base class
 * state.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Campo de conta com dígito; convertido por UIContaConverter e validado por UIContaValidator.
 */
public class UIConta extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UIConta";

	/**
	 * The renderer is chosen by this type together with the family "UIConta"; both must agree with
	 * the renderer's registration.
	 */
	public static final String RENDERER_TYPE = "UIContaRendererApp";

	private String sizeConta;
	private String maxlengthConta;
	private String labelConta;
	private String sizeDc;
	private String maxlengthDc;
	private String onKeyUp;
	private String titleLabelConta;
	private String titleConta;
	private String titleDc;
	private String renderDc;

	/**
	 * The converter and validator are new objects per instance, created before any attribute is
	 * set.
	 */
	public UIConta() {
		super(COMPONENT_TYPE);
		setConverter(new UIContaConverter());
		setRendererType(RENDERER_TYPE);
		addValidator(new UIContaValidator());
	}

	public String getFamily() {
		return "UIConta";
	}

	/**
	 * The binding is checked on each call, and its result, even null, replaces the stored field. A
	 * result that is not a String throws ClassCastException at the cast.
	 */
	public String getSizeConta() {
		ValueBinding vb = getValueBinding("sizeConta");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return sizeConta;
	}

	public void setSizeConta(String sizeConta) {
		this.sizeConta = sizeConta;
	}

	public String getMaxlengthConta() {
		ValueBinding vb = getValueBinding("maxlengthConta");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return maxlengthConta;
	}

	public void setMaxlengthConta(String maxlengthConta) {
		this.maxlengthConta = maxlengthConta;
	}

	public String getLabelConta() {
		ValueBinding vb = getValueBinding("labelConta");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return labelConta;
	}

	public void setLabelConta(String labelConta) {
		this.labelConta = labelConta;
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

	public String getTitleLabelConta() {
		ValueBinding vb = getValueBinding("titleLabelConta");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return titleLabelConta;
	}

	public void setTitleLabelConta(String titleLabelConta) {
		this.titleLabelConta = titleLabelConta;
	}

	public String getTitleConta() {
		ValueBinding vb = getValueBinding("titleConta");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return titleConta;
	}

	public void setTitleConta(String titleConta) {
		this.titleConta = titleConta;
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

	/**
	 * Kept as a String; nothing in this class reads it as a boolean.
	 */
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


	/**
	 * The field order here differs from UIAgencia's, for example sizeDc sits in slot 4, so state
	 * arrays of the two components are not interchangeable.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[11];
		values[0] = super.saveState(context);
		values[1] = sizeConta;
		values[2] = maxlengthConta;
		values[3] = labelConta;
		values[4] = sizeDc;
		values[5] = maxlengthDc;
		values[6] = onKeyUp;
		values[7] = titleLabelConta;
		values[8] = titleConta;
		values[9] = titleDc;
		values[10] = renderDc;
		return values;
	}

	/**
	 * Requires the eleven-slot array from saveState and restores the base class state from slot 0
	 * first.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		sizeConta = (String) values[1];
		maxlengthConta = (String) values[2];
		labelConta = (String) values[3];
		sizeDc = (String) values[4];
		maxlengthDc = (String) values[5];
		onKeyUp = (String) values[6];
		titleLabelConta = (String) values[7];
		titleConta = (String) values[8];
		titleDc = (String) values[9];
		renderDc = (String) values[10];
	}
}
