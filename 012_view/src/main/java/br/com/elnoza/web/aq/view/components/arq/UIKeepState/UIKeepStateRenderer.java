/*
 * Renderer for the keep-state component that writes no markup of its own: the encode hooks and
 * addResources do nothing, the visual preview is null, and decoding goes to the base class's
 * decode.
 */
package br.com.elnoza.web.aq.view.components.arq.UIKeepState;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

public class UIKeepStateRenderer extends UIComponentBaseBradescoRenderer {

	public UIKeepStateRenderer() {
		// Passes the component type and the component's class name to the base renderer.
		super(UIKeepState.CTYPE, UIKeepState.class.getName());
	}


	public void decodeBradesco(final FacesContext facesContext,
			final UIComponent uiComponent) {
		super.decode(facesContext, uiComponent);
	}


	public void encodeBeginBradesco(final FacesContext facesContext,
			final UIComponent uiComponent) throws IOException {
	}


	public void encodeEndBradesco(final FacesContext facesContext,
			final UIComponent uiComponent) throws IOException {
	}


	public Element getVisualPreviewBradesco(final HashMap parameters) {
		return null;
	}

    public void addResources() throws Exception {
        
    }

}
