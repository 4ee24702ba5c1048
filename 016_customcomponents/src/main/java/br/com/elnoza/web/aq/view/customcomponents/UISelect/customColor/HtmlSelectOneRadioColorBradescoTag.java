/*
 * One-radio tag that passes a fixed name to its parent's one-argument constructor and adds nothing
 * else.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UISelect.normal.HtmlSelectOneRadioBradescoTag;

public class HtmlSelectOneRadioColorBradescoTag extends HtmlSelectOneRadioBradescoTag{
	public HtmlSelectOneRadioColorBradescoTag(){
		super("HtmlSelectOneRadioColorBradesco");
	}
}
