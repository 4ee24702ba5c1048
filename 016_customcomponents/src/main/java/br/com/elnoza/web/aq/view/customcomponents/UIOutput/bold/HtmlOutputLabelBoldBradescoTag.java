package br.com.elnoza.web.aq.view.customcomponents.UIOutput.bold;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputLabelBradescoTag;

/**
 * a utilidade deste componente é usar css (não explicito no render).
 */
public class HtmlOutputLabelBoldBradescoTag extends HtmlOutputLabelBradescoTag {

	public HtmlOutputLabelBoldBradescoTag(){
		// Only the default CSS class is different from the parent label tag.
		super("HtmlOutputLabelBoldBradesco");
	}
}
