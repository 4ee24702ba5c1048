package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoInput;

import javax.faces.component.StateHolder;

/**
 *  Componente funciona como um campo de senha seguida de um campo de contador de caracteres,
 *  onde ambos componentes serão utilizados como entrada de dados. Essa combinação dos componentes
 *  visa dar maior segurança na digitação da senha.
 *
 */
public class UISecretPhrase extends UIComponentBaseBradescoInput implements StateHolder {

	/**
	 * COMPONENT_NAME
	 */
	public static final String COMPONENT_NAME = "UISecretPhrase";


	/**
	 * Construtor padrão
	 */
	public UISecretPhrase() {
		// Converter, renderer type and validator are installed here, so every instance gets them
		// whether or not it is built from the tag.
		super(COMPONENT_NAME);
		setConverter(new UISecretPhraseConverter());
		setRendererType("UISecretPhraseRendererApp");
		addValidator(new UISecretPhraseValidator());
	}

	/**
	 * getFamily
	 */
	public String getFamily() {
		return "UISecretPhrase";
	}
}
