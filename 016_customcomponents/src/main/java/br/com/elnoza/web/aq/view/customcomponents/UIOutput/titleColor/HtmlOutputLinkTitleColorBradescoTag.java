/*
 * Title-color variant of the output-link tag that changes only the default style class given to
 * the parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.titleColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLinkBradescoTag;

public class HtmlOutputLinkTitleColorBradescoTag extends HtmlOutputLinkBradescoTag {
	public HtmlOutputLinkTitleColorBradescoTag() {
		super("HtmlOutputLinkTitleColorBradesco");
	}
}
