package br.com.elnoza.web.aq.view.customcomponents.UIInput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIInput.normal.HtmlInputTextareaBradescoTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputTextareaColorBradescoTag extends HtmlInputTextareaBradescoTag {

	public HtmlInputTextareaColorBradescoTag() {
		// Only the default CSS class changes; the component type and renderer come from the parent
		// tag.
		super("HtmlInputTextareaColorBradesco");
	}
}
