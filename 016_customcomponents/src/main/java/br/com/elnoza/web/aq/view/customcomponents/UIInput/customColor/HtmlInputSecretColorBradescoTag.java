package br.com.elnoza.web.aq.view.customcomponents.UIInput.customColor;

import br.com.elnoza.web.aq.view.customcomponents.UIInput.normal.HtmlInputSecretBradescoTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputSecretColorBradescoTag extends HtmlInputSecretBradescoTag {

	public HtmlInputSecretColorBradescoTag() {
		// Only the default CSS class changes; the component type stays that of the parent secret
		// input.
		super("HtmlInputSecretColorBradesco");
	}
}
