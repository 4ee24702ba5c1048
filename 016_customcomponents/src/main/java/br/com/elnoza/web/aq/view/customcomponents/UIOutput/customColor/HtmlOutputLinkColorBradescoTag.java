/*
 * Output-link tag whose only change is the fixed default style class passed to the parent's
 * one-argument constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLinkBradescoTag;

public class HtmlOutputLinkColorBradescoTag extends HtmlOutputLinkBradescoTag{
	public HtmlOutputLinkColorBradescoTag(){
		super("HtmlOutputLinkColorBradesco");
	}
}
