/*
 * Converts between a submitted string and an ObjectManagerDataType: getAsObject wraps the raw
 * string in a new data type, and getAsString reads it back, giving an empty string when the object
 * or its value is null.
 */
package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Descrição: Converter of UIObjectManager.<br>
 */
public class UIObjectManagerConverter extends UIComponentConverter {

	/* (non-Javadoc)
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, 
							  UIComponent component,
                              String submitedValue) throws ConverterException {

		ObjectManagerDataType dataType = new ObjectManagerDataType();
		
		// A null submission still yields a new data type whose value stays null, so the caller
		// never gets null back.
		if (submitedValue != null) {
			dataType.setValue(submitedValue);
		}

		return dataType;
	}
    
	/* (non-Javadoc)
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, 
							  UIComponent component,
                              Object object) throws ConverterException {
	    
		StringBuffer sb = new StringBuffer();
	    
	    // The object must be an ObjectManagerDataType or null.
	    ObjectManagerDataType dataType = (ObjectManagerDataType)object;				

	    // Either null leaves the buffer empty, so the result is "" and never the text "null".
	    if (dataType != null && dataType.getValue() != null) {
	    	sb.append(dataType.getValue());
	    }

	    return sb.toString();
	}

}
