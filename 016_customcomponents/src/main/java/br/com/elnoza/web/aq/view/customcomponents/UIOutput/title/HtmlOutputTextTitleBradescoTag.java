/*
 * Title variant of the output-text tag; the parent's string constructor sets its style class in
 * every renderer environment.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.title;

import br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal.HtmlOutputTextBradescoTag;

public class HtmlOutputTextTitleBradescoTag extends HtmlOutputTextBradescoTag{
	
	public HtmlOutputTextTitleBradescoTag(){
		super("HtmlOutputTextTitleBradesco");
	}

}
