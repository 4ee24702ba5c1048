/*
 * Converts between the text form "conta-dc" and ContaDataType. getAsObject splits the submitted
 * text on hyphens into account and check digit, and getAsString joins the two back with a single
 * hyphen.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Stub class to handle the converter
 */
public class UIContaConverter extends UIComponentConverter {

    /**
     * Standard constructor
     */
    public UIContaConverter() {
        super();
    }

    /**
     * Method to convert a String to an ContaDataType
     */
    public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
    	ContaDataType c = new ContaDataType();
    	
    	// Null or blank input returns an empty ContaDataType with both fields null, never null
    	// itself.
    	if ((submitedValue != null) && (!submitedValue.trim().equals(""))) {
    		// StringTokenizer skips empty tokens, so "-5" gives conta "5" and dc null, "123-null"
    		// gives dc the text "null", and any third token is ignored.
    		StringTokenizer st = new StringTokenizer(submitedValue, "-");
    		
    		if (st.hasMoreTokens()) {
    			c.setConta(st.nextElement().toString());
    		}
    		if (st.hasMoreTokens()) {
    			c.setDc(st.nextElement().toString());
    		}    		
    	}
    	
        return c;
    }

    /**
     * Method to convert a ContaDataType to a String to be a renderered
     */
    public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
        StringBuffer sb = new StringBuffer();
        ContaDataType c = (ContaDataType) object;
        
        if (c != null && c.getConta() != null) {
        	sb.append(c.getConta());
        }
        
        // The hyphen is always written, so a null object or empty value renders as "-".
        sb.append('-');
        
        if (c != null && c.getDc() != null) {
        	sb.append(c.getDc());
        }
        
        return sb.toString();
    }

}
