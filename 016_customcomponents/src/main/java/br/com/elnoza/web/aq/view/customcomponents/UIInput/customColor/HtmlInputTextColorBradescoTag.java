package br.com.elnoza.web.aq.view.customcomponents.UIInput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIInput.normal.HtmlInputTextBradescoTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputTextColorBradescoTag extends HtmlInputTextBradescoTag {

	public HtmlInputTextColorBradescoTag() {
		// Only the default CSS class changes; the component type and renderer are inherited.
		super("HtmlInputTextColorBradesco");
	}

}
