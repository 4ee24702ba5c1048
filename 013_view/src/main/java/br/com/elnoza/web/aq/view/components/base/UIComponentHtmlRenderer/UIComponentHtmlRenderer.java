/*
 * JSF Renderer base with helpers for subclasses: copying a component attribute or a fallback value
 * onto an HTML attribute, checking that required strings are filled, and finding the client id of
 * the enclosing form.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class UIComponentHtmlRenderer extends Renderer {

	/**
	 * The component attribute wins over passedValue: attribute "x" and passed "y" write "x"; with
	 * neither, nothing is written. A non-String attribute value throws ClassCastException.
	 */
	public void writeProperty(UIComponent component,ResponseWriter responseWriter,String parameterName, String parameterHTML, String passedValue) throws IOException {
    	String value = (String) component.getAttributes().get( parameterName );
        if( value != null ) {
        	responseWriter.writeAttribute( parameterHTML,value,value);
        } else if( passedValue != null ) {
            responseWriter.writeAttribute( parameterHTML,passedValue,value);
        }
    }

    /**
     * Ignores parameterName and the component's attributes, writing passedValue only when it is
     * not null.
     */
    public void writePropertyValue(UIComponent component,ResponseWriter responseWriter,String parameterName, String parameterHTML, String passedValue) throws IOException {
        if( passedValue != null ) {
            responseWriter.writeAttribute( parameterHTML,passedValue,null);
        }
    }

    public boolean validateRequired( String[] params ) {
    	for( int index = 0; index < params.length; index++ ) {
    		// Blank means empty after trimming, so "  " fails; an empty array passes.
    		if( params[index] == null || params[index].trim().equals("") )
    			return false;
    	}
    	
    	return true;
    }
    
    public String getFormId(FacesContext context,UIComponent component) {
        UIComponent component2 = component;
        // The component must sit inside a UIForm, otherwise the walk reaches a null parent and
        // throws NullPointerException. A form itself returns its own client id.
        while( !(component2 instanceof UIForm) ) {
            component2 = component2.getParent();
        }                  
        return component2.getClientId( context );
     }
}
