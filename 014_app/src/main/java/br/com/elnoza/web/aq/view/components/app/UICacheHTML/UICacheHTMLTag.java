/*
 * JSP tag handler that creates a UICacheHTML component drawn by the UICacheHTMLRendererApp
 * renderer. The page passes url, action and forceId through the setters. setProperties copies them
 * onto the component after the base class's own properties, and release clears them so a reused
 * tag instance starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.UICacheHTML;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICacheHTMLTag extends UIComponentTagExtended {

    private static final String RTYPE = "UICacheHTMLRendererApp";

    private static final String CTYPE = "UICacheHTML";

    private String url = null;

    private String action = null;

    private String forceId = null;

    public String getComponentType() {
        return CTYPE;
    }

    public String getRendererType() {
        return RTYPE;
    }

    @Override
    public void setProperties(UIComponent component) {
        super.setProperties(component);
        setString(component, "url", url);
        // Uses the local helper, so a null or empty action is never stored on the component.
        setStringSimplified(component, "action", action);
        setBoolean(component, "forceId", forceId);
    }

    @Override
    public void release() {
        super.release();
        url = null;
        action = null;
        forceId = null;
    }

    /**
     * Stores the value only when it is non-null and non-empty; otherwise any attribute already on
     * the component is left as it was.
     */
    public static void setStringSimplified(UIComponent component, String attributeName, String attributeValue) {
        if (attributeValue != null && !attributeValue.equals("")) {
            component.getAttributes().put(attributeName, attributeValue);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setForceId(String forceId) {
        this.forceId = forceId;
    }
}
