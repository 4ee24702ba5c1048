/*
 * A JSF output component for an HTML paragraph, tied to the UIPRenderer renderer type and the
 * "UIP" family, whose value is handed out as text.
 */
package br.com.elnoza.web.aq.view.components.app.UIP;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Parágrafo HTML (<p>) com texto.
 */
public class UIP extends UIComponentBaseBradescoOutput {

	public static final String COMPONENT_TYPE = "UIP";

	public static final String RENDERER_TYPE = "UIPRenderer";


	public UIP() {
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return "UIP";
	}

	public String getValue() {
		Object value = super.getValue();
		// A non-String value is turned into text with toString, so 42 becomes "42", while null
		// stays null.
		return value == null ? null : value.toString();
	}

	public Object saveState(FacesContext context) {
		// The parent's state is wrapped in a one-slot array, which restoreState unwraps from slot
		// 0.
		Object[] values = new Object[1];
		values[0] = super.saveState(context);
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
	}
}
