package br.com.elnoza.web.aq.view.customcomponents.UIOutput.bold;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputFormatBradescoTag;

/**
 * a utilidade deste componente é usar css (não explicito no render).
 */
public class HtmlOutputFormatBoldBradescoTag extends HtmlOutputFormatBradescoTag {
	
	public HtmlOutputFormatBoldBradescoTag(){
		// This tag differs from its parent only in the CSS class, which is where the bold look
		// comes from.
		super("HtmlOutputFormatBoldBradesco");
	}
}
