/*
 * JSP tag handler for CampoFormularioNome that also passes on the escape flag and fills in a
 * default for attribute.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.UIComponentTagUtils;

public class CampoFormularioNomeTag extends BaseTag {
	
	private String escape;

	public String getComponentType() {
		return "CampoFormularioNome";
	}

	public String getRendererType() {
		return null;
	}
	
	protected void setProperties(UIComponent component){
        super.setProperties(component);
        // A missing for attribute is filled with a single space before the label is rendered.
        if(component.getAttributes().get("for") == null) component.getAttributes().put("for", " ");
        // escape may be a literal or an expression, and the utility sets it as a boolean property
        // or a value binding to match.
        UIComponentTagUtils.setBooleanProperty(getFacesContext(), component, "escape", escape);
    }
	
	public void setEscape(String newVal){
    	escape = newVal;
    }
}
