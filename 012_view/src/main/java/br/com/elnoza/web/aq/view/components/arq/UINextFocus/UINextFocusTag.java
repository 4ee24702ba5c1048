/*
 * JSP tag that creates the next-focus component under the component type "UINextFocus" with the
 * renderer type "UINextFocusRenderer", and copies its forId attribute onto it.
 */
package br.com.elnoza.web.aq.view.components.arq.UINextFocus;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class UINextFocusTag extends UIComponentTag {

    private static final String CTYPE = "UINextFocus";

    private static final String RTYPE = "UINextFocusRenderer";

    private String forId = null;

    public void setForId(String forId) {
        this.forId = forId;
    }    
    
    public String getComponentType() {
        return UINextFocusTag.CTYPE;
    }

    public String getRendererType() {
        return UINextFocusTag.RTYPE;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        ValueBinding vb;
        if (forId != null) {
            // An expression such as "#{bean.target}" becomes a value binding that is evaluated
            // later. Any other text is stored as a literal attribute.
            if (isValueReference(forId)) {
                vb = getFacesContext().getApplication()
                        .createValueBinding(forId);
                component.setValueBinding("forId", vb);
            } else {
                component.getAttributes().put("forId", forId);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Clearing forId stops a reused tag instance from carrying the previous value into the
        // next component.
        forId = null;
    }

}
