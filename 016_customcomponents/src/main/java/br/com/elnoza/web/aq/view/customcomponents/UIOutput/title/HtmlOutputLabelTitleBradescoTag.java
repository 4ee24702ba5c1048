/*
 * Title variant of the output-label tag that changes only the default style class passed to the
 * parent's constructor.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.title;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLabelBradescoTag;

public class HtmlOutputLabelTitleBradescoTag extends HtmlOutputLabelBradescoTag{

	public HtmlOutputLabelTitleBradescoTag(){
		super("HtmlOutputLabelTitleBradesco");
	}
	
}
