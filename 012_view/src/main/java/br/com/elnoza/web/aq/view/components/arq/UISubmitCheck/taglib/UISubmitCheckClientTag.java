package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.taglib;

import javax.faces.webapp.UIComponentTag;

/**
 * Implementação da tag do UISubmitCheckClient
 * 
 */
public class UISubmitCheckClientTag extends UIComponentTag {

    /* (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#getComponentType()
     */
    public String getComponentType() {
        // Must match the component type registered for UISubmitCheckClient, or the tag cannot
        // create its component.
        return "UISubmitCheckClient";
    }

    /* (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#getRendererType()
     */
    public String getRendererType() {
        // A null renderer type means the component renders itself.
        return null;
    }

}
