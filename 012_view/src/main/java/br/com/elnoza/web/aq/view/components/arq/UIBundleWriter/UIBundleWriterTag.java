/*
 * JSP tag handler for UIBundleWriter: stores the functionName and messageKeys page attributes and
 * copies them onto the component in setProperties, where the renderer later reads them.
 */
package br.com.elnoza.web.aq.view.components.arq.UIBundleWriter;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIBundleWriterTag extends UIComponentTagExtended {
 
    /**
     * messageKeys is held as page text; when a plain String such as "a,b" reaches the component,
     * the renderer splits it on commas.
     */
    private String functionName = null;
    private String messageKeys = null;
    private String rendered = null;
    private String id = null;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;

    }

    /**
     * @return the messageKeys
     */
    public String getMessageKeys() {
        return messageKeys;
    }

    /**
     * @param messageKeys the messageKeys to set
     */
    public void setMessageKeys(String messageKeys) {
        this.messageKeys = messageKeys;
    }

    /**
     * @return the rendered
     */
    public String getRendered() {
        return rendered;
    }

    /**
     * @param rendered the rendered to set
     */
    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getComponentType() {
    	// Returns the same constants UIBundleWriter uses, so the created component and its
    	// renderer type agree.
    	return UIBundleWriter.COMPONENT_TYPE;
    	
    }

    public String getRendererType() {
    	return UIBundleWriter.RENDERER_TYPE;
    	
    }

    @Override
    public void release() {
        super.release();

        functionName = null;
        messageKeys = null;
        
    }

    @Override
    protected void setProperties(UIComponent component) {
    	super.setProperties(component);
       
        // The keys equal the property names of UIBundleWriter, "functionName" and "messageKeys".
        setString(component, "functionName", functionName);
        setString(component, "messageKeys", messageKeys);
    }

}
