/*
 * JSP tag handler that creates the left-zeros component and passes its quantCasas attribute on, as
 * a value binding when the attribute is an expression and as a plain string attribute otherwise.
 */
package br.com.elnoza.web.aq.view.components.arq.UILeftZeros;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class UILeftZerosTag extends UIComponentTag {
    private static final String CTYPE = "UILeftZeros";
    
    private static final String RTYPE = "UILeftZerosRenderer";
    
    private String quantCasas = null;
    
    public void setQuantCasas(String quantCasas) {
        this.quantCasas = quantCasas;
    }

    @Override
    public String getComponentType() {
        return CTYPE;
    }

    @Override
    public String getRendererType() {
        return RTYPE;
    }
    
    @Override
    protected void setProperties(UIComponent uiComponent) {
        super.setProperties(uiComponent);
        
        
        // A null quantCasas sets nothing, so the component keeps whatever it already had.
        if (quantCasas != null) {
            if (isValueReference(quantCasas) ) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(quantCasas);
                uiComponent.setValueBinding("quantCasas", vb);
            }
            
            else {
                uiComponent.getAttributes().put("quantCasas", quantCasas);
            }
        }
   
    }


    /**
     * Clears quantCasas so a reused tag instance does not carry it into its next use.
     */
    @Override
    public void release() {
        super.release();
        quantCasas = null;
    }
}
