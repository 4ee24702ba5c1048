/*
 * Output-format tag that differs from its parent only in the fixed default style class it hands to
 * the parent's one-argument constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputFormatBradescoTag;

public class HtmlOutputFormatColorBradescoTag extends HtmlOutputFormatBradescoTag{
	public HtmlOutputFormatColorBradescoTag(){
		super("HtmlOutputFormatColorBradesco");
	}
}
