package br.com.elnoza.web.aq.view.components.arq.UILeftZeros;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Completa com zeros a esquerda o campo de texto pai, ate quantCasas digitos, ao sair do campo.
 */
public class UILeftZeros extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UILeftZerosRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UILeftZeros";

	private String quantCasas = null;

	/**
	 * Construtor
	 */
	public UILeftZeros() {
		super(CTYPE);
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}

	/**
	 * Atributo quantCasas da tag: o valor dado, ou o da expressao (value binding).
	 */
	public String getQuantCasas() {
		// A directly set quantCasas wins over the binding; the binding is evaluated on every call,
		// and null results when neither exists.
		if (quantCasas != null) {
			return quantCasas;
		}
		ValueBinding vb = getValueBinding("quantCasas");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			return value != null ? value.toString() : null;
		}
		return null;
	}

	public void setQuantCasas(String quantCasas) {
		this.quantCasas = quantCasas;
	}

	public Object saveState(FacesContext context) {
		// Index 1 is read back by restoreState. quantCasas stays text, so no digit count is
		// checked here.
		return new Object[] {super.saveState(context), quantCasas};
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		quantCasas = (String) values[1];
	}
}
