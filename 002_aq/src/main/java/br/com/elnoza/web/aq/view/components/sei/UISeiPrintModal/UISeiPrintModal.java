/*
 * Print modal component holding two optional Boolean defaults, whether two pages and whether color
 * start selected, for UISeiPrintModalRenderer to read. Each getter prefers a value binding over a
 * directly set value. saveState and restoreState carry both fields across requests in a fixed
 * three-slot array.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiPrintModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

@SuppressWarnings("all")
public class UISeiPrintModal extends UIComponentBaseBradesco {

	public static final String COMPONENT_TYPE = "UISeiPrintModal";
	public static final String COMPONENT_FAMILY = "UISeiPrintModal";
	public static final String RENDERER_TYPE = "UISeiPrintModalRenderer";

	/**
	 * Null until set directly or through a value binding; the renderer then leaves the option
	 * unselected.
	 */
	private Boolean twoPagesSelectedByDefault = null;

	private Boolean colorSelectedByDefault = null;

	public UISeiPrintModal() {
		// Fixing the renderer type here means every instance is drawn by UISeiPrintModalRenderer,
		// with no tag needed to choose it.
		super(COMPONENT_TYPE);
		setRendererType(RENDERER_TYPE);
	}

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public void setTwoPagesSelectedByDefault(Boolean twoPagesSelectedByDefault) {
		this.twoPagesSelectedByDefault = twoPagesSelectedByDefault;
	}

	public Boolean getTwoPagesSelectedByDefault() {
		// When a binding exists, its result overwrites the field, so the next saveState stores the
		// last evaluated value; a binding that yields a non-Boolean fails at the cast.
		ValueBinding vb = getValueBinding("twoPagesSelectedByDefault");
		if (vb != null) {
			twoPagesSelectedByDefault = (Boolean) vb.getValue(getFacesContext());
		}
		return twoPagesSelectedByDefault;
	}

	public void setColorSelectedByDefault(Boolean colorSelectedByDefault) {
		this.colorSelectedByDefault = colorSelectedByDefault;
	}

	public Boolean getColorSelectedByDefault() {
		ValueBinding vb = getValueBinding("colorSelectedByDefault");
		if (vb != null) {
			colorSelectedByDefault = (Boolean) vb.getValue(getFacesContext());
		}
		return colorSelectedByDefault;
	}

	@Override
	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state, slot 1 the two-pages flag and slot 2 the color flag;
		// restoreState reads the same slots, so adding a field means growing both methods
		// together.
		Object values[] = new Object[3];
		values[0] = super.saveState(context);

		values[1] = twoPagesSelectedByDefault;

		values[2] = colorSelectedByDefault;

		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object object) {
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);

		twoPagesSelectedByDefault = (Boolean) values[1];

		colorSelectedByDefault = (Boolean) values[2];
	}

}
