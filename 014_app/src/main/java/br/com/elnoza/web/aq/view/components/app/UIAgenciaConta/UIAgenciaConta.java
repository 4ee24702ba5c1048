/*
 * Holds the display attributes of an input split into agencia, conta and Dc boxes as strings: a
 * size, a max length and titles for each box, labels for agencia and conta, and a key-up script.
 * Each getter evaluates a value binding of the attribute's name when one is present, and otherwise
 * returns the literal stored by its setter. The constructor installs the converter, the validator
 * and the renderer type. saveState and restoreState then keep the fourteen fields across requests
 * in a fixed-order array that starts with the base class state.
 */
package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Campos de agência, conta e dígito; convertido por UIAgenciaContaConverter e validado por UIAgenciaContaValidator.
 */
public class UIAgenciaConta extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UIAgenciaConta";

	/**
	 * Used together with the family "UIAgenciaConta" to pick the renderer, so both strings must
	 * match the renderer's registration.
	 */
	public static final String RENDERER_TYPE = "UIAgenciaContaRendererApp";

	/**
	 * Literal attribute values; each is consulted only when no value binding of the same name is
	 * set on the component.
	 */
	private String sizeAgencia;
	private String sizeConta;
	private String sizeDc;
	private String maxlengthAgencia;
	private String maxlengthConta;
	private String maxlengthDc;
	private String labelAgencia;
	private String labelConta;
	private String titleLabelAgencia;
	private String titleAgencia;
	private String titleLabelConta;
	private String titleConta;
	private String titleDc;
	private String onKeyUp;

	/**
	 * The base constructor runs first with the component type. The converter, renderer type and
	 * validator are then set on this instance.
	 */
	public UIAgenciaConta() {
		super(COMPONENT_TYPE);
		setConverter(new UIAgenciaContaConverter());
		setRendererType(RENDERER_TYPE);
		addValidator(new UIAgenciaContaValidator());
	}

	public String getFamily() {
		return "UIAgenciaConta";
	}

	/**
	 * The binding is evaluated on every call rather than cached, so its value can differ between
	 * requests. A null result is returned as is and does not fall back to the field. A non-String
	 * result makes the cast throw ClassCastException.
	 */
	public String getSizeAgencia() {
		ValueBinding vb = getValueBinding("sizeAgencia");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return sizeAgencia;
	}

	/**
	 * Stores the literal value only. While a binding named sizeAgencia exists, getSizeAgencia
	 * ignores what is stored here.
	 */
	public void setSizeAgencia(String sizeAgencia) {
		this.sizeAgencia = sizeAgencia;
	}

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
	 * The order of slots is a contract with restoreState. For example, titleConta goes to slot 12
	 * and is read back from slot 12. Swapping two lines in only one of the methods would put
	 * titleConta's value into titleLabelConta after the next postback.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[15];
		values[0] = super.saveState(context);
		values[1] = sizeAgencia;
		values[2] = sizeConta;
		values[3] = sizeDc;
		values[4] = maxlengthAgencia;
		values[5] = maxlengthConta;
		values[6] = maxlengthDc;
		values[7] = labelAgencia;
		values[8] = labelConta;
		values[9] = titleLabelAgencia;
		values[10] = titleAgencia;
		values[11] = titleLabelConta;
		values[12] = titleConta;
		values[13] = titleDc;
		values[14] = onKeyUp;
		return values;
	}

	/**
	 * Casts the saved object to Object[], so only the array from saveState works here. The base
	 * state is restored first from slot 0, then each field from the index saveState gave it.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		sizeAgencia = (String) values[1];
		sizeConta = (String) values[2];
		sizeDc = (String) values[3];
		maxlengthAgencia = (String) values[4];
		maxlengthConta = (String) values[5];
		maxlengthDc = (String) values[6];
		labelAgencia = (String) values[7];
		labelConta = (String) values[8];
		titleLabelAgencia = (String) values[9];
		titleAgencia = (String) values[10];
		titleLabelConta = (String) values[11];
		titleConta = (String) values[12];
		titleDc = (String) values[13];
		onKeyUp = (String) values[14];
	}
}
