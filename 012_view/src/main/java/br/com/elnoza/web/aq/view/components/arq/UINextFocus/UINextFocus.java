package br.com.elnoza.web.aq.view.components.arq.UINextFocus;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Passa o foco do campo pai para o campo forId quando o pai esta completo.
 */
public class UINextFocus extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UINextFocusRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UINextFocus";

	private String forId = null;

	/**
	 * Construtor
	 */
	public UINextFocus() {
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
	 * Atributo forId da tag: o valor dado, ou o da expressao (value binding).
	 */
	public String getForId() {
		// A set value wins over the binding; a missing binding and one that evaluates to null both
		// give null.
		if (forId != null) {
			return forId;
		}
		ValueBinding vb = getValueBinding("forId");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			return value != null ? value.toString() : null;
		}
		return null;
	}

	public void setForId(String forId) {
		this.forId = forId;
	}

	public Object saveState(FacesContext context) {
		// Index 1 holds forId and restoreState reads the same position, so both methods change
		// together.
		return new Object[] {super.saveState(context), forId};
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		forId = (String) values[1];
	}
}
