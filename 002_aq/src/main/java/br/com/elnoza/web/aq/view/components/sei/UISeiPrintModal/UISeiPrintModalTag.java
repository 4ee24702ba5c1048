/*
 * Tag handler that copies the print modal's two default-selection attributes, held as strings,
 * into the UISeiPrintModal component through the inherited setBoolean helper, under property names
 * matching the component's.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiPrintModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UISeiPrintModalTag extends UIComponentTagExtended {

	/**
	 * Both flags start as "false" so setBoolean receives a string even when the page omits the
	 * attribute.
	 */
	private String twoPagesSelectedByDefault = "false";
	private String colorSelectedByDefault = "false";

	@Override
	public String getComponentType() {
		return "UISeiPrintModal";
	}

	@Override
	public String getRendererType() {
		return "UISeiPrintModalRenderer";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		setBoolean(component, "twoPagesSelectedByDefault", twoPagesSelectedByDefault);
		setBoolean(component, "colorSelectedByDefault", colorSelectedByDefault);
	}

	@Override
	public void release() {
		// Restores the same "false" defaults as the field initializers, since the container may
		// reuse this handler for a later tag.
		super.release();
		twoPagesSelectedByDefault = "false";
		colorSelectedByDefault = "false";
	}

	public void setTwoPagesSelectedByDefault(String twoPagesSelectedByDefault) {
		this.twoPagesSelectedByDefault = twoPagesSelectedByDefault;
	}

	public void setColorSelectedByDefault(String colorSelectedByDefault) {
		this.colorSelectedByDefault = colorSelectedByDefault;
	}

}
