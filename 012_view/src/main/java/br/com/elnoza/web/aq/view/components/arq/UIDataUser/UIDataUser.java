package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;


/**
 * Exibe um dado do usuario logado (user, role, agencia, conta, lastLogin, ...) obtido do securityManager, precedido de um rotulo.
 */
public class UIDataUser extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIDataUserHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIDataUser";

	/**
	 * Construtor
	 */
	public UIDataUser() {
		super(CTYPE);
		// Component type and family are both CTYPE, and the renderer is looked up by that family
		// plus RTYPE, so both strings must match the renderer entry in faces-config.
		setRendererType(RTYPE);
		// A tag e o renderer convertem o valor com o conversor do componente.
		setConverter(new UIDataUserConverter());
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}
}
