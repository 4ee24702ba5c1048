/*
 * Title variant of the output-format tag that changes only the default style class passed to the
 * parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.title;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputFormatBradescoTag;

public class HtmlOutputFormatTitleBradescoTag extends HtmlOutputFormatBradescoTag{
	
	public HtmlOutputFormatTitleBradescoTag(){
		super("HtmlOutputFormatTitleBradesco");
	}

}
