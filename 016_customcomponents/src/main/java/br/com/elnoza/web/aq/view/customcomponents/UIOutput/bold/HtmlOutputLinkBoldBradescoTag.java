package br.com.elnoza.web.aq.view.customcomponents.UIOutput.bold;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLinkBradescoTag;

/**
 * a utilidade deste componente é usar css (não explicito no render).
 */
public class HtmlOutputLinkBoldBradescoTag extends HtmlOutputLinkBradescoTag {

	public HtmlOutputLinkBoldBradescoTag(){
		// Only the default CSS class is different from the parent link tag.
		super("HtmlOutputLinkBoldBradesco");
	}
}
