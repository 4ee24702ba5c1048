/*
 * JSP tag handler that creates a UIComponentStateJS with its matching renderer type and copies the
 * readStateCB and saveStateCB tag attributes onto it in setProperties. release resets both fields
 * to null so that a reused tag instance does not carry old values into its next use.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentState.js;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIComponentStateJSTag extends UIComponentTagExtended {
	private static final String CTYPE = "UIComponentStateJS";
	private static final String RTYPE = "UIComponentStateJSRenderer";
	
	private String readStateCB = null;
	private String saveStateCB = null;
	
	@Override
	public String getRendererType() {
		return RTYPE;
	}
	
	@Override
	public String getComponentType() {
		return CTYPE;
	}

	@Override
	public void setProperties(final UIComponent component) {
		super.setProperties(component);
		
		setString(component,"readStateCB",readStateCB);
		setString(component,"saveStateCB",saveStateCB);
	}
	
	@Override
    public void release() {
        super.release();
        
        readStateCB = null;
		saveStateCB = null;
    }
	public void setReadStateCB(String readStateCB) {
		this.readStateCB = readStateCB;
	}

	public void setSaveStateCB(String saveStateCB) {
		this.saveStateCB = saveStateCB;
	}
}
