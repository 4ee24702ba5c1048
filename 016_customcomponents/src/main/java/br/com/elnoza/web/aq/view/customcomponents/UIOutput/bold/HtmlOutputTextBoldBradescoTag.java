package br.com.elnoza.web.aq.view.customcomponents.UIOutput.bold;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag;

/**
 * a utilidade deste componente é usar css (não explicito no render).
 */
public class HtmlOutputTextBoldBradescoTag extends HtmlOutputTextBradescoTag{

	public HtmlOutputTextBoldBradescoTag(){
		// Only the default CSS class is different from the parent text tag.
		super("HtmlOutputTextBoldBradesco");
	}
}
