/*
 * Title variant of the output-link tag that changes only the default style class passed to the
 * parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.title;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLinkBradescoTag;

public class HtmlOutputLinkTitleBradescoTag extends HtmlOutputLinkBradescoTag{
	
	public HtmlOutputLinkTitleBradescoTag(){
		super("HtmlOutputLinkTitleBradesco");
	}

}
