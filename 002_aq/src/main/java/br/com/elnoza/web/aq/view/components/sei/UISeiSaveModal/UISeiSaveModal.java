/*
 * Declares the faces component behind the save dialog. The constructor sets its renderer type,
 * which the renderer in this package pairs with through UISeiSaveModal.class. getFamily returns a
 * fixed family. saveState stores the base class's state as the only element of an array, and
 * restoreState reads it back from index 0.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiSaveModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;

/**
 * <p>Componente UISeiSaveModal.</p>	
 */
public class UISeiSaveModal extends UIComponentBaseBradesco {
	
	/**
	 * The constructor and getFamily repeat these literals instead of referring to the constants,
	 * so renaming a type means changing both places.
	 */
	public static final String COMPONENT_TYPE 	= "UISeiSaveModal";
	public static final String COMPONENT_FAMILY	= "UISeiSaveModal";
	public static final String RENDERER_TYPE	= "UISeiSaveModalRenderer";
	
	public UISeiSaveModal() {
		super("UISeiSaveModal");
		setRendererType("UISeiSaveModalRenderer");
	}
	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	@Override
	public String getFamily() {
		return "UISeiSaveModal";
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
		Object values[] = (Object[])state;
		super.restoreState(context, values[0]);
	}

}
