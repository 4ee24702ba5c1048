/*
 * Tag handler that creates a UIGridColumn with no renderer type and passes its hasSeparator
 * attribute text to setBoolean. release resets that text to null, so a reused handler starts
 * empty.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGridColumn;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIGridColumnTag extends UIComponentTagExtended {

    private static final String HASSEPARATOR_LABEL = "hasSeparator";

    private String hasSeparator = null;

    /**
     * <p>Holds the type UIGridColumn.</p>
     */
    public String getComponentType() {
        return UIGridColumn.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return null;
    }

    @Override
    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        // HASSEPARATOR_LABEL names the same property that UIGridColumn.getHasSeparator reads from
        // a value binding.
        setBoolean(component, HASSEPARATOR_LABEL, hasSeparator);
    }

    @Override
    public void release() {

        super.release();

        hasSeparator = null;
    }

    public void setHasSeparator(String hasSeparator) {

        this.hasSeparator = hasSeparator;
    }
}
