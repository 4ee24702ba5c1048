/*
 * Output-text tag that sets a fixed style class through the parent's string constructor, which
 * skips the renderer-environment check of the parent's no-argument constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag;

public class HtmlOutputTextColorBradescoTag extends HtmlOutputTextBradescoTag{
	public HtmlOutputTextColorBradescoTag(){
		super("HtmlOutputTextColorBradesco");
	}
	
}
