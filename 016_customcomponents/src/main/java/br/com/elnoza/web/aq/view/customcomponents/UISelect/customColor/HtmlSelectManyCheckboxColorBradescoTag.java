/*
 * Many-checkbox tag that passes a fixed name to its parent's one-argument constructor and adds no
 * other behaviour.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UISelect.normal.HtmlSelectManyCheckboxBradescoTag;

public class HtmlSelectManyCheckboxColorBradescoTag extends HtmlSelectManyCheckboxBradescoTag{
	public HtmlSelectManyCheckboxColorBradescoTag(){
		super("HtmlSelectManyCheckboxColorBradesco");
	}
}
