/*
 * Describes an input component whose only own attributes are a size, a max length and a key-up
 * script, all kept as strings. Each getter evaluates a binding of the same name when one exists
 * and otherwise returns the literal from the setter. saveState and restoreState carry the three
 * values after the base class state.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Linha digitável de boleto de cobrança; convertida por UIBoletoCobrancaConverter e validada por UIBoletoCobrancaValidator.
 */
public class UIBoletoCobranca extends UIComponentBaseBradescoInput {

	public static final String COMPONENT_TYPE = "UIBoletoCobranca";

	public static final String RENDERER_TYPE = "UIBoletoCobrancaRendererApp";

	private String size;
	private String maxlength;
	private String onKeyUp;

	public UIBoletoCobranca() {
		super(COMPONENT_TYPE);
		setConverter(new UIBoletoCobrancaConverter());
		setRendererType(RENDERER_TYPE);
		addValidator(new UIBoletoCobrancaValidator());
	}

	public String getFamily() {
		return "UIBoletoCobranca";
	}

	/**
	 * Returns the bound value, even null, whenever a binding named size exists. The value stays a
	 * String, and this class never parses it as a number.
	 */
	public String getSize() {
		ValueBinding vb = getValueBinding("size");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getMaxlength() {
		ValueBinding vb = getValueBinding("maxlength");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return maxlength;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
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
	 * The array has four slots: base state, then size, maxlength and onKeyUp. restoreState reads
	 * them back by the same indexes, so both methods must change together.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[4];
		values[0] = super.saveState(context);
		values[1] = size;
		values[2] = maxlength;
		values[3] = onKeyUp;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		size = (String) values[1];
		maxlength = (String) values[2];
		onKeyUp = (String) values[3];
	}
}
