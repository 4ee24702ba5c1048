/*
 * Tag class whose getComponentType returns "UIDiv", matching the UIDiv component's type constant.
 */
package br.com.elnoza.web.aq.view.components.arq.UIDiv;

import br.com.elnoza.web.aq.view.components.arq.UIHtmlTag.UIHtmlTagTag;

public class UIDivTag extends UIHtmlTagTag {

	public String getComponentType() {
		return "UIDiv";
	}

}
