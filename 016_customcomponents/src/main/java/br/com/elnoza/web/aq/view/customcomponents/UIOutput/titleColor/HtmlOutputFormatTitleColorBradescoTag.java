/*
 * Title-color variant of the output-format tag that changes only the default style class given to
 * the parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.titleColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputFormatBradescoTag;

public class HtmlOutputFormatTitleColorBradescoTag extends HtmlOutputFormatBradescoTag {
	public HtmlOutputFormatTitleColorBradescoTag() {
		super("HtmlOutputFormatTitleColorBradesco");
	}
}
