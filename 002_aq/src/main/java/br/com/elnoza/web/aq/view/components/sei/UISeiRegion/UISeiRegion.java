/*
 * Declares a faces component that adds no behaviour of its own beyond the base class. The
 * constructor sets its renderer type and getFamily returns a fixed family. saveState wraps the
 * base class's state in a one-element array, and restoreState unwraps that same slot.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiRegion;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;

/**
 * <p>Componente UISeiRegion.</p>	
 */
public class UISeiRegion extends UIComponentBaseBradesco {
	
	public static final String COMPONENT_TYPE 	= "UISeiRegion";
	public static final String COMPONENT_FAMILY	= "UISeiRegion";
	public static final String RENDERER_TYPE	= "UISeiRegionRenderer";
	
	public UISeiRegion() {
		super("UISeiRegion");
		setRendererType("UISeiRegionRenderer");
	}
	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	@Override
	public String getFamily() {
		return "UISeiRegion";
	}

	/**
	 * @see javax.faces.component.UIComponent#saveState(javax.faces.context.FacesContext)
	 */
	@Override
	public Object saveState(FacesContext context) {		
		Object values[] = new Object[1];
		values[0] = super.saveState(context);
		return ((Object) (values));
	}

	/**
	 * @see javax.faces.component.UIComponent#restoreState(javax.faces.context.FacesContext, java.lang.Object)
	 */
	@Override
	public void restoreState(FacesContext context, Object state) {
		// restoreState expects exactly the array saveState builds. Any slot added there has to be
		// read back here at the same index.
		Object values[] = (Object[])state;
		super.restoreState(context, values[0]);
	}

}
