/*
 * Moves keyboard focus to another field once the enclosing input holds enough characters.
 * encodeBegin writes, at most once per request, a script defining UINextFocus_pulaCampo. It then
 * puts a call to that function into the onkeypress of the parent component, passing a length
 * threshold and the client id of the target field. getFormId supplies the enclosing form's client
 * id, which prefixes that target id. A parent of any other type is left unchanged.
 */
package br.com.elnoza.web.aq.view.components.arq.UINextFocus;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlInputSecret;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectOneListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.http.HttpServletRequest;

@Deprecated
public class UINextFocusRenderer extends Renderer {
	
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		
		UIComponent parent = component.getParent();
		String nomeForm = getFormId(context, component);
		UINextFocus proxCampo = (UINextFocus) component;
		String input = "";

		// The request attribute records that the script has already been written, so several of
		// these components on one page share a single function definition. UINextFocusRendererArq
		// checks and sets the same attribute.
		if (request != null && request.getAttribute("UINextFocus_JSRendered") == null) {
		
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			
			writer.write(" function UINextFocus_pulaCampo(nomeCampo, tamCampo, proxCampo) { ");
			writer.write(" var next = document.getElementById(proxCampo); ");
						
			// The length check runs in a zero-delay timeout so it sees the field value after the
			// pressed key has been added. With a maxlength of 8, focus moves when the eighth
			// character arrives.
			writer.write(" setTimeout(function() { if (nomeCampo.value.length >= tamCampo) { ");
			writer.write(" next.focus(); } }, 0); } ");
			
			writer.endElement("script");
			request.setAttribute("UINextFocus_JSRendered", "true");
		}
		// Text and password inputs use their maxlength as the threshold, and radios and drop-down
		// menus use 1. List boxes use 0, which every value length meets, so there focus moves on
		// any key press.
		if (parent instanceof HtmlInputText) {
			int tamCampo = ((HtmlInputText) parent).getMaxlength();	
			HtmlInputText element = (HtmlInputText) parent;
			
			// With a form whose client id is "f1" and a forId of "cpf", the target id is "f1:cpf".
			// Without an enclosing form, the forId is used as it stands.
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + proxCampo.getForId() + "\");";
			}

			// The handler is stored on the parent component itself, so it stays there. An existing
			// handler is kept and runs after the new call, and the contains check stops later
			// encodes from adding the call again.
			if (element.getOnkeypress() == null) {
				element.setOnkeypress(input);
			} else if (!element.getOnkeypress().contains("UINextFocus_pulaCampo")) {
				element.setOnkeypress(input + element.getOnkeypress()); 
			}		
		} else if (parent instanceof HtmlInputSecret) {
			int tamCampo = ((HtmlInputSecret) parent).getMaxlength();	
			HtmlInputSecret element = (HtmlInputSecret) parent;
			
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + proxCampo.getForId() + "\");";
			}

			if (element.getOnkeypress() == null) {
				element.setOnkeypress(input);
			} else if (!element.getOnkeypress().contains("UINextFocus_pulaCampo")) {
				element.setOnkeypress(input + element.getOnkeypress()); 
			}
		} else if (parent instanceof HtmlSelectOneRadio) {
			HtmlSelectOneRadio element = (HtmlSelectOneRadio) parent;
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, 1, \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, 1, \"" + proxCampo.getForId() + "\");";
			}

			if (element.getOnkeypress() == null) {
				element.setOnkeypress(input);
			} else if (!element.getOnkeypress().contains("UINextFocus_pulaCampo")) {
				element.setOnkeypress(input + element.getOnkeypress()); 
			}
		} else if (parent instanceof HtmlSelectOneMenu) {
			HtmlSelectOneMenu element = (HtmlSelectOneMenu) parent;
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, 1, \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, 1, \"" + proxCampo.getForId() + "\");";
			}
			
			if (element.getOnkeypress() == null) {
				element.setOnkeypress(input);
			} else if (!element.getOnkeypress().contains("UINextFocus_pulaCampo")) {
				element.setOnkeypress(input + element.getOnkeypress()); 
			}
		} else if (parent instanceof HtmlSelectOneListbox) {
			HtmlSelectOneListbox element = (HtmlSelectOneListbox) parent;
			
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, 0, \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, 0, \"" + proxCampo.getForId() + "\");";
			}
			
			if (element.getOnkeypress() == null) {
				element.setOnkeypress(input);
			} else if (!element.getOnkeypress().contains("UINextFocus_pulaCampo")) {
				element.setOnkeypress(input + element.getOnkeypress()); 
			}
		}
	}	
	
	/**
	 * Walks up from the component itself until it meets a UIForm and returns that form's client
	 * id. It returns null when no ancestor is a form.
	 */
	public static String getFormId(FacesContext context, UIComponent component) {
		UIComponent parent = component;
		String nomeForm = null;

		while (!(parent instanceof UIForm) && parent != null) {
			parent = parent.getParent();
		}

		if (parent instanceof UIForm && parent != null) {
			nomeForm = parent.getClientId(context);
		}
		
		return nomeForm;
	}
}
