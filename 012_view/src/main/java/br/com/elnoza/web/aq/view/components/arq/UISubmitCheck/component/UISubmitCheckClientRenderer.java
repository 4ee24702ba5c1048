/*
 * Writes no markup of its own. When it sits inside a command button of type submit, image or no
 * type, encodeBegin adds a guard to the front of the button's onclick. Inside the project's own
 * form class, the guard calls changeActionForm with the form id. Otherwise it calls disableCommand
 * and cancels the click when that returns false. decode and encodeEnd do nothing.
 */
package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.component;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

public class UISubmitCheckClientRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Componente construtor da classe UISubmitCheckClientRenderer.
	 */
	public UISubmitCheckClientRenderer() {
		super(UISubmitCheckClient.COMPONENT_TYPE,UISubmitCheckClient.class.getName());
	}

	/**
	 * Ajusta o onclick do botão pai para evitar submits repetidos.
	 * @param context
	 * @param component
	 * @throws java.io.IOException
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		if (context == null || component == null) {
			throw new NullPointerException();
		}
				
		UIComponent parentCommand = component.getParent();
		
		// Only an HtmlCommandButton parent is changed, and every other parent is left untouched.
		if (parentCommand != null &&
			parentCommand instanceof UICommand &&
			parentCommand instanceof HtmlCommandButton) {

			HtmlCommandButton parent = (HtmlCommandButton) parentCommand;

			// A button with no type is handled like submit and image buttons, while other types
			// such as reset are skipped.
			if (parent.getType() == null ||
				"submit".equalsIgnoreCase(parent.getType()) ||
				"image".equalsIgnoreCase(parent.getType())) {

				// findForm can return null, which fails the instanceof test below and falls
				// through to the disableCommand branch.
				UIForm formComponent = (UIForm)findForm(component);

				if (formComponent instanceof br.com.elnoza.web.aq.view.components.arq.UIForm.UIForm) {

					// For a form with id f1, function becomes changeActionForm('f1', true).
					String function = new StringBuilder("changeActionForm('")
						.append(formComponent.getId())
						.append("', true)")
						.toString();
						
					if (parent.getOnclick() != null) {
					
						// The prefix is skipped when onclick already starts with it, so rendering
						// the view again adds it only once.
						if (!parent.getOnclick().startsWith(function)) {
							parent.setOnclick(new StringBuilder(function)
								.append(";")
								.append(parent.getOnclick())
								.toString());
						}
						
					} else {
						parent.setOnclick(function);
					}				
				
				} else { 
				
					if (parent.getOnclick() != null) {
					
						// This is the same repeat check, matched against the guard text without
						// its trailing semicolon.
						if (!parent.getOnclick().startsWith("if(!disableCommand(this)){return false;}")) {
							parent.setOnclick(new StringBuilder("if(!disableCommand(this)){return false;};")
								.append(parent.getOnclick())
								.toString());
						}
						
					} else {
					
						parent.setOnclick("if(!disableCommand(this)){return false;}");
					
					}
					
				}
				
			}

		}

	}

	/**
	 * Procura o formulário que contém o componente.
	 */
	private UIComponent findForm(UIComponent component) {

		UIComponent parent = component.getParent();

		// Walks up through the ancestors and returns the nearest UIForm, or null when there is
		// none.
		while (parent != null) {
			if (parent instanceof UIForm) {
				return (parent);
			}
			parent = parent.getParent();
		}

		return (null);

	}

	/**
	 * Renderização padrão
	 * @param context
	 * @param component
	 * @throws java.io.IOException
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

	}

	/**
	 * Renderização padrão
	 * @param context
	 * @param component
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

	}

	/**
	 * @param parameters
	 * @return
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return (null);
	}

	public void addResources() throws Exception {
	}

}
