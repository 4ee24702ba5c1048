/*
 * Holds a JavaScript function name and a set of message keys for UIBundleWriterRenderer. Each
 * value is read from its value binding when one is present, and both are kept across requests
 * through saveState and restoreState.
 */
package br.com.elnoza.web.aq.view.components.arq.UIBundleWriter;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIBundleWriter extends UIComponentBaseBradesco {

    public static final String COMPONENT_TYPE = "UIBundleWriter";
    public static final String RENDERER_TYPE = "UIBundleWriterRenderer";

    private String functionName = null;
    private Object messageKeys = null;

	public UIBundleWriter() {
        super(COMPONENT_TYPE);

        // Only this constructor attaches the renderer; the one taking a component type leaves the
        // renderer type unset.
        setRendererType(RENDERER_TYPE);
    }

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public UIBundleWriter(String componentType) {
        super(componentType);
    }

    public String getFunctionName() {
        ValueBinding vb    = null;
        
        // A binding takes precedence over a value set directly, and its result is cached in the
        // field so saveState stores it.
        vb = getValueBinding("functionName");
        if (vb != null) {
            functionName = (String)vb.getValue(getFacesContext());
        }
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;

    }

    /**
     * @return the messageKeys
     */
    public Object getMessageKeys() {
        ValueBinding vb    = null;
        
        vb = getValueBinding("messageKeys");
        // Kept as Object because the renderer accepts a comma-separated String, a List or a String
        // array.
        if (vb != null) {
            messageKeys = vb.getValue(getFacesContext());
        }
        return messageKeys;
    }

    /**
     * @param messageKeys the messageKeys to set
     */
    public void setMessageKeys(Object messageKeys) {
        this.messageKeys = messageKeys;
    }

    @Override
    public Object saveState(FacesContext context) {
        Object[] object = new Object[3];

        // The slot order (0 super state, 1 functionName, 2 messageKeys) must match the indices
        // read in restoreState.
        object[0] = super.saveState(context);
        object[1] = functionName;
        object[2] = messageKeys;

        return object;
    }

    @Override
    public void restoreState(FacesContext context, Object object) {
        Object[] attributes;

        attributes  = (Object[])object;
        
        super.restoreState(context, attributes[0]);

        functionName = (String) attributes[1];
        messageKeys = attributes[2];
    }    
}
