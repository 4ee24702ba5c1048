/*
 * JSF component that carries two callback names, readStateCB and saveStateCB, for its renderer.
 * Each value comes from a setter or from a value binding, and both fields are kept between
 * requests through saveState and restoreState.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentState.js;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIComponentStateJS extends UIComponentBaseBradesco {
	private String readStateCB = null;
	private String saveStateCB = null;
	
	public UIComponentStateJS() {
		super( UIComponentStateJS.class.getName() );
		
		// Same string that the tag's getRendererType returns.
		setRendererType( "UIComponentStateJSRenderer" );
	}
	
	@Override
	public String getFamily() {
		return "UIComponentStateJS";
	}
	public String getReadStateCB() {
		// A bound expression, when present, overwrites the stored field, so a later saveState
		// keeps the evaluated value.
		ValueBinding vb = getValueBinding("readStateCB");
		if (vb != null) {
			this.readStateCB = (String) vb.getValue(getFacesContext());
		}
		return readStateCB;
	}

	public void setReadStateCB(String readStateCB) {
		this.readStateCB = readStateCB;
	}

	public String getSaveStateCB() {
		ValueBinding vb = getValueBinding("saveStateCB");
		if (vb != null) {
			saveStateCB = (String) vb.getValue(getFacesContext());
		}
		return saveStateCB;
	}

	public void setSaveStateCB(String saveStateCB) {
		this.saveStateCB = saveStateCB;
	}
	@Override
	public Object saveState(FacesContext context) {
		// Slot 0 holds the superclass state, 1 readStateCB and 2 saveStateCB; restoreState must
		// read the same slots in the same order.
		Object values[] = new Object[3];
		values[0] = super.saveState(context);
		values[1] = readStateCB;
		values[2] = saveStateCB;
		return ((Object) (values));
	}
	
	@Override
	public void restoreState(FacesContext context, Object object) {
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);
		readStateCB = (String) values[1];
		saveStateCB = (String) values[2];
	}
}
