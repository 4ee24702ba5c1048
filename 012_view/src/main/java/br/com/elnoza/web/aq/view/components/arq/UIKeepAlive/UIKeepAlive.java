package br.com.elnoza.web.aq.view.components.arq.UIKeepAlive;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Mantem a sessao viva: campo oculto e script UIKeepAlive com o operador (client/server) e o intervalo (timer).
 */
public class UIKeepAlive extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIKeepAliveRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIKeepAlive";

	private String operator = null;

	private String timer = null;

	/**
	 * Construtor
	 */
	public UIKeepAlive() {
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
	 * Atributo operator da tag: o valor dado, ou o da expressao (value binding).
	 */
	public String getOperator() {
		// A directly set value wins over the "operator" binding; the binding is evaluated again on
		// every call, and null results when neither exists.
		if (operator != null) {
			return operator;
		}
		ValueBinding vb = getValueBinding("operator");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			return value != null ? value.toString() : null;
		}
		return null;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * Atributo timer da tag: o valor dado, ou o da expressao (value binding).
	 */
	public String getTimer() {
		// Kept as text; nothing here parses it, so a non-numeric timer passes through unchanged.
		if (timer != null) {
			return timer;
		}
		ValueBinding vb = getValueBinding("timer");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			return value != null ? value.toString() : null;
		}
		return null;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public Object saveState(FacesContext context) {
		// The array order is shared with restoreState: 0 superclass state, 1 operator, 2 timer. A
		// new field must be appended in both methods.
		return new Object[] {super.saveState(context), operator, timer};
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		operator = (String) values[1];
		timer = (String) values[2];
	}
}
