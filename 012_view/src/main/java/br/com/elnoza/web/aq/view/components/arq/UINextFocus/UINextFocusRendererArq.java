/*
 * Gives the next-focus component the same behaviour as UINextFocusRenderer, built as the
 * begin-encoding hook of the base renderer class. That hook writes the helper script once per
 * request. It then puts a call to the script into the front of the parent input's onkeypress, with
 * a threshold chosen by the parent's type and a target id built from getFormId and the component's
 * forId. The other overridden hooks are empty: nothing is written at the end, nothing is decoded,
 * no resources are added, and no preview element is returned.
 */
package br.com.elnoza.web.aq.view.components.arq.UINextFocus;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlInputSecret;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectOneListbox;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UINextFocusRendererArq extends UIComponentBaseBradescoRenderer {
	
	public UINextFocusRendererArq() {
		super("UINextFocus", UINextFocus.class.getName());
	}
	
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		
		UIComponent parent = component.getParent();
		String nomeForm = this.getFormId(context, component);
		UINextFocus proxCampo = (UINextFocus) component;
		String input = "";

		// The flag name matches the one UINextFocusRenderer sets, so if both renderers run in one
		// request the function is still defined only once.
		if (request != null && request.getAttribute("UINextFocus_JSRendered") == null) {
		
			writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			
			writer.write(" function UINextFocus_pulaCampo(nomeCampo, tamCampo, proxCampo) { ");
			writer.write(" var next = document.getElementById(proxCampo); ");
						
			// Deferring the test with setTimeout lets it read the value after the typed character
			// has landed. With a maxlength of 4, the fourth key moves focus to the target.
			writer.write(" setTimeout(function() { if (nomeCampo.value.length >= tamCampo) { ");
			writer.write(" next.focus(); } }, 0); } ");
			
			writer.endElement("script");
			request.setAttribute("UINextFocus_JSRendered", "true");
		}
		// The threshold depends on the parent type: maxlength for text and password inputs, 1 for
		// radios and menus, and 0 for list boxes. Any other parent gets no handler at all.
		if (parent instanceof HtmlInputText) {
			int tamCampo = ((HtmlInputText) parent).getMaxlength();	
			HtmlInputText element = (HtmlInputText) parent;
			
			// A form client id of "frm" and a forId of "nome" give the target id "frm:nome". With
			// no enclosing form, only the forId is passed.
			if (nomeForm != null) {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + nomeForm + ":" + proxCampo.getForId() + "\");";
			} else {
				input = "UINextFocus_pulaCampo(this, " + tamCampo + ", \"" + proxCampo.getForId() + "\");";
			}

			// An existing handler runs after the inserted call. The contains test keeps repeated
			// encodes of the same view from stacking duplicate calls on this attribute, which
			// stays on the parent component.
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
	 * This is the same search as the static UINextFocusRenderer.getFormId, here as an instance
	 * method. It climbs parents from the component until it finds a UIForm, and otherwise returns
	 * null.
	 */
	public String getFormId(FacesContext context, UIComponent component) {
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

	@Override
	public void addResources() throws Exception {
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {
	}

	/**
	 * Returns null, so this component offers no preview element.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
}
