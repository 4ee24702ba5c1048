/*
 * Defines the agreement-declaration input component. Its constructor wires in the converter, the
 * renderer type and the validator, so each new instance parses, draws and checks its value through
 * those three classes.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.component.StateHolder;

public class UIDeclaracaoConcordancia extends UIComponentBaseBradescoInput implements StateHolder {
	
	public static final String COMPONENT_NAME = "UIDeclaracaoConcordancia";

	public UIDeclaracaoConcordancia() {
		super(COMPONENT_NAME);
		this.setConverter(new UIDeclaracaoConcordanciaConverter());
		this.setRendererType("UIDeclaracaoConcordanciaRendererApp");
		this.addValidator(new UIDeclaracaoConcordanciaValidator());
	}
	
	/**
	 * @see javax.faces.component.UIComponentBase#getFamily()
	 */
	@Override
	public String getFamily() {
		// Family is the component name itself.
		return COMPONENT_NAME;
	}
	
}
