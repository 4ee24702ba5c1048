/*
 * JSP tag that creates a UICryptography component with its renderer and copies the excludeIds and
 * errorCallback attributes onto it.
 */
package br.com.elnoza.web.aq.view.components.arq.UICryptography;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICryptographyTag extends UIComponentTagExtended {

    private String excludeIds = "";
    private String errorCallback = "";

    public String getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(String excludeIds) {
        this.excludeIds = excludeIds;
    }

    public String getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(String errorCallback) {
        this.errorCallback = errorCallback;
    }
    
	@Override
	public String getComponentType() {
		return UICryptography.COMPONENT_TYPE;
	}

	@Override
	public String getRendererType() {
		return UICryptography.RENDERER_TYPE;
	}

	//Limpa os valores dos atributos da tag
	@Override
	public void release() {
		super.release();		
		// After release both fields are null rather than the empty-string defaults they start
		// with.
		excludeIds = null;
		errorCallback = null;	
	}	
	
	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// Both values go through setString, inherited from UIComponentTagExtended, under the same
		// property names the component exposes.
		setString(component, "excludeIds", this.excludeIds);
		setString(component, "errorCallback", this.errorCallback);
	}
	
}
