/*
 * Title-color variant of the output-label tag that changes only the default style class given to
 * the parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.titleColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLabelBradescoTag;

public class HtmlOutputLabelTitleColorBradescoTag extends HtmlOutputLabelBradescoTag {
	public HtmlOutputLabelTitleColorBradescoTag() {
		super("HtmlOutputLabelTitleColorBradesco");
	}
}
