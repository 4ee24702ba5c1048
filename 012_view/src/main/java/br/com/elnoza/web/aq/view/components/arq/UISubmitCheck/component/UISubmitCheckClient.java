package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.component;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

/**
 * Renders nothing; its renderer only changes the onclick of the command button that contains it.
 */
public class UISubmitCheckClient extends UIComponentBaseBradesco {

	/**
	 * Identificador do renderizador UISubmitCheckClientRenderer.
	 */
	public static final String RTYPE = "UISubmitCheckClientRenderer";
	
	/**
	 * Identificador do componente UISubmitCheckClient.
	 */
	public static final String COMPONENT_TYPE = "UISubmitCheckClient";

	/**
	 * Componente construtor da classe UISubmitCheckClient.
	 */
	public UISubmitCheckClient() {
		super(COMPONENT_TYPE);
		// Links the component to UISubmitCheckClientRenderer by its type.
		this.setRendererType(RTYPE);		
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		// The family equals the component type, which the renderer lookup pairs with the type
		// above.
		return (COMPONENT_TYPE);
	}

}
