/*
 * Renders UIAddResource at encode begin. It first registers the resource with
 * ComponentBaseBradescoPhaseListener, either as common or under the class name. It then writes a
 * script tag whose src is the resource URL. A request attribute keyed by the resource name keeps
 * the same script from being written twice in one request. Decode, encode end and visual preview
 * do nothing.
 */
package br.com.elnoza.web.aq.view.components.base.UIAddResource;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UIAddResourceRenderer extends UIComponentBaseBradescoRenderer {

	public UIAddResourceRenderer() {
		super("UIAddResource", UIAddResource.class.getName());
	}

	public void addResources() throws Exception {
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
        boolean common = false;
        String browsers = null;
        String resource = null;
        String className = null;

        UIAddResource addR = (UIAddResource) component;

        // Reading through the component getters means bound values are evaluated at this point.
        common = addR.getCommon().booleanValue();
        resource = addR.getResource();
        browsers = addR.getBrowsers();
        className = addR.getClassName();

        try {
            // When common is true, the resource is registered under the fixed name commons and
            // className plays no part in registration; otherwise it is registered under className.
            // Any exception from registration is swallowed, and the script tag is still written.
            if (common) {
                ComponentBaseBradescoPhaseListener.addCommonResource("commons", resource, browsers);
            } else {
                ComponentBaseBradescoPhaseListener.addResource(className, resource, browsers);
            }
        } catch (Exception e) {

        }

        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        ResponseWriter writer = context.getResponseWriter();

        // The request attribute marks the script as already written for this request
        Object rendered = request.getAttribute(resource);

        if (rendered == null) {
            writer.write("<script type=\"text/javascript\" ");
            
            String path = ComponentBaseBradescoPhaseListener.getResourceURL(request, resource, className, getBundle());
            
            writer.write("src=\"" + path + "\"");
            writer.write("></script>");
            writer.write("\n");
            // The mark is set only after writing. A later UIAddResource with the same resource in
            // this request still registers the resource but skips the script tag.
            request.setAttribute(resource, "true");
        }
    }

	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {
	}

	public Element getVisualPreviewBradesco(HashMap document) {
		return null;
	}
}
