/*
 * Keeps the server-side state of a collapsible box: width, layout, a top-border flag, tab index,
 * collapsed flag and a callback-state value, which the renderers read while writing markup.
 * saveState and restoreState carry these fields between requests as one array, and both methods
 * must use the same slot order. Only the callback state can come from a value binding, and that
 * binding is evaluated again on every read.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICollapsibleBox extends UIComponentBaseBradesco {

	private String width = null;

	private String layout = null;

	/**
	 * Stored as a primitive, so it defaults to false when the tag gives no value, unlike the
	 * String fields, which stay null.
	 */
	private boolean hideBorderTop = false;

	private String tabindex = null;

	private String collapsed = null;

	private String callbackState = null;

	public UICollapsibleBox() {
		super("UICollapsibleBox");
		setRendererType("UICollapsibleBoxRenderer");
	}

	@Override
	public String getFamily() {
		return "UICollapsibleBox";
	}

	@Override
	public Object saveState(FacesContext context) {

		// Slot 0 holds the superclass state and slots 1 to 6 follow the field order. A new field
		// needs a larger array here and a matching index in restoreState.
		Object[] values = new Object[7];
		values[0] = super.saveState(context);
		values[1] = width;
		values[2] = layout;
		values[3] = hideBorderTop;
		values[4] = tabindex;
		values[5] = collapsed;
		values[6] = callbackState;

		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object object) {
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		this.width = (String) values[1];
		this.layout = (String) values[2];
		// The boolean was autoboxed into slot 3 on save, so it is cast back to Boolean and unboxed
		// here.
		this.hideBorderTop = ((Boolean) values[3]).booleanValue();
		this.tabindex = (String) values[4];
		this.collapsed = (String) values[5];
		this.callbackState = (String) values[6];
	}

	public String getWidth() {
		return this.width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getLayout() {
		return this.layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public boolean isHideBorderTop() {
		return this.hideBorderTop;
	}

	public void setHideBorderTop(boolean hideBorderTop) {
		this.hideBorderTop = hideBorderTop;
	}

	public String getTabindex() {
		return this.tabindex;
	}

	public void setTabindex(String value) {
		this.tabindex = value;
	}

	public String getCollapsed() {
		return this.collapsed;
	}

	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public String getCallbackState() {
		// A bound expression takes priority over the stored value and overwrites the field on each
		// call. Without a binding, whatever the setter stored is returned. The cast requires the
		// expression to yield a String or null.
		ValueBinding vb = getValueBinding("callbackState");
		if (vb != null) {
			Object value = vb.getValue(getFacesContext());
			this.callbackState = ((String) value);
		}
		return this.callbackState;
	}

	public void setCallbackState(String callbackState) {
		this.callbackState = callbackState;
	}
}
