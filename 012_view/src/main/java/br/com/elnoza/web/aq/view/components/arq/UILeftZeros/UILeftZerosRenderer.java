/*
 * Pads an enclosing text field with leading zeros in the browser. encodeBeginBradesco writes a
 * script defining UILeftZeros_addZeros at most once per request, using a request attribute as the
 * marker. Then, when the component's direct parent is an HtmlInputText, it prepends a call to that
 * function, with the component's digit count, to the field's onblur handler. The other hooks write
 * nothing.
 */
package br.com.elnoza.web.aq.view.components.arq.UILeftZeros;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UILeftZerosRenderer extends UIComponentBaseBradescoRenderer {
    
    public UILeftZerosRenderer() {
        super("UILeftZeros", UILeftZeros.class.getName());
    }
    
    
    @Override
    public void addResources() throws Exception {
    }

    @Override
    public void decodeBradesco(FacesContext facesContext,
            UIComponent uiComponent) {
    }

    @Override
    public void encodeEndBradesco(FacesContext facesContext,
            UIComponent uiComponent) throws IOException {
    }


    @Override
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;    
    }


    @Override
    public void encodeBeginBradesco(FacesContext facesContext,
            UIComponent uiComponent) throws IOException {
        HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
        
        // The attribute keeps the function from being written again when several of these
        // components render in one request; without a request object the script is skipped.
        if (request != null && request.getAttribute("UILeftZeros_JSRendered") == null) {
            ResponseWriter writer = facesContext.getResponseWriter();
            
            writer.startElement("script", uiComponent);
            writer.writeAttribute("type", "text/javascript", null);
            // On blur, prepends "0" until the value is tam characters long; e.g. tam 5 turns 42
            // into 00042, and a value already 5 or more characters long is left unchanged.
            writer.write(" function UILeftZeros_addZeros(obj, tam) { if (obj != null) { ");
            writer.write(" while (obj.value.length < tam) { obj.value = \"0\" + obj.value; } } } ");
            writer.endElement("script");
            
            request.setAttribute("UILeftZeros_JSRendered", "true");
        }
        
        UIComponent parent = uiComponent.getParent();
        UILeftZeros uiLeftZeros = (UILeftZeros) uiComponent;
        
        if ( (parent instanceof HtmlInputText) ) {
            HtmlInputText input = (HtmlInputText) parent;
            
            String onblur = new StringBuilder("UILeftZeros_addZeros(this, ")
            .append(uiLeftZeros.getQuantCasas())
            .append(");").toString();
            
            // The call goes before any existing handler, e.g. validate() becomes
            // UILeftZeros_addZeros(this, 5);validate(); and the contains check stops a second copy
            // on later renders.
            if (input.getOnblur() == null) {
                input.setOnblur(onblur);
            } else if (!input.getOnblur().contains("UILeftZeros_addZeros")) {
                input.setOnblur(new StringBuilder(onblur).append(input.getOnblur()).toString());
            }
            
        }
    }

}
