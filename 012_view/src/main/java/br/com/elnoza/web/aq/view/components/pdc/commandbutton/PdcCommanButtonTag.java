package br.com.elnoza.web.aq.view.components.pdc.commandbutton;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandButtonTag;

/**
 * JSP tag for the Pdc command button, adding a forceId attribute on top of the standard command
 * button tag.
 */
public class PdcCommanButtonTag extends HtmlCommandButtonTag {
    private String forceId = null;

    /**
	 * Construtor padrao
	 */
	public PdcCommanButtonTag() {
	    
        // Every tag instance starts with this style class; a styleClass attribute given on the tag
        // is applied later by the inherited property setter.
        super.setStyleClass("HtmlDataScroller");
		
	}
	
	/**
	 * Metodo que retorna o tipo de componente.
	 * @return tipo de componente.
	 */
	@Override
	public String getComponentType() {
		
		return PdcCommandButton.COMPONENT_TYPE;
		
	}
	
	/**
	 * Metodo que retorna o tipo de renderizacao do componente.
	 * @return tipo de renderizacao do componente.
	 */
	@Override
	public String getRendererType() {
		
		return PdcCommanButtonRenderer.RENDERER_TYPE;
		
	}
	
    /**
     * Sets component's attributes values from tag attributes values.
     * 
     * @param component
     */
    public void setProperties(UIComponent component) {
        super.setProperties(component);

        // Copies forceId onto the component as a boolean; it is done after the superclass so
        // standard attributes are already set.
        HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
    }
    
    /**
     * Releases tag's attributes values.
     */
    public void release() {
        super.release();
        // Cleared on release because tag instances may be pooled and reused.
        forceId = null;
    }
    
    /**
     * Sets new forceId value.
     *  
     * @param newValue
     *  		new forceId value
     */
    public void setForceId(String newValue) {
        forceId = newValue;
    }
}
