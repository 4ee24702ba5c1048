/*
 * Describes an output component that stores a url string and an action string for its renderer,
 * with no converter or validator of its own. Each getter returns an evaluated binding of the same
 * name when present, else the literal, and both literals are kept across requests by saveState and
 * restoreState.
 */
package br.com.elnoza.web.aq.view.components.app.UICacheHTML;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Guarda em cache no navegador o HTML obtido de uma url/ação.
 */
public class UICacheHTML extends UIComponentBaseBradescoOutput {

	public static final String COMPONENT_TYPE = "UICacheHTML";

	public static final String RENDERER_TYPE = "UICacheHTMLRendererApp";

	private String url;
	private String action;

	public UICacheHTML() {
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return "UICacheHTML";
	}

	public String getUrl() {
		ValueBinding vb = getValueBinding("url");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * action is read as a plain String through a value binding, not as a method binding, so this
	 * class never invokes anything with it.
	 */
	public String getAction() {
		ValueBinding vb = getValueBinding("action");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}


	public Object saveState(FacesContext context) {
		Object[] values = new Object[3];
		values[0] = super.saveState(context);
		values[1] = url;
		values[2] = action;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		url = (String) values[1];
		action = (String) values[2];
	}
}
