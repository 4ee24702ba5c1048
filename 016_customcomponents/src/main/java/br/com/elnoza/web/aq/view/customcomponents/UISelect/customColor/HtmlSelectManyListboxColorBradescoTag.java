/*
 * Many-listbox tag that passes a fixed name to its parent's one-argument constructor and adds no
 * other behaviour.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UISelect.normal.HtmlSelectManyListboxBradescoTag;

public class HtmlSelectManyListboxColorBradescoTag extends HtmlSelectManyListboxBradescoTag{
	public HtmlSelectManyListboxColorBradescoTag(){
		super("HtmlSelectManyListboxColorBradesco");
	}
}
