/*
 * Component subclass whose getValue always returns the string "div", type key "UIDiv".
 */
package br.com.elnoza.web.aq.view.components.arq.UIDiv;

import br.com.elnoza.web.aq.view.components.arq.UIHtmlTag.UIHtmlTag;

public class UIDiv extends UIHtmlTag {

	public static final String COMPONENT_TYPE = "UIDiv";

	public Object getValue() {
		return "div";
	}

}
