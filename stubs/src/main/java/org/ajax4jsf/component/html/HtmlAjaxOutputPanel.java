package org.ajax4jsf.component.html;

import javax.faces.component.UIPanel;

/**
 * Stand-in for org.ajax4jsf.component.html.HtmlAjaxOutputPanel of Ajax4jsf/RichFaces 3.x (not on
 * Maven Central). A plain output panel: AjaxOutputPanelRenderer writes its children inside one
 * element that carries the panel's client id ("layout" attribute: "block" gives a div, "inline"
 * or none a span, "none" no element). The Ajax partial-page update of the original is not here.
 */
public class HtmlAjaxOutputPanel extends UIPanel {

	public static final String COMPONENT_TYPE = "org.ajax4jsf.OutputPanel";

	public static final String COMPONENT_FAMILY = "javax.faces.Panel";

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public String getRendererType() {
		return "org.ajax4jsf.components.AjaxOutputPanelRenderer";
	}
}
