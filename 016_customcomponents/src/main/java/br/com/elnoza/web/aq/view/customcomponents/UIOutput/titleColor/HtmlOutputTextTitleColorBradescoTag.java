/*
 * Title-color variant of the output-text tag; the parent's string constructor sets its style class
 * in every renderer environment.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.titleColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag;

public class HtmlOutputTextTitleColorBradescoTag extends HtmlOutputTextBradescoTag {
	public HtmlOutputTextTitleColorBradescoTag() {
		super("HtmlOutputTextTitleColorBradesco");
	}
}
