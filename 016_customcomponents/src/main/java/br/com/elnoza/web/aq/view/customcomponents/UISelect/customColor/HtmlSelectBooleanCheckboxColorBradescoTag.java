/*
 * Boolean-checkbox tag that passes a fixed name to its parent's one-argument constructor and adds
 * no other behaviour or attributes.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UISelect.normal.HtmlSelectBooleanCheckboxBradescoTag;

public class HtmlSelectBooleanCheckboxColorBradescoTag extends HtmlSelectBooleanCheckboxBradescoTag{
	public HtmlSelectBooleanCheckboxColorBradescoTag(){
		super("HtmlSelectBooleanCheckboxColorBradesco");
	}
}
