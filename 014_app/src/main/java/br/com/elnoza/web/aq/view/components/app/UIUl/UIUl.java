package br.com.elnoza.web.aq.view.components.app.UIUl;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

/**
 * Lista HTML (&lt;ul&gt;) que agrupa componentes UILi; a classe CSS vem de styleClass.
 */
public class UIUl extends UIComponentBaseBradesco {

	public UIUl() {
		// The component type and family are both "UIUl"; rendering goes through "UIUlRenderer".
		super("UIUl");
		setRendererType("UIUlRenderer");
	}

	public String getFamily() {
		return "UIUl";
	}
}
