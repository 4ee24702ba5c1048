/*
 * Describes a command component with one own attribute, a title string, read from a binding of the
 * same name when one exists. The title is kept across requests next to the base class state.
 */
package br.com.elnoza.web.aq.view.components.app.UICommandLinkAjax;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoCommand;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Link de comando que submete a ação por Ajax.
 */
public class UICommandLinkAjax extends UIComponentBaseBradescoCommand {

	public static final String COMPONENT_TYPE = "UICommandLinkAjax";

	public static final String RENDERER_TYPE = "UICommandLinkAjaxRendererApp";

	private String title;

	public UICommandLinkAjax() {
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily() {
		return "UICommandLinkAjax";
	}

	public String getTitle() {
		ValueBinding vb = getValueBinding("title");
		if (vb != null) {
			return (String) vb.getValue(getFacesContext());
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * Slot 0 holds the base command state and slot 1 holds the title. restoreState reads both by
	 * the same indexes.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[2];
		values[0] = super.saveState(context);
		values[1] = title;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		title = (String) values[1];
	}
}
